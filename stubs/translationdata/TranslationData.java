// Stand-in for Compose UI's translation data; only the members the app calls.
package translationdata;

public class TranslationData {
   public TranslationData() {}
   public O0.i_2 config;
   public Object id;
}
