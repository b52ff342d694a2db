package a;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import dalvenor.kamap.notifications.MessageItemLambda;
import dalvenor.kamap.notifications.MessagesTopBarLambda;
import dalvenor.kamap.notifications.MessagesViewModel;
import dalvenor.kamap.notifications.NotificationMessage;

/**
 * Composables of the messages screen: the screen (top bar and one row per stored message), the
 * card of one message, and the thin divider line used between sections.
 */
public final class a_2 {

    // Divider line: a thin rule between sections; draws nothing beyond its modifier.
    public static final void a(Object modifier, long color, float thickness, float startIndent, W.q_2 composer, int changed) {
    }

    /**
     * The card of one message: title, text and date, a delete button, and a mark-read button while
     * the message is unread.
     */
    public static final void b(Object modifier, NotificationMessage message, P7.a_2 onDelete, P7.a_2 onRead, W.q_2 composer, int changed) {
        composer.W(-1093184129);
        T.S0_2.b(message.title, modifier, 0L, 0L, null, V0.k.B, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131050);
        T.S0_2.b(message.message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (message.date != null) {
            String date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(message.date);
            T.S0_2.b(date, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        T.p0_2.b(onDelete, null, false, null, null, null, null, null, null, null, composer, 805306368, 510);
        if (!message.read) {
            T.p0_2.b(onRead, null, false, null, null, null, null, null, null, null, composer, 805306368, 510);
        }
        composer.r(false);
    }

    /**
     * The messages screen: a top bar with the title and a back button, then one card per message of
     * the view model's list, newest first. The list is loaded when the screen is first composed.
     */
    public static final void d(MessagesViewModel viewModel, P7.a_2 onBack, W.q_2 composer, int changed) {
        composer.W(1548226041);
        Context context = (Context) composer.l(AndroidCompositionLocals_androidKt.b);
        Object loaded = composer.K();
        if (loaded == W.m_2.a) {
            viewModel.refreshMessages(context);
            composer.e0(Boolean.TRUE);
        }
        new MessagesTopBarLambda((Y0.e_2) onBack, 1).i(composer, 0);
        List messages = (List) viewModel.messagesFlow.getValue();
        MessageItemLambda item = new MessageItemLambda(messages, null, viewModel, context);
        for (int index = 0; index < messages.size(); index++) {
            item.f(null, index, composer, 0);
        }
        composer.r(false);
    }
}
