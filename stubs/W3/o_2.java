// Stand-in for renamed library code (W3.o_2); only the members the app calls.
package W3;

public class o_2 {
   public o_2() {}
   public o_2(Object p0, Object p1, Object p2, Object p3) {}
   // mode 20: OkHttp's Request.Builder, handing on to okhttp3.Request.Builder
   public okhttp3.Request.Builder requestBuilder;
   public o_2(int mode) { if (mode == 20) requestBuilder = new okhttp3.Request.Builder(); }
   /** Request.Builder.url */
   public W3.o_2 R(String url) { requestBuilder.url(url); return this; }
   /** Request.Builder.method */
   public W3.o_2 L(String method, okhttp3.RequestBody body) { requestBuilder.method(method, body); return this; }
   /** Request.Builder.build */
   public P8.w_2 z() { return new P8.w_2(requestBuilder.build()); }
   public V0.k B;
   public W3.o_2 y;
   public java.util.concurrent.locks.ReentrantLock z;
}
