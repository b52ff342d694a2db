/*
 * Drives the social hub and its child screens under Robolectric and asserts what each user action
 * starts or shows. The hub's five-row list is clicked by position, and the started intents are
 * read back from the shadow activity. The sign-in screens are checked while signed out, where
 * every publish action must end at the please-log-in toast. The upload screen is fed "Progress"
 * and "Stop" broadcasts through LocalBroadcastManager, and the main looper is idled so that
 * delivery happens before each assert.
 */
package dalvenor.kamap.spolecznosciowe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.track.LoadedApp;
import dalvenor.kamap.R;
import dalvenor.kamap.spolecznosciowe.gallery.GalleryActivity;

/** The social screens: the hub's camera and gallery rows, the sign-in screens up to their gate, the upload progress screen. */
@RunWith(RobolectricTestRunner.class)
public class SocialScreensTest {

    /**
     * Runs before every test, so each screen finds freshly started app state rather than whatever
     * an earlier test left behind.
     */
    @Before
    public void setUp() {
        LoadedApp.start(RuntimeEnvironment.getApplication());
    }

    @Test
    public void hubGalleryRowOpensThePhotoGalleryForAResult() {
        SocialActivity hub = Robolectric.buildActivity(SocialActivity.class).setup().get();
        RecyclerView rows = hub.findViewById(R.id.socialImageMenu);
        // The five rows are reached by position: 0 is the camera, 1 the gallery, and 2 to 4 the
        // three sign-in screens, as the other tests click them.
        assertEquals(5, rows.getChildCount());

        rows.getChildAt(1).performClick();

        ShadowActivity.IntentForResult started = shadowOf(hub).getNextStartedActivityForResult();
        assertEquals(GalleryActivity.class.getName(), started.intent.getComponent().getClassName());
        // The gallery is started for a result with request code 20. The GooglePlus test hands this
        // same code to onActivityResult along with the picked photos.
        assertEquals(20, started.requestCode);
    }

