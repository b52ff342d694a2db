// Stand-in for AndroidX ActivityResultContracts (kind 4 = StartActivityForResult), under the invented name the app uses.
package contracts;

public class ResultContract {
    public final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }
}
