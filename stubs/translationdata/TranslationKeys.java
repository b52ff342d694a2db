// Stand-in for Compose UI's translation keys; only the members the app calls.
package translationdata;

public class TranslationKeys {
   public TranslationKeys() {}
   public static O0.r_2 textAction = new O0.r_2();
}
