// Stand-in for Material (M2) TopAppBar's actions lambda; only the members the app calls.
package C;

public class ForwardingFunction {
   public ForwardingFunction() {}
   public ForwardingFunction(int p0, Object p1) {}
}
