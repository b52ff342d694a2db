// Stand-in for Compose UI's text value of a translation request (an AnnotatedString-like text), renamed; reads as its plain text.
package textvalues;

public class TranslationValue implements CharSequence {
   private final String text;

   public TranslationValue(int kind, String text, Object spans) {
      this.text = text;
   }

   public int length() {
      return text.length();
   }

   public char charAt(int index) {
      return text.charAt(index);
   }

   public CharSequence subSequence(int start, int end) {
      return text.subSequence(start, end);
   }

   @Override
   public String toString() {
      return text;
   }
}
