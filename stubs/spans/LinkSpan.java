// Stand-in for Compose UI-text's link span; only the members the app calls.
package spans;

public class LinkSpan {
   public LinkSpan() {}
}
