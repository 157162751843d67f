package android.app.wallpaper;

/**
 * Test host fix: Robolectric 4.18.1's ShadowWallpaperManager holds static fields of this API 36 type, which the
 * SDK 35 android-all jar lacks, so WallpaperManager can't initialise under SDK 35 without it. Nothing uses it.
 */
public final class WallpaperDescription {
}
