// Stand-in for the Facebook SDK's Logger holder, renamed by R8 (c = the logger).
package l3;

public class T_2 {
    public static final m6.e_2 c = new m6.e_2();
}
