/*
 * Preference click handler that opens one of two activities for a result: action 0 starts
 * c_act_migracja_danych with request code 1111, and any other action starts
 * c_act_migracja_instrukcja with 1112. Returning true reports the click as handled.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.preference.Preference;

import dalvenor.kamap.menu.c_MenuOpcje;
import dalvenor.kamap.migracja.c_act_migracja_danych;
import dalvenor.kamap.migracja.c_act_migracja_instrukcja;

public final class MigrationMenuListener implements Preference.OnPreferenceClickListener {
    public final int action;
    public final c_MenuOpcje menu;

    public MigrationMenuListener(c_MenuOpcje act, int action) {
        this.action = action;
        this.menu = act;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (this.action) {
            case 0: {
                c_MenuOpcje std = this.menu;

                // The distinct request codes let the menu's onActivityResult tell which screen
                // returned.
                int num = 1111;
                int unk2 = c_MenuOpcje.DEFAULT_VALUE;
                Context context = std.getApplicationContext();
                // The intent is built on the application context, but the start goes through the
                // menu activity, so the result comes back to that activity.
                Intent intent = new Intent(context, c_act_migracja_danych.class);
                std.startActivityForResult(intent, num);
                return true;
            }
            default: { // case 1
                c_MenuOpcje std = this.menu;

                int num = 1112;
                int unk2 = c_MenuOpcje.DEFAULT_VALUE;
                Context context = std.getApplicationContext();
                Intent intent = new Intent(context, c_act_migracja_instrukcja.class);
                std.startActivityForResult(intent, num);
                return true;
            }
        }
    }
}
