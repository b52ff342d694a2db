// Stand-in for protobuf-lite's CodedOutputStream (clearcut copy), renamed by R8: writes the protobuf wire format into a byte stream
// (R = tag, Z = int32, c0 = uint32, h0 = fixed32, N = uint64, a0 = fixed64, S = bool, L = bytes, K = group); d = the writer wrapping it.
package com.google.android.gms.internal.clearcut;

import java.io.ByteArrayOutputStream;

public class p_2 {
    public final ByteArrayOutputStream out = new ByteArrayOutputStream();
    public Object d;

    private void varint(long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    public final void R(int number, int wireType) {
        varint((number << 3) | wireType);
    }

    public final void Z(int number, int value) {
        R(number, 0);
        varint(value);
    }

    public final void c0(int number, int value) {
        R(number, 0);
        varint(value & 0xFFFFFFFFL);
    }

    public final void h0(int number, int value) {
        R(number, 5);
        for (int i = 0; i < 4; i++) {
            out.write((value >> (8 * i)) & 0xFF);
        }
    }

    public final void N(long value, int number) {
        R(number, 0);
        varint(value);
    }

    public final void a0(long value, int number) {
        R(number, 1);
        for (int i = 0; i < 8; i++) {
            out.write((int) ((value >> (8 * i)) & 0xFF));
        }
    }

    public final void S(int number, boolean value) {
        R(number, 0);
        out.write(value ? 1 : 0);
    }

    public final void L(int number, k value) {
        R(number, 2);
        varint(value.bytes.length);
        out.write(value.bytes, 0, value.bytes.length);
    }

    public final void K(int number, g_2 message, g0_2 schema) {
        R(number, 3);
        schema.i(message, d);
        R(number, 4);
    }
}
