package com.appbrain.core;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.storage.ImageLoader;

/**
 * Design 3: the ad's own image, filling the banner; a click on it opens the app.
 */
final class FramedAppRenderer extends BaseViewFactory {
    FramedAppRenderer() {
        super(false);
    }

    @Override
    protected final View createView(Context context, ViewSpec spec) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoader.getInstance().load(image, spec.imageUrl);
        image.setOnClickListener(spec.offer.clickListener);
        return image;
    }
}
