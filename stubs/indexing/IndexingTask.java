// Stand-in for a Facebook SDK indexing event task, renamed: sends nothing.
package indexing;

public class IndexingTask {
    public void sendEvent() {
    }
}
