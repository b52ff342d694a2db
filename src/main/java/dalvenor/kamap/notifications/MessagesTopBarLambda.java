/*
 * Builds the messages screen top bar, selected by kind. Kind 1 looks up the title background color
 * and passes the title lambda, a new kind 0 instance and that color to P.f_2.c. Kind 0 turns the
 * back action into a click handler and passes it with the back-icon lambda to p0_2.d. The back
 * action given to the constructor reaches kind 0 unchanged through the instance that kind 1
 * creates.
 */
package dalvenor.kamap.notifications;

import C7.p_2;

import T.p0_2;

import W.m_2;
import W.q_2;

import dalvenor.kamap.R;

public final class MessagesTopBarLambda extends Q7.k implements P7.e_2 {
    /**
     * Declared as P7.a_2 but always a Y0.e_2, since the constructor only accepts that type; both
     * branches cast it back.
     */
    public final P7.a_2 content;
    public final int kind;

    public MessagesTopBarLambda(Y0.e_2 onBackAction, int kind) {
        super(2);
        this.kind = kind;
        this.content = onBackAction;
    }

    @Override
    public final Object i(Object composerObj, Object changedObj) {
        q_2 composer = (q_2) composerObj;
        int changed = ((Number) changedObj).intValue();
        p_2 result;
        switch (kind) {
            case 0:
                if ((changed & 0xB) == 2 && composer.A()) {
                    composer.P();
                } else {
                    // As in MessageItemLambda, composer.U and composer.r(false) come in pairs, and
                    // the cached lookup sits between them.
                    composer.U(1467380429);
                    boolean contentChanged = composer.g(content);
                    Object contentUnit = composer.K();
                    // The handler is rebuilt only when composer.g reports content as changed, or
                    // when the value read by K() is m_2.a. Otherwise the handler stored earlier
                    // with e0 is reused.
                    if (contentChanged || contentUnit == m_2.a) {
                        N8.a_2 onClickAction = new N8.a_2((Y0.e_2) content, 9);
                        composer.e0(onClickAction);
                        contentUnit = onClickAction;
                    }
                    P7.a_2 onClick = (P7.a_2) contentUnit;
                    composer.r(false);
                    p0_2.d(
                            onClick,
                            null,
                            false,
                            null,
                            null,
                            MessagesScreenLambdas.backLambda,
                            composer,
                            196608
                    );
                }
                result = p_2.a;
                return result;
            default: {
                if ((changed & 0xB) == 2 && composer.A()) {
                    composer.P();
                } else {
                    // The color is looked up from the titlebackgroundcolor resource on each run of
                    // this branch.
                    long titleBackgroundColor = D7.m_2.i(R.color.titlebackgroundcolor, composer);
                    P.f_2.c(
                            MessagesScreenLambdas.titleLambda,
                            null,
                            e0.f_2.d(
                                    -397578972,
                                    new MessagesTopBarLambda((Y0.e_2) this.content, 0),
                                    composer
                            ),
                            null,
                            titleBackgroundColor,
                            0L,
                            0.0F,
                            composer,
                            390
                    );
                }
                return p_2.a;
            }
        }
    }
}
