/*
 * Renders one row of the lazy messages list. Given an item scope and an index, it looks up the
 * message at that index and passes it, the theme and two MessageActionLambda callbacks to a.a_2.b.
 */
package dalvenor.kamap.notifications;

import C7.p_2;

import i0.q_2;

import android.content.Context;

import java.util.List;

public final class MessageItemLambda extends Q7.k implements P7.g_2 {
    public final List messages;
    public final q_2 theme;
    public final MessagesViewModel viewModel;
    public final Context context;

    public MessageItemLambda(List list, q_2 theme, MessagesViewModel messagesViewModel, Context context) {
        super(4);
        this.messages = list;
        this.theme = theme;
        this.viewModel = messagesViewModel;
        this.context = context;
    }

    @Override
    public final Object f(Object lazyItemObj, Object indexObj, Object composerObj, Object changedObj) {
        F.c_2 lazyItem = (F.c_2) lazyItemObj;
        int index = ((Number) indexObj).intValue();
        W.q_2 composer = (W.q_2) composerObj;
        int changed = ((Number) changedObj).intValue();
        // When the 0x6 bits of changed are unset, composer.g(lazyItem) sets 4 or 2. Likewise, when
        // the 0x30 bits are unset, composer.e(index) sets 32 or 16.
        int result1 = changed & 6;
        if (result1 == 0) {
            changed |= composer.g(lazyItem) ? 4 : 2;
        }
        int result2 = changed & 0x30;
        if (result2 == 0) {
            changed |= composer.e(index) ? 32 : 16;
        }
        // 146 is 0x92, that is 128 + 16 + 2. So the row body is skipped with composer.P() only
        // when both arguments report the lower value (2 and 16), bit 0x80 is set and composer.A()
        // is true.
        int result3 = changed & 0x93;
        p_2 result;
        if (result3 == 146 && composer.A()) {
            composer.P();
            result = p_2.a;
            return result;
        } else {
            // index must be below messages.size(); List.get throws for an index at or past the
            // size.
            NotificationMessage notificationMessage = (NotificationMessage) messages.get(index);
            composer.U(592129181);
            // Both callbacks capture the same message, so each acts on its uuid: kind 0 removes it
            // and kind 1 marks it read.
            MessageActionLambda messageActionLambda = new MessageActionLambda(viewModel, notificationMessage, context, 0);
            MessageActionLambda messageActionLambda2 = new MessageActionLambda(viewModel, notificationMessage, context, 1);
            a.a_2.b(theme, notificationMessage, messageActionLambda, messageActionLambda2, composer, 64);
            composer.r(false);
            p_2 result5 = p_2.a;
            result = result5;
        }
        return result;
    }
}
