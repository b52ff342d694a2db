// Stand-in for renamed library code (viewitems.ViewTranslationItem); only the members the app calls.
package viewitems;

public class ViewTranslationItem {
   public ViewTranslationItem() {}
   public translationdata.TranslationData data;
}
