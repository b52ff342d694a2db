// Stand-in for Gson's UnsafeAllocator, under the invented name the app uses: makes an instance without running a constructor
// (through sun.misc.Unsafe when the runtime has it).
package reflection;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Allocator {
    public static final Allocator instance = new Allocator();

    public Object newInstance(Class type) throws Exception {
        Class unsafeClass = Class.forName("sun.misc.Unsafe");
        Field field = unsafeClass.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        Object unsafe = field.get(null);
        Method allocate = unsafeClass.getMethod("allocateInstance", Class.class);
        return allocate.invoke(unsafe, type);
    }
}
