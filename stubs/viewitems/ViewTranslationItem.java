// Stand-in for Compose UI's view translation item; only the members the app calls.
package viewitems;

public class ViewTranslationItem {
   public ViewTranslationItem() {}
   public translationdata.TranslationData data;
}
