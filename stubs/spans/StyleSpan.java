// Stand-in for Compose UI-text's style span; only the members the app calls.
package spans;

public class StyleSpan {
   public StyleSpan() {}
}
