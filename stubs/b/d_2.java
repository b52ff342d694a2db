// Stand-in for the Custom Tabs service binder, renamed by R8; only the members the app calls.
package b;

public class d_2 {
   public d_2() {}
}
