// Stand-in for renamed library code (app.task.dispatch.ParcelCreator); only the members the app calls.
package app.task.dispatch;

public class ParcelCreator implements android.os.Parcelable.Creator {
   public ParcelCreator() {}
   public ParcelCreator(int p0) {}
   public Object createFromParcel(android.os.Parcel source) { return null; }
   public Object[] newArray(int size) { return new Object[size]; }
}
