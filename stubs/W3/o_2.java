// Stand-in for an R8-merged class: AndroidX ViewModelLazy (4-argument form) and OkHttp's Request.Builder (mode 20); only the members the app calls.
package W3;

public class o_2<VM> {
   public o_2() {}
   // ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer): the view model kept by the activity
   private Q7.w_2.ClassReference viewModelClass;
   private P7.a_2 storeProducer;
   public o_2(Object p0, Object p1, Object p2, Object p3) { viewModelClass = (Q7.w_2.ClassReference) p0; storeProducer = (P7.a_2) p1; }
   public VM getValue() {
      d.m_2 activity = (d.m_2) storeProducer.c();
      return (VM) activity.viewModelOf(viewModelClass.jClass);
   }
   /** by viewModels(): the class is the delegated property's type. */
   public VM getValue(Object thisRef, kotlin.reflect.KProperty<?> property) {
      if (viewModelClass == null) {
         String name = property.getName();
         try {
            Class type = thisRef.getClass().getMethod("get" + Character.toUpperCase(name.charAt(0)) + name.substring(1)).getReturnType();
            viewModelClass = Q7.w_2.a(type);
         } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
         }
      }
      return getValue();
   }
   // mode 20: OkHttp's Request.Builder, handing on to okhttp3.Request.Builder
   public okhttp3.Request.Builder requestBuilder;
   public o_2(int mode) { if (mode == 20) requestBuilder = new okhttp3.Request.Builder(); }
   /** Request.Builder.url */
   public W3.o_2 R(String url) { requestBuilder.url(url); return this; }
   /** Request.Builder.method */
   public W3.o_2 L(String method, okhttp3.RequestBody body) { requestBuilder.method(method, body); return this; }
   /** Request.Builder.build */
   public P8.w_2 z() { return new P8.w_2(requestBuilder.build()); }
   public Object B;
   public Object y;
   public Object z;
   // mode of Firebase Messaging's SharedPreferencesQueue: A = the deque, x = the preferences, y = the key, z = the separator
   public Object A;
   public Object x;
}
