// Stand-in for AndroidX Fragment's ActivityResultRegistry provider, renamed by R8.
package V1;

public final class F_2 {
    public final int kind;

    public F_2(int kind) {
        this.kind = kind;
    }
}
