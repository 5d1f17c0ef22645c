/*
 * Loads one picture in an AsyncTask: doInBackground opens the URL and decodes the stream, and
 * onPostExecute applies the bitmap on the main thread.
 */
package com.brirario.design.centea.alhafiz_app.get_products;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * Downloads and decodes the image at the given URL off the main thread, then sets it on the
 * ImageView. The view keeps what it shows when the download or the decoding fails.
 */
public class AsyncLoadImage extends AsyncTask<String, Void, Bitmap> {

    private final ImageView imageView;

    public AsyncLoadImage(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        // Only the first URL passed to execute is used; try-with-resources closes the stream
        // whether decoding succeeds or throws.
        try (InputStream input = new java.net.URL(urls[0]).openStream()) {
            return BitmapFactory.decodeStream(input);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
