// Stand-in for Compose's Composer, renamed by R8: nothing is drawn; every group runs through (never
// skipping), remembered values always start empty, and composition locals answer the values provided
// around them (or their defaults).
package W;

import java.util.HashMap;

public class q_2 {
   // inserting
   public boolean O_3;
   // compoundKeyHash
   public int P;
   // applier
   public Object a_3 = new e_2();
   final HashMap<Object, Object> provided = new HashMap<>();

   public q_2() {
   }

   // getSkipping
   public boolean A() {
      return false;
   }

   // rememberedValue
   public Object K() {
      return m_2.a;
   }

   // skipToGroupEnd
   public void P() {
   }

   // startRestartGroup
   public q_2 U(int key) {
      return this;
   }

   // startReplaceableGroup
   public void W(int key) {
   }

   // startReusableNode
   public void Y() {
   }

   // changed(int)
   public boolean e(int value) {
      return true;
   }

   // updateRememberedValue
   public void e0(Object value) {
   }

   // changed(Object)
   public boolean g(Object value) {
      return true;
   }

   // useNode
   public void h0() {
   }

   // changedInstance
   public boolean i(Object value) {
      return true;
   }

   // consume(CompositionLocal)
   public Object l(Object local) {
      if (provided.containsKey(local)) {
         return provided.get(local);
      }
      return local instanceof z_2 ? ((z_2) local).defaultValue : null;
   }

   // createNode
   public void m(Object factory) {
   }

   // currentCompositionLocalMap
   public k0_2 n() {
      return new k0_2();
   }

   // endReplaceableGroup / endNode
   public void r(boolean flag) {
   }

   // endRestartGroup: no recomposition scope, nothing is recomposed
   public o0_2 t() {
      return null;
   }

   /** Provides a composition local's value for the content composed after it. */
   public void provide(Object local, Object value) {
      provided.put(local, value);
   }
}
