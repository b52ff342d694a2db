// Stand-in for Material3's TextFieldColors, renamed by R8; only the members the app calls.
package T;

public class D0_2 {
   public D0_2() {}
}
