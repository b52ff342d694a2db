// Stand-in for renamed library code (app.text.TextLayoutContext); only the members the app calls.
package app.text;

public class TextLayoutContext {
   public TextLayoutContext() {}
   public Object getFlags() { return null; }
   public Object layout;
   public Object paint;
}
