/*
 * Single-argument predicate that returns Boolean true exactly when its argument is null, shared
 * through NULL_CHECK.
 */
package app.sequence;

public final class IsNullPredicate extends Q7.k implements P7.c_2 {

    public static final IsNullPredicate NULL_CHECK = new IsNullPredicate(1);

    @Override
    public final Object j(Object p1) {
        return p1 == null;
    }

    // конструктор
    public IsNullPredicate(int arity) {
        super(arity);
    }
}
