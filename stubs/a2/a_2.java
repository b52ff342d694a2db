// Stand-in for lifecycle's CloseableCoroutineScope (viewModelScope), renamed by R8.
package a2;

public class a_2 implements a8.y_2 {
   public final Object context;

   public a_2(Object context) {
      this.context = context;
   }
}
