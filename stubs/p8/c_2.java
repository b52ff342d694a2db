// Stand-in for OkHttp's ExchangeCodec, renamed by R8.
package p8;

public interface c_2 {
   void cancel();
}
