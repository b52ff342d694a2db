/*
 * Runs one of many small jobs, chosen by the caseIndex given at construction. Each case casts
 * target to the type it expects, so an index must be paired with the matching object or the cast
 * throws ClassCastException. Cases 0 to 3 show a toast with a message left by a path or route
 * activity. Other cases recreate an activity, show an update dialog, persist a deque of strings
 * into SharedPreferences, diff semantics text between two snapshots, trim a file cache, scan view
 * texts, log a slow intent, or show a one-time hint. Every index not listed falls to the
 * SocialActivity hint branch.
 */
package app.track;

import kotlin.jvm.internal.Intrinsics;
import H0.k0_2;

import I0.T0_2;
import I0.U0_2;

import X2.Q;

import X5.v0_2;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.core2.MapLoadTask;
import app.core2.MapMenuClickListener;
import app.core2.OptionsManager;
import app.connection.ConnectionChecker;
import app.geo.TileReader;
import app.heightmap.DialogButtonListener;

import com.google.android.gms.internal.ads.mv;
import com.google.android.material.carousel.CarouselLayoutManager;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import l3.I_2;
import l3.J_2;
import l3.T_2;
import l3.y_2;
import l3.z_2;

import dalvenor.kamap.R;
import dalvenor.kamap.sciezka.c_act_sciezka_otworz;
import dalvenor.kamap.sciezka.c_act_sciezka_zapisz;
import dalvenor.kamap.sciezka.c_act_trasy_otworz;
import dalvenor.kamap.sciezka.c_act_trasy_zapisz;
import dalvenor.kamap.spolecznosciowe.SocialActivity;
import dalvenor.kamap_pro.c_act_kamap;

public final class TaskRunner implements Runnable
{
    /**
     * Chooses the case in run(): 0 to 13 each have their own branch, and every other value runs
     * the default hint.
     */
    public final int caseIndex;
    public final Object target;

