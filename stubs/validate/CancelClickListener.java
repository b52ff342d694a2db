// Stand-in for the Facebook SDK's ShareContentValidation, under the invented name the app uses (validate with the API validator).
package validate;

import sdk.SdkException;
import content.ShareContentBase;

public final class CancelClickListener {
    public static final Object apiValidator = new Object();

    public static void validate(ShareContentBase content, Object validator) throws SdkException {
        if (content == null) {
            throw new SdkException("Must provide non-null content to share");
        }
    }
}
