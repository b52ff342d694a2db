/*
 * Routes view clicks to one of eighteen handlers chosen by an integer kind, each casting the
 * shared target object to the type that handler needs. Several branches rebuild a file-name
 * spinner: they query a store for gpx or kml files depending on a radio button, strip each path to
 * its bare name and bind a fresh ArrayAdapter plus a selection listener. Other branches share a
 * post, collapse an expanded toolbar item, close or cancel a view or dialog, dispatch dialog
 * button messages, start a Twitter login, flip a calendar mode or finish an activity. A few wrap
 * their work in SafeInvoker guards so failures are reported rather than thrown.
 */
package app.clicks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.Toolbar;

import com.twitter.sdk.android.core.identity.j_2;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

import java.util.ArrayList;

import actions.ViewHandle;
import app.core.DialogButtonHandler;
import app.trail.CheckableListAdapter;
import app.trail.SpinnerItemListener;
import app.track.FileSelectionListener;
import loaders.Reloader;
import logging.EventLogger;
import menus.MenuItemEntry;
import models.ModelRefresher;
import presenters.ExpandedItemPresenter;
import runtime.SdkRuntime;
import safety.SafeInvoker;
import screen.ScreenController;
import tracking.ScribeClientHolder;
import tweets.TweetHolder;

import dalvenor.kamap.R;
import dalvenor.kamap.sciezka.c_act_punkty_otworz;
import dalvenor.kamap.sciezka.c_act_punkty_zapisz;
import dalvenor.kamap.sciezka.c_act_sciezka_otworz;
import dalvenor.kamap.sciezka.c_act_sciezka_zapisz;
import dalvenor.kamap.sciezka.c_act_trasy_otworz;
import dalvenor.kamap.sciezka.c_act_trasy_zapisz;
import dalvenor.kamap.wycieczki.c_act_wycieczki_utworz_dodaj_punkty;
import dalvenor.kamap.wycieczki.c_act_wycieczki_utworz_dodaj_sciezke;

/**
 * Shared click listener: switches on {@code kind} to run one of several
 * listener bodies against {@code target}.
 */
