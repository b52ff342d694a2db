/*
 * Runs one of many small deferred actions as a Runnable. An integer kind, fixed at construction,
 * picks the action, and a single target object is what that action works on. Callers pair a kind
 * with a target of the matching type and hand the instance to whatever executes Runnables. run()
 * casts target to the type that kind expects and does the work inline, so a mismatched pair fails
 * with a ClassCastException. The actions cover soft-keyboard and text-input updates, side-sheet
 * settling, hover and semantics refreshes, emoji font loading, settings delivery, one-shot hint
 * dialogs and guarded indexing and logging calls, and any kind outside 0 to 28 falls to a toast
 * action.
 */
package app.tasks;

import android.view.Window;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Trace;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.E_2;
import androidx.lifecycle.n_2;
import androidx.lifecycle.v_2;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.nio.MappedByteBuffer;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;

import actions.DeferredAction;
import advertising.AdvertisingIdProvider;
import advertising.AdvertisingInfo;
import app.clicks.AppConstants;
import app.clicks.ClickRunner;
import app.core2.OptionsManager;
import app.heightmap.AsyncJob;
import app.heightmap.DialogButtonListener;
import app.settings.SettingsController;
import app.social.share.ProxyDispatcher;
import app.sync.SyncState;
import binding.InputBinding;
import callbacks.LoadCallback;
import kotlin.jvm.internal.Intrinsics;
import collections.CommandQueue;
import deferred.DelayedTask;
import deferred.PendingJob;
import dispatch.MessageDispatcher;
import drag.DragTracker;
import emoji.EmojiLoader;
import events.EventLogger;
import events.EventPayload;
import files.FontFileReader;
import fonts.FontResult;
import graphics.TypefaceFactory;
import indexing.AppIndexing;
import indexing.IndexingSession;
import indexing.IndexingTask;
import input.DropdownInput;
import input.TextInputController;
import kotlin.Lazy;
import listeners.ListenerHost;
import menus.DialogActionListener;
import metadata.SettingsHandle;
import observers.StateObserver;
import parsing.MetadataParser;
import proxy.ProxyHolder;
import repo.AppContextHolder;
import requests.FileUtils;
import safety.SafeInvoker;
import semantics.HoverOwner;
import semantics.SemanticsHost;
import store.SettingsListener;
import store.Snapshot;
import textinput.InputCommand;
import textinput.InputSession;
import app.connection.ConnectionChecker;
import ui.SheetCallback;

import dalvenor.kamap.R;
import dalvenor.kamap.c_act_www;
import dalvenor.kamap.d3.D3Activity;
import dalvenor.kamap.menu.c_act_menuMapa;
import dalvenor.kamap.menu.c_act_menuPunkty;
import dalvenor.kamap.menu.c_act_menuSciezki;
import dalvenor.kamap.menu.c_act_menuTrasy;
import dalvenor.kamap.menu.c_act_menuWycieczki;
import dalvenor.kamap.menu.c_act_menuWymiana;
import dalvenor.kamap.miejsca.c_act_miesca_opis_miesca;
import dalvenor.kamap.sciezka.c_act_punkty_otworz;

/**
 * Holds no mutable state of its own, since run() only writes to the target and to static fields it
 * reaches, so the same instance can be run again and repeats its action each time.
 */
