/*
 * Google+ screen that signs the user in, shows their profile, and shares picked photos. onCreate
 * builds the API client by hand with the profile and login scopes and registers this activity as
 * both its connection and failure callback. A sign-in click sets signInRequested and calls b(). A
 * failure while that flag is set launches the resolution under RC_SIGN_IN, and onConnected swaps
 * the buttons and shows the name and picture. The photo flow goes onItemClick, then
 * GalleryActivity under RC_PHOTO_PICKER, then postPhotos, which fires a share intent under
 * RC_PHOTO_POST whose outcome shows a dialog. signInRequested and resolvingError are shared
 * between the click, result and failure handlers.
 */
package dalvenor.kamap.spolecznosciowe;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.Scope;

import app.core.N_2;

import app.connection.ConnectionChecker;

import app.core2.OptionsManager;

import app.geo.ActivationTask;

import app.textinput.ClickActionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import u4.M_2;
import u4.b0_2;

import w4.D_2;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;
import dalvenor.kamap.spolecznosciowe.gallery.GalleryActivity;

public class GooglePlusActivity extends app.core.j_2 implements
		t4.i_2, t4.j_2,
		View.OnClickListener,
		OnSocialItemClickListener {

	/**
	 * The only cloudTarget for which onItemClick opens the gallery picker. Any other value
	 * does nothing once the checks pass.
	 */
	public static final int NO_RESULT = 0;

	/**
	 * These codes route each result in onActivityResult: sign-in resolution, gallery pick, and
	 * share post.
	 */
	private static final int RC_SIGN_IN = 30;
	private static final int RC_PHOTO_PICKER = 20;
	private static final int RC_PHOTO_POST = 40;

	/**
	 * Assigned at the end of onCreate. Every lifecycle and click handler here dereferences it.
	 */
	public u4.z_2 googleApiClient;

	// Signin button
	public SignInButton signInButton;

	// Signout button
	public Button signOutButton;

	/**
	 * True while a resolution activity is pending, so another failure only resets the views
	 * instead of launching a second one.
	 */
	public boolean resolvingError = false;
	/**
	 * Set by the sign-in click, and cleared on success or when the resolution comes back without
	 * RESULT_OK. Only while it is true does a failure start a resolution.
	 */
	public boolean signInRequested = false;

	public ImageView profileImage;
	public TextView profileName;

	/**
	 * Returns to the signed-out look. Used after sign-out and on failures that are not being
	 * resolved.
	 */
	public void resetSignInViews() {
		signInButton.setVisibility(View.VISIBLE);
		signOutButton.setVisibility(View.GONE);
		profileName.setVisibility(View.GONE);
		profileName.setText(null);
		profileImage.setImageDrawable(null);
		profileImage.setVisibility(View.GONE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == RC_PHOTO_PICKER) {
			if (resultCode == RESULT_OK) {
				// The "SelectedPhotos" list is read only on RESULT_OK, and a cancelled pick posts
				// nothing.
				ArrayList<Photo> images = data.getParcelableArrayListExtra("SelectedPhotos");
				postPhotos(images);
			}
		} else if (requestCode == RC_SIGN_IN) {
			// A cancelled account pick clears the request, so the b() call below cannot loop back
			// into another resolution.
			if (resultCode != RESULT_OK) {
				signInRequested = false;
			}
			resolvingError = false;
			googleApiClient.b();
		} else if (requestCode == RC_PHOTO_POST) {
			// Both branches fill the same two fields of the builder's params, from
			// success/upload_success or from error/upload_error.
			W5.o_2 builder = null;
			if (resultCode == RESULT_OK) {
				builder = new W5.o_2(this);
				j.d_2 params = (j.d_2) builder.y;
				params.d = params.a.getText(R.string.success);
				params.f = params.a.getText(R.string.upload_success);
			} else {
				builder = new W5.o_2(this);
				String errorTitle = getString(R.string.error);
				j.d_2 params = (j.d_2) builder.y;
				params.d = errorTitle;
				params.f = params.a.getText(R.string.upload_error);
			}
			builder.j(R.string.ok, null);
			builder.g().show();
		}
	}

	@Override
	public void onItemClick(int cloudTarget) {
		if (!ConnectionChecker.isConnected(this)) {
			ConnectionChecker.showNoConnection(this);
			return;
		}

		// When j() is false, only a login toast appears.
		if (!googleApiClient.j()) {
			Toast.makeText(this, R.string.please_log_in, Toast.LENGTH_LONG).
					show();
		} else {
			M_2 ptask = googleApiClient.z;
			// A non-null z whose a() is true makes the click show "please wait" instead of opening
			// the gallery.
			if (ptask != null && ptask.a()) {
				Toast.makeText(this, R.string.please_wait, Toast.LENGTH_LONG).
						show();
			} else if (cloudTarget == NO_RESULT) {
				Intent intent = new Intent(this, GalleryActivity.class);
				// The picked photos come back in the RC_PHOTO_PICKER branch of onActivityResult.
				startActivityForResult(intent, RC_PHOTO_PICKER);
			}
		}
	}

	/**
	 * Post a collection of photos to Google+.
	 */
	private void postPhotos(final ArrayList<Photo> uris) {
		// Build the share intent and set the desired action. This does not
		// actually start the activity.
		final Intent intent = new Intent().setAction(Intent.ACTION_SEND);

		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

		getComponentName();
		// The first URI goes straight into EXTRA_STREAM. From the second on, collection starts
		// with that first URI and gains each new one. With three photos, EXTRA_STREAM holds uri1
		// and collection is [uri1, uri2, uri3].
		Iterator strIt = uris.iterator();
		ArrayList<Uri> collection = null;
		while (strIt.hasNext()) {
			File mPictureFile = (Photo) strIt.next();
			// Each file is exposed through FileProvider under the authority "<package>.provider".
			Uri imageUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(mPictureFile.getAbsolutePath()));
			Uri singleUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
			if (singleUri == null) {
				intent.putExtra(Intent.EXTRA_STREAM, imageUri);
			} else {
				if (collection == null) {
					collection = new ArrayList<Uri>();
					collection.add(singleUri);
				}
				collection.add(imageUri);
			}
		}
		intent.setType("image/jpeg");

		intent.putExtra(Intent.EXTRA_TEXT,
				(CharSequence) getString(R.string.google_plus_photo_description));
		boolean bool = false;
		boolean bundle = false;
		// bundle ends up true only when collection holds at least two URIs, which means two or
		// more photos.
		if (collection != null) {
			bundle = true & true;
			if (collection.size() <= 1) {
				bundle = false;
			}
		}
		// This method never sets the interactive-post extra, so bundle1 is false and all three
		// conditions passed below are true.
		boolean bundle1 = intent.getBooleanExtra("com.google.android.apps.plus.GOOGLE_INTERACTIVE_POST", false);
		D_2.k("Call-to-action buttons are only available for URLs.", !bundle1 || !bundle);
		D_2.k("The content URL is required for interactive posts.", !bundle1 || intent.hasExtra("com.google.android.apps.plus.CONTENT_URL"));
		D_2.k("Must set content URL or content deep-link ID to use a call-to-action button.", !bundle1 || intent.hasExtra("com.google.android.apps.plus.CONTENT_URL") || intent.hasExtra("com.google.android.apps.plus.CONTENT_DEEP_LINK_ID"));
		// The deep-link extra is never set here either, so this block is skipped.
		if (intent.hasExtra("com.google.android.apps.plus.CONTENT_DEEP_LINK_ID")) {
			String e = intent.getStringExtra("com.google.android.apps.plus.CONTENT_DEEP_LINK_ID");
			if (TextUtils.isEmpty(e)) {
				Log.e("GooglePlusPlatform", "The provided deep-link ID is empty.");
			} else if (e.contains(" ")) {
				Log.e("GooglePlusPlatform", "Spaces are not allowed in deep-link IDs.");
			} else {
				bool = true;
			}
			D_2.k("The specified deep-link ID was malformed.", bool);
		}
		ArrayList arrayList = null;
		// The action is still ACTION_SEND at this point, so the else branch runs and arrayList
		// takes collection.
		if (!bundle && Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction())) {
			intent.setAction(Intent.ACTION_SEND);

			if (collection == null || collection.isEmpty()) {
				intent.removeExtra(Intent.EXTRA_STREAM);
			} else {
				intent.putExtra(Intent.EXTRA_STREAM, (Parcelable) collection.get(0));
			}

		} else {
			arrayList = collection;
		}

		// Several photos switch the intent to ACTION_SEND_MULTIPLE with the whole list as
		// EXTRA_STREAM. A single photo keeps ACTION_SEND with its one URI.
		if (bundle && !Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction())) {
			intent.setAction(Intent.ACTION_SEND_MULTIPLE);
			if (arrayList == null || arrayList.isEmpty()) {
				intent.removeExtra(Intent.EXTRA_STREAM);
			} else {
				intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayList);
			}
		}
		// The action never equals SHARE_INTERNAL_GOOGLE here. With a stream the intent targets the
		// Google+ app package. With an empty photo list there is no stream, so it switches to
		// SHARE_GOOGLE on the gms package.
		if (!"com.google.android.gms.plus.action.SHARE_INTERNAL_GOOGLE".equals(intent.getAction())) {
			if (intent.hasExtra(Intent.EXTRA_STREAM)) {
				intent.setPackage("com.google.android.apps.plus");
			} else {
				intent.setAction("com.google.android.gms.plus.action.SHARE_GOOGLE");
				intent.setPackage("com.google.android.gms");
			}
		} else {
			intent.setPackage("com.google.android.gms");
		}
		// The outcome is shown by the RC_PHOTO_POST branch of onActivityResult.
		this.startActivityForResult(intent, RC_PHOTO_POST);

	}

	/**
	 * OnClick handler for the sign-in and sign-out buttons.
	 */
	public void onClick(View v) {
		if (v.getId() == R.id.signInButton) {
			if (ConnectionChecker.isConnected(this)) {
				// The flag is set before b(), so a following onConnectionFailed knows the user
				// asked and starts a resolution. Without a network, only the no-connection message
				// appears.
				signInRequested = true;
				if (ConnectionChecker.isConnected(this)) {
					googleApiClient.b();
					Toast.makeText(this, R.string.signing_in, Toast.LENGTH_LONG).show();
					return;
				}
			}
			ConnectionChecker.showNoConnection(this);

		} else if (v.getId() == R.id.signOutButton) {
			// Sign-out work runs only when j() is true. The view reset and toast below run either
			// way.
			if (googleApiClient.j()) {
				d5.b_2 plusClient = c5.b_2.a(googleApiClient, false);
				if (plusClient != null) {
					// Throws if the plus client's a() is false. Otherwise c0 is cleared and
					// transaction 6 is sent with the IPlusService token, with both parcels
					// recycled in finally.
					if (!plusClient.a()) {
						throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
					}
					try {
						plusClient.c0 = null;
						d5.a_2 plusService = (d5.a_2) plusClient.v();
						Parcel request = Parcel.obtain();
						request.writeInterfaceToken("com.google.android.gms.plus.internal.IPlusService");
						Parcel reply = Parcel.obtain();
						try {
							plusService.w.transact(6, request, reply, 0);
							reply.readException();
						} finally {
							request.recycle();
							reply.recycle();
						}
					} catch (RemoteException e) {
						// A binder failure is rethrown unchecked, so e() and the view reset are
						// skipped.
						throw new IllegalStateException(e);
					}
				}
				googleApiClient.e();
			}
				resetSignInViews();
				Toast.makeText(this, R.string.signing_out, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Successfully connected (called by Google API)
	 */
	public void onConnected(Bundle connectionHint) {
		// Cleared first, so later failures no longer start a resolution.
		signInRequested = false;

		// Get user's information
		d5.b_2 profile = c5.b_2.a(googleApiClient, true);
		if (!profile.a()) {
			throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
		}

		String personName = profile.c0.F;
		String personPhotoUrl = profile.c0.I.y;
		// Drops the last two characters of the photo URL and appends 200, so "…x50" becomes
		// "…x200".
		String path = personPhotoUrl.substring(0,
				personPhotoUrl.length() - 2)
				+ 200;

		signInButton.setVisibility(View.GONE);
		signOutButton.setVisibility(View.VISIBLE);
		profileName.setText(personName);
		profileName.setVisibility(View.VISIBLE);

		// The image view is handed to ActivationTask together with the rewritten URL.
		new ActivationTask(profileImage).execute(new String[]{path});
		profileImage.setVisibility(View.VISIBLE);
	}

	/**
	 * on connection failed
	 */
	public void onConnectionFailed(s4.b_2 result) {
		// Either a resolution is already pending or the user never asked to sign in, such as the
		// automatic b() in onStart, so only the signed-out views are shown.
		if (resolvingError || !signInRequested) {
			resetSignInViews();
			return;
		}

		// Error requiring user action
		if (result.d()) {
			try {
				// Try to resolve the error returned. This will start an
				// activity that allows the user to pick a Google account to use
				// with the application.
				if (result.d()) {
					// The result's PendingIntent y is launched under RC_SIGN_IN. resolvingError
					// then stays true until onActivityResult clears it.
					PendingIntent resolution = result.y;
					D_2.i(resolution);
					startIntentSenderForResult(resolution.getIntentSender(), RC_SIGN_IN, null, 0, 0, 0);
				}
				resolvingError = true;
			} catch (IntentSender.SendIntentException e) {
				// When the resolution cannot be sent, the flag is cleared and b() is retried only
				// with a network.
				resolvingError = false;
				// There was an error resolving the connection result, so try to
				// reconnect.
				if (!ConnectionChecker.isConnected(this)) {
					ConnectionChecker.showNoConnection(this);
					return;
				}
				googleApiClient.b();
			}
		} else {
			// Unable to resolve the error returned
			String errorMessage = result.toString();
			// An unresolvable failure just shows the result's text.
			Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();

		}
	}

	/**
	 * on connection suspended
	 */
	public void onConnectionSuspended(int cause) {
		// A suspension immediately calls b() again.
		googleApiClient.b();
	}

	/**
	 * on create
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.google_plus_activity);

		// Constructed before the static consumePlaybackCommand() and OptionsManager.navState are read
		// below and in onResume/onPause.
		new OptionsManager(getApplicationContext());
		if (OptionsManager.consumePlaybackCommand()) {
			Intent intencja = new Intent(getApplicationContext(), c_act_odtwarzanie_widok.class);
			startActivity(intencja);
		}

		N_2 actionBar = K();
		actionBar.E(0, 4);
		actionBar.E(0, 2);

		// Find the Google+ sign in button.
		signInButton = (SignInButton) findViewById(R.id.signInButton);
		signOutButton = (Button) findViewById(R.id.signOutButton);
		profileImage = (ImageView) findViewById(R.id.profileImage);
		profileName = (TextView) findViewById(R.id.profileName);

		// Both buttons report to onClick, which tells them apart by view id.
		signInButton.setOnClickListener(this);
		signOutButton.setOnClickListener(this);

		// Initializing google plus api client
		Set<Scope> requestedScopes = new HashSet<Scope>();

		Set<Scope> optionalScopes = new HashSet<Scope>();

		w.e_2 dependencies = new w.e_2(0);
		w.e_2 optionalDependencies = new w.e_2(0);
		Object cloudApiClient = s4.e_2.c;
		K4.f_2 signInClientBuilder = e5.b_2.a;

		ArrayList<t4.i_2> connectionCallbacks = new ArrayList<t4.i_2>();
		ArrayList<t4.j_2> failedCallbacks = new ArrayList<t4.j_2>();

		Looper handlerThread = this.getMainLooper();

		String clientName = this.getPackageName();
		String contextName = this.getClass().getName();

		connectionCallbacks.add(this);
		failedCallbacks.add(this);
		t4.e_2 plusApi = c5.b_2.b;
		D_2.j(plusApi, "Api must not be null");
		optionalDependencies.put(plusApi, null);
		D_2.j(plusApi.a, "Base client builder must not be null");
		List<Scope> impliedScopes = Collections.emptyList();
		optionalScopes.addAll(impliedScopes);
		requestedScopes.addAll(impliedScopes);
		Scope profileScope = c5.b_2.c;
		D_2.j(profileScope, "Scope must not be null");
		requestedScopes.add(profileScope);
		Scope loginScope = c5.b_2.d;
		D_2.j(loginScope, "Scope must not be null");
		requestedScopes.add(loginScope);
		D_2.a("must call addApi() to add at least one API", !optionalDependencies.isEmpty());
		e5.a_2 defaultSignInOptions = e5.a_2.b;
		t4.e_2 signInApi = e5.b_2.b;
		// Falls back to e5.a_2.b unless optionalDependencies holds e5.b_2.b.
		e5.a_2 signInOptions = optionalDependencies.containsKey(signInApi)
				? (e5.a_2) optionalDependencies.get(signInApi) : defaultSignInOptions;
		D3.t_2 options = new D3.t_2(null, requestedScopes,
				dependencies, clientName,
				contextName,
				signInOptions);
		Map optionalApis = (Map) options.A;
		w.e_2 apiOptionalFlags = new w.e_2(0);
		w.e_2 clients = new w.e_2(0);
		ArrayList<b0_2> clientCallbacks = new ArrayList<b0_2>();
		Iterator apiIterator = optionalDependencies.keySet().iterator();
		// Runs once per registered API, here only the plus API. It records whether the API is
		// optional in options.A, builds its b0_2 callbacks, and builds its client on the main
		// looper, keyed by api.b.
		while (apiIterator.hasNext()) {
			t4.e_2 api = (t4.e_2) apiIterator.next();
			Object apiOptions = optionalDependencies.get(api);
			boolean optional = optionalApis.get(api) != null;
			apiOptionalFlags.put(api, optional);
			b0_2 callbacks = new b0_2(api, optional);
			clientCallbacks.add(callbacks);
			K4.f_2 clientBuilder = api.a;
			D_2.i(clientBuilder);
			t4.c_2 client = clientBuilder.g(this, handlerThread, options, apiOptions, callbacks, callbacks);
			clients.put(api.b, client);
		}
		int signInMode = u4.z_2.k(clients.values(), true);
		// The combined client gets a fresh lock, this activity's two callback lists, and the
		// clients built above.
		u4.z_2 apiCloudClient = new u4.z_2(this,
				new ReentrantLock(), handlerThread,
				options, apiOptionalFlags, connectionCallbacks,
				failedCallbacks, clients, -1, signInMode,
				clientCallbacks);
		Set allClients = t4.k.w;
		// The static set t4.k.w is shared, so the new client is added while holding that set's
		// lock.
		synchronized (allClients) {
			allClients.add(apiCloudClient);
		}
		googleApiClient = apiCloudClient;

		Button photoPickerButton = (Button) findViewById(R.id.button_publikuj_zdjecia);
		photoPickerButton.setOnClickListener(new ClickActionListener(13, this));
	}

	@Override
	public void onPause() {
		super.onPause();
		// GPS runs only while this screen is resumed.
		OptionsManager.navState.stopGps();
	}

	@Override
	public void onResume() {
		super.onResume();
		OptionsManager.navState.startGps();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Without a network, the no-connection message replaces the b() call.
		if (!ConnectionChecker.isConnected(this)) {
			ConnectionChecker.showNoConnection(this);
			return;
		}
		googleApiClient.b();
	}

	/**
	 * on stop
	 */
	@Override
	public void onStop() {
		super.onStop();
		if (!ConnectionChecker.isConnected(this)) {
			ConnectionChecker.showNoConnection(this);
			return;
		}
		// e() is called only with a network and when j() is true.
		if (googleApiClient.j()) {
			googleApiClient.e();
		}
	}

}
