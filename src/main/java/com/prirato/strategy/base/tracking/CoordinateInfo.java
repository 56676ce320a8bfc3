/*
 * Holds a click's touch-down and touch-up points, the view size and the time, all as text so that
 * MacroReplacer can put them straight into tracker URLs.
 */
package com.prirato.strategy.base.tracking;

/** Where and when a click touched the ad view, for the click trackers' macros. */
public class CoordinateInfo {
    public String downX;
    public String downY;
    public String upX;
    public String upY;
    public String width;
    public String height;
    public String timestamp;

    @Override
    public String toString() {
        return "down(" + downX + "," + downY + ") up(" + upX + "," + upY + ") size " + width + "x" + height
                + " at " + timestamp;
    }
}
