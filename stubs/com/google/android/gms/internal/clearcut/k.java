// Stand-in for protobuf-lite's ByteString (clearcut copy), renamed by R8.
package com.google.android.gms.internal.clearcut;

public class k {
    public final byte[] bytes;

    public k(byte[] bytes) {
        this.bytes = bytes;
    }
}
