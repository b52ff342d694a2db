// Stand-in for renamed library code (androidx.compose.foundation.gestures.a_2); only the members the app calls.
package androidx.compose.foundation.gestures;

public class a_2 {
   public a_2() {}
}
