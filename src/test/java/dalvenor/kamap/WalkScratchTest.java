package dalvenor.kamap;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

import dalvenor.kamap_pro.c_act_kamap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WalkScratchTest {
    static Set<String> seen = new HashSet<>();

    @Before
    public void freshStart() {
        FreshStart.reset();
        org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    @After
    public void end() {
        FreshStart.end();
    }

    static c_act_kamap start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        c_act_intro intro = Robolectric.buildActivity(c_act_intro.class, launch).setup().get();
        idle();
        Intent started = shadowOf(intro).getNextStartedActivity();
        c_act_kamap map = Robolectric.buildActivity(c_act_kamap.class, started).setup().get();
        idle();
        return map;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void log(String s) {
        System.out.println("WALK " + s);
    }

    static void err(String where, Throwable t) {
        StringBuilder sb = new StringBuilder();
        Throwable c = t;
        while (c.getCause() != null) c = c.getCause();
        sb.append(t).append(c != t ? " CAUSE " + c : "");
        StackTraceElement[] st = c.getStackTrace();
        for (int i = 0; i < Math.min(10, st.length); i++) sb.append("\n      at ").append(st[i]);
        log("CRASH " + where + ": " + sb);
    }

    /** Follows a click: the started activity is built and walked. */
    static void follow(Activity from, String where, int depth) {
        idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            log(where + " -> dialog " + d.getClass().getSimpleName());
            d.dismiss();
        }
        if (next == null) {
            log(where + " -> nothing started");
            return;
        }
        String cls = next.getComponent() == null ? next.toString() : next.getComponent().getClassName();
        log(where + " -> " + cls);
        if (next.getComponent() == null) return;
        Activity a;
        try {
            a = (Activity) Robolectric.buildActivity((Class) Class.forName(cls), next).setup().get();
            idle();
        } catch (Throwable t) {
            err("open " + cls, t);
            return;
        }
        log("  opened " + cls);
        if (depth > 0 && seen.add(cls)) walk(a, where + " > " + cls.substring(cls.lastIndexOf('.') + 1), depth - 1);
    }

    static void walk(Activity a, String where, int depth) {
        View v = a.findViewById(R.id.socialImageMenu);
        if (v instanceof RecyclerView) {
            RecyclerView rows = (RecyclerView) v;
            int n = rows.getChildCount();
            log(where + " has " + n + " rows");
            for (int i = 0; i < n; i++) {
                try {
                    rows.getChildAt(i).performClick();
                } catch (Throwable t) {
                    err(where + " row " + i, t);
                    continue;
                }
                follow(a, where + " row " + i, depth);
            }
        }
        View lv = a.findViewById(android.R.id.list);
        if (lv instanceof ListView) {
            ListView l = (ListView) lv;
            int n = l.getAdapter() == null ? 0 : l.getAdapter().getCount();
            log(where + " list has " + n + " rows");
            for (int i = 0; i < n; i++) {
                try {
                    l.performItemClick(null, i, i);
                } catch (Throwable t) {
                    err(where + " list row " + i, t);
                    continue;
                }
                follow(a, where + " list row " + i, depth);
            }
        }
    }

    @Test
    public void menu() {
        c_act_kamap map = start();
        map.findViewById(R.id.button_menu).performClick();
        seen.clear();
        follow(map, "map menu", 3);
    }

    @Test
    public void buttons() {
        c_act_kamap map = start();
        String[] ids = {"button_mapa", "button_info", "button_legenda", "button_3d", "button_aparat", "button_aparat_wyswietlanie",
                "button_nowy_pukt", "button_edycja_trasy", "button_zapis_sladu", "button_gps", "button_register_map",
                "button_sloneczko", "button_pokaz_slider", "button_info_koniec", "button_olowek", "button_gumka", "button_komiec",
                "button_zapis_sladu_bmenu", "button_plus", "button_minus"};
        seen.clear();
        for (String id : ids) {
            int rid = map.getResources().getIdentifier(id, "id", map.getPackageName());
            try {
                map.findViewById(rid).performClick();
            } catch (Throwable t) {
                err("click " + id, t);
                continue;
            }
            follow(map, "button " + id, 1);
        }
    }
}
