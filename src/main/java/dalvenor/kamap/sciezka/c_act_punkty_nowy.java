/*
 * Form for a point with a name and two coordinate fields. It fills the coordinates from
 * OptionsManager.posScaleA and posScaleB, proposes the first free name p1, p2 and so on, and then
 * lets intent extras override the name and coordinates. OK and cancel go to PointFormClickListener
 * with codes 0 and 1, back or home returns result 1 through exitWithResult, and GPS runs between
 * onResume and onPause.
 */
package dalvenor.kamap.sciezka;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import util.Logger;

import app.track.GeoPoint;
import app.track.PointFormClickListener;

import app.core.N_2;
import app.core.j_2;

import app.core2.OptionsManager;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

public class c_act_punkty_nowy extends j_2 {

    public EditText nazwa = null;
    public EditText dlogosc = null;
    public EditText szerokosc = null;
    public String nazwa_obecna = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.punkty_nowy);
        N_2 actionBar = K();
        actionBar.D(true);
        actionBar.E(2, 2);

        new OptionsManager(this.getApplicationContext());
        if (OptionsManager.consumePlaybackCommand()){
            Intent i = new Intent(this.getApplicationContext(), c_act_odtwarzanie_widok.class);
            startActivity(i);
        }

        nazwa = (EditText) this.findViewById(R.id.entry);
        dlogosc = (EditText) this.findViewById(R.id.dlugosc);
        szerokosc = (EditText) this.findViewById(R.id.szerokosc);

        dlogosc.setText(OptionsManager.formatCoordinate(OptionsManager.posScaleA));
        szerokosc.setText(OptionsManager.formatCoordinate(OptionsManager.posScaleB));

        int i = 1;
        // Names are tried in order p1, p2, p3 until none of the route's waypoints has that name;
        // with p1 and p2 taken, the loop stops at p3. The loop ends because the waypoint list is
        // finite.
        String nowa_nazwa = "p"+i;
        try {
            // The field is cleared first, so if reading the waypoints throws, the name stays empty
            // and the error is only logged.
            nazwa.setText("");
            boolean ok = false;
            do{
                boolean valid = true;
                for(GeoPoint p : OptionsManager.navState.routeListener.waypoints){//ArrayList<GeoPoint>
                    if(nowa_nazwa.equals(p.name)){
                        valid = false;
                    }
                }
                if(valid == false){
                    nowa_nazwa = "p"+ ++i;
                }else{
                    ok = true;
                }
            }while(!ok);
            nazwa.setText(nowa_nazwa);
        }catch (Throwable e){
            Log.e("c_act_punkty_nowy", e.getLocalizedMessage());
        }

        Bundle bundle = this.getIntent().getExtras();
        if(bundle != null){
            // getDouble yields 0.0 for a missing key, so an absent coordinate shows as "0.0".
            // These locals shadow the fields, which is why the lines below use the this. prefix.
            Double dlogosc = bundle.getDouble("dlugosc");
            Double szerokosc = bundle.getDouble("szerokosc");
            nazwa_obecna = bundle.getString("nazwa");
            nazwa.setText(nazwa_obecna);
            this.dlogosc.setText(dlogosc.toString());
            this.szerokosc.setText(szerokosc.toString());
        }

        Button ok_button = (Button) this.findViewById(R.id.ok);
        ok_button.setOnClickListener(new PointFormClickListener(this, 0));
        Button anuluj_button = (Button) this.findViewById(R.id.anuluj);
        anuluj_button.setOnClickListener(new PointFormClickListener(this, 1));
    }

    public final void exitWithResult(){
        // Result code 1 carries the intent that Logger.buildResultIntent builds from these four
        // strings.
        Intent intent = Logger.buildResultIntent("wyjdz", "nie", "funkcja", "nic");
        setResult(1, intent);
        finish();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves through exitWithResult, and the key event is still passed on to the
        // superclass.
        if ((keyCode == event.KEYCODE_BACK)){
            exitWithResult();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_c_act_punkty, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                exitWithResult();
            return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        OptionsManager.navState.startGps();
    }

    @Override
    public final void onPause() {
        super.onPause();
        OptionsManager.navState.stopGps();
    }
}
