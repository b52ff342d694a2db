// Stand-in for Compose's CompositionLocal, renamed by R8; holds its default value.
package W;

public class z_2 {
   public final Object defaultValue;

   public z_2() {
      this(null);
   }

   public z_2(Object defaultValue) {
      this.defaultValue = defaultValue;
   }

   // provides(value)
   public Object a(float value) {
      return new Object[]{this, value};
   }
}
