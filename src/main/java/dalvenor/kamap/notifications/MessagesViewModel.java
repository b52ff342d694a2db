/*
 * Holds the message list as a flow and reloads it on demand. refreshMessages gets, or creates and
 * stores, the coroutine scope kept under the JOB_KEY tag. It then launches LoadMessagesCoroutine
 * in that scope, which reads the file and writes the newest-first list into messagesFlow.
 */
package dalvenor.kamap.notifications;

import kotlin.jvm.internal.Intrinsics;
import D7.u_2;

import a8.H_2;
import a8.z_2;

import android.content.Context;

import androidx.lifecycle.K_2;
import androidx.lifecycle.Q;

import d8.F_2;
import d8.T_2;

import f8.n_2;

public final class MessagesViewModel extends Q {
    /**
     * Starts at u_2.w; observers see that value until the first load writes a list.
     */
    public final T_2 messagesFlow = F_2.b(u_2.w);

    public final void refreshMessages(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        a2.a_2 viewModelScope;
        // Reuse the view model's coroutine scope, creating it on first use
        synchronized (K_2.d) {
            viewModelScope = (a2.a_2) c("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY");
            if (viewModelScope == null) {
                // G7.k.w is the fallback when reading the dispatcher from n_2.a throws one of the
                // two caught exceptions.
                G7.j_2 dispatcher = G7.k.w;
                try {
                    h8.d_2 defaultDispatcher = H_2.a;
                    dispatcher = n_2.a.B;
                } catch (C7.i_2 | IllegalStateException unused) {
                }
                viewModelScope = new a2.a_2(dispatcher.i(z_2.b()));
                a("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", viewModelScope);
            }
        }
        // Each call launches a separate load. Calls made close together each read the file and
        // write the flow in turn.
        z_2.r(viewModelScope, null, 0, new LoadMessagesCoroutine(this, context, null), 3);
    }
}
