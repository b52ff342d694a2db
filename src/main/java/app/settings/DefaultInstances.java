/*
 * Shares one SettingsController of kind 0, which waits on a latch for settings data.
 */
package app.settings;

public abstract class DefaultInstances {
   public static final SettingsController defaultController = new SettingsController(0);
}
