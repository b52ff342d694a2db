// Stand-in for the Facebook SDK's FeatureManager, renamed by R8: no Facebook SDK here, so no feature is enabled.
package l3;

public class z_2 {
    public static final z_2 a = new z_2();

    public static boolean b(Object feature) {
        return false;
    }
}
