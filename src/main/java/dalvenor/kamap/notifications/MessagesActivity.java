/*
 * Screen that lists the stored messages. onCreate hands MessagesActivityLambda kind 1 to e.b_2.a.
 * Between onStart and onStop a receiver listens for the REFRESH_MESSAGES_LIST broadcast that
 * MessagingService sends when a notification arrives.
 */
package dalvenor.kamap.notifications;

import Q7.w_2;

import W3.o_2;

import android.content.IntentFilter;
import android.os.Bundle;

import d.m_2;

public final class MessagesActivity extends m_2 {
    /**
     * The view model is read through getValue by both MessagesRefreshReceiver and
     * MessagesActivityLambda.
     */
    public final o_2 viewModel$delegate = new o_2(w_2.a(MessagesViewModel.class), new d.l_2(this, 11), new d.l_2(this, 10), new d.l_2(this, 12));
    public final MessagesRefreshReceiver refreshReceiver = new MessagesRefreshReceiver(this);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        e.b_2.a(this, new e0.a_2(new MessagesActivityLambda(this, 1), true, -623812462));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registration here and unregistration in onStop must stay paired on the same receiver and
        // the same application context.
        c2.c_2.a(getApplicationContext()).b(refreshReceiver, new IntentFilter("REFRESH_MESSAGES_LIST"));
    }

    @Override
    public final void onStop() {
        super.onStop();
        c2.c_2.a(getApplicationContext()).d(refreshReceiver);
    }
}
