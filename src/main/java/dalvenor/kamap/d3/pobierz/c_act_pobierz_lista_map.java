/*
 * Lists the downloadable map packages held in the shared OptionsManager.currentMapDescriptor and
 * starts the download of one of them. onCreate copies the descriptor's packages and builds one
 * list entry per package in the same order, so a clicked position indexes the working copy
 * directly. A click checks whether the map is already installed, and onResume checks the first
 * package for files. Both paths require free storage to cover the package size, then store the
 * chosen package in the descriptor and call startDownload, which starts the download service at
 * most once per run and opens the progress screen.
 */
package dalvenor.kamap.d3.pobierz;

import app.compat.ServiceStarter;

import app.maplist.MapInfo;
import app.maplist.MapListAdapter;
import app.maplist.MapListItem;
import app.maplist.MapListEntry;
import app.maplist.DownloadState;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.net.ParseException;
import android.os.Build;
import android.os.Bundle;
import android.os.StatFs;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import util.Logger;

import app.core2.MapAlias;
import app.core2.OptionsManager;

import java.util.ArrayList;
import java.util.Vector;

import app.textinput.ClickActionListener;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

/*
 * wyswietla liste map do pobrania
 */
public class c_act_pobierz_lista_map
extends ListActivity
{
	/**
	 * Working copy of the descriptor's packages; entry i here matches entry i in items and in the
	 * two string arrays.
	 */
	public ArrayList<MapInfo> packages;// pakiety do pobrania
	public String[] packageNames;
	public String[] packageSummaries;
	public MapListEntry currentItem;

	public Vector<Object> items;
	public LayoutInflater inflater;
	public EditText searchEdit;

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event)
	{ 	// reakcja na przycisnieta klawiature
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{ 	// wcisniety Back
			// Leaves with wyjdz=nie, unlike the exit path in onActivityResult, which answers
			// wyjdz=tak.
			setResult(1111,
					Logger.buildResultIntent(
							"funkcja", "nic",
							"wyjdz", "nie"
							));
			finish();	// wracaj do poprzedniej aktywnosci
		}
		return super.onKeyDown(keyCode, event);

	}
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Only replies to request 1111 are handled; a reply carrying wyjdz="tak" is passed up as
		// result 1, so the exit request travels back through this activity too, with funkcja
		// defaulting to "nic".
		if (requestCode == 1111)
		{
			try
			{
				String kod = data.getStringExtra("wyjdz");
				if (kod != null && kod.compareTo("tak") == 0)
				{
					Intent oi = new Intent();
					oi.putExtra("wyjdz", "tak");
					String f = data.getStringExtra("funkcja");
					if (f == null) f = "nic";	// domyslna funkcja do wykonania po wylaczeniu
					oi.putExtra("funkcja", f);
					setResult(1,  oi);

					finish();
				}
			}
			catch (Throwable e)
			{
				// A null reply intent makes data.getStringExtra throw, and this branch still exits
				// with wyjdz=tak.
				setResult(1,
						Logger.buildResultIntent(
								"wyjdz", "tak",
								"funkcja", "nic"
						));
				finish();
			}
		}
	}

	// uruchamia serwis pobierania i okno stanu pobierania
	public final void startDownload()
	{
		// The list closes before the progress screen opens, so Back from that screen does not
		// return here.
		finish();
		DownloadState m = OptionsManager.currentMapDescriptor;
		// serwis pobierania uruchamiany tylko raz
		if (! m.serviceRunning)
		{
			try
			{
				Intent si = new Intent(OptionsManager.appContext, c_pobierz_serwis.class);
				si.putExtra("org.me.mapa.string_desc", "pobieranie");
				// Below API 26 a plain startService is used; from 26 on, the start goes through
				// ServiceStarter.startServiceCompat.
				if(Build.VERSION.SDK_INT<26)
				{
					OptionsManager.appContext.startService(si);
				}
				else
				{
					ServiceStarter.startServiceCompat(OptionsManager.appContext, si);
				}
				// The flags change only after the start call returns; if it throws, they stay as
				// they were and the failure is only logged, yet the progress screen below still
				// opens.
				m.serviceRunning = true;
				m.stopped = false;
				m.cancelled = true;
			}
			catch(Throwable e)
			{
				Log.i("c_pobierz_Opcje", e.getLocalizedMessage());
			}
		}
		Intent oi = new Intent(getApplicationContext(), c_act_pobierz_stan_pobierania.class);
		startActivity(oi);
	}

	@Override
   public final void onCreate(Bundle savedInstanceState)
   {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.list_mapy_pobierz);
		// moze zostac uruchomiony bez innego intentu, wiec tworzymy manager opcji
	   new OptionsManager(this.getApplicationContext());
	   // jesli zlecono odtwarzanie, uruchom okno odtwarzania
	   if (OptionsManager.consumePlaybackCommand())
	   {
		   Intent oi = new Intent(this.getApplicationContext(), c_act_odtwarzanie_widok.class);
		   startActivity(oi);
	   }
       packages = new ArrayList<MapInfo>(); // robocza kopia listy pakietow
       packages.addAll(OptionsManager.currentMapDescriptor.files);
       // Both arrays are sized from the same list that the loop below walks, so i stays within
       // bounds.
       packageNames = new String[OptionsManager.currentMapDescriptor.files.size()];
       packageSummaries = new String[OptionsManager.currentMapDescriptor.files.size()];
       
       int i = 0;

       for (MapInfo g : OptionsManager.currentMapDescriptor.files)
       {
    	   // The visible title joins name, url and path with single spaces.
    	   packageNames[i] = g.name + " " + g.url + " " + g.path;

   		   // timestamp is treated as the package size in bytes: 2500000 gives "2.5MB" (the decimal
   		   // mark follows the default locale), and the same value is compared with free space
   		   // before downloading.
   		   String sizeDesc = String.format("%.1f", (double)g.timestamp/1000000).concat("MB");
    	   // Map count is the file count divided by 3 in integer arithmetic, so 7 files show 2.
    	   packageSummaries[i] = "Liczba map w pakiecie: "+g.files.size()/3+
    	   	", wielkość pakietu: " + sizeDesc;
    	   i++;
       }

       inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
       items= new Vector<Object>();
       for (int x = 0; x < packageNames.length; x++)
       {
           try
           {
				currentItem = new MapListEntry(packageNames[x], packageSummaries[x]);
           }
           catch (ParseException e)
           {
                Log.e("c_act_pobierz_lista_map", "Error on create. Reason: "+e.getLocalizedMessage());
           }
           items.add(currentItem);
       }
       setListAdapter(new MapListAdapter(this, this, items, 0));
       // Lets typing on the list filter its entries by text.
       getListView().setTextFilterEnabled(true);

       // pole wyszukiwania
       searchEdit = (EditText)findViewById(R.id.edit_szukaj);
		// przycisk szukania
       Button button = (Button)findViewById(R.id.button_szukaj);
       // do przycisku dolacz obsluge klikniecia
       button.setOnClickListener(
                  new ClickActionListener(3,this)
           );
   }
    
    @Override
    public final void onListItemClick(ListView listView, View view, int position, long id) {
		try
		{
	        boolean mapaZainstalowana = false;
	        MapInfo bi = packages.get(position);
	        // nazwa pierwszego pliku mapy w pakiecie bez pierwszego znaku
	        String mapFileName = ((MapListItem) bi.files.get(0)).title.substring(1);
	        // sprawdz, czy mapa jest juz zainstalowana
	        for (MapAlias ma : (ArrayList<MapAlias>) OptionsManager.maps)
	        {
	        	// A match on any of the three fields counts as installed; the loop stops at the
	        	// first hit.
	        	if (ma.name.equals(mapFileName) || ma.key.equals(mapFileName) || ma.mapFile.equals(mapFileName))
	        	{
	        		mapaZainstalowana = true;
	        		break;
	        	}
	        }
	 	    Long freeMemory;
	 	    Toast t;
 	        StatFs stat = new StatFs(this.getFilesDir().getCanonicalPath());
 	        // Block count and block size are multiplied as doubles because both come as int:
 	        // 1,000,000 blocks of 4096 bytes give 4,096,000,000, beyond the int range.
 	        freeMemory = (long)
 	               ((double)stat.getAvailableBlocks() * (double)stat.getBlockSize());

	        if (mapaZainstalowana)
	        {
		        t = Toast.makeText(
		        		this.getApplicationContext()
		        		,R.string.pobierz_mapa_juz_zainstalowana
		        		, Toast.LENGTH_SHORT);
	        }
	        else if (freeMemory>=bi.timestamp)
		    {	// jest dosc miejsca na dysku
				// wyszukaj pakiet o tej samej wersji
				for (MapInfo i : OptionsManager.currentMapDescriptor.files)
				  if (i.version.equals(bi.version))
					  break;
			    // w opisie bedzie to ten pakiet co pobierasz
			    OptionsManager.currentMapDescriptor.info = packages.get(position);
			    // bytesDone starts at the package size taken from info.timestamp; the return skips
			    // the toast because startDownload has already finished this screen.
			    OptionsManager.currentMapDescriptor.bytesDone = OptionsManager.currentMapDescriptor.info.timestamp;
			    // wyswietl okno stanu pobrania
			    startDownload();
			    return;
		    }
	        else
		        t = Toast.makeText(
		        		this.getApplicationContext()
		        		,R.string.pobierz_malo_miejsca
		        		, Toast.LENGTH_SHORT);
		    t.show();
		}
		catch(Throwable e)
		{
			// Any failure here, such as a package with an empty file list or an unreadable files
			// directory, is logged and also shown to the user as a toast.
			Log.e("c_act_pobierz_lista_map", "Error on list item click. Reason: "+e.toString());
			Toast.makeText(
					this.getApplicationContext()
					,e.toString()
					, Toast.LENGTH_SHORT).show();
		}
    }
    
    @Override
	public final void onPause()
    {
    	super.onPause();
    	OptionsManager.navState.stopGps();
	}
	@Override
	public final void onResume()
	{
		super.onResume();
		OptionsManager.navState.startGps();
		// sprawdz stan miejsca i jesli jest, to ruszaj automatycznie
		try
		{
		    // The first package is taken automatically on each resume; an empty package list makes
		    // get(0) throw, and the catch just closes the screen.
		    MapInfo bi = packages.get(0);
		    // Here the flag is true when the first package lists no files; that case only shows a
		    // message and closes.
		    boolean mapaZainstalowana = (bi.files.size()==0);
	 	    Long freeMemory;
	 	    Toast t;
 	        StatFs stat = new StatFs(this.getFilesDir().getCanonicalPath());
 	        freeMemory = (long)
 	               ((double)stat.getAvailableBlocks() * (double)stat.getBlockSize());

	        if (mapaZainstalowana)
	        {
		        t = Toast.makeText(
		        		this.getApplicationContext()
		        		,"Brak plików punktów do pobrania"
		        		, Toast.LENGTH_SHORT);
	        }
	        else if (freeMemory>=bi.timestamp)
		    {	// jest dosc miejsca na dysku
				// wyszukaj pakiet o tej samej wersji
				for (MapInfo i : OptionsManager.currentMapDescriptor.files)
				  if (i.version.equals(bi.version))
					  break;
			    // w opisie bedzie to ten pakiet co pobierasz
			    OptionsManager.currentMapDescriptor.info = packages.get(0);
			    
		        OptionsManager.currentMapDescriptor.bytesDone = OptionsManager.currentMapDescriptor.info.timestamp;
			    // wyswietl okno stanu pobrania
			    startDownload();
			    return;
		    }
	        else
		        t = Toast.makeText(
		        		this.getApplicationContext()
		        		,R.string.pobierz_malo_miejsca
		        		, Toast.LENGTH_SHORT);
		    t.show();
		    // Every path of onResume ends in finish(), directly or through startDownload, so this
		    // screen does not stay open after resuming.
		    finish();
		}
		catch(Throwable e)
		{
			finish();
		}
		
	}
}
