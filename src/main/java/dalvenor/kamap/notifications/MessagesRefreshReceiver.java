/*
 * Receives REFRESH_MESSAGES_LIST broadcasts for MessagesActivity and has the activity's view model
 * reload the stored messages.
 */
package dalvenor.kamap.notifications;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;

import android.content.BroadcastReceiver;

public final class MessagesRefreshReceiver extends BroadcastReceiver {
    public final MessagesActivity activity;

    public MessagesRefreshReceiver(MessagesActivity messagesActivity) {
        super();
        this.activity = messagesActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The reload uses the activity's application context. The context argument is only checked
        // for null and not used further.
        MessagesViewModel messagesViewModel = (MessagesViewModel) activity.viewModel$delegate.getValue();
        Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        messagesViewModel.refreshMessages(applicationContext);
    }
}
