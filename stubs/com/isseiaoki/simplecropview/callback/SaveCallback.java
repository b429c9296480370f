package com.isseiaoki.simplecropview.callback;

import android.net.Uri;

/** Stand-in for the image-crop library's save callback. */
public interface SaveCallback {
    void onSuccess(Uri uri);

    void onError(Throwable error);
}
