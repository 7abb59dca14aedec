/*
 * Starts an asynchronous Glide load of the image at url into imageView, tied to the view's
 * context.
 */
package com.kossover.core.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtil {
    public static void loadImageWithURL(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
