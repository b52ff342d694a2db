// Stand-in for Play services' per-API connection callbacks of a GoogleApiClient, renamed by R8.
package u4;

public class b0_2 {
    public final t4.e_2 api;
    public final boolean optional;

    public b0_2(t4.e_2 api, boolean optional) {
        this.api = api;
        this.optional = optional;
    }
}
