// Stand-in for OkHttp's Platform.isAndroid under a readable name: true on the Dalvik/ART runtime.
package env;

public final class Environment {
    public static boolean isAndroid() {
        return "Dalvik".equals(System.getProperty("java.vm.name"));
    }
}
