// Stand-in for renamed library code (textlayout.StaticLayoutSetters); only the members the app calls.
package textlayout;

public class StaticLayoutSetters {
   public StaticLayoutSetters() {}
}
