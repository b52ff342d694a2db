// Stand-in for Compose UI's translation fields; only the members the app calls.
package translationdata;

public class TranslationFields {
   public TranslationFields() {}
   public static O0.r_2 text = new O0.r_2();
}
