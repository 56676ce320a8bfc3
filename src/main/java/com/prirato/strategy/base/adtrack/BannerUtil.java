/*
 * Converts an integer banner position code into Android Gravity flags, and converts dp to pixels
 * using the system display density.
 */
package com.prirato.strategy.base.adtrack;

import android.content.res.Resources;
import android.view.Gravity;

import com.taurusx.ads.core.api.utils.LogUtil;

public class BannerUtil {
  /**
   * Codes -1 and 2 both give top-left; any code outside -1 to 6 falls back to bottom-center and is
   * logged.
   */
  public static int toGravity(int position) {
    int gravity;
    switch (position) {
      case -1:
      case 2:
        gravity = Gravity.TOP | Gravity.LEFT;
        break;
      case 0:
        gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        break;
      case 1:
        gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        break;
      case 3:
        gravity = Gravity.TOP | Gravity.RIGHT;
        break;
      case 4:
        gravity = Gravity.BOTTOM | Gravity.LEFT;
        break;
      case 5:
        gravity = Gravity.BOTTOM | Gravity.RIGHT;
        break;
      case 6:
        gravity = Gravity.CENTER;
        break;
      default:
        gravity = (Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        LogUtil.d("BannerAdUnityUtil",
            "Attempted to position ad with invalid ad position: " + position);
    }
    return gravity;
  }

  /**
   * Uses the system density, not a given context's; for example 50 dp at density 2.0 gives 100 px.
   */
  public static float dpToPx(float dp) {
    float density = Resources.getSystem().getDisplayMetrics().density;
    return dp * density;
  }
}
