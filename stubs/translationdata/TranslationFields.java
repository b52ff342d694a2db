// Stand-in for renamed library code (translationdata.TranslationFields); only the members the app calls.
package translationdata;

public class TranslationFields {
   public TranslationFields() {}
   public static O0.r_2 text;
}
