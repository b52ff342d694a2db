// Stand-in for a Facebook SDK internal job, renamed by R8; does nothing without the SDK.
package l3;

public class v_2 {
    public static void g(v_2 job) {
    }
}
