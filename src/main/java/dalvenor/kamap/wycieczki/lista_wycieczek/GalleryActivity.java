/*
 * Shows the trip gallery in a full-screen activity. onCreate points galleryItems at the shared
 * OptionsManager.tourManager.tripNames list, reloading it first when needed. On a fresh start
 * without a non-negative GalleryFragmentIndex extra, it also adds a GalleryFragment into
 * fragmentContainer. A child result for request 1111 carrying wyjdz="tak" is passed up with result
 * code 1, Back ends the screen with code 333 and wyjdz="nie", and galleryItems is written into the
 * saved instance state.
 */
package dalvenor.kamap.wycieczki.lista_wycieczek;

import C1.X_2;

import V1.J_2;
import V1.a_2;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;

import util.Logger;

import app.core.N_2;
import app.core.j_2;

import java.util.ArrayList;

import app.gallery2.GalleryFragment;

import p.X0_2;

import app.core2.OptionsManager;

import dalvenor.kamap.R;

public class GalleryActivity extends j_2
{
	public N_2 actionBar;
	public GalleryFragment galleryFragment;
	/**
	 * Assigned by reference to tourManager.tripNames, so it is the shared list itself; it stays
	 * null until onCreate runs.
	 */
	public ArrayList galleryItems=null;
	
	public final Intent resultIntent=new Intent();
	
	@Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
		setContentView(R.layout.g_gallery_activity);
		
		// Hides the status bar while this screen is shown.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		actionBar=this.K();
		actionBar.D(true);
		actionBar.E(0, 2);
		actionBar.E(8, 8);
		// clear the title and subtitle directly on the toolbar wrapper
		X0_2 toolbarWrapper=actionBar.f;
		toolbarWrapper.g=true;
		toolbarWrapper.h=null;
		// The Toolbar title is cleared only when bit 8 of the wrapper's b field is set; otherwise
		// only the stored title h is cleared.
		if((toolbarWrapper.b & 8)!=0)
		{
			Toolbar toolbar=toolbarWrapper.a;
			toolbar.setTitle(null);
			if(toolbarWrapper.g)
				X_2.s(toolbar.getRootView(), null);
		}
		X0_2 subtitleWrapper=actionBar.f;
		subtitleWrapper.i=null;
		// Same bit-8 test as for the title: without it only the wrapper's stored subtitle i is
		// cleared.
		if((8 & subtitleWrapper.b)!=0)
			subtitleWrapper.a.setSubtitle(null);
        
        // On recreation the fragment is not added again because the fragment manager restores it;
        // the trip list is reloaded only if the shared list came back empty.
        if(savedInstanceState!=null)
        {
            if(OptionsManager.tourManager.tripNames.isEmpty())
                OptionsManager.tourManager.loadTrips();	
            galleryItems=OptionsManager.tourManager.tripNames;
        }
        else
        {
        	// A fresh start always reloads the trips, even if tripNames already holds entries.
        	OptionsManager.tourManager.loadTrips();	
            galleryItems=OptionsManager.tourManager.tripNames;
        	
        	// A missing extra yields the default -1, so the GalleryFragment is added; any value of
        	// 0 or more skips adding it here.
        	if(this.getIntent().getIntExtra("GalleryFragmentIndex", -1)<0)
        	{
	            galleryFragment = new GalleryFragment();
	            final J_2 fragmentManager = H();
	            final a_2 transaction = new a_2(fragmentManager);
				transaction.e(R.id.fragmentContainer, galleryFragment, "GalleryFragment", 1);
				transaction.d(false);	
        	}
        }
	}
	
	 @Override
	 public final void onActivityResult(int requestCode, int resultCode, Intent intent)
	 {
	   super.onActivityResult(requestCode, resultCode, intent);
	   // Results for any other request code are ignored and the activity stays open.
	   if(requestCode==1111)
	   {
	     String temp;
	     try
	     {
	      temp=intent.getStringExtra("wyjdz");
	      if(temp!=null)
	        if(temp.compareTo("tak")==0)
	        {
		      Intent i=new Intent();
		      i.putExtra("wyjdz", "tak");
		      temp=intent.getStringExtra("funkcja");
		      if(temp!=null)
			 	 i.putExtra("funkcja",temp);
			  else
				 	i.putExtra("funkcja", "nic");
		      setResult(1, i);
		      finish(); 
	        }
	     }
	     catch(Throwable e)
	     {
	      // Any exception, for example a null intent failing at getStringExtra, still ends the
	      // activity with wyjdz="tak" and funkcja="nic".
	      setResult(1, Logger.buildResultIntent("wyjdz", "tak", "funkcja", "nic"));
	      finish();
	     } 
	   }
	}
	
	@Override
	public final void onBackPressed()
	{
		// Code 333 with wyjdz="nie" lets the caller tell a Back exit apart from the code-1 exits
		// above.
		setResult(333, Logger.buildResultIntent("wyjdz", "nie", "funkcja", "nic"));
		finish();
	}
	
	@Override
    public final void onSaveInstanceState(Bundle outState)
	{
        super.onSaveInstanceState(outState);
        // Stored under a package-qualified key; the list elements must be Parcelable for the
        // bundle to be written.
        outState.putParcelableArrayList("dalvenor.kamap.wycieczki.lista_wycieczek:GalleryItems", this.galleryItems);
    }	
}
