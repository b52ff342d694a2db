/*
 * Item-click listener for the D3Opcje list. A click on any item opens MyPreferenceList and shows a
 * short toast with the clicked position. The position changes only the toast text, not which
 * screen opens.
 */
package app.heightmap;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import app.core2.OptionsManager;

import dalvenor.kamap.d3.D3Opcje;
import dalvenor.kamap.d3.MyPreferenceList;

public final class TripDraft implements AdapterView.OnItemClickListener {

	public final D3Opcje d3Opcje;

	public TripDraft(D3Opcje d3Opcje) {
		this.d3Opcje = d3Opcje;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent myIntent = new Intent(d3Opcje.getApplicationContext(), MyPreferenceList.class);
		d3Opcje.startActivity(myIntent);

		Toast.makeText(OptionsManager.appContext, "Wybrano element" + position, Toast.LENGTH_SHORT).show();

	}
}
