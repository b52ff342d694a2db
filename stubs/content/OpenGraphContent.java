// Stand-in for the Facebook SDK's ShareOpenGraphObject, under the invented name the app uses (values = its properties).
package content;

import android.os.Bundle;

public class OpenGraphContent {
    public Bundle values = new Bundle();
}
