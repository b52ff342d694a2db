// Stand-in for Play services' connection manager, renamed.
package gmsclient;

import gmsbase.ResultStatus;

public class ConnectionManager {
    public interface FailureListener {
        void onFailure(ResultStatus status);
    }

    public FailureListener failureListener;
}
