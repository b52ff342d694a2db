// Stand-in for protobuf-lite's Schema (clearcut copy), renamed by R8 (i = write a message through a writer).
package com.google.android.gms.internal.clearcut;

public interface g0_2 {
    void i(Object message, Object writer);
}
