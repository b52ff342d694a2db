/*
 * Builds the map registration form and starts a server check whose answer comes back through
 * refreshAvailability. The filled form is then sent through an ActivationTask. The found map id
 * and serial number live in static fields, so they outlast this screen, and register() overwrites
 * serialNumber with what was typed. refreshAvailability uses the views and the mapId set in
 * onCreate, so it can only run after onCreate.
 */
package dalvenor.kamap.rejestracja;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.twitter.sdk.android.core.identity.a_2;

import app.context.AppContextHolder;
import app.core2.ActionClickListener2;
import app.core2.OptionsManager;
import app.dialog.DialogUtils;
import app.geo.ActivationTask;
import app.registration.RadioCheckedListener;
import dalvenor.kamap.R;
import dalvenor.kamap_pro.rejestraca.c_rejestracja_aplikacji;
import http.HttpResponse;

/**
 * Rejestracja mapy: sprawdza na serwerze, czy mapa zostala kupiona (i pobiera jej numer seryjny),
 * a po wypelnieniu formularza wysyla zgloszenie aktywacji. Klucz zapisuje dopiero odpowiedz
 * serwera.
 */
public class c_rejestracjaMap extends Activity {
	public static final String TAG = "c_rejestracjaMap";
	// mapa i numer seryjny znalezione przez MapAvailabilityTask
	public static String registeredMapId = "";
	/**
	 * Passed on to the buy button by refreshAvailability, and replaced by register() with the
	 * typed, trimmed serial.
	 */
	public static String serialNumber = "";

	public Context context;
	public AppContextHolder auth;
	/**
	 * Set to the same object as auth in onCreate, so both names refer to one holder.
	 */
	public AppContextHolder accountSource;
	public String mapId = "";
	public HttpResponse response;
	public int responseStatus;
	public int resultCode;
	public int availabilityState;
	public MapAvailabilityTask mapAvailabilityTask;
	public ProgressDialog progressDialog;
	public String activationKey;
	public String firstName = "", lastName = "", email = "";

	public EditText firstNameField, lastNameField, nameInput, serialInput;
	public RadioButton useAccountButton;
	public CheckBox checkBox;
	public TextView availabilityText;
	public Button buyButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rejestracja_mapy);
		context = this;
		auth = new AppContextHolder(getApplicationContext());
		accountSource = auth;
		// The key of the map open in OptionsManager; refreshAvailability compares it with
		// registeredMapId.
		mapId = OptionsManager.currentMap.key;

		firstNameField = (EditText) findViewById(R.id.EditText_imie);
		lastNameField = (EditText) findViewById(R.id.EditText_nazwisko);
		nameInput = (EditText) findViewById(R.id.EditText_email);
		serialInput = (EditText) findViewById(R.id.EditText_numer_seryjny);
		useAccountButton = (RadioButton) findViewById(R.id.RadioButton_konto);
		checkBox = (CheckBox) findViewById(R.id.CheckBox_klucz);
		availabilityText = (TextView) findViewById(R.id.TextView_dostepnosc);
		buyButton = (Button) findViewById(R.id.button_kup);
		((RadioGroup) findViewById(R.id.RadioGroup_konto)).setOnCheckedChangeListener(new RadioCheckedListener(this, 1));
		findViewById(R.id.button_zarejestruj).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				register();
			}
		});
		findViewById(R.id.button_rejestracja_aplikacji).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(context, c_rejestracja_aplikacji.class));
			}
		});

		// Reset before the check starts; refreshAvailability later stores the state that the check
		// reports.
		availabilityState = 0;
		mapAvailabilityTask = (MapAvailabilityTask) new MapAvailabilityTask(this).execute(new String[]{""});
	}

	/** Wynik sprawdzenia zakupu: numer seryjny do formularza albo przycisk zakupu. */
	public void refreshAvailability(int state) {
		availabilityState = state;
		// The map counts as bought only when the server result is for this very map and carries a
		// serial. A result for another map, or an empty serial, shows the buy button instead.
		if (mapId.equals(registeredMapId) && serialNumber.length() > 0) {
			serialInput.setText(serialNumber);
			availabilityText.setText(R.string.rejestracja_mapa_zakupiona);
			buyButton.setVisibility(View.GONE);
		} else {
			availabilityText.setText(R.string.rejestracja_mapa_niezakupiona);
			buyButton.setVisibility(View.VISIBLE);
			// The listener is made anew on each call with the current mapId and serialNumber, so
			// an empty serial is passed on as it is.
			buyButton.setOnClickListener(new BuyMapClickListener(this, mapId, ((a_2) auth.generator).K(), serialNumber));
		}
	}

	public void register() {
		firstName = firstNameField.getText().toString().trim();
		lastName = lastNameField.getText().toString().trim();
		email = nameInput.getText().toString().trim();
		serialNumber = serialInput.getText().toString().trim();
		// Every field is checked after trim, so an entry of only spaces counts as empty and
		// nothing is sent.
		if (firstName.isEmpty() || lastName.isEmpty() || email.isEmpty() || serialNumber.isEmpty()) {
			showMessage(0, getString(R.string.rejestracja_wypelnij_pola));
			return;
		}
		// The first argument is 8 here and 7 in the application registration screen.
		new ActivationTask(8, this).execute(new String[]{""});
	}

	/** Okno z komunikatem; kind 1 (sukces) zamyka tez ekran. */
	public void showMessage(int kind, String message) {
		Dialog dialog = new Dialog(this, R.style.KZAlertDialogTheme);
		// Requested before prepareDialog gets the layout, since a window feature has to be asked
		// for before the window has content.
		dialog.requestWindowFeature(1);
		DialogUtils.prepareDialog(dialog.getWindow(), new ColorDrawable(getResources().getColor(R.color.color_dialog_becgroud)), dialog, R.layout.dialog_2b, false);
		((TextView) dialog.findViewById(R.id.TextView_temat)).setText(R.string.uwaga);
		((TextView) dialog.findViewById(R.id.TextView_wiadomosc)).setText(message);
		dialog.findViewById(R.id.ImageView_icon).setVisibility(View.GONE);
		// Only the left button is used; the icon and the right button are hidden, so the dialog
		// has one way out.
		Button button = (Button) dialog.findViewById(R.id.button_left);
		button.setText(R.string.dalej);
		// The last argument is 2 here and 1 in the application registration screen.
		button.setOnClickListener(new ActionClickListener2(this, dialog, kind, 2));
		dialog.findViewById(R.id.button_right).setVisibility(View.GONE);
		dialog.show();
	}
}
