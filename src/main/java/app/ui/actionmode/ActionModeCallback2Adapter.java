/*
 * Forwards each ActionMode.Callback2 event to the w_2 delegate. Click and prepare return the
 * delegate's answers, create lets p fill the menu, destroy runs the delegate's optional b
 * listener, and the content rectangle is copied from its c field.
 */
package app.ui.actionmode;

import P8.w_2;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import o0.d_2;

public final class ActionModeCallback2Adapter extends ActionMode.Callback2 {
    public final w_2 delegate;

    public ActionModeCallback2Adapter(w_2 request) {
        this.delegate = request;
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return this.delegate.o(mode, item);
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        this.delegate.p(mode, menu);
        // The mode is always allowed to start, whatever p did with the menu.
        return true;
    }

    @Override // android.view.ActionMode.Callback
    public final void onDestroyActionMode(ActionMode mode) {
        P7.a_2 listener = (P7.a_2) this.delegate.b;
        // b may be null, in which case destruction does nothing.
        if (listener != null) {
            listener.c();
        }
    }

    @Override // android.view.ActionMode.Callback2
    public final void onGetContentRect(ActionMode mode, View view, Rect rect) {
        d_2 contentRect = (d_2) this.delegate.c;
        if (rect != null) {
            // Float edges are cast to int, which drops the fraction, e.g. 10.7 becomes 10; a null
            // rect is left alone.
            rect.set((int) contentRect.a, (int) contentRect.b, (int) contentRect.c, (int) contentRect.d);
        }
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return this.delegate.q(mode, menu);
    }
}
