/*
 * Immutable triple of an expiry value, an AppState and a TextureConfig. forceReloadSettings
 * publishes one for awaitSettings callers.
 */
package app.settings;

public final class SettingsResult {
   public final long expiresAt;
   public final AppState settings;
   public final TextureConfig cacheInfo;

   public SettingsResult(long expiresAt, AppState settings, TextureConfig cacheInfo) {
      this.expiresAt = expiresAt;
      this.settings = settings;
      this.cacheInfo = cacheInfo;
   }
}
