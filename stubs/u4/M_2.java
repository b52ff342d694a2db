// Stand-in for Play services' pending sign-in task of GoogleApiClientImpl, renamed by R8 (a = still running).
package u4;

public class M_2 {
    public boolean running;

    public final boolean a() {
        return running;
    }
}
