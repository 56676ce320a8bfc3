/*
 * Plain holder that VideoParser fills. The tracker lists start empty, not null, and
 * interactionType stays 0 when the document gives none.
 */
package com.prirato.strategy.base.video;

import java.util.ArrayList;

/** What a video ad's VAST document says: its file, click-through, trackers and interaction type (2 downloads the app). */
public class VideoInfo {
    public String videoUrl;
    public String clickThrough;
    public int interactionType;
    public ArrayList<String> impressionTrackers = new ArrayList<>();
    public ArrayList<String> clickTrackers = new ArrayList<>();
}
