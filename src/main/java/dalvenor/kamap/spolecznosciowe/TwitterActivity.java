/*
 * Provides the Twitter login screen and the photo-tweeting flow. onCreate registers the Twitter
 * kit in KitRegistry once per process, binds the login and logout views, and shows either the
 * profile or the logged-out state. isLoggedIn, showProfile and the logout click all reach core.B
 * through that registered kit and throw IllegalStateException if it is missing. onItemClick opens
 * GalleryActivity with request code 20. onActivityResult then turns the first chosen photo into a
 * send intent aimed at the Twitter app, or into a web composer link when no such app handles it.
 * Request code 140 carries a login result back to the pending authorization handler.
 */
package dalvenor.kamap.spolecznosciowe;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

import app.core.ActionBarHelper;
import app.core.BaseActivity;
import executors.BackgroundExecutor;
import gsonadapters.SafeListAdapter;
import gsonadapters.SafeMapAdapter;
import kits.Kit;
import kits.KitRegistry;
import app.textinput.ClickActionListener;
import app.connection.ConnectionChecker;
import app.core2.OptionsManager;
import persistence.PersistedEntry;
import setup.KitsBuilder;
import twitterkit.TwitterKit;
import util.Logger;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.SSLSocketFactory;

import retrofit.RestAdapter;
import retrofit.android.MainThreadExecutor;
import retrofit.converter.GsonConverter;
import retrofit.http.GET;
import retrofit.http.Query;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;
import dalvenor.kamap.spolecznosciowe.gallery.GalleryActivity;

public class TwitterActivity extends BaseActivity implements OnSocialItemClickListener, View.OnClickListener {
  
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    // The config and kit array are built on every creation, but they are used only when this call
    // is the one that initializes the registry.
    com.twitter.sdk.android.core.m_2 authConfig = new com.twitter.sdk.android.core.m_2();
    Kit[] kits = {new TwitterKit(authConfig)};
    // Register the Twitter kit once per process
    if (KitRegistry.instance == null) {
      // The second null check inside the lock keeps two concurrent first calls from both
      // initializing the registry.
      synchronized (KitRegistry.class) {
        if (KitRegistry.instance == null) {
          KitsBuilder kitsBuilder = new KitsBuilder(this, 2);
          if ((Kit[]) kitsBuilder.kits != null) {
            throw new IllegalStateException("Kits already set.");
          }
          kitsBuilder.kits = kits;
          KitRegistry.initialize(kitsBuilder.build());
        }
      }
    }
    
    setContentView(R.layout.twitter_activity);
    
    @SuppressWarnings("unused")
    OptionsManager o=new OptionsManager(getApplicationContext());
    // When consumePlaybackCommand returns true, the playback screen is opened on top of this one.
    if (OptionsManager.consumePlaybackCommand())
    {
    Intent i = new Intent(getApplicationContext(), c_act_odtwarzanie_widok.class);
    startActivity(i);
    }
    
  ActionBarHelper actionBar=getActionBarHelper();
  actionBar.setDisplayOptions(0, 4);
  actionBar.setDisplayOptions(0, 2);

    loginButton = (TwitterLoginButton) findViewById(R.id.loginTwitterButton);
    logoutButton = (Button) findViewById(R.id.logoutButton);
    profileImage = (ImageView) findViewById(R.id.profileImage);
    profileName = (TextView) findViewById(R.id.profileName);

    loginButton.setCallback(loginCallback);
    logoutButton.setOnClickListener(this);

    // isLoggedIn throws if the kit is not registered, so this check must come after the
    // registration above.
    if (isLoggedIn()) {
      showProfile();
    } else {
      showLoggedOut();
    }
    
