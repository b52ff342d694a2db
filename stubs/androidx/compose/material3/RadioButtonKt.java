// Stand-in for renamed library code (androidx.compose.material3.RadioButtonKt); only the members the app calls.
package androidx.compose.material3;

public class RadioButtonKt {
   public RadioButtonKt() {}
}