public final class ClickRouter implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 17 have their own case and any other value falls
     * to the default reload branch.
     */
    public final int kind;
    /**
     * Must match the type the chosen kind casts it to, otherwise the cast throws
     * ClassCastException; only the guarded branches (17, 0 and default) catch that.
     */
    public final Object target;

    /**
     * Stores the pair unchanged, so one instance always runs the same branch against the same
     * object.
     */
    public ClickRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs on each click; the view argument is used only where a branch needs its context, its
     * resources or its identity.
     */
    @Override public void onClick(View view) {
        // No case falls through; each ends with break, except that case 0 may also return early.
        switch (kind) {
            case 17:
                // When SafeInvoker reports this listener as disabled the refresh is skipped
                // silently; otherwise any throwable from the cast or from refresh is passed to
                // handleThrowable instead of leaving onClick.
                if (!SafeInvoker.isDisabled(this))
                    try {
                        ((ModelRefresher) target).refresh();
                    } catch (Throwable we) {
                        SafeInvoker.handleThrowable(this, we);
                    }
                break;
            case 16:
                // Context and resources come from the clicked view, not from the target, so the
                // strings and the chooser follow the view's configuration.
                final Context context = view.getContext();
                final Resources resources = view.getResources();
                final TweetHolder tweet = (TweetHolder) target;
                // A null tweet or a tweet with no author does nothing at all.
                if (tweet != null && tweet.author != null) {
                    // Subject is built from the author's display name and handle; the body from
                    // the handle and the id boxed as a Long, e.g. id 42 is passed as Long 42 to
                    // the format string.
                    final String subject = resources.getString(R.string.tw__share_subject_format,
                            tweet.author.displayName, tweet.author.handle);
                    final String message = resources
                            .getString(R.string.tw__share_content_format, tweet.author.handle, Long.valueOf(tweet.id));
                    final Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    intent.putExtra(Intent.EXTRA_TEXT, message);
                    intent.setType("text/plain");
                    final Intent chooserIntent = Intent.createChooser(intent,
                            resources.getString(R.string.tw__share_tweet));
                    // The chooser is started only when at least one activity resolves for it,
                    // which avoids the ActivityNotFoundException startActivity would throw;
                    // otherwise the failure is logged under the TweetUi tag.
                    if (!context.getPackageManager().queryIntentActivities(chooserIntent, 0).isEmpty()) {
                        context.startActivity(chooserIntent);
                    } else {
                        SdkRuntime.getLogger().error("TweetUi", "Activity cannot be found to handle share intent",
                                null);
                    }
                }
                break;
            case 15:
                // Collapses the toolbar's currently expanded menu item, if any; a null presenter
                // in k0 or a null current item leaves the toolbar unchanged.
                final ExpandedItemPresenter expandedPresenter = ((Toolbar) target).k0;
                MenuItemEntry expandedItem = null;
                if (expandedPresenter != null) {
                    expandedItem = expandedPresenter.currentExpandedItem;
                }
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                }
                break;
            case 14:
                (((ViewHandle) target)).close();
                break;
            case 13:
                ((Dialog) target).cancel();
                break;
            case 12:
                (((c_act_wycieczki_utworz_dodaj_sciezke) target)).fillSpinner();
                break;
            // Rebuilds the list of choosable files whenever this button is pressed; the only
            // difference between the branches is the boolean passed to loadFileNames.
            case 11:
                c_act_wycieczki_utworz_dodaj_punkty waypointEditor = (c_act_wycieczki_utworz_dodaj_punkty) target;
                // Rebuild the list for the selected format (GPX or KML).
                if (waypointEditor.gpx.isChecked()) {
                    // loadFileNames supplies names that createItems wraps into list items; the
                    // adapter is created with the screen as context and the same third argument 1
                    // in both branches.
                    ArrayList list = waypointEditor.createItems(waypointEditor.loadFileNames(true));
                    waypointEditor.adapter = new CheckableListAdapter(waypointEditor, list, 1);
                } else {
                    ArrayList list = waypointEditor.createItems(waypointEditor.loadFileNames(false));
                    waypointEditor.adapter = new CheckableListAdapter(waypointEditor, list,1);
                }
                // The new adapter is stored on the screen first and then attached, so the screen's
                // field and the list view refer to the same adapter.
                waypointEditor.lv.setAdapter(waypointEditor.adapter);
                break;
            case 10:
                // Maps the clicked view to one of three stored messages by identity comparison
                // with the positive, negative and neutral buttons.
                DialogButtonHandler dialogButtonHandler = (DialogButtonHandler) target;
                Message m = null;
                // A button whose message is null sends nothing here, but the dismiss message below
                // is still sent.
                if (view == dialogButtonHandler.positiveButton && dialogButtonHandler.positiveMessage != null) {
                    // Message.obtain makes a copy, so the stored message stays unsent and can be
                    // copied again on a later click; sendToTarget hands the copy to its target
                    // handler.
                    m = Message.obtain(dialogButtonHandler.positiveMessage);
                } else if (view == dialogButtonHandler.negativeButton && dialogButtonHandler.negativeMessage != null) {
                    m = Message.obtain(dialogButtonHandler.negativeMessage);
                } else if (view == dialogButtonHandler.neutralButton &&
                        dialogButtonHandler.neutralMessage != null) {
                    m = Message.obtain(dialogButtonHandler.neutralMessage);
                }
                if (m != null) {
                    m.sendToTarget();
                }

                // Sent on every click, whichever button it was, carrying what 1 and the dialog; it
                // always follows the button message, so handlers see the button message first.
                dialogButtonHandler.handler.obtainMessage(1, dialogButtonHandler.dialog).sendToTarget();
                break;
            case 9:
                c_act_trasy_zapisz roadSaveScreen = (c_act_trasy_zapisz) target;
                // Check target format setting and refresh spinner with what it grabbed.
                String[] kmlRoadSaveFileNames;
                // findFiles returns full paths; here the array is overwritten in place, so only
                // bare names survive.
                if (roadSaveScreen.gpx.isChecked()) {
                    kmlRoadSaveFileNames = roadSaveScreen.kontenerSladow.findFiles("gpx");
                } else {
                    kmlRoadSaveFileNames = roadSaveScreen.kontenerSladow.findFiles("kml");
                }
                // Keeps the text between the last slash and the last dot, e.g.
                // "/maps/routes/lake.gpx" becomes "lake"; each path needs a dot after its last
                // slash or substring throws.
                for (int i = 0; i < kmlRoadSaveFileNames.length; i++) {
                    String file = kmlRoadSaveFileNames[i];
                    kmlRoadSaveFileNames[i] = file.substring(file.lastIndexOf("/") + 1,
                            file.lastIndexOf(".")
                    );
                }
                // Grab reference to our activity for Context parameter we need for ArrayAdapter..
                c_act_trasy_zapisz currentActivity = roadSaveScreen.activity;
                // The adapter takes the screen's activity field as context and the stripped names
                // as items; an empty array gives an empty spinner.
                ArrayAdapter<String> roadSavedFileAdapter = new ArrayAdapter<>(currentActivity, android.R.layout.simple_list_item_1, kmlRoadSaveFileNames);
                roadSavedFileAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
               roadSaveScreen.spiner.setAdapter(roadSavedFileAdapter);
               // The second argument 2 selects how FileSelectionListener treats this screen; cases
               // 7 and 5 pass 1 and 0 for their screens.
               roadSaveScreen.spiner.setOnItemSelectedListener(new FileSelectionListener(roadSaveScreen, 2));
                break;
            case 8:
                c_act_trasy_otworz roadOpenScreen = (c_act_trasy_otworz)target;

                String[] kmlRoadFileNames;
                // Full paths are kept on the screen; the spinner shows bare names.
                if (roadOpenScreen.gpxRadio.isChecked()) {
                    // filePaths keeps the full paths for later use by the screen, while the
                    // spinner gets a stripped copy.
                    roadOpenScreen.filePaths = roadOpenScreen.store.findFiles("gpx");
                } else {
                    roadOpenScreen.filePaths = roadOpenScreen.store.findFiles("kml");
                }
                // The clone matters: stripping the original array would overwrite filePaths and
                // lose the directories.
                kmlRoadFileNames = roadOpenScreen.filePaths.clone();
                int i8 = 0;
                // Writing into the array during the enhanced for is safe because each element is
                // read before its slot is replaced; i8 tracks the slot, e.g. "/x/a.kml" at index 0
                // becomes "a".
                for (String file : kmlRoadFileNames) {
                    kmlRoadFileNames[i8++] = file.substring(file.lastIndexOf("/") + 1,
                            file.lastIndexOf(".")
                    );
                }
                Context kmlRoadOpenContext = roadOpenScreen.getApplicationContext();
                ArrayAdapter<String> kmlRoadOpenAdapter = new ArrayAdapter<>(kmlRoadOpenContext, android.R.layout.simple_list_item_1, kmlRoadFileNames);
                kmlRoadOpenAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                roadOpenScreen.spinner.setAdapter(kmlRoadOpenAdapter);
                // SpinnerItemListener gets 6 for this screen; cases 6 and 4 pass 4 and 1.
                roadOpenScreen.spinner.setOnItemSelectedListener(new SpinnerItemListener(6,roadOpenScreen));
                break;
            case 7:
                c_act_sciezka_zapisz trackSaveScreen = (c_act_sciezka_zapisz) target;
                // Check target format setting and refresh spinner with what it grabbed.
                String[] kmlTrackSaveFileNames;
                // Same steps as case 9 but on the other save screen and its store; full paths are
                // again not kept.
                if (trackSaveScreen.gpxRadio.isChecked()) {
                    kmlTrackSaveFileNames = trackSaveScreen.store.findFiles("gpx");
                } else {
                    kmlTrackSaveFileNames = trackSaveScreen.store.findFiles("kml");
                }
                for (int i = 0; i < kmlTrackSaveFileNames.length; i++) {
                    String file = kmlTrackSaveFileNames[i];
                    kmlTrackSaveFileNames[i] = file.substring(file.lastIndexOf("/") + 1,
                            file.lastIndexOf(".")
                    );
                }
                // Grab reference to our activity for Context parameter we need for ArrayAdapter..
                c_act_sciezka_zapisz activity7 = trackSaveScreen.activity;
                ArrayAdapter<String> kmlTrackSavedFileAdapter = new ArrayAdapter<>(activity7, android.R.layout.simple_list_item_1, kmlTrackSaveFileNames);
                kmlTrackSavedFileAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                trackSaveScreen.spinner.setAdapter(kmlTrackSavedFileAdapter);
                // The selection listener is replaced on each click together with the adapter.
                trackSaveScreen.spinner.setOnItemSelectedListener(new FileSelectionListener(trackSaveScreen, 1));
                break;
            case 6:
                c_act_sciezka_otworz pathOpenScreen = (c_act_sciezka_otworz) target;

                String[]kmlTrackFileNames;
                // Full paths are kept on the screen; the spinner shows bare names.
                if (pathOpenScreen.gpxButton.isChecked()) {
                    // trackNames keeps the full paths; the clone on the next line protects them
                    // from the stripping loop.
                    pathOpenScreen.trackNames = pathOpenScreen.pathStore.findFiles("gpx");
                } else { pathOpenScreen.trackNames = pathOpenScreen.pathStore.findFiles("kml"); }
                // Stripped names go only to the spinner, so a spinner position indexes both arrays
                // alike, e.g. position 2 in the spinner matches trackNames[2].
                kmlTrackFileNames = pathOpenScreen.trackNames.clone();
                int i6 = 0;
                for (String s : kmlTrackFileNames) {
                    kmlTrackFileNames[i6++] = s.substring(s.lastIndexOf("/") + 1,
                            s.lastIndexOf(".")
                    );
                }

                Context kmlTrackOpenContext = pathOpenScreen.getApplicationContext();
                ArrayAdapter<String> kmlTrackOpenAdapter = new ArrayAdapter<>(kmlTrackOpenContext, android.R.layout.simple_list_item_1, kmlTrackFileNames);
                kmlTrackOpenAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                pathOpenScreen.fileSpinner.setAdapter(kmlTrackOpenAdapter);
                // Set after the adapter, so the listener is paired with the freshly filled
                // spinner.
                pathOpenScreen.fileSpinner.setOnItemSelectedListener(new SpinnerItemListener(4,pathOpenScreen));

                break;
            case 5:
                c_act_punkty_zapisz trackSaveScreen2 = (c_act_punkty_zapisz) target;
                // Check target format setting and refresh spinner with what it grabbed.
                String[] kmlTrackSaveFileNames2;
                if (trackSaveScreen2.gpxButton.isChecked()) {
                    // Unlike cases 9 and 7 this uses findKamapFiles, and the stripped names are
                    // written back into the returned array.
                    kmlTrackSaveFileNames2 = trackSaveScreen2.pathStore.findKamapFiles("gpx");
                } else {
                    kmlTrackSaveFileNames2 = trackSaveScreen2.pathStore.findKamapFiles("kml");
                }
                for (int i = 0; i < kmlTrackSaveFileNames2.length; i++) {
                    String file = kmlTrackSaveFileNames2[i];
                    kmlTrackSaveFileNames2[i] = file.substring(file.lastIndexOf("/") + 1,
                            file.lastIndexOf(".")
                    );
                }
                // The application context serves as the Context parameter for ArrayAdapter.
                Context save2Activity = trackSaveScreen2.getApplicationContext();
                // The application context serves as the adapter context here, where cases 9 and 7
                // use the screen's activity field.
                ArrayAdapter<String> kmlPointSavedFileAdapter = new ArrayAdapter<>(save2Activity, android.R.layout.simple_list_item_1, kmlTrackSaveFileNames2);
                kmlPointSavedFileAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                trackSaveScreen2.fileSpinner.setAdapter(kmlPointSavedFileAdapter);
                trackSaveScreen2.fileSpinner.setOnItemSelectedListener(new FileSelectionListener(trackSaveScreen2,0));
                break;
            case 4:
                c_act_punkty_otworz pointOpenScreen = (c_act_punkty_otworz) target;

                String[] kmlPointFileNames;
                // Full paths are kept on the screen; the spinner shows bare names.
                if (pointOpenScreen.rgpx.isChecked()) {
                    // pliki keeps the full paths returned by findKamapFiles for use after a
                    // selection.
                    pointOpenScreen.pliki = pointOpenScreen.waypoints.findKamapFiles("gpx");
                } else {
                    pointOpenScreen.pliki = pointOpenScreen.waypoints.findKamapFiles("kml");
                }
                int i4 = 0;

                // Cloned before stripping, for the same reason as in cases 8 and 6.
                kmlPointFileNames = pointOpenScreen.pliki.clone();
                for (String s : kmlPointFileNames) {
                    kmlPointFileNames[i4++] = s.substring(s.lastIndexOf("/") + 1,
                            s.lastIndexOf(".")
                    );
                }
                Context kmlPointOpenContext = pointOpenScreen.getApplicationContext();
                ArrayAdapter<String> kmlPointOpenAdapter = new ArrayAdapter<>(kmlPointOpenContext, android.R.layout.simple_list_item_1, kmlPointFileNames);
                kmlPointOpenAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                pointOpenScreen.spinner.setAdapter(kmlPointOpenAdapter);
                // Kind 1 tells SpinnerItemListener to handle this points screen.
                pointOpenScreen.spinner.setOnItemSelectedListener(new SpinnerItemListener(1,pointOpenScreen));

                break;
            case 3: {
                // Starts login for the button, first trying single sign-on through an installed
                // app and then falling back to browser OAuth.
                TwitterLoginButton twitterButton = (TwitterLoginButton) target;
                // A missing callback or activity is only warned about here; the checks below then
                // throw IllegalArgumentException, which is not caught, so onClick ends before the
                // y listener runs.
                if (twitterButton.z == null) {
                    SdkRuntime.getLogger().warn("Twitter", "Callback must not be null, did you call setCallback?", null);
                }
                // w is read again on a later line rather than reused, so both checks see whatever
                // get returns at that moment.
                Activity buttonActivity = (Activity) twitterButton.w.get();
                if (buttonActivity == null || buttonActivity.isFinishing()) {
                    SdkRuntime.getLogger()
                            .warn("Twitter",
                            "TwitterLoginButton requires an activity. Override getActivity to provide the activity for this button.",
                            null);
                }
                // The auth client supplies the three parts used below: the session manager in b,
                // the state in a that starts authorization, and the config in c.
                j_2 authClient = twitterButton.getTwitterAuthClient();
                Activity authActivity = (Activity) twitterButton.w.get();
                com.twitter.sdk.android.core.f_2 callback = twitterButton.z;
                if (authActivity == null) {
                    throw new IllegalArgumentException("Activity must not be null.");
                }
                if (callback == null) {
                    throw new IllegalArgumentException("Callback must not be null.");
                }
                // A finishing activity only logs an error; no authorization is started and the
                // callback is not told.
                if (authActivity.isFinishing()) {
                    SdkRuntime.getLogger().error("Twitter", "Cannot authorize, activity is finishing.", null);
                } else {
                    // The login event is recorded only when a scribe client has been set on the
                    // holder.
                    com.twitter.sdk.android.core.internal.scribe.a_2 scribeClient = ScribeClientHolder.client;
                    if (scribeClient != null) {
                        scribeClient.e(new com.twitter.sdk.android.core.internal.scribe.c_2("login"));
                    }
                    com.twitter.sdk.android.core.i_2 sessionManager = authClient.b;
                    // The wrapper combines the session manager with the user's callback, so
                    // failures reported below reach that callback through it.
                    com.digits.sdk.android.L_2 callbackWrapper = new com.digits.sdk.android.L_2(sessionManager, callback, 2);
                    PackageManager packageManager = authActivity.getPackageManager();
                    // SSO is tried only when a Twitter app with the expected signature is installed.
                    boolean hasTwitterApp = com.twitter.sdk.android.core.identity.d_2.b(packageManager, "com.twitter.android",
                            "3082025d308201c6a00302010202044bd76cce300d06092a864886f70d01010505003073310b3009060355040613025553310b3009060355040813024341311630140603550407130d53616e204672616e636973636f31163014060355040a130d547769747465722c20496e632e310f300d060355040b13064d6f62696c65311630140603550403130d4c656c616e6420526563686973301e170d3130303432373233303133345a170d3438303832353233303133345a3073310b3009060355040613025553310b3009060355040813024341311630140603550407130d53616e204672616e636973636f31163014060355040a130d547769747465722c20496e632e310f300d060355040b13064d6f62696c65311630140603550403130d4c656c616e642052656368697330819f300d06092a864886f70d010101050003818d003081890281810086233c2e51c62232d49cc932e470713d63a6a1106b38f9e442e01bc79ca4f95c72b2cb3f1369ef7dea6036bff7c4b2828cb3787e7657ad83986751ced5b131fcc6f413efb7334e32ed9787f9e9a249ae108fa66009ac7a7932c25d37e1e07d4f9f66aa494c270dbac87d261c9668d321c2fba4ef2800e46671a597ff2eac5d7f0203010001300d06092a864886f70d0101050500038181003e1f01cb6ea8be8d2cecef5cd2a64c97ba8728aa5f08f8275d00508d64d139b6a72c5716b40a040df0eeeda04de9361107e123ee8d3dc05e70c8a355f46dbadf1235443b0b214c57211afd4edd147451c443d49498d2a7ff27e45a99c39b9e47429a1dae843ba233bf8ca81296dbe1dc5c5434514d995b0279246809392a219b");
                    com.twitter.sdk.android.core.identity.a_2 authState = authClient.a;
                    com.twitter.sdk.android.core.m_2 authConfig = authClient.c;
                    boolean authorized;
                    // SSO is attempted when either the release package or the beta package passes
                    // the signature check; only when both fail does authorized stay false without
                    // trying.
                    if (!hasTwitterApp && !com.twitter.sdk.android.core.identity.d_2.b(packageManager,
                            "com.twitter.android.beta",
                            "308203523082023aa00302010202044fd0006b300d06092a864886f70d0101050500306b310b3009060355040613025553310b3009060355040813024341311630140603550407130d53616e204672616e636973636f3110300e060355040a130754776974746572310f300d060355040b13064d6f62696c65311430120603550403130b4a6f6e617468616e204c65301e170d3132303630373031313431395a170d3339313032343031313431395a306b310b3009060355040613025553310b3009060355040813024341311630140603550407130d53616e204672616e636973636f3110300e060355040a130754776974746572310f300d060355040b13064d6f62696c65311430120603550403130b4a6f6e617468616e204c6530820122300d06092a864886f70d01010105000382010f003082010a028201010089e6cbdfed4288a9c0a215d33d4fa978a5bdd20be426ef4b497d358a9fd1c6efec9684f059f6955e60e5fda1b5910bb2d097e7421a78f9c81e95cd8ef3bf50add7f8d9f073c0478736a6c7fd38c5871559783a76420d37f3f874f2114ec02532e85587791d24037485b1b95ec8cbc75b52042867988b51c7c3589d5b5972fd20a2e8a7c9ced986873f5008a418b2921daa7cfb78afc174eecdb8a79dc0961bea9740d09c4656ac9b8c86263a788e35af1d4a3f86ce053a1aefb5369def91614a390219f896f378712376baa05934a341798950e229f4f735b86004952b259f23cc9fc3b8c1bc8171984884dc92940e91f2e9a78a84a78f0c2946b7e37bbf3b9b0203010001300d06092a864886f70d010105050003820101001cf15250365e66cc87bb5054de1661266cf87907841016b20dfa1f9f59842020cbc33f9b4d41717db0428d11696a0bade6a4950a48cc4fa8ae56c850647379a5c2d977436b644162c453dd36b7745ccb9ff0b5fc070125024de73dab6dcda5c69372e978a49865f569927199ed0f61d7cbee1839079a7da2e83f8c90f7421a8c81b3f17f1cc05d52aedac9acd6e092ffd9ad572960e779a5b91a78e1aeb2b3c7b24464bd223c745e40abd74fc586310809520d183443fcca3c6ade3be458afedbd3325df9c0e552636e35bb55b240eb8c0ba3973c4fb81213f22363be2d70e85014650c2f4fc679747a7ec31ea7b08da7dd9b9ba279a7fbbc1bd440fbe831bf4")) {
                        authorized = false;
                    } else {
                        SdkRuntime.getLogger().debug("Twitter", "Using SSO", null);
                        // t returns whether the authorization request was started; a false result
                        // falls through to the OAuth attempt.
                        authorized = authState.t(authActivity,
                                new com.twitter.sdk.android.core.identity.d_2(authConfig, callbackWrapper, 1));
                    }
                    // Reached when no signed app was found or SSO could not start; 0 instead of 1
                    // in d_2 selects the OAuth path.
                    if (!authorized) {
                        SdkRuntime.getLogger().debug("Twitter", "Using OAuth", null);
                        if (!authState.t(authActivity, new com.twitter.sdk.android.core.identity.d_2(authConfig, callbackWrapper, 0))) {
                            // If OAuth cannot start either, the callback is told through the
                            // wrapper with an "Authorize failed." exception.
                            callbackWrapper.a(new com.twitter.sdk.android.core.n_2("Authorize failed."));
                        }
                    }
                }
                // The extra listener in y runs after the login attempt whether or not it started,
                // but not after the exceptions thrown above.
                View.OnClickListener extraListener = twitterButton.y;
                if (extraListener != null) {
                    extraListener.onClick(view);
                }
                break;
            }
            case 2:
               com.google.android.material.datepicker.i_2 materialCalendar = (com.google.android.material.datepicker.i_2) target;
                // Toggles x0 between 2 and 1 through m0; any other value of x0 leaves the calendar
                // untouched.
                if (materialCalendar.x0 == 2) {
                    materialCalendar.m0(1);
                } else if (materialCalendar.x0 == 1) {
                    materialCalendar.m0(2);
                }
                break;
            case 1:
                ScreenController controller = (ScreenController) target;
                // state is set to 2 before finish, so code run while the activity finishes already
                // sees the new state.
                controller.state = 2;
                controller.activity.finish();
                break;
            case 0: {
               ButtonBase loginButton = (ButtonBase) target;
                // Disabled means the whole click is ignored, including the event log and the
                // forwarded listener.
                if (SafeInvoker.isDisabled(this)) {
                    break;
                }

                View.OnClickListener listenerToCall = null;
                try {
                    final Context context11 = loginButton.getContext();

                    // Event logging is guarded on the button separately, so a logging failure is
                    // reported and the listener is still forwarded.
                    if (!SafeInvoker.isDisabled(loginButton)) {
                        try {
                            final EventLogger eventLogger = new EventLogger(context11, null);
                            final String loggerID = loginButton.eventName;
                            final AppConstants constants = AppConstants.INSTANCE;
                            // The event named by eventName is logged only while FeatureGate is
                            // enabled; the logger is created either way.
                            if (FeatureGate.isEnabled()) {
                                eventLogger.logEvent(loggerID, null);
                            }
                        } catch (Throwable throwable) {
                            SafeInvoker.handleThrowable(loginButton, throwable);
                        }
                    }
                    // Each listener read is guarded; a failed read counts as no listener.
                    View.OnClickListener primary;
                    // A disabled ButtonBase class, or a throw while reading, is treated as no
                    // primary listener.
                    if (!SafeInvoker.isDisabled(ButtonBase.class)) {
                        try {
                            primary = loginButton.primaryClickListener;
                        } catch (Throwable throwable) {
                            SafeInvoker.handleThrowable(ButtonBase.class, throwable);
                            primary = null;
                        }
                    } else {
                        primary = null;
                    }
                    // The primary listener wins; the secondary one is consulted only when no
                    // primary is set.
                    if (primary != null) {
                        if (!SafeInvoker.isDisabled(ButtonBase.class)) {
                            try {
                                listenerToCall = loginButton.primaryClickListener;
                            } catch (Throwable throwable) {
                                SafeInvoker.handleThrowable(ButtonBase.class, throwable);
                            }
                        }
                    } else {
                        View.OnClickListener secondary;
                        if (!SafeInvoker.isDisabled(ButtonBase.class)) {
                            try {
                                secondary = loginButton.secondaryClickListener;
                            } catch (Throwable throwable) {
                                SafeInvoker.handleThrowable(ButtonBase.class, throwable);
                                secondary = null;
                            }
                        } else {
                            secondary = null;
                        }
                        // With neither listener present the method returns here, skipping the
                        // forwarding call.
                        if (secondary == null) {
                            return;
                        }
                        if (!SafeInvoker.isDisabled(ButtonBase.class)) {
                            try {
                                listenerToCall = loginButton.secondaryClickListener;
                            } catch (Throwable throwable) {
                                SafeInvoker.handleThrowable(ButtonBase.class, throwable);
                            }
                        }
                    }

                    // The listener is read twice, once to test and once to call, and receives the
                    // original clicked view.
                    listenerToCall.onClick(view);

                } catch (Throwable throwable) {
                    // Any throwable from the forwarded listener or from the steps above is
                    // reported against this router and does not leave onClick.
                    SafeInvoker.handleThrowable(this, throwable);
                }
                break;
            }
            // Every kind without its own case lands here, e.g. kind 18 or -1 casts target to
            // Reloader and calls reload, with the cast and the call both inside the guard.
            default:
                if (!SafeInvoker.isDisabled(this)) {
                    try {
                        ((Reloader) target).reload();
                    } catch (Throwable we) {
                        SafeInvoker.handleThrowable(this, we);
                    }
                }
        }
    }
}
