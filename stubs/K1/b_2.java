// Stand-in for AndroidX's AbsSavedState, renamed by R8; only the members the app calls.
package K1;

public abstract class b_2 implements android.os.Parcelable {
   public b_2() {}
   public b_2(Object p0, Object p1) {}
   public b_2(Object p0) {}
   public void writeToParcel(android.os.Parcel dest, int flags) {}
   public int describeContents() { return 0; }
}
