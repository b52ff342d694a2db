// Stand-in for the Facebook SDK's ShareOpenGraphValueContainer.Builder, under the invented name the app uses (bundle = the values).
package sharemodel;

import android.os.Bundle;

public abstract class ShareValueBuilder {
    public final Bundle bundle = new Bundle();
}
