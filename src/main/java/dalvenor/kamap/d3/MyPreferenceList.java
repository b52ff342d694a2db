/*
 * Mirrors five list settings between the preference screen and static configuration fields of
 * D3Activity. onCreate loads the configuration, selects in each list the entry whose value matches
 * the stored field, shows that entry's label as the summary, and then registers for changes. Each
 * change refreshes the summary and writes the new value back into the matching field. onStop asks
 * D3Activity to save the configuration, and the listener registered in onCreate is removed in
 * onDestroy.
 */
package dalvenor.kamap.d3;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import dalvenor.kamap.R;

public class MyPreferenceList
	extends PreferenceActivity
	implements SharedPreferences.OnSharedPreferenceChangeListener
{
/* lista ustawien wyswietlana po nacisnieciu ustawienia
 */
	public ListPreference fragmenterPref;
	public ListPreference meshDensityPref;
	public ListPreference positionPref;
	public ListPreference intensityPref;
	public ListPreference boostPref;
	
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// wczytaj aktualnie skonfigurowane nastawy, zeby wlasciwie nastawic liste
		D3Activity.loadConfig();
		
		addPreferencesFromResource(R.xml.preferences);
		
		// Keys must match the preference keys in R.xml.preferences; for an absent key
		// findPreference returns null and the calls below would throw.
		fragmenterPref = (ListPreference) getPreferenceScreen().findPreference("fragmter");
		meshDensityPref = (ListPreference) getPreferenceScreen().findPreference("meshdens");
		positionPref = (ListPreference) getPreferenceScreen().findPreference("wskpoz");
		intensityPref = (ListPreference) getPreferenceScreen().findPreference("intenscien");
		boostPref = (ListPreference) getPreferenceScreen().findPreference("podbicie");
		// nastaw preferencje na wartosci skonfigurowane
		fragmenterPref.setValueIndex(
				fragmenterPref.findIndexOfValue(D3Activity.cfgValue0)
				);
		meshDensityPref.setValueIndex(
				meshDensityPref.findIndexOfValue(D3Activity.cfgValue2)
				);
		positionPref.setValueIndex(
				positionPref.findIndexOfValue(D3Activity.cfgValue3)
				);
		intensityPref.setValueIndex(
				intensityPref.findIndexOfValue(D3Activity.cfgValue4)
				);
		boostPref.setValueIndex(
				boostPref.findIndexOfValue(D3Activity.cfgValue5)
				);
		// wyswetlaj uzgodnione wartosci
		fragmenterPref.setSummary(
				fragmenterPref.getEntry());
		meshDensityPref.setSummary(
				meshDensityPref.getEntry());
		positionPref.setSummary(
				positionPref.getEntry());
		intensityPref.setSummary(
				intensityPref.getEntry());
		boostPref.setSummary(
				boostPref.getEntry());

		// The listener is registered only after the initial values are set, so those setValueIndex
		// writes do not call back into onSharedPreferenceChanged.
		SharedPreferences sharedPreferences = 
			PreferenceManager.getDefaultSharedPreferences(this);
		sharedPreferences.registerOnSharedPreferenceChangeListener(this);
	}
	
	@Override
	public final void onSharedPreferenceChanged(
			SharedPreferences sharedPreferences, String key)
	{
		// Keys other than these five are ignored; each handled key refreshes its summary and
		// copies the new value into the matching D3Activity field, which saveConfig in onStop then
		// persists.
		if (key.equals("fragmter"))
		{
			fragmenterPref.setSummary(fragmenterPref.getEntry().toString());
			D3Activity.cfgValue0 = fragmenterPref.getValue();
		}
		if (key.equals("meshdens"))
		{
			meshDensityPref.setSummary(meshDensityPref.getEntry().toString());
			D3Activity.cfgValue2 = meshDensityPref.getValue();
		}
		if (key.equals("wskpoz"))
		{
			positionPref.setSummary(positionPref.getEntry().toString());
			D3Activity.cfgValue3 = positionPref.getValue();
		}
		if (key.equals("intenscien"))
		{
			intensityPref.setSummary(intensityPref.getEntry().toString());
			D3Activity.cfgValue4 = intensityPref.getValue();
		}
		if (key.equals("podbicie"))
		{
			boostPref.setSummary(boostPref.getEntry().toString());
			D3Activity.cfgValue5 = boostPref.getValue();
		}
	}
	
	@Override
	public final void onStop()
	{
		super.onStop();
		D3Activity.saveConfig();	// zachowaj nastawione parametry
	}
	
	@Override
	protected final void onDestroy()
	{
		// Ends the registration made in onCreate before the activity is torn down.
		PreferenceManager.getDefaultSharedPreferences(this)
			.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}
}
