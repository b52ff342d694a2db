// Stand-in for renamed library code (spans.LinkSpan); only the members the app calls.
package spans;

public class LinkSpan {
   public LinkSpan() {}
}