    @Test
    public void hubRowsOpenFacebookGooglePlusAndTwitter() {
        SocialActivity hub = Robolectric.buildActivity(SocialActivity.class).setup().get();
        RecyclerView rows = hub.findViewById(R.id.socialImageMenu);
        Class<?>[] screens = {FacebookActivity.class, GooglePlusActivity.class, TwitterActivity.class};
        // Row 2 + i must open screens[i], so the row order and this array order have to match.
        // Each click consumes one started intent, so getNextStartedActivity reads them back in
        // click order.
        for (int i = 0; i < 3; i++) {
            rows.getChildAt(2 + i).performClick();
            assertEquals(screens[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void cameraRowAsksForAPhotoIntoTheKamapFolderAndACancelLeavesNoFile() {
        SocialActivity hub = Robolectric.buildActivity(SocialActivity.class).setup().get();
        RecyclerView rows = hub.findViewById(R.id.socialImageMenu);

        rows.getChildAt(0).performClick();

        ShadowActivity.IntentForResult started = shadowOf(hub).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
        // Request code 10 is the code that onActivityResult is called with below to report the
        // cancel.
        assertEquals(10, started.requestCode);
        Uri output = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("dalvenor.kamap.provider", output.getAuthority());
        // photoController.w holds the path the camera was asked to write to, and its parent folder
        // must be PhotoStorage.directory.
        File photo = new File(hub.photoController.w);
        assertEquals(PhotoStorage.directory, photo.getParentFile());

        // A cancelled capture must delete the reserved file and clear the path, so that a later
        // result cannot refer to a stale photo.
        hub.onActivityResult(10, android.app.Activity.RESULT_CANCELED, null);

        assertFalse(photo.exists());
        assertEquals(null, hub.photoController.w);
    }

    @Test
    public void signInScreensStaySignedOutAndPublishingAsksToLogIn() {
        TwitterActivity twitter = Robolectric.buildActivity(TwitterActivity.class).setup().get();
        assertEquals(View.VISIBLE, twitter.loginButton.getVisibility());
        assertEquals(View.GONE, twitter.logoutButton.getVisibility());
        // Every screen is still signed out here, so publishing is expected to stop at the
        // please_log_in toast instead of posting.
        twitter.onItemClick(TwitterActivity.DEFAULT_INDEX);
        assertEquals(twitter.getString(R.string.please_log_in), ShadowToast.getTextOfLatestToast());

        GooglePlusActivity plus = Robolectric.buildActivity(GooglePlusActivity.class).setup().get();
        // GooglePlusActivity's button state is checked only after the main looper is drained, so
        // any posted work has run first.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, plus.signInButton.getVisibility());
        assertEquals(View.GONE, plus.signOutButton.getVisibility());
        plus.onItemClick(GooglePlusActivity.NO_RESULT);
        assertEquals(plus.getString(R.string.please_log_in), ShadowToast.getTextOfLatestToast());

        FacebookActivity facebook = Robolectric.buildActivity(FacebookActivity.class).setup().get();
        assertEquals(View.GONE, facebook.profileNameView.getVisibility());
        facebook.findViewById(R.id.button_publikuj_zdjecia).performClick();
        assertEquals(facebook.getString(R.string.please_log_in), ShadowToast.getTextOfLatestToast());
        // Being signed out must also start no activity, so the publish button cannot leave the
        // screen.
        assertEquals(null, shadowOf(facebook).getNextStartedActivity());
    }

    @Test
    public void googlePlusSharesEachPickedPhotoOnce() {
        GooglePlusActivity plus = Robolectric.buildActivity(GooglePlusActivity.class).setup().get();
        ArrayList<Photo> picked = new ArrayList<>();
        for (String name : new String[]{"a", "b", "c"}) {
            // Photo is passed to FileProvider.getUriForFile below, so it is a File subtype. The
            // second constructor argument is 0 for all three photos.
            picked.add(new Photo("/sd/DCIM/Kamap/" + name + ".jpg", 0));
        }

        // Code 20 and the "SelectedPhotos" extra match what the gallery returns. The screen must
        // then start a single share intent for the result.
        plus.onActivityResult(20, android.app.Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("SelectedPhotos", picked));

        Intent shared = shadowOf(plus).getNextStartedActivityForResult().intent;
        String provider = plus.getPackageName() + ".provider";
        // The stream list must hold exactly one content URI per photo, in picking order, from the
        // package's ".provider" authority. A duplicated or dropped photo would change the list.
        assertEquals(Arrays.asList(FileProvider.getUriForFile(plus, provider, picked.get(0)), FileProvider.getUriForFile(plus, provider, picked.get(1)),
                FileProvider.getUriForFile(plus, provider, picked.get(2))), shared.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void uploadScreenStillFollowsProgressAfterAPauseAndResume() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UploadResultActivity.class)
                .putExtra("PortalName", "Facebook").putExtra("PhotosLength", 3);
        // Pausing and resuming first shows that the progress receiver still works after a resume,
        // not only right after setup.
        UploadResultActivity screen = Robolectric.buildActivity(UploadResultActivity.class, start).setup().pause().resume().get();

        LocalBroadcastManager.getInstance(screen).sendBroadcast(new Intent("Progress").putExtra("SuccessfulPhotoNumber", 1));
        ShadowLooper.idleMainLooper();

        // With 1 photo sent out of 3, the text names the next one: 1 + 1 = 2, which gives "2 z 3".
        assertEquals("Wysyłanie zdjęcia 2 z 3 do Facebook", screen.statusText.getText().toString());
    }

    @Test
    public void uploadScreenFollowsProgressAndCancelAsksTheUploadToStop() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UploadResultActivity.class)
                .putExtra("PortalName", "Facebook").putExtra("PhotosLength", 3);
        UploadResultActivity screen = Robolectric.buildActivity(UploadResultActivity.class, start).setup().get();
        // Before any broadcast, nothing has succeeded yet, so the screen shows photo 0 + 1 = 1 of
        // 3.
        assertEquals("Wysyłanie zdjęcia 1 z 3 do Facebook", screen.statusText.getText().toString());

        PhotoUploadService service = Robolectric.buildService(PhotoUploadService.class).create().get();
        // The service's stop receiver is installed and registered by hand for the "Stop" action,
        // so that the cancel button's broadcast reaches it in this test.
        service.stopIntent = new receivers.StateReceiver(18, service);
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(screen);
        broadcasts.registerReceiver(service.stopIntent, new android.content.IntentFilter("Stop"));
        broadcasts.sendBroadcast(new Intent("Progress").putExtra("SuccessfulPhotoNumber", 1));
        ShadowLooper.idleMainLooper();
        assertEquals("Wysyłanie zdjęcia 2 z 3 do Facebook", ((TextView) screen.findViewById(R.id.uploadText)).getText().toString());

        // Cancel must deliver the "Stop" broadcast, which sets service.stop through the receiver
        // once the looper runs, and must also finish the screen.
        screen.findViewById(R.id.cancelButton).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(service.stop);
        assertTrue(screen.isFinishing());
    }
}
