// Stand-in for Play services' Rpc pending request, renamed: a TaskCompletionSource that takes its first outcome only.
package gms;

public class RpcRequest {
    private boolean done;
    public Exception exception;

    public synchronized boolean trySetException(Exception e) {
        if (done) {
            return false;
        }
        done = true;
        exception = e;
        return true;
    }
}
