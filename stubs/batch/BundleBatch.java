// Stand-in for the Facebook SDK's share-parameter collection over a Bundle, under the invented name the app uses.
package batch;

import android.os.Bundle;

import graph.RequestBatch;

public class BundleBatch implements RequestBatch {
    public Bundle parameters;
}
