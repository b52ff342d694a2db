// Stand-in for Compose UI's translation entry; only the members the app calls.
package translationdata;

public class TranslationEntry {
   public TranslationEntry() {}
   public Object action;
}
