// Stand-in for the Facebook SDK's event batch sender, renamed: there are no events to send.
package batch;

public class BatchSender {
    public void send() {
    }
}
