// Stand-in for Gson's TypeToken, renamed by R8 (b = the captured type); hands on to com.google.gson.reflect.TypeToken.
package J6;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class a_2<T> {
   public final Type b;

   /** For a subclass: captures its type argument. */
   public a_2() {
      Type superclass = getClass().getGenericSuperclass();
      this.b = superclass instanceof ParameterizedType ? ((ParameterizedType) superclass).getActualTypeArguments()[0] : Object.class;
   }

   public a_2(Type type) {
      this.b = type;
   }
}
