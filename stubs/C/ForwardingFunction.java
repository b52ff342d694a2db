// Stand-in for renamed library code (C.ForwardingFunction); only the members the app calls.
package C;

public class ForwardingFunction {
   public ForwardingFunction() {}
   public ForwardingFunction(int p0, Object p1) {}
}
