// Stand-in for the Facebook SDK's ShareOpenGraphObject, under the invented name the app uses: parcels its values.
package sharemodel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ShareOpenGraphContent implements Parcelable {
    public final Bundle bundle;

    public ShareOpenGraphContent(ShareValueBuilder builder) {
        this.bundle = (Bundle) builder.bundle.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(bundle);
    }

    public static final Parcelable.Creator<ShareOpenGraphContent> CREATOR = new Parcelable.Creator<ShareOpenGraphContent>() {
        @Override
        public ShareOpenGraphContent createFromParcel(Parcel in) {
            ShareParams builder = new ShareParams(0);
            builder.bundle.putAll(in.readBundle(ShareOpenGraphContent.class.getClassLoader()));
            return new ShareOpenGraphContent(builder);
        }

        @Override
        public ShareOpenGraphContent[] newArray(int size) {
            return new ShareOpenGraphContent[size];
        }
    };
}
