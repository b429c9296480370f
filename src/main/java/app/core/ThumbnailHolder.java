package app.core;

import android.widget.ImageView;

/**
 * View holder kept in a grid cell's tag so reused cells skip findViewById.
 */
final class ThumbnailHolder {
    ImageView image;

    ThumbnailHolder() {
    }
}
