/*
 * Shows a hint when a map screen button is long-pressed, through ConnectionChecker.showHint. The
 * title is always podpowiedz_tytul, and the action code fixed at construction picks the message.
 * Every branch returns true, which marks the long press as consumed, so Android does not also
 * deliver a normal click for it.
 */
package app.core2;

import android.view.View;

import app.connection.ConnectionChecker;

import dalvenor.kamap.R;
import dalvenor.kamap_pro.c_act_kamap;

public final class HintLongClickListener implements View.OnLongClickListener {
	/**
	 * Picks the message. Codes 0 to 17 each name a string, though 5 and 6 share one. Any other
	 * code shows podpowiedz_button_menu.
	 */
	public final int action;
	public final c_act_kamap activity;

	public HintLongClickListener(c_act_kamap activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final boolean onLongClick(View view) {
		c_act_kamap hostActivity = activity;
		switch (action) {
			case 0:
				ConnectionChecker.showHint(
						hostActivity.self, hostActivity.getString(R.string.podpowiedz_tytul),
						hostActivity.getString(R.string.podpowiedz_button_gps));
				return true;
			case 1:
				ConnectionChecker.showHint(hostActivity.self,
						hostActivity.getString(R.string.podpowiedz_tytul), hostActivity.getString(R.string.podpowiedz_button_olowek));
				return true;
			case 2:
				ConnectionChecker.showHint(hostActivity.self,
						hostActivity.getString(R.string.podpowiedz_tytul), hostActivity.getString(R.string.podpowiedz_button_gumka));
				return true;
			case 3:
				ConnectionChecker.showHint(hostActivity.self, hostActivity.getString(R.string.podpowiedz_tytul),
						hostActivity.getString(R.string.podpowiedz_button_koniec));
				return true;
			case 4:
				ConnectionChecker.showHint(hostActivity.self, hostActivity.getString(R.string.podpowiedz_tytul),
						hostActivity.getString(R.string.podpowiedz_button_pokaz_slider));
				return true;
			case 5:
				ConnectionChecker.showHint(hostActivity.self, hostActivity.getString(R.string.podpowiedz_tytul),
						hostActivity.getString(R.string.podpowiedz_button_zapis_sladu));
				return true;
			// Shows the same message as action 5.
			case 6:
				ConnectionChecker.showHint(hostActivity.self, hostActivity.getString(R.string.podpowiedz_tytul),
						hostActivity.getString(R.string.podpowiedz_button_zapis_sladu));
				return true;
			case 7:
				ConnectionChecker.showHint(hostActivity.self, hostActivity.getString(R.string.podpowiedz_tytul),
						hostActivity.getString(R.string.podpowiedz_button_nowy_pukt));
				return true;
			case 8:
				ConnectionChecker.showHint(hostActivity.self, hostActivity.getString(R.string.podpowiedz_tytul),
						hostActivity.getString(R.string.podpowiedz_button_edycja_trasy));
				return true;
			case 9:
				ConnectionChecker.showHint(hostActivity.self, hostActivity.getString(R.string.podpowiedz_tytul),
						hostActivity.getString(R.string.podpowiedz_button_info));
				return true;
			case 10:
				ConnectionChecker.showHint(hostActivity.self, hostActivity.getString(R.string.podpowiedz_tytul),
						hostActivity.getString(R.string.podpowiedz_button_sloneczko));
				return true;
			case 11:
				ConnectionChecker.showHint(hostActivity.self, hostActivity.getString(R.string.podpowiedz_tytul),
						hostActivity.getString(R.string.podpowiedz_button_info_koniec));
				return true;
			case 12:
				ConnectionChecker.showHint(hostActivity.self, hostActivity.getString(R.string.podpowiedz_tytul),
						hostActivity.getString(R.string.podpowiedz_button_legenda));
				return true;
			case 13:
				ConnectionChecker.showHint(hostActivity.self, hostActivity.getString(R.string.podpowiedz_tytul),
						hostActivity.getString(R.string.podpowiedz_button_3d));
				return true;
			case 14:
				ConnectionChecker.showHint(hostActivity.self, hostActivity.getString(R.string.podpowiedz_tytul),
						hostActivity.getString(R.string.podpowiedz_button_aparat));
				return true;
			case 15:
				ConnectionChecker.showHint(hostActivity.self, hostActivity.getString(R.string.podpowiedz_tytul),
						hostActivity.getString(R.string.podpowiedz_button_minus));
				return true;
			case 16:
				ConnectionChecker.showHint(hostActivity.self, hostActivity.getString(R.string.podpowiedz_tytul),
						hostActivity.getString(R.string.podpowiedz_button_aparat_wyswietlanie));
				return true;
			case 17:
				ConnectionChecker.showHint(hostActivity.self, hostActivity.getString(R.string.podpowiedz_tytul),
						hostActivity.getString(R.string.podpowiedz_button_plus));
				return true;
			// Any code outside 0 to 17 lands here, negative values included.
			default: {
				ConnectionChecker.showHint(hostActivity.self, hostActivity.getString(R.string.podpowiedz_tytul), hostActivity.getString(R.string.podpowiedz_button_menu));
				return true;
			}
		}
	}
}
