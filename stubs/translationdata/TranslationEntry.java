// Stand-in for renamed library code (translationdata.TranslationEntry); only the members the app calls.
package translationdata;

public class TranslationEntry {
   public TranslationEntry() {}
   public Object action;
}
