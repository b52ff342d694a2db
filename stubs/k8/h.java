// Stand-in for OkHttp's Cookie internals, renamed by R8; only the members the app calls.
package k8;

public class h {
   public h() {}
   public static java.util.regex.Pattern j;
   public static java.util.regex.Pattern k;
   public static java.util.regex.Pattern l;
   public static java.util.regex.Pattern m;
}
