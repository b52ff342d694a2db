// Stand-in for Gson's ReflectionHelper, under the invented name the app uses.
package reflectutil;

import java.lang.reflect.Constructor;

import filters.AccessChecker;

public final class ReflectionHelper {
    public static final AccessChecker accessChecker = new AccessChecker();

    public static String constructorToString(Constructor constructor) {
        StringBuilder text = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
        Class[] parameters = constructor.getParameterTypes();
        for (int i = 0; i < parameters.length; i++) {
            if (i > 0) text.append(", ");
            text.append(parameters[i].getSimpleName());
        }
        return text.append(')').toString();
    }
}
