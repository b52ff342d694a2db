/*
 * Builds exponent and logarithm tables for a binary finite field from a primitive polynomial, then
 * multiplies elements by adding their logarithms.
 */
package galois;

import androidx.datastore.preferences.protobuf.M_2;

public final class GaloisField {

    public static final GaloisField FIELD_4201 = new GaloisField(4201, 4096, 1);
    public static final GaloisField FIELD_1033 = new GaloisField(1033, 1024, 1);
    public static final GaloisField FIELD_67 = new GaloisField(0x43, 64, 1);
    public static final GaloisField FIELD_19 = new GaloisField(0x13, 16, 1);
    public static final GaloisField FIELD_285 = new GaloisField(0x11D, 256, 0);
    public static final GaloisField FIELD_301 = new GaloisField(0x12D, 256, 1);

    public final GaloisPolynomial zero;
    public final int[] expTable;
    public final int[] logTable;
    public final int primitive;
    public final int size;
    public final int generatorBase;

    public GaloisField(int primitive, int size, int b) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = b;

        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        // Each step doubles x and, once x reaches size, folds it back with the polynomial. For
        // example, in the size-16 field with 0x13, 8 doubles to 16, and 16 ^ 0x13 = 3, so
        // expTable[4] = 3.
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1; // x = 2x
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        // The loop stops at size - 2 because in that field expTable[15] = 1, which would overwrite
        // logTable[1] = 0. logTable[0] stays unset, so multiply must test for zero first.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        zero = new GaloisPolynomial(this, new int[] { 0 });
    }

    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        int logSum = logTable[a] + logTable[b];
        // Logarithms add modulo size - 1. In the size-16 field, 8 * 3 has logarithms 3 + 4 = 7,
        // and expTable[7] = 11.
        return expTable[logSum % (size - 1)];
    }

    @Override
    public final String toString() {
        return M_2.p(new StringBuilder("GF(0x").append(Integer.toHexString(primitive)).append(','), size, ')');
    }
}
