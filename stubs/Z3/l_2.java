// Stand-in for OkHttp's Exchange, renamed by R8: f = the exchange codec.
package Z3;

public class l_2 {
   public Object f;
}
