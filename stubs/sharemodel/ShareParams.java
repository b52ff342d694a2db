// Stand-in for the Facebook SDK's ShareOpenGraphObject/Action builders, under the invented name the app uses.
package sharemodel;

public class ShareParams extends ShareValueBuilder {
    public final int kind;

    public ShareParams(int kind) {
        this.kind = kind;
    }
}
