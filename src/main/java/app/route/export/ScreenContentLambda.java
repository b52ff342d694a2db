/*
 * A two-argument function object: i() casts its first argument to a composer, reads and discards
 * the int second argument, and calls one of two composable functions with the stored content,
 * boolean and flags with the lowest bit set. caseIndex, set by whichever constructor ran, picks
 * the function.
 */
package app.route.export;

public final class ScreenContentLambda extends Q7.k implements P7.e_2 {
    // 0 for the first constructor, 1 for the second.
    public final int caseIndex;
    public final Object content;
    public final boolean showBorder;
    public final int flags;

    public ScreenContentLambda(O.L_2 content, boolean showBorder, int flags) {
        super(2);
        this.caseIndex = 0;
        this.content = content;
        this.showBorder = showBorder;
        this.flags = flags;
    }

    @Override
    public final Object i(Object $composer, Object obj) {
        switch (this.caseIndex) {
            case 0:
                W.q_2 composer = (W.q_2) $composer;
                ((Number) obj).intValue();
                // Only this branch passes the ORed flags through W.d_2.U; the other branch passes
                // them on as they are.
                int changedFlags = W.d_2.U(this.flags | 1);
                Q.f((O.L_2) this.content, this.showBorder, composer, changedFlags);
                return C7.p_2.a;
            default:
                W.q_2 composer2 = (W.q_2) $composer;
                ((Number) obj).intValue();
                int localChangedFlags = this.flags | 1;
                E4.a_2.a(this.showBorder, (P7.a_2) this.content, composer2, localChangedFlags);
                return C7.p_2.a;
        }
    }

    /**
     * Parameters come in a different order than in the first constructor, and content here holds a
     * P7.a_2.
     */
    public ScreenContentLambda(boolean showFullOverview, P7.a_2 addToMapTopAction, int localChangedFlags) {
        super(2);
        this.caseIndex = 1;
        this.showBorder = showFullOverview;
        this.content = addToMapTopAction;
        this.flags = localChangedFlags;
    }
}
