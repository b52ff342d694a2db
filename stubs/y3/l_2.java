// Stand-in for AndroidX ActivityResultContracts (kind 8 = StartIntentSenderForResult), renamed by R8.
package y3;

public final class l_2 {
    public final int kind;

    public l_2(int kind) {
        this.kind = kind;
    }
}
