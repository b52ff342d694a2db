// Stand-in for renamed library code (spans.StyleSpan); only the members the app calls.
package spans;

public class StyleSpan {
   public StyleSpan() {}
}
