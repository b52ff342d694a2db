// Stand-in for Compose's ComposerImpl under its real name; the same composer as W.q_2.
package androidx.compose.runtime;

/**
 * Each real Compose method name forwards to one W.q_2 member, and applier is always a fresh
 * Applier of its own.
 */
public class ComposerImpl extends W.q_2 {
   public boolean inserting;
   public int compoundKeyHash;
   public Applier applier = new Applier();

   public boolean getSkipping() {
      return A();
   }

   public void skipToGroupEnd() {
      P();
   }

   public void startReplaceableGroup(int key) {
      W(key);
   }

   public void startReusableNode() {
      Y();
   }

   public void end(boolean flag) {
      r(flag);
   }

   public Object rememberedValue() {
      return K();
   }

   public void updateRememberedValue(Object value) {
      e0(value);
   }

   public boolean changed(Object value) {
      return g(value);
   }

   public boolean changedInstance(Object value) {
      return i(value);
   }

   public Object consume(Object local) {
      return l(local);
   }

   public W.k0_2 getCurrentCompositionLocalMap() {
      return n();
   }

   public void createNode(Object factory) {
      m(factory);
   }

   public void useNode() {
      h0();
   }
}
