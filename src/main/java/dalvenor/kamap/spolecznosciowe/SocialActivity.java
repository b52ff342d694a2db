/*
 * Shows the social hub screen: a vertical menu with camera, gallery and three social portals,
 * sending each tap to the matching action. onCreate sets up the shared OptionsManager, may open
 * the playback screen, builds the menu, creates photoController and restores its state, then
 * schedules a task 500 ms later. Camera taps and request-code-10 results go to photoController.
 * Its saved path is written in onSaveInstanceState and handed back through savedInstanceState in
 * onCreate. onResume and onPause start and stop GPS on OptionsManager.navState.
 */
package dalvenor.kamap.spolecznosciowe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;

import android.app.ActionBar;
import app.core.ActionBarHelper;
import app.core.BaseActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.iu;

import menu.MenuAdapter;
import app.gallery2.DividerItemDecoration;
import util.Logger;
import app.core2.OptionsManager;
import app.track.TaskRunner;
import dalvenor.kamap.R;

import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;
import dalvenor.kamap.spolecznosciowe.gallery.GalleryActivity;

public class SocialActivity extends BaseActivity implements OnSocialItemClickListener
{
    public static final int DEFAULT_TYPE = 0;

    public iu photoController;
    public SocialActivity self;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 is forwarded, and only its result code. Results for other request
        // codes are not handled past the superclass call.
        if (requestCode == 10)
            photoController.l(resultCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social_activity);
        self = this;

        // A new OptionsManager is created on every onCreate, before consumePlaybackCommand here
        // and OptionsManager.navState in onResume and onPause.
        new OptionsManager(getApplicationContext());
        // When this returns true, the playback screen is opened on top of this one.
        boolean start_odtwarzania = OptionsManager.consumePlaybackCommand();
        if (start_odtwarzania)
        {
            Context iCon = getApplicationContext();
            Intent sophie = new Intent(iCon, c_act_odtwarzanie_widok.class);
            startActivity(sophie);
        }

				ActionBarHelper bab = getSupportActionBar();
		        bab.setDisplayHomeAsUpEnabled(true);
		        // Passing the same flag as value and mask turns show-home on without changing the
		        // other display options.
		        bab.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME, ActionBar.DISPLAY_SHOW_HOME);

        // The order must match the cases in onItemClick: camera, gallery, Facebook, Google+, Twitter.
        SocialImageItem[] items = {
                new SocialImageItem(
                        getResources().getString(R.string.camera),
                        getResources().getString(R.string.camera_hint),
                        R.drawable.camera),
                new SocialImageItem(
                        getString(R.string.gallery),
                        getString(R.string.gallery_hint),
                        R.drawable.gallery),
                new SocialImageItem(
                        getString(R.string.facebook),
                        getString(R.string.facebook_hint),
                        R.drawable.facebook),
                new SocialImageItem(
                        getString(R.string.google_plus),
                        getString(R.string.google_plus_hint),
                        R.drawable.google_plus),
                new SocialImageItem(
                        getString(R.string.twitter),
                        getString(R.string.twitter_hint),
                        R.drawable.twitter),
        };
        MenuAdapter imageMenuAdapter = new SocialImageAdapter(items);
        // Setting listener to this activity routes menu taps into onItemClick.
        imageMenuAdapter.listener = this;

        RecyclerView imageMenuReciclerView = (RecyclerView) findViewById(R.id.socialImageMenu);
        imageMenuReciclerView.setAdapter(imageMenuAdapter);
        imageMenuReciclerView.addItemDecoration(new DividerItemDecoration(this));
        imageMenuReciclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // photoController must exist before savedInstanceState is applied to it and before
        // onItemClick or onActivityResult reach it.
        photoController = new iu(this, 18);
        if(savedInstanceState != null)
        {
            photoController.m(savedInstanceState);
        }

        // The task runs on the main thread half a second later, after the layout and menu set up
        // above are in place.
        Runnable menu_setter = new TaskRunner(14,this);
        new Handler().postDelayed((menu_setter), 500);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)  //menu listener
    {
        int id = item.getItemId();

        //wciskanie guzikow
        if (id == android.R.id.home)
        {
            // Home ends the activity with result code 1 and an intent built from the key-value
            // pairs passed to Logger.buildResultIntent.
            Intent returnIntent = Logger.buildResultIntent("wyjdz","nie","funkcja","nic");
            setResult(1, returnIntent);
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    //obsluga dzialanie menu

    @Override
    public void onItemClick(int type)
    {
        // The gallery is started for a result with request code 20, while cases 2 to 4 open the
        // portal activities without expecting one. A type outside 0 to 4 does nothing.
        switch(type)
        {
            case 0: //camera
                photoController.p();
                break;
            case 1: //gallery
                Intent incydent = new Intent(this, GalleryActivity.class);
                startActivityForResult(incydent, 20);
                break;
            case 2: //facebook
                Intent facebook = new Intent(this, FacebookActivity.class);
                startActivity(facebook);
                break;
            case 3: //google+
                Intent google = new Intent(this, GooglePlusActivity.class);
                startActivity(google);
                break;

            case 4: //twitter
                Intent twitter = new Intent(this, TwitterActivity.class);
                startActivity(twitter);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_c_act_menu, menu);
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        String photoPath;
        // Nothing is stored when photoController.w is null, so a later onCreate finds no saved
        // path under this key.
        if((photoPath = photoController.w) != null)
            outState.putString("dalvenor.kamap.spolecznosciowe:PhotoPath", photoPath);
    }

    @Override
    public void onResume()   //wznawianie
    {
        super.onResume();
        // Resume and pause are forwarded to the shared OptionsManager.navState, which must already
        // exist from onCreate.
        OptionsManager.navState.startGps();

    }

    @Override
    public void onPause()                      //wstrzymanie
    {
        super.onPause();
        // Pairs with startGps in onResume, so GPS started on resume is stopped whenever this
        // screen leaves the foreground.
        OptionsManager.navState.stopGps();
    }
}
