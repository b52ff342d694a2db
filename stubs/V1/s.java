// Stand-in for AndroidX Fragment, renamed by R8: a platform fragment whose callbacks hand on to R8's names (I = onAttach, K = onCreate,
// M = onCreateView, L = onCreateOptionsMenu, T = onOptionsItemSelected, U = onPause, P = onDetach; g0 = setHasOptionsMenu, j0 = setMenuVisibility, f0 = setArguments,
// r = requireActivity, y = getResources, A = getString; C = arguments, w = state, q0 = listeners waiting for attach, b0 = super called).
package V1;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class s extends android.app.Fragment {
    public Bundle C;
    public int w = -1;
    public final ArrayList q0 = new ArrayList();
    public boolean b0;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        w = 0;
        for (Object listener : q0) {
            ((p_2) listener).a();
        }
        q0.clear();
        I(activity);
    }

    public void I(Activity activity) {
        b0 = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        w = 1;
        K(savedInstanceState);
    }

    public void K(Bundle savedInstanceState) {
        b0 = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return M(inflater, container, savedInstanceState);
    }

    public View M(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        L(menu, inflater);
    }

    public void L(Menu menu, MenuInflater inflater) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return T(item);
    }

    public boolean T(MenuItem item) {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        U();
    }

    public void U() {
        b0 = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        P();
    }

    public void P() {
        b0 = true;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        C = args;
    }

    public final void f0(Bundle args) {
        setArguments(args);
    }

    public final void g0() {
        setHasOptionsMenu(true);
    }

    public final void j0(boolean visible) {
        setMenuVisibility(visible);
    }

    /** The host activity; throws while the fragment is not attached. */
    public final w_2 r() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return (w_2) activity;
    }

    public final Resources y() {
        return getResources();
    }

    public final String A(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }
}