public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run(); values 0 to 28 each have their own case, and any other value
     * takes the default branch.
     */
    public final int kind;

    /**
     * Object the chosen branch casts and acts on; its required type differs per kind, for example
     * a View for 0, a String id for 23, and a c_act_punkty_otworz for kinds without a case.
     */
    public final Object target;

    /**
     * Stores both values as given; nothing is checked here, so a target that does not match kind
     * only fails later inside run().
     */
    public TaskRunner(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Hands a pending settings snapshot to the handle's listener at most once per mark, clearing
     * the controller's primary reference first.
     */
    private void deliverPending()
    {
        final SettingsController controller = (SettingsController)target;
        final AtomicReference primary = (AtomicReference) controller.primary;
        Map snapshot = null;
        primary.set(null);
        // Reading the marked snapshot into a map and dropping the mark happen together under the
        // controller's monitor, so no other synchronized section on the controller can run between
        // the copy and the unmark.
        synchronized (controller) {
            if (((AtomicMarkableReference) controller.secondary).isMarked()) {
                snapshot = ((Snapshot) ((AtomicMarkableReference) controller.secondary).getReference()).toMap();
                final AtomicMarkableReference secondary = (AtomicMarkableReference) controller.secondary;
                // Keeps the same Snapshot reference and only drops the mark, so a second run
                // before the mark is set again finds isMarked() false and delivers nothing.
                secondary.set((Snapshot) secondary.getReference(), false);
            }
        }
        // The listener is called after the synchronized block has ended, so onSettings runs
        // without holding the controller's monitor; it receives the handle's key, the copied map
        // and the controller's ready value.
        if (snapshot != null) {
            final SettingsHandle handle = (SettingsHandle) controller.extra;
            ((SettingsListener) handle.listener).onSettings((String) handle.key, snapshot, controller.ready);
        }
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // Asks the system input method service, named by the "input_method" string, to
                // show the soft keyboard for this view, with flags 0.
                final View view = (View) target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                break;
            }

            case 1: {
                final SheetCallback sheetCallback = (SheetCallback) target;
                // posted is reset before either branch below runs, whichever branch is taken.
                sheetCallback.posted = false;
                final SideSheetBehavior behavior = (SideSheetBehavior) sheetCallback.behavior;
                final DragTracker dragTracker = behavior.i;
                // While the drag tracker exists and continueSettling() returns true, settleTo is
                // called again with the same targetState; only otherwise is field h checked, and r
                // is called with targetState when h equals 2.
                if (dragTracker != null && dragTracker.continueSettling()) {
                    sheetCallback.settleTo(sheetCallback.targetState);
                } else if (behavior.h == 2) {
                    behavior.r(sheetCallback.targetState);
                }
                break;
            }

            case 2:
                ((TextInputController)target).setIconShown(true);
                break;
           case 3:
                final DropdownInput dropdownInput = ((DropdownInput)target);
                // The popup state is read once and passed to updateShowing before the showing
                // field is overwritten, so during that call the field still holds the previous
                // state.
                final boolean newShowing = dropdownInput.dropdown.isPopupShowing();

                dropdownInput.updateShowing(newShowing);

                dropdownInput.showing = newShowing;
                break;
             case 4:
                ((TextInputLayout)target).z.requestLayout();
                break;
              case 5:
                final HoverOwner hoverOwner = ((HoverOwner)target);
                // Cleared before the checks below, so the flag is false even if one of them
                // throws.
                hoverOwner.hoverPending = false;
                final MotionEvent lastHoverEvent = hoverOwner
                        .lastHover;
                // lastHover must be non-null and must be an exit event: action 10 is
                // MotionEvent.ACTION_HOVER_EXIT, and any other masked action throws
                // IllegalStateException instead of being processed.
                Intrinsics.checkNotNull(lastHoverEvent);
                if (lastHoverEvent.getActionMasked() != 10) {
                    throw new IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.".toString());
                }
                hoverOwner.processHoverExit(lastHoverEvent);
                break;
              case 6:
                  final SemanticsHost semantics = ((SemanticsHost)target);
                  // Each Trace section is closed in finally, so begin and end stay paired even
                  // when the traced work throws; layout is measured before semantics are
                  // refreshed.
                  Trace.beginSection("measureAndLayout");
                  try {
                          semantics.rootOwner.measureAndLayout(true);
                  } finally {
                          Trace.endSection();
                  }
                  Trace.beginSection("checkForSemanticsChanges");
                  try {
                          semantics.refreshSemantics();
                  } finally {
                          Trace.endSection();
                  }
                  // Reset only after both steps return; if either throws, semanticsChanged keeps
                  // its earlier value.
                  semantics.semanticsChanged = false;
                break;
             case 7: {
                final ListenerHost host   = (ListenerHost) this.target;
                ((MessageDispatcher) host.dispatcher).post(new DeferredAction(5, host));
                break;
            }
            case 8: {
                c_act_www webp =(c_act_www)target;
                final String thisUrl=webp.playUrl;
                // Loads whatever playUrl holds at the moment this runs, not the value it had when
                // the runner was created.
                webp.webView.loadUrl(thisUrl);
                break;
            }
            case 9: {
                D3Activity ww =(D3Activity)target;
                ( new AsyncJob(ww,ww)).execute(new String[] { "" });
                break;
            }
            case 10: {
                final EmojiLoader loader = (EmojiLoader) target;
                // With no callback registered the whole run returns at once, without fetching
                // fonts or calling release().
                synchronized (loader.lock) {
                    if (loader.callback == null) {
                        return;
                    }
                }
                try {
                    // Any exception from here on, including the result check below, lands in the
                    // catch block, which reports it through onError and then calls release().
                    final FontResult fontFamily = loader.fetchFonts();
                    final int resultCode = fontFamily.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    // Only result code 0 continues; for example a result of 1 throws here with the
                    // message "fetchFonts result is not OK. (1)".
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    AppContextHolder metadataRepo;
                    try {
                        // The two Trace sections nest: buildTypeface stays open around
                        // MetadataRepo.create, and the inner finally closes the inner section
                        // before the outer finally closes the outer one.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        final Typeface typeface = TypefaceFactory.IMPL.createFromFonts(loader.context, new FontResult[] { fontFamily }, 0);
                        final MappedByteBuffer buffer = FontFileReader.readBuffer(loader.context, fontFamily.fileId);
                        // A null typeface or a null mapped buffer is treated as failure and
                        // reaches onError through the catch block.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new AppContextHolder(typeface, MetadataParser.parse(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock and skipped if it is null at this
                    // point; release() follows on the success path just as it does on the error
                    // path.
                    synchronized (loader.lock) {
                        final LoadCallback callback = loader.callback;
                        if (callback != null) {
                            callback.onLoaded(metadataRepo);
                        }
                    }
                    loader.release();
                } catch (Throwable th) {
                    synchronized (loader.lock) {
                        final LoadCallback callback = loader.callback;
                        if (callback != null) {
                            callback.onError(th);
                        }
                    }
                    loader.release();
                }
                break;
            }
            case 11:
                StateObserver.notifyChanged((StateObserver)target);
                break;
            case 12: {
                final InputSession session = ((InputSession)target);
                // Cleared first, before the command queue is drained.
                session.pending=null;

                // Both start as null, meaning no change. Ordinal 0 sets both to TRUE, ordinal 1
                // sets both to FALSE, and ordinals 2 and 3 set only showKeyboard, to whether the
                // command is InputCommand.ShowKeyboard.
                Boolean refreshQueued=null;
                Boolean showKeyboard=null;

                // Later commands override earlier ones; show/hide is ignored once input was stopped.
                CommandQueue commands = session.commands;
                int size = commands.count;
                if (size> 0) {
                    Object[] content = commands.items;
                    int index = 0;
                    do {
                        // For example ordinals [1, 2] give refreshQueued FALSE and showKeyboard
                        // FALSE, because ordinal 2 is skipped once refreshQueued is FALSE;
                        // ordinals [0, 3] leave refreshQueued TRUE and showKeyboard set by the
                        // last command.
                        final InputCommand command = (InputCommand) content[index];
                        switch (command.ordinal()) {
                            case 0:
                                refreshQueued = Boolean.TRUE;
                                showKeyboard = refreshQueued;
                                break;
                            case 1:
                                refreshQueued = Boolean.FALSE;
                                showKeyboard = refreshQueued;
                                break;
                            case 2:
                            case 3:
                                if (!Intrinsics.areEqual(refreshQueued, Boolean.FALSE)) {
                                    showKeyboard = command == InputCommand.ShowKeyboard;
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    while (++index < size);
                }
                // The queue is emptied after being read, so the commands applied here are not
                // applied again by a later run.
                commands.clear();
                final InputBinding binding = session.binding;
                // TRUE restarts input before the focus or hide request below, FALSE restarts it
                // after that request, and null skips both restarts.
                if (Intrinsics.areEqual(refreshQueued, Boolean.TRUE)) {
                    InputMethodManager immValue = (InputMethodManager)((Lazy)binding.immProvider).getValue();
                    immValue.restartInput((View) binding.view);
                }

                if (showKeyboard != null) {
                    if (showKeyboard) {
                        ((ProxyDispatcher)((ProxyHolder)binding.holder).dispatcher).requestEditorFocus();
                    } else {
                        ((ProxyDispatcher)((ProxyHolder)binding.holder).dispatcher).hideKeyboard();
                    }
                }

                // Reached only with FALSE, and a final FALSE always comes with showKeyboard FALSE,
                // so this restart always follows hideKeyboard().
                if (Intrinsics.areEqual(refreshQueued, Boolean.FALSE)) {
                    InputMethodManager immValue2 = (InputMethodManager)((Lazy)binding.immProvider).getValue();
                    immValue2.restartInput((View) binding.view);
                }

                break;

                }

            case 13:
                // Delegates to deliverPending(), and this is the only branch that uses it.
                deliverPending();
                break;

            case 14:
                ((ClickRunner)target).invoke();
                break;

            case 15: {
                final c_act_menuMapa menuMapa = (c_act_menuMapa) target;
                // The static flag makes the hint one-shot: it is cleared before the dialog is
                // built, so a later run shows nothing until the flag is set again.
                if (OptionsManager.flagGpsReady) {
                    OptionsManager.flagGpsReady = false;
                    SharedPreferences settings = menuMapa.getSharedPreferences("MyPrefsFile4", 0);
                    // The dialog appears unless the stored value is exactly "checked"; a missing
                    // key yields the default "NOT checked" and so shows it. Mode 0 is
                    // Context.MODE_PRIVATE.
                    String skipMessage = settings.getString("skipMessage_pokazMigracja", "NOT checked");
                    if (!skipMessage.equals("checked")) {

                        final Dialog dialog = new Dialog(menuMapa.activity, R.style.KZAlertDialogTheme);
                        // Window features must be requested before
                        // content is added, so this call precedes DialogStyler.apply, which is
                        // given the layout.
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);


                        // The layout passed here must contain every id looked up below;
                        // findViewById returns null for a missing id, and the following setText or
                        // setOnClickListener call would then throw.
                        app.dialog.DialogUtils.prepareDialog(dialog.getWindow(),
                                new ColorDrawable(menuMapa.getResources().getColor(R.color.color_dialog_becgroud)),
                                dialog, R.layout.dialog_2b, true);

                        LinearLayout linearLayout_temat = dialog.findViewById(R.id.LinearLayout_temat);
                        TextView TextView_temat = dialog.findViewById(R.id.TextView_temat);
                        TextView_temat.setText(R.string.podpowiedz_tytul);

                        TextView textView_wiadomosc =dialog.findViewById(R.id.TextView_wiadomosc);
                        textView_wiadomosc.setText(R.string.podpowiedz_InfoMenuMapa);

                        ImageView imageViewIcon =dialog.findViewById(R.id.ImageView_icon);

                        Button buttonL =dialog.findViewById(R.id.button_left);
                        buttonL.setText(R.string.dalej);
                        // The left button gets a DialogButtonListener with code 4, and the right
                        // button gets a DialogActionListener bound to the activity with code 0.
                        buttonL.setOnClickListener(new DialogButtonListener(dialog,4));

                        Button buttonR =dialog.findViewById(R.id.button_right);
                        buttonR.setText(R.string.d3_act_nie_pokazuj);
                        buttonR.setOnClickListener(new DialogActionListener(menuMapa, dialog, 0));

                        dialog.show();
                        // The icon is hidden after show(), on the dialog already on screen.
                        imageViewIcon.setVisibility(View.GONE );
                    }
                }


            break;
            }

            case 16: {
                // Cases 16 to 20 follow one pattern: each checks and clears its own static
                // OptionsManager flag, then passes the host activity, a shared title string, a
                // per-screen message and a per-screen key string to ConnectionChecker.showHint.
                if (OptionsManager.flagDebug) {
                    OptionsManager.flagDebug = false;
                    ConnectionChecker.showHint(
                        ((c_act_menuPunkty)target).hostActivity,
                        ((c_act_menuPunkty)target).getString(R.string.podpowiedz_tytul),
                        ((c_act_menuPunkty)target).getString(R.string.podpowiedz_InfoMenuPunktu),
                        "pokazInfoMenuPunktu");
                }
            break;
            }
            case 17: {
                if (OptionsManager.flagOffline) {
                    OptionsManager.flagOffline= false;
                    ConnectionChecker.showHint(
                        ((c_act_menuSciezki)target).hostActivity,
                        ((c_act_menuSciezki)target).getString(R.string.podpowiedz_tytul),
                        ((c_act_menuSciezki)target).getString(R.string.podpowiedz_InfoMenuSladu),
                        "pokazInfoMenuSladu");
                }
            break;
            }

            case 18: {
                if (OptionsManager.flagRecording) {
                    OptionsManager.flagRecording = false;
                    ConnectionChecker.showHint(
                        ((c_act_menuTrasy)target).activity,
                        ((c_act_menuTrasy)target).getString(R.string.podpowiedz_tytul),
                        ((c_act_menuTrasy)target).getString(R.string.podpowiedz_InfoMenuTrasy),
                        "pokazInfoMenuTrasy");
                }
            break;
            }
            case 19: {
                if (OptionsManager.flagNavigating) {
                    OptionsManager.flagNavigating = false;
                    ConnectionChecker.showHint(
                        ((c_act_menuWycieczki)target).activity,
                        ((c_act_menuWycieczki)target).getString(R.string.podpowiedz_tytul),
                        ((c_act_menuWycieczki)target).getString(R.string.podpowiedz_InfoMenuWycieczka),
                        "pokazInfoMenuWycieczka");
                }
            break;
            }

            case 20: {
                if (OptionsManager.flagCompass) {
                    OptionsManager.flagCompass = false;
                    ConnectionChecker.showHint(
                        ((c_act_menuWymiana)target).activity,
                        ((c_act_menuWymiana)target).getString(R.string.podpowiedz_tytul),
                        ((c_act_menuWymiana)target).getString(R.string.podpowiedz_InfoMenuWymiana),
                        "pokazInfoMenuWymiana");
                }

                break;
            }
            case 21: {
                final EventPayload payload = (EventPayload) target;
                // Skipped entirely while SafeInvoker reports EventLogger disabled; any Throwable
                // from send is recorded against EventLogger instead of escaping run().
                if (!SafeInvoker.isDisabled(EventLogger.class)) {
                    try {
                        EventLogger.send(payload);
                    } catch (Throwable th) {
                        SafeInvoker.recordError(EventLogger.class, th);
                    }
                }
            break;
            }
            case 22:
                try {
                    ((c_act_miesca_opis_miesca)target).webView.clearHistory();
                } catch (Throwable e) {
                    // Any Throwable from clearHistory is logged under this tag and not rethrown.
                    Log.e("c_act_miejsca_opis_miejsca", e.getLocalizedMessage());
                }
             break;
   case 23: {
        String pixelId =(String)target;
        if (!SafeInvoker.isDisabled(AppIndexing.class)) {
            try {
                // Builds the request path "<pixelId>/app_indexing_session"; Arrays.copyOf supplies
                // the one-element argument array String.format takes.
                X2.L_2 request = FileUtils.request(
                    null,
                    String.format(Locale.US, "%s/app_indexing_session", Arrays.copyOf(new Object[]{pixelId}, 1)),
                    null,
                    null
                );

                // Reuses the request's existing parameter Bundle when there is one, so the two
                // keys set below are added to it rather than replacing it.
                Bundle params = request.d;
                if (params == null) {
                    params = new Bundle();
                }

                AdvertisingInfo advertisingInfo = AdvertisingIdProvider.fetch(AppConstants.getContext());
                // extinfo is a five-element JSON string array in fixed order: device model or "",
                // advertising id or "", the constant "0", "1" or "0" from SyncState.isEnabled(),
                // and language_country. With no model, no id, sync off and a Polish locale it
                // reads ["","","0","0","pl_PL"].
                JSONArray extInfoArray = new JSONArray();
                String MODEL = (Build.MODEL == null) ? "" : Build.MODEL;
                extInfoArray.put(MODEL);
                String adId = (advertisingInfo == null) ? null : advertisingInfo.getId();
                if (adId != null) {
                    extInfoArray.put(advertisingInfo.getId());
                } else {
                    extInfoArray.put("");
                }
                extInfoArray.put("0");
                if (SyncState.isEnabled()) {
                    extInfoArray.put("1");
                } else {
                    extInfoArray.put("0");
                }
                    Locale locale = null;
                // An exception while reading the configuration locale, or a null locale, falls
                // back to Locale.getDefault().
                try {
                locale = AppConstants.getContext().getResources().getConfiguration().locale;
                } catch (Exception ignored) {
                   }
                if (locale ==null) {
                    locale = Locale.getDefault();
                }


                extInfoArray.put(locale.getLanguage() + "_" + locale.getCountry());

                String extInfo = extInfoArray.toString();

             	params.putString("device_session_id", AppIndexing.getDeviceSessionId());
                params.putString("extinfo", extInfo);
                request.d = params;

                JSONObject body = request.c().b;
                AtomicBoolean enabled = AppIndexing.enabled;
                // Set true only when a response body exists and contains is_app_indexing_enabled
                // set to true; a null body or a missing key gives false.
                enabled.set(
                        (body != null) &&
                        body.optBoolean("is_app_indexing_enabled", false)
                );

                // A disabled result drops the stored session reference, and an enabled one flushes
                // the current indexer if one exists.
                if (!enabled.get()) {
                    AppIndexing.sessionRef = null;
                } else {
                    IndexingSession indexer = AppIndexing.indexer;
                    if (indexer != null) {
                        indexer.flush();
                    }
                }

                // Cleared only on the success path; if anything above throws, the catch records
                // the error and indexingPending keeps its value.
                AppIndexing.indexingPending = false;
            } catch (Throwable th) {
                SafeInvoker.recordError(AppIndexing.class, th);
            }
        }
        break;
    }
            case 24:
                IndexingTask task = ((IndexingTask) target);
                // Same guard as kinds 21 and 23: skipped while disabled, and any Throwable is
                // recorded instead of propagating.
                if (!SafeInvoker.isDisabled(IndexingTask.class)){
                    try{
                    task.sendEvent();
                    } catch(Throwable th) {
                        SafeInvoker.recordError(IndexingTask.class, th);
                    }}
               break;
            case 25:
                final E_2 owner = ((E_2)target);
                int i = owner.x;
                final v_2 registry = owner.B;
                // When x is 0, y is set and ON_PAUSE is passed to registry.d; the next check reads
                // that y, so with x and w both 0 one run passes ON_PAUSE, then ON_STOP, and sets
                // z.
                if (i == 0) {
                    owner.y = true;
                    registry.d(n_2.ON_PAUSE);
                }
                if (owner.w == 0 && owner.y) {
                    registry.d(n_2.ON_STOP);
                    owner.z = true;
                }
                break;
              case 26:
                ((com.google.android.material.timepicker.e_2)this.target).m();
                break;
              case 27:
                final DelayedTask dt= ((DelayedTask) target);
                final Runnable pending = dt.pending;
                if (pending != null) {
                    // The pending runnable is cleared only after it returns; if its run() throws,
                    // pending is left set.
                    pending.run();
                    dt.pending = null;
                }
               break;
     case 28:
                PendingJob.execute((PendingJob)target);
                break;

            default: {
                // Any kind without its own case lands here, so target must then be a
                // c_act_punkty_otworz; no toast is shown when toastMessage is null.
                final c_act_punkty_otworz punkty = (c_act_punkty_otworz) target;
                if (punkty.toastMessage != null) {
                    Toast.makeText(punkty.getApplicationContext(), punkty.toastMessage, 2000).show();
                }
                break;
            }
}}}