    Button publishPhotosButton = (Button) findViewById(R.id.button_publikuj_zdjecia);
    publishPhotosButton.setOnClickListener(new ClickActionListener(14, this));
  }

  public TwitterLoginButton loginButton;
  public Button logoutButton;
  public ImageView profileImage;
  public TextView profileName;

  /**
   * TwitterCallback in mode 0 serves the login button, while showProfile creates a mode 1 instance
   * for the profile request.
   */
  public final TwitterCallback loginCallback = 
			  new TwitterCallback(this, 0);

  /**
   * Static so it can be called without an instance. It returns false when core.B.a() yields null,
   * and otherwise returns whether that session's a() value is non-null.
   */
  public static boolean isLoggedIn() {
    if ((TwitterKit) KitRegistry.getKit(TwitterKit.class) == null) {
      throw new IllegalStateException("Must start Twitter Kit with Fabric.with() first");
    }
    com.twitter.sdk.android.core.p_2 core = ((TwitterKit) KitRegistry.getKit(TwitterKit.class)).core;
    com.twitter.sdk.android.core.p_2.i();
    com.twitter.sdk.android.core.j_2 session = (com.twitter.sdk.android.core.r_2) core.B.a();
    if (session == null) {
      return false;
    }
    return (com.twitter.sdk.android.core.o_2) session.a() != null;
  }

  public final void showLoggedOut() {
    loginButton.setVisibility(View.VISIBLE);
    logoutButton.setVisibility(View.GONE);
    profileName.setVisibility(View.GONE);
    profileName.setText(null);
    profileImage.setImageDrawable(null);
    profileImage.setVisibility(View.GONE);
  }

  public final void showProfile() {
    if ((TwitterKit) KitRegistry.getKit(TwitterKit.class) == null) {
      throw new IllegalStateException("Must start Twitter Kit with Fabric.with() first");
    }
    final com.twitter.sdk.android.core.p_2 core = ((TwitterKit) KitRegistry.getKit(TwitterKit.class)).core;
    com.twitter.sdk.android.core.p_2.i();
    final com.twitter.sdk.android.core.r_2 session = (com.twitter.sdk.android.core.r_2) core.B.a();

    final com.twitter.sdk.android.core.m_2 config = com.twitter.sdk.android.core.p_2.j().E;
    final SSLSocketFactory sslSocketFactory = com.twitter.sdk.android.core.p_2.j().k();
    final BackgroundExecutor executor = com.twitter.sdk.android.core.p_2.j().w.c;
    // The session must exist here; onCreate calls this only after isLoggedIn returns true.
    if (session == null) {
        throw new IllegalArgumentException("Session must not be null.");
    }

    // The service map is local, so each showProfile call builds a fresh RestAdapter and a fresh
    // service.
    ConcurrentHashMap<Class, Object> services = new ConcurrentHashMap<Class, Object>();
    GsonBuilder gsonBuilder = new GsonBuilder();
    gsonBuilder.registerTypeAdapterFactory(new SafeListAdapter());
    gsonBuilder.registerTypeAdapterFactory(new SafeMapAdapter());
    Gson gson = gsonBuilder.create();
    // Requests go through the e_2 client built from the config, session and socket factory, run on
    // the kit's background executor, and deliver their callbacks on the main thread through
    // MainThreadExecutor.
    RestAdapter adapter = new RestAdapter.Builder()
        .setClient(new com.twitter.sdk.android.core.e_2(config, session, sslSocketFactory))
        .setEndpoint("https://api.twitter.com").setConverter(new GsonConverter(gson))
        .setExecutors(executor, new MainThreadExecutor()).build();
    if (!services.contains(ProfilePictureService.class)) {
      services.putIfAbsent(ProfilePictureService.class, adapter.create(ProfilePictureService.class));
    }
    ((ProfilePictureService) services.get(ProfilePictureService.class)).show(session.b(), new TwitterCallback(this, 1));
    
    // The name view is filled from session.c() at once, without waiting for the profile response.
    loginButton.setVisibility(View.GONE);
    logoutButton.setVisibility(View.VISIBLE);
    profileName.setText(session.c());
    profileName.setVisibility(View.VISIBLE);
  }
  
  /**
   * Retrofit maps show to GET /1.1/users/show.json with user_id as a query parameter; the void
   * return with a callback makes the call asynchronous.
   */
  public interface ProfilePictureService {
	  @GET("/1.1/users/show.json")
	  void show(@Query("user_id") long userId, com.twitter.sdk.android.core.f_2 callback);
  }
  
  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    
    TwitterLoginButton button = loginButton;
    button.getTwitterAuthClient();
    // Deliver the login result to the pending authorization
    if (requestCode == 140) {
      // The result is delivered only to the handler held in authState.x, and only when that
      // handler's a equals the request code.
      com.twitter.sdk.android.core.identity.j_2 authClient = button.getTwitterAuthClient();
      KitRegistry.getLogger().debug("Twitter",
          Logger.concat(requestCode, resultCode, "onActivityResult called with ", " "), null);
      com.twitter.sdk.android.core.identity.a_2 authState = authClient.a;
      // When no authorization is pending, the result is just logged as a warning.
      if (((AtomicReference) authState.x).get() != null) {
        AtomicReference handlerReference = (AtomicReference) authState.x;
        com.twitter.sdk.android.core.identity.d_2 authHandler =
            (com.twitter.sdk.android.core.identity.d_2) handlerReference.get();
        if (authHandler != null && authHandler.a == requestCode) {
          com.twitter.sdk.android.core.f_2 callback = authHandler.c;
          if (callback != null) {
            // On success the session is rebuilt from the extras tk, ts, user_id (0 when absent)
            // and screen_name.
            if (resultCode == RESULT_OK) {
              String token = data.getStringExtra("tk");
              String secret = data.getStringExtra("ts");
              long userId = 0;
              userId = data.getLongExtra("user_id", userId);
              String name = data.getStringExtra("screen_name");
              callback.success(new com.twitter.sdk.android.core.r_2(userId,
                  new com.twitter.sdk.android.core.o_2(token, secret), name), null);
            } else {
              // Any other result code reports an error: the serialized auth_error extra when
              // present, otherwise a new Authorize failed error.
              if (data != null && data.hasExtra("auth_error")) {
                com.twitter.sdk.android.core.n_2 auth_error =
                    (com.twitter.sdk.android.core.n_2) data.getSerializableExtra("auth_error");
                callback.a(auth_error);
              } else {
                callback.a(new com.twitter.sdk.android.core.n_2("Authorize failed."));
              }
            }
          }
          // Clearing the reference after delivery keeps a later result from reaching the same
          // callback twice.
          handlerReference.set(null);
        }
      } else {
        KitRegistry.getLogger().warning("Twitter", "Authorize not in progress", null);
      }
    }

    // Result of the GalleryActivity started with request code 20 in onItemClick.
    if (requestCode == 20 && resultCode == RESULT_OK)
    {
      List<Photo> photos = data.getParcelableArrayListExtra("SelectedPhotos");
      
      // Only one photo is tweeted. With more selected, a toast says so and the first photo is
      // used.
      if (photos.size() > 1)
      {
        Toast.makeText(this, R.string.twitter_limit_info, Toast.LENGTH_LONG).show();
      }
          
      File photo = new File(photos.get(0).getAbsolutePath());
      // The authority is the package name plus .provider, which must match the FileProvider
      // declared for this app.
      Uri mediaUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", photo);
      
      if (mediaUri == null) {
          throw new IllegalArgumentException("imageUri must not be null.");
      }

      Intent tweetIntent = new Intent(Intent.ACTION_SEND);
    
      StringBuilder text = new StringBuilder();
    
      if (!TextUtils.isEmpty("www.mapapp.example "))
      {
        text.append("www.mapapp.example ");
      }
    
      tweetIntent.putExtra(Intent.EXTRA_TEXT, text.toString());
      tweetIntent.setType("text/plain");
      tweetIntent.putExtra(Intent.EXTRA_STREAM, mediaUri);
      // This second setType replaces the first, so the intent goes out as image/jpeg.
      tweetIntent.setType("image/jpeg");
    
      boolean twitterInstalled = false;
      PackageManager packManager = getPackageManager();
      // MATCH_DEFAULT_ONLY limits the search to activities that accept the default category, as
      // startActivity would.
      List<ResolveInfo> resolvedInfoList = packManager.queryIntentActivities(tweetIntent, PackageManager.MATCH_DEFAULT_ONLY);
    
      for(ResolveInfo resolveInfo : resolvedInfoList)
      {
        // The first handler from a package starting with com.twitter.android becomes the explicit
        // target; other share targets are ignored.
        if(resolveInfo.activityInfo.packageName.startsWith("com.twitter.android"))
        {
          tweetIntent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name );
          twitterInstalled = true;
          break;
        }
      }
      
      Intent resultIntent = tweetIntent;
      if (!twitterInstalled)
      {
        // Fall back to the web tweet composer
        String encodedText;
        try {
          // The web fallback carries only the text and an empty url parameter, not the photo URI.
          // URLEncoder accepts UTF8 as an alias, so the wrapped UnsupportedEncodingException is
          // not expected.
          encodedText = URLEncoder.encode("www.mapapp.example ", "UTF8");
        } catch (UnsupportedEncodingException e) {
          throw new RuntimeException(e.getMessage(), e);
        }
        String encodedUrl;
        try {
          encodedUrl = URLEncoder.encode("", "UTF8");
        } catch (UnsupportedEncodingException e) {
          throw new RuntimeException(e.getMessage(), e);
        }
        String tweetUrl = "https://twitter.com/intent/tweet?text=" + encodedText + "&url=" + encodedUrl;
        Uri tweetUri = Uri.parse(tweetUrl);
        resultIntent = new Intent(Intent.ACTION_VIEW, tweetUri);
      }
      startActivity(resultIntent);
    }
  }

  @Override
  public final void onItemClick(int serviceNumber) {
    // Checks run in order: connectivity, login, the Twitter app, then the item index. Each failure
    // except the index shows a message; an index other than DEFAULT_INDEX ends silently.
    boolean internetConnected = ConnectionChecker.isConnected(this);
    
    if (!internetConnected)
    {
      ConnectionChecker.showNoConnection(this);
      return;
    }

    if (isLoggedIn())
    {
      // app not installed
      try 
      {
        // getPackageInfo throws when the package is absent, and the catch turns that into the
        // install hint.
        getPackageManager().getPackageInfo("com.twitter.android", PackageManager.GET_ACTIVITIES);
      }
      catch (Exception e)
      {
        Toast.makeText(this, "You need to have Twitter installed in order to publish photos", Toast.LENGTH_LONG).show();
        return;
      }
  
      int galleryItemPosition = serviceNumber;
      if (galleryItemPosition == DEFAULT_INDEX)
      {
        Intent intent = new Intent(this, GalleryActivity.class);
        // Request code 20 matches the branch in onActivityResult that builds the tweet.
        startActivityForResult(intent, 20);
      }
    }
    else
    {
      Toast.makeText(this, R.string.please_log_in, Toast.LENGTH_LONG).show();
    }
  }
  
  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.logoutButton){
      if ((TwitterKit) KitRegistry.getKit(TwitterKit.class) == null) {
        throw new IllegalStateException("Must start Twitter Kit with Fabric.with() first");
      }
      com.twitter.sdk.android.core.p_2 core = ((TwitterKit) KitRegistry.getKit(TwitterKit.class)).core;
      com.twitter.sdk.android.core.p_2.i();
      com.twitter.sdk.android.core.p_2.i();
      com.twitter.sdk.android.core.i_2 sessionManager = core.B;
      // Remove the active session and its stored copy
      if (sessionManager != null) {
        // The value in f is read twice around calls to c(). The stored active copy is cleared only
        // if f still holds the same id, and only under the manager's lock.
        sessionManager.c();
        if (sessionManager.f.get() != null) {
          long sessionId = ((com.twitter.sdk.android.core.j_2) sessionManager.f.get()).b();
          sessionManager.c();
          if (sessionManager.f.get() != null
              && ((com.twitter.sdk.android.core.j_2) sessionManager.f.get()).b() == sessionId) {
            synchronized (sessionManager) {
              sessionManager.f.set(null);
              PersistedEntry activeEntry = sessionManager.e;
              activeEntry.store.preferences.edit().remove(activeEntry.key).commit();
            }
          }
          // The id is removed from both maps even if the active entry changed; commit writes each
          // preference removal synchronously.
          sessionManager.c.remove(Long.valueOf(sessionId));
          PersistedEntry entry = (PersistedEntry) sessionManager.d.remove(Long.valueOf(sessionId));
          if (entry != null) {
            entry.store.preferences.edit().remove(entry.key).commit();
          }
        }
      }
      // The view switches to the logged-out state whether or not a session existed.
      showLoggedOut();
    }
  }

  /**
   * The only service number for which onItemClick opens the gallery.
   */
  public static final int DEFAULT_INDEX = 0;
  
  @Override
  public final void onPause() {
    super.onPause();
    // GPS tracking pauses with the screen and restarts in onResume.
    OptionsManager.navState.stopGps();
  }

  @Override
  public final void onResume() {
    super.onResume();
    OptionsManager.navState.startGps();
  }
}
