/*
 * Two static helpers: replaceText returns the field's text with every match replaced and leaves
 * the EditText unchanged, while combineHash mixes a string's hash code with a seed.
 */
package dalvenor.kamap.rejestracja;

import android.widget.EditText;

public abstract class HashUtils {
    public static String replaceText(EditText text, String target, String replacement) {
        return text.getText().toString().replace(target, replacement);
    }


   /**
    * Adds str.hashCode() to seed and then multiplies; int overflow wraps around silently.
    */
   public static int combineHash(String str, int seed, int multiplier) {
      return (seed + str.hashCode()) * multiplier;
   }

}
