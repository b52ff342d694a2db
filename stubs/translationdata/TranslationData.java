// Stand-in for renamed library code (translationdata.TranslationData); only the members the app calls.
package translationdata;

public class TranslationData {
   public TranslationData() {}
   public O0.i_2 config;
   public Object id;
}
