/*
 * Handles clicks on one of the buttons of a c_act_pobierz_start screen, chosen by the index given
 * at construction. Index 0 opens c_act_www with a fixed page address passed as "playURL". Indexes
 * 1 and 2 put a map-list address into activity.searchInput and start a MapDownloadTask in mode 0,
 * which reads that field. Any other index stores a search address and shows the activity's search
 * dialog. A failure while starting any of the last three shows a long error toast.
 */
package app.download;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import dalvenor.kamap.R;
import dalvenor.kamap.c_act_www;
import dalvenor.kamap.pobieranie_map.c_act_pobierz_start;

public final class ActionClickListener implements View.OnClickListener {
   public final int index;
   public final c_act_pobierz_start activity;

   public ActionClickListener(c_act_pobierz_start context, int index) {
      this.index = index;
      this.activity = context;
   }

   @Override
   public final void onClick(View v) {
      c_act_pobierz_start activity = this.activity;
      switch (this.index) {
         case 0: {
            int noValue = c_act_pobierz_start.NO_VALUE;
            Bundle bundle = new Bundle();
            bundle.putString("playURL", "https://maps.example/index.html#content3-8");
            Intent intent = new Intent(activity.getApplicationContext(), c_act_www.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            return;
         }
         case 1: {
            int noValue = c_act_pobierz_start.NO_VALUE;
            try {
               // searchInput must be set before execute, because doInBackground reads it later on
               // the background thread.
               activity.searchInput = "https://www.maps.example/map_list.xml";
               (new MapDownloadTask(activity, 0)).execute(new String[]{""});
            } catch (Throwable e) {
               // If starting the download throws, the user sees the index-download error and the
               // click handler does not crash.
               Toast.makeText(activity.getApplicationContext(), R.string.pobierz_blad_pobrania_indeksu, Toast.LENGTH_LONG).show();
            }
            return;
         }
         case 2: {
            int noValue = c_act_pobierz_start.NO_VALUE;
            try {
               activity.searchInput = "https://www.maps.example/map_list_cala.xml";
               (new MapDownloadTask(activity, 0)).execute(new String[]{""});
            } catch (Throwable e) {
               Toast.makeText(activity.getApplicationContext(), R.string.pobierz_blad_pobrania_indeksu, Toast.LENGTH_LONG).show();
            }
            return;
         }
         default: {
            int noValue = c_act_pobierz_start.NO_VALUE;
            try {
               // This address ends in "?" because mode 1 of MapDownloadTask appends its sr= and
               // md= parameters directly to searchInput.
               activity.searchInput = "https://rejestracja.maps.example/wyszukaj_mape_numer.php?";
               activity.showSearchDialog();
            } catch (Throwable e) {
               Toast.makeText(activity.getApplicationContext(), R.string.pobierz_blad_pobrania_indeksu, Toast.LENGTH_LONG).show();
            }
            return;
         }
      }
   }
}
