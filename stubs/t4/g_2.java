// Stand-in for Play services' GoogleApi.Settings (renamed by R8): c = DEFAULT_SETTINGS.
package t4;

public class g_2 {
    public static final g_2 c = new g_2();
}
