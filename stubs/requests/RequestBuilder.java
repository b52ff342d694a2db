// Stand-in for the Facebook SDK's share-request completion step (ShareApi's OnMapperCompleteListener), under the invented name the app uses.
package requests;

import graph.DraftPair;

public class RequestBuilder implements DraftPair {
    public final Object owner;
    public final Object parameters;
    public final Object target;
    public final Object requestCallback;
    public final Object callback;
    public final int kind;

    public RequestBuilder(Object owner, Object parameters, Object target, Object requestCallback, Object callback, int kind, boolean unused) {
        this.owner = owner;
        this.parameters = parameters;
        this.target = target;
        this.requestCallback = requestCallback;
        this.callback = callback;
        this.kind = kind;
    }
}
