/*
 * Walks the VAST XML in ad.nativeAsset.video with a pull parser. It remembers the name of the
 * element last opened and sends that element's non-blank text, by name, into a new VideoInfo.
 * Tracker elements add to their lists, while ClickThrough, MediaFile and InteractionType keep the
 * last value seen. Any exception, a bad number included, ends the walk.
 */
package com.prirato.strategy.base.video;

import android.content.Context;
import android.util.Xml;

import com.prirato.strategy.base.model.DownloadRequest;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

/**
 * Reads the ad's VAST document: Impression and ClickTracking URLs, the MediaFile, the ClickThrough,
 * and InteractionType (from its Extensions). A broken document gives what was read before the fault.
 */
public class VideoParser {

    public static VideoInfo parse(Context context, DownloadRequest ad) {
        VideoInfo info = new VideoInfo();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(ad.nativeAsset.video));
            String tag = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    // Only the innermost element's name is kept; text that sits in a parent after
                    // one of its children has closed sees tag null and is ignored.
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                } else if (event == XmlPullParser.TEXT && tag != null && !parser.getText().trim().isEmpty()) {
                    String text = parser.getText().trim();
                    if (tag.equals("Impression")) {
                        // Each Impression element adds an entry, and duplicates are kept.
                        info.impressionTrackers.add(text);
                    } else if (tag.equals("ClickTracking")) {
                        info.clickTrackers.add(text);
                    } else if (tag.equals("ClickThrough")) {
                        info.clickThrough = text;
                    } else if (tag.equals("MediaFile")) {
                        info.videoUrl = text;
                    } else if (tag.equals("InteractionType")) {
                        // A non-numeric value throws NumberFormatException, so the elements after
                        // it are never read.
                        info.interactionType = Integer.parseInt(text);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }
}
