// Stand-in for Kotlin's Lambda, renamed by R8; hands on to kotlin.jvm.internal.Lambda.
package Q7;

public abstract class k extends kotlin.jvm.internal.Lambda<Object> {
   public k(int arity) {
      super(arity);
   }
}
