// Stand-in for Play services' Api.ApiOptions (renamed by R8): a = NO_OPTIONS.
package t4;

public class b_2 {
    public static final b_2 a = new b_2();
}
