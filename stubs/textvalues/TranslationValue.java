// Stand-in for renamed library code (textvalues.TranslationValue); only the members the app calls.
package textvalues;

public class TranslationValue {
   public TranslationValue() {}
   public TranslationValue(int p0, String p1, Object p2) {}
}
