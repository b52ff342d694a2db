// Stand-in for Kotlin's ClassReference, under the invented name the app uses (jClass; kotlinNames = Java to Kotlin class names).
package intrinsics;

import java.util.HashMap;

import kclasses.KotlinClass;

public class ClassReference implements KotlinClass {
    public static final HashMap kotlinNames = new HashMap();

    static {
        kotlinNames.put("boolean", "kotlin.Boolean");
        kotlinNames.put("char", "kotlin.Char");
        kotlinNames.put("byte", "kotlin.Byte");
        kotlinNames.put("short", "kotlin.Short");
        kotlinNames.put("int", "kotlin.Int");
        kotlinNames.put("float", "kotlin.Float");
        kotlinNames.put("long", "kotlin.Long");
        kotlinNames.put("double", "kotlin.Double");
        kotlinNames.put("java.lang.String", "kotlin.String");
        kotlinNames.put("java.lang.Object", "kotlin.Any");
    }

    public final Class jClass;

    public ClassReference(Class jClass) {
        this.jClass = jClass;
    }
}
