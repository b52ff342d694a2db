// Stand-in for renamed library code (translationdata.TranslationKeys); only the members the app calls.
package translationdata;

public class TranslationKeys {
   public TranslationKeys() {}
   public static O0.r_2 textAction;
}
