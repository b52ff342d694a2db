// Stand-in for a Material Components (TextInputLayout / end icon / shape) class under the readable name the app uses (ParcelCreator); only the members called.
package app.task.dispatch;

public class ParcelCreator implements android.os.Parcelable.Creator {
   public ParcelCreator() {}
   public ParcelCreator(int p0) {}
   public Object createFromParcel(android.os.Parcel source) { return null; }
   public Object[] newArray(int size) { return new Object[size]; }
}
