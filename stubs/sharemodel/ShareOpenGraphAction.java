// Stand-in for the Facebook SDK's ShareOpenGraphAction, under the invented name the app uses.
package sharemodel;

import android.os.Bundle;

public class ShareOpenGraphAction {
    public final Bundle bundle;

    public ShareOpenGraphAction(ShareValueBuilder builder) {
        this.bundle = (Bundle) builder.bundle.clone();
    }
}
