// Stand-in for the Facebook SDK's ViewIndexer, renamed: indexes nothing.
package indexing;

public class IndexingSession {
    public void flush() {
    }
}
