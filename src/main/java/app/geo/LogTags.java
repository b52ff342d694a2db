/*
 * Holds one tag string, fixed at class load from a lookup on LogTags.class.
 */
package app.geo;

import Q7.w_2;

public abstract class LogTags
{
   public static final String TAG=String.valueOf(w_2.a(LogTags.class).b());
}
