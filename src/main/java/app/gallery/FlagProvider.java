/*
 * Declares a binder interface for reading boolean, int, long and string flags, each call passing a
 * key, a default value and an int.
 */
package app.gallery;

import app.remote.WrappedObject;

import android.os.IInterface;

public interface FlagProvider extends IInterface {
    void init(WrappedObject wrapper);
    boolean getBooleanFlagValue(String str, boolean value, int i);
    int getIntFlagValue(String str, int value, int i);
    long getLongFlagValue(String str, long value, int i);
    String getStringFlagValue(String str, String value, int i);
}
