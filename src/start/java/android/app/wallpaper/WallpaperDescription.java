package android.app.wallpaper;

/**
 * Host fix: Robolectric 4.18.1's WallpaperManager shadow names this Android 16 type in its method
 * signatures, so on SDK 35 (which lacks it) WallpaperManager cannot load without it.
 */
public final class WallpaperDescription {
}
