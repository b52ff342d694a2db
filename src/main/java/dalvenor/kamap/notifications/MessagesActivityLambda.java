/*
 * Composable content of MessagesActivity, selected by kind. Kind 1 wraps a new kind 0 instance
 * with e0.f_2.d and passes it to v0_2.b. Kind 0 passes the activity's view model and a Y0.e_2
 * built from the activity to a.a_2.d; MessagesTopBarLambda later receives that Y0.e_2 as its back
 * action.
 */
package dalvenor.kamap.notifications;

import C7.p_2;

import W.q_2;

import X5.v0_2;

public final class MessagesActivityLambda extends Q7.k implements P7.e_2 {
    public final MessagesActivity activity;
    public final int kind;

    public MessagesActivityLambda(MessagesActivity messagesActivity, int kind) {
        super(2);
        this.kind = kind;
        this.activity = messagesActivity;
    }

    @Override
    public final Object i(Object composerObj, Object changedObj) {
        p_2 result = p_2.a;
        int kind = this.kind;
        q_2 composer = (q_2) composerObj;
        int changed = ((Number) changedObj).intValue();
        switch (kind) {
            case 0:
                // The body is skipped with composer.P() only when the 0xB bits of changed equal 2
                // and composer.A() is true. Any other value, e.g. 0, runs the body.
                if ((changed & 0xB) == 2 && composer.A()) {
                    composer.P();
                } else {
                    a.a_2.d(
                            (MessagesViewModel) activity.viewModel$delegate.getValue(),
                            new Y0.e_2(12, activity),
                            composer,
                            8
                    );
                }
                return result;
            default:
                if ((changed & 0xB) == 2 && composer.A()) {
                    composer.P();
                } else {
                    // A new kind 0 instance is created on each run of this branch and passed with
                    // the fixed key -1652553534.
                    v0_2.b(e0.f_2.d(-1652553534, new MessagesActivityLambda(activity, 0), composer), composer, 6);
                }
                return result;
        }
    }
}
