/*
 * Activity whose onCreate calls the superclass first and then passes this activity, plus a
 * ScreenContent built from the application context, the value 8 and this activity, to e.b_2.a. It
 * also holds an o_2 field built from RoutesViewModel's class and three l_2 objects on this
 * activity.
 */
package dalvenor.kamap.routes.activity;

import C.ScreenContent;

import app.core.BaseActivity;

import Q7.w_2;

import W3.o_2;

import android.content.Context;
import android.os.Bundle;

import d.l_2;

import app.viewmodel.RoutesViewModel;

/**
 * Activity for saving the current route.
 */
public final class SaveRouteActivity
    extends BaseActivity
{
    // ============================================================
    // ------------------------- View Model -----------------------
    // ============================================================

    public final o_2 viewModel = new o_2(w_2.a(RoutesViewModel.class), new l_2(this, 8), new l_2(this, 7), new l_2(this, 9));

    // ============================================================
    // ---------------------- Lifecycle ---------------------------
    // ============================================================

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // The superclass setup has to finish before any screen content is built from this
        // activity.
        super.onCreate(savedInstanceState);
        Context context = getApplicationContext();
        e.b_2.a(this, new e0.a_2(new ScreenContent(context, 8, this), true, 502265111));
    }
}
