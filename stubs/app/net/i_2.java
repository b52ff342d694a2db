// Stand-in for OkHttp's RealConnection, renamed by R8: c = the raw socket.
package app.net;

public class i_2 {
   public java.net.Socket c;
}
