/*
 * Three constant preference keys, referred to by their enum names.
 */
package app.geo;

public enum PreferenceKey
{
   KAMAP_PREFERENCES,
   SELECT_MOST_ACCURATE_MAP_PREF_KEY,
   GOOGLE_ACCOUNT_EMAIL_DO_NOT_ASK_AGAIN_PREFERENCE_KEY;
}
