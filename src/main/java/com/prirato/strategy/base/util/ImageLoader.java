/*
 * Shows the placeholder at once, then fetches and decodes the URL's bytes on a new thread and
 * posts the bitmap back to the main thread.
 */
package com.prirato.strategy.base.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Image loader: the placeholder shows until the image at the URL has loaded (and stays if it can't).
 */
public class ImageLoader {

    public static void load(String url, ImageView imageView, int placeholder) {
        imageView.setImageResource(placeholder);
        // A thread of its own: a slow image must not hold up the shared worker.
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // decodeStream returns null for data that is not an image, which leaves the
                // placeholder showing.
                if (bitmap != null) {
                    ThreadUtils.runOnMainThread(() -> imageView.setImageBitmap(bitmap));
                }
            } catch (IOException e) {
                // Only I/O failures are caught and logged; other exceptions end the background
                // thread.
                Logger.warn("image load failed " + url + " " + e);
            }
        }).start();
    }
}
