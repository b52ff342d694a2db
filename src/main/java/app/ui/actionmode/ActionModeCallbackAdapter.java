/*
 * Forwards plain ActionMode.Callback events to the w_2 delegate the same way as
 * ActionModeCallback2Adapter, but without the content-rectangle hook that only Callback2 offers.
 */
package app.ui.actionmode;

import P8.w_2;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public final class ActionModeCallbackAdapter implements ActionMode.Callback {
    public final w_2 delegate;

    public ActionModeCallbackAdapter(w_2 request) {
        this.delegate = request;
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return this.delegate.o(mode, item);
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        this.delegate.p(mode, menu);
        // Always returns true, so the action mode starts regardless of what p did.
        return true;
    }

    @Override // android.view.ActionMode.Callback
    public final void onDestroyActionMode(ActionMode mode) {
        P7.a_2 listener = (P7.a_2) this.delegate.b;
        // A null b listener makes destruction a no-op.
        if (listener != null) {
            listener.c();
        }
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return this.delegate.q(mode, menu);
    }
}
