// Stand-in for Compose's MutableDoubleState, renamed by R8 (h = getDoubleValue).
package W;

public interface c0_2 extends androidx.compose.runtime.MutableDoubleState {
   default double h() {
      return getDoubleValue();
   }
}
