// Stand-in for a Firebase Sessions transformer lambda under a readable name; only the members the app calls.
package lambdas;

public class TransformerLambda {
    public final int kind;
    public final Object target;

    public TransformerLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
