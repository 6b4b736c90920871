package android.app.wallpaper;

/**
 * Test-only: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 type, and
 * WallpaperManager does not load on SDK 35 without it.
 */
public class WallpaperDescription {
}