    public TaskRunner(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void run()
    {
        switch (caseIndex) {
        case 12: {
            W3.o_2 prefsQueue = (W3.o_2) target;
            // Holding the deque's monitor while iterating keeps another thread that also locks on
            // it from changing it mid-join.
            synchronized (((ArrayDeque) prefsQueue.A)) {
                SharedPreferences.Editor editor = ((SharedPreferences) prefsQueue.x).edit();
                String key = (String) prefsQueue.y;
                StringBuilder sb = new StringBuilder();
                // Each element is followed by the separator string from z, including the last one.
                // For example, elements "a" and "b" with separator "," give "a,b,".
                for (String str : ((ArrayDeque<String>) prefsQueue.A)) {
                    sb.append(str);
                    sb.append((String) prefsQueue.z);
                }
                // commit() writes synchronously on this thread, and its boolean result is ignored.
                editor.putString(key, sb.toString()).commit();
            }
            break;
        }
        case 10: {
            /*Odtworzenie aktywności; na API 26/27 przez refleksję, gdy dostępna.*/
            Activity activity = (Activity) target;
            // A finishing activity is left alone, and nothing is recreated.
            if (!activity.isFinishing()) {
                int sdkInt = Build.VERSION.SDK_INT;
                // On API 28 and above the plain recreate() is used, and the reflective path below
                // is skipped.
                if (sdkInt >= 28) {
                    Class recreatorClass = q1.f_2.a;
                    activity.recreate();
                    break;
                }
                Class recreatorClass = q1.f_2.a;
                // Only API 26 and 27 need the reflected method f; on lower levels recreate() is
                // called inside the same callback wrapping.
                boolean needsRelaunch = sdkInt == 26 || sdkInt == 27;
                Method requestRelaunch = q1.f_2.f;
                // The reflective path runs only when f exists or is not needed, and at least one
                // of e or d is non-null; otherwise control drops to the plain recreate() at the
                // end.
                if ((!needsRelaunch || requestRelaunch != null) && (q1.f_2.e != null || q1.f_2.d != null)) {
                    try {
                        // The two reflected field reads must both give non-null values, or the
                        // method falls through to the plain recreate().
                        Object token = q1.f_2.c.get(activity);
                        if (token != null) {
                            Object activityThread = q1.f_2.b.get(activity);
                            if (activityThread != null) {
                                Application application = activity.getApplication();
                                q1.e_2 callbacks = new q1.e_2(activity);
                                // The callbacks are registered before the relaunch, and the task
                                // using the token is posted to handler g.
                                application.registerActivityLifecycleCallbacks(callbacks);
                                Handler handler = q1.f_2.g;
                                handler.post(new mv(callbacks, 18, token));
                                try {
                                    if (needsRelaunch) {
                                        // The reflected call takes nine arguments: the thread
                                        // object, the token, then nulls, 0 and false flags in
                                        // fixed positions.
                                        requestRelaunch.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                    } else {
                                        activity.recreate();
                                    }
                                } finally {
                                    // Posted in finally so the follow-up task with the application
                                    // and callbacks is queued even if the relaunch throws.
                                    handler.post(new mv(application, 19, callbacks));
                                }
                                // A successful reflective path returns here, so the fallback
                                // recreate() below never runs twice.
                                return;
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                }
                // Reached when any check fails or a Throwable was swallowed, so the activity is
                // still recreated.
                activity.recreate();
            }
            break;
        }
        case 9: {
            /*Okno z informacją o nowej wersji aplikacji.*/
            MapLoadTask task = (MapLoadTask) target;
            task.getClass();
            TileReader tileReader = c_act_kamap.tileReader;
            c_act_kamap mainActivity = task.activity;
            mainActivity.getClass();
            try {
                c_act_kamap context = mainActivity.self;
                // The dialog uses the activity's self reference as its context together with the
                // KZAlertDialogTheme style.
                Dialog dialog = new Dialog(context, R.style.KZAlertDialogTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Window window = dialog.getWindow();
                int color = mainActivity.getResources().getColor(R.color.color_dialog_becgroud);
                window.setBackgroundDrawable(new ColorDrawable(color));
                dialog.setContentView(R.layout.dialog_2b);
                dialog.setCancelable(true);
                ((TextView) dialog.findViewById(R.id.TextView_temat)).setText(R.string.uwaga);
                TextView message = (TextView) dialog.findViewById(R.id.TextView_wiadomosc);
                message.setText(R.string.new_app_version_in_google_play);
                if (Build.VERSION.SDK_INT >= 26) {
                    p0.w_2.q(message);
                }
                ((ImageView) dialog.findViewById(R.id.ImageView_icon)).setVisibility(View.GONE);
                Button leftButton = (Button) dialog.findViewById(R.id.button_left);
                leftButton.setText(R.string.dalej);
                leftButton.setOnClickListener(new DialogButtonListener(dialog, 20));
                Button rightButton = (Button) dialog.findViewById(R.id.button_right);
                rightButton.setText(R.string.pobierz_guzik);
                // The right button gets a MapMenuClickListener bound to the main activity and this
                // dialog, with code 8; the left one, via DialogButtonListener with code 20, only
                // has the dialog.
                rightButton.setOnClickListener(new MapMenuClickListener(mainActivity, dialog, 8));
                dialog.show();
            } catch (Exception e) {
                // Any Exception while building the dialog is only logged, so no partial dialog is
                // shown.
                Log.e("c_act_kamap", "Show popup update app ERROR");
            }
            break;
        }
        case 7: {
            y_2 task = (y_2) target;
            task.getClass();
            z_2 instance = z_2.a;
            // The boolean worked out by z_2.b from task.b is passed straight to task.a.c.
            boolean enabled = z_2.b(task.b);
            task.a.c(enabled);
            break;
        }
        case 5: {
            k0.c_2 manager = (k0.c_2) target;
            // The whole diff runs only when manager.f() returns true; otherwise the case returns
            // without touching any state.
            if (manager.f()) {
                int ignored = k0_2.a;
                I0.x_2 owner = manager.w_3;
                owner.x(true);
                // Both m and k get the current root from the semantics owner together with the
                // stored snapshot K, before the maps are compared.
                manager.m(owner.getSemanticsOwner().a(), manager.K);
                manager.k(owner.getSemanticsOwner().a(), manager.K);
                w.p_2 current = manager.e();
                int[] keys = current.b;
                long[] metadata = current.a;
                // The metadata array is walked in groups of eight one-byte slots, and lastGroup is
                // its length minus 2. For example, a length of 3 gives groups 0 and 1.
                int lastGroup = metadata.length - 2;
                w.p_2 previous = manager.J;
                /*Przegląd zajętych slotów mapy: po 8 bajtów metadanych w grupie.*/
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = metadata[group];
                        // Groups whose metadata word fails this mask test hold no slots to read
                        // and are skipped as a whole.
                        if ((((~slots) << 7) & slots & -9187201950435737472L) != -9187201950435737472L) {
                            // The shift gives 8 slots for every group below lastGroup and 7 for
                            // lastGroup itself. With lastGroup 1, group 0 scans 8 slots and group
                            // 1 scans 7.
                            int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // Only a slot whose low metadata byte is below 128 is read; the
                                // key index is group * 8 + slot.
                                if ((255 & slots) < 128) {
                                    int id = keys[(group << 3) + slot];
                                    T0_2 oldNode = (T0_2) previous.f(id);
                                    U0_2 newNode = (U0_2) current.f(id);
                                    O0.l_2 node = newNode != null ? newNode.a : null;
                                    // Every key found in the current map must have a node, or the
                                    // code stops with "no value for specified key".
                                    if (node == null) {
                                        v0_2.t("no value for specified key");
                                        throw null;
                                    }
                                    int nodeId = node.g;
                                    O0.i_2 config = node.d;
                                    // A node with no entry in the previous map has its text
                                    // reported through manager.l unconditionally, using the result
                                    // of D7.l_2.J on the text list, or "null" when there is none.
                                    if (oldNode == null) {
                                        Iterator it = config.iterator();
                                        while (it.hasNext()) {
                                            Object key = ((Map.Entry) it.next()).getKey();
                                            O0.r_2 textKey = O0.o_2.u;
                                            if (Intrinsics.areEqual(key, textKey)) {
                                                Object value = config.w.get(textKey);
                                                if (value == null) {
                                                    value = null;
                                                }
                                                List list = (List) value;
                                                manager.l(nodeId, String.valueOf(list != null ? (Q0.f_2) D7.l_2.J(list) : null));
                                            }
                                        }
                                    } else {
                                        Iterator it = config.iterator();
                                        while (it.hasNext()) {
                                            O0.r_2 key = (O0.r_2) ((Map.Entry) it.next()).getKey();
                                            O0.r_2 textKey = O0.o_2.u;
                                            if (Intrinsics.areEqual(key, textKey)) {
                                                List oldList = (List) G8.e_2.s(oldNode.a, textKey);
                                                Q0.f_2 oldText = oldList != null ? (Q0.f_2) D7.l_2.J(oldList) : null;
                                                Object value = config.w.get(textKey);
                                                if (value == null) {
                                                    value = null;
                                                }
                                                List newList = (List) value;
                                                Q0.f_2 newText = newList != null ? (Q0.f_2) D7.l_2.J(newList) : null;
                                                // For a node that was already known, manager.l is
                                                // called only when the old and new text values
                                                // differ.
                                                if (!Intrinsics.areEqual(oldText, newText)) {
                                                    manager.l(nodeId, String.valueOf(newText));
                                                }
                                            }
                                        }
                                    }
                                }
                                slots >>= 8;
                            }
                            if (slotCount != 8) {
                                // A group with fewer than 8 slots is the last one, so the scan
                                // stops after it.
                                break;
                            }
                        }
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                // After the comparison, the previous map is rebuilt from the latest map. Each id
                // is stored with its node and a fresh snapshot, so the next run compares against
                // this state.
                previous.a();
                w.p_2 latest = manager.e();
                int[] latestKeys = latest.b;
                Object[] values = latest.c;
                long[] latestMetadata = latest.a;
                int latestLastGroup = latestMetadata.length - 2;
                if (latestLastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = latestMetadata[group];
                        if ((((~slots) << 7) & slots & -9187201950435737472L) != -9187201950435737472L) {
                            int slotCount = 8 - ((~(group - latestLastGroup)) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                if ((slots & 255) < 128) {
                                    int index = (group << 3) + slot;
                                    int id = latestKeys[index];
                                    O0.l_2 node = ((U0_2) values[index]).a;
                                    w.p_2 snapshot = manager.e();
                                    previous.i(id, new T0_2(node, snapshot));
                                }
                                slots >>= 8;
                            }
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == latestLastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                O0.l_2 root = owner.getSemanticsOwner().a();
                w.p_2 snapshot = manager.e();
                // The root snapshot K is replaced and L is cleared only after both passes have
                // finished.
                manager.K = new T0_2(root, snapshot);
                manager.L = false;
                return;
            }
            return;
        }
        case 13: {
            v6.z_2 request = (v6.z_2) target;
            StringBuilder sb2 = new StringBuilder("Service took too long to process intent: ");
            sb2.append(request.a.getAction());
            sb2.append(" finishing.");
            Log.w("FirebaseMessaging", sb2.toString());
            // After logging the slow intent's action, d is called on b with null.
            request.b.d(null);
            break;
        }
        case 6: {
            l3.v_2.g((l3.v_2) target);
            break;
        }
        case 8: {
            /*Przycinanie pamięci podręcznej do 1 MB i 1024 plików.*/
            J_2 cache = (J_2) target;
            Intrinsics.checkNotNullParameter(cache, "this$0");
            Condition condition = cache.f;
            Q5.c_2 limits = cache.b;
            ReentrantLock reentrantLock = cache.e;
            reentrantLock.lock();
            try {
                // The flag d is cleared under the lock before trimming begins; the lock is then
                // released for the file work.
                cache.d = false;
            } finally {
                reentrantLock.unlock();
            }
            try {
                m6.e_2 logger = T_2.c;
                Q behavior = Q.CACHE;
                m6.e_2.l(behavior, "J", "trim started");
                PriorityQueue priorityQueue = new PriorityQueue();
                // listFiles returns null when the directory cannot be listed, and then both totals
                // stay 0 and nothing is removed.
                File[] files = cache.c.listFiles(l3.m_2.b);
                long totalSize = 0;
                long fileCount = 0;
                if (files != null) {
                    for (File file : files) {
                        Intrinsics.checkNotNullExpressionValue(file, "file");
                        I_2 cachedFile = new I_2(file);
                        // Each file is added to the priority queue, and its length and count go
                        // into the running totals.
                        priorityQueue.add(cachedFile);
                        m6.e_2 fileLogger = T_2.c;
                        m6.e_2.l(behavior, "J", "  trim considering time=" + cachedFile.x + " name=" + file.getName());
                        totalSize += file.length();
                        fileCount++;
                    }
                }
                while (true) {
                    limits.getClass();
                    // Files are removed until both limits hold. For example, 1100 small files
                    // totalling 500000 bytes lead to exactly 76 removals, and a larger total can
                    // remove more.
                    if (totalSize <= 1048576 && fileCount <= 1024) {
                        break;
                    }
                    File removed = ((I_2) priorityQueue.remove()).w;
                    m6.e_2 removeLogger = T_2.c;
                    m6.e_2.l(behavior, "J", Intrinsics.stringPlus(removed.getName(), "  trim removing "));
                    // The totals drop by the removed file's length and by one whether or not
                    // delete() succeeds, because its result is not checked.
                    totalSize -= removed.length();
                    fileCount--;
                    removed.delete();
                }
            } catch (Throwable th2) {
                // On failure the waiters are still signalled under the lock before the Throwable
                // is rethrown, so no thread blocked on the condition is left waiting.
                reentrantLock.lock();
                try {
                    condition.signalAll();
                } finally {
                    reentrantLock.unlock();
                }
                throw th2;
            }
            reentrantLock.lock();
            try {
                // On success the same signalAll wakes every thread waiting on the condition.
                condition.signalAll();
            } finally {
                reentrantLock.unlock();
            }
            break;
        }
        case 4: {
            j3.e_2 tracker = (j3.e_2) target;
            // The scan is skipped entirely when q3.a_2.b returns true for this class.
            if (!q3.a_2.b(j3.e_2.class)) {
                try {
                    Intrinsics.checkNotNullParameter(tracker, "this$0");
                    Reference activityReference = tracker.w;
                    try {
                        // The activity comes from a Reference and may already be gone; a null root
                        // view or activity ends the scan with no work.
                        View rootView = f3.e_2.b((Activity) activityReference.get());
                        Activity activity = (Activity) activityReference.get();
                        if (rootView != null && activity != null) {
                            for (View child : (ArrayList<View>) j3.c_2.a(rootView)) {
                                // Views for which b3.f_2.b returns true are skipped.
                                if (b3.f_2.b(child)) {
                                    continue;
                                }
                                String text = j3.c_2.d(child);
                                // Only text of 1 to 300 characters is passed on, together with the
                                // root view and the activity's local class name.
                                if (text.length() > 0 && text.length() <= 300) {
                                    HashSet set = j3.f_2.A;
                                    String localClassName = activity.getLocalClassName();
                                    Intrinsics.checkNotNullExpressionValue(localClassName, "activity.localClassName");
                                    j3.a_2.b(child, rootView, localClassName);
                                }
                            }
                        }
                        return;
                    } catch (Exception ignored) {
                        // Exceptions inside the scan are swallowed, and the method returns.
                        return;
                    }
                } catch (Throwable th3) {
                    // Other Throwables are handed to q3.a_2.a together with the class.
                    q3.a_2.a(j3.e_2.class, th3);
                }
            }
            break;
        }
        case 3: {
            c_act_trasy_zapisz routeSaveActivity = (c_act_trasy_zapisz) target;
            if (routeSaveActivity.onTextChanged != null) {
                Context applicationContext = routeSaveActivity.getApplicationContext();
                // The message set by the route-saving activity is shown only when it is non-null;
                // the duration argument is the int 2000.
                Toast.makeText(applicationContext, routeSaveActivity.onTextChanged, 2000).show();
            }
            break;
        }
        case 2: {
            c_act_trasy_otworz routeOpenActivity = (c_act_trasy_otworz) target;
            if (routeOpenActivity.pendingName != null) {
                // Shows the route-opening activity's pendingName, if one is set.
                Toast.makeText(routeOpenActivity.getApplicationContext(), routeOpenActivity.pendingName, 2000).show();
            }
            break;
        }
        case 1: {
            c_act_sciezka_zapisz pathSaveActivity = (c_act_sciezka_zapisz) target;
            if (pathSaveActivity.pendingName != null) {
                // Shows the path-saving activity's pendingName, if one is set.
                Context applicationContext2 = pathSaveActivity.getApplicationContext();
                Toast.makeText(applicationContext2, pathSaveActivity.pendingName, 2000).show();
            }
            break;
        }
        case 0: {
            c_act_sciezka_otworz pathOpenActivity = (c_act_sciezka_otworz) target;
            // selectedType is where PathOpenThread leaves its load-result message, so this case
            // shows that result.
            if (pathOpenActivity.selectedType != null) {
                Context applicationContext3 = pathOpenActivity.getApplicationContext();
                Toast.makeText(applicationContext3, pathOpenActivity.selectedType, 2000).show();
            }
            break;
        }
        case 11: {
            ((CarouselLayoutManager) target).i0();
            break;
        }
        default: {
            /*Jednorazowa podpowiedź o menu społecznościowym.*/
            int index = SocialActivity.DEFAULT_INDEX;
            SocialActivity socialActivity = (SocialActivity) target;
            socialActivity.getClass();
            // The flag is reset before the hint is shown, so the hint appears only once until the
            // flag is set again.
            if (OptionsManager.flagWaypointSaved) {
                OptionsManager.flagWaypointSaved = Boolean.FALSE;
                // The hint gets a title, the social-menu text and a fixed key string from the
                // social activity's resources.
                ConnectionChecker.showHint(socialActivity.self,
                        socialActivity.getString(R.string.podpowiedz_tytul),
                        socialActivity.getString(R.string.podpowiedz_InfoMenuSpolecznosciowe),
                        "pokazInfoMenuSpolecznosciowe");
                break;
            }
            break;
        }
        }
    }
}
