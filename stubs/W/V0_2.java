// Stand-in for Compose's ProvidableCompositionLocal, renamed by R8.
package W;

public class V0_2 extends z_2 {
   public V0_2() {
      super(null);
   }

   public V0_2(Object defaultValue) {
      super(defaultValue);
   }

   // provides(value)
   public Object a(Object value) {
      return new Object[]{this, value};
   }
}
