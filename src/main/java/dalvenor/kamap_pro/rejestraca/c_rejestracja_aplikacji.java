/*
 * Builds the application registration form and starts a server account check whose answer comes
 * back through onAvailabilityChecked. The filled form is then sent through an ActivationTask. It
 * mirrors the map registration screen, except that mapId holds this package's name and the found
 * account only prefills the first name, not the serial. onAvailabilityChecked uses the views set
 * in onCreate, so it can only run after onCreate.
 */
package dalvenor.kamap_pro.rejestraca;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.account.AccountResult;
import app.context.AppContextHolder;
import app.core2.ActionClickListener2;
import app.core2.OptionsManager;
import app.dialog.DialogUtils;
import app.geo.ActivationTask;
import app.registration.AvailabilityCheckTask;
import app.registration.RadioCheckedListener;
import dalvenor.kamap.R;
import http.HttpResponse;

/**
 * Rejestracja aplikacji: przy otwarciu pyta serwer o konto tego urzadzenia (wynik w
 * OptionsManager.cachedLogin i cachedName), a po wypelnieniu formularza wysyla zgloszenie
 * aktywacji. Klucz zapisuje dopiero odpowiedz serwera.
 */
public class c_rejestracja_aplikacji extends Activity {
	public static final String TAG = "c_rejestracja_aplikacji";
	public static int requestCode = 0;

	public AppContextHolder signing;
	public AppContextHolder accountSource;
	public String queryText = "";
	public String mapId = "";
	public HttpResponse response;
	public int responseStatus;
	public int resultCode;
	public int availabilityRequest;
	public AvailabilityCheckTask availabilityCheckTask;
	public ProgressDialog progressDialog;
	public String activationKey;
	public String serialNumber = "";
	public String firstName = "", lastName = "", email = "";

	public EditText firstNameField, lastNameField, nameInput, serialInput;
	public RadioButton useAccountButton;
	public CheckBox checkBox;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rejestracja_aplikacji);
		signing = new AppContextHolder(getApplicationContext());
		// One holder under two names; queryText is read from it only once, here.
		accountSource = signing;
		// The package name is what onAvailabilityChecked compares with the cached login.
		mapId = getPackageName();
		queryText = ((AccountResult) accountSource.accountResult).getText();

		firstNameField = (EditText) findViewById(R.id.EditText_imie);
		lastNameField = (EditText) findViewById(R.id.EditText_nazwisko);
		nameInput = (EditText) findViewById(R.id.EditText_email);
		serialInput = (EditText) findViewById(R.id.EditText_numer_seryjny);
		useAccountButton = (RadioButton) findViewById(R.id.RadioButton_konto);
		checkBox = (CheckBox) findViewById(R.id.CheckBox_klucz);
		((RadioGroup) findViewById(R.id.RadioGroup_konto)).setOnCheckedChangeListener(new RadioCheckedListener(this, 0));
		findViewById(R.id.button_zarejestruj).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				register();
			}
		});

		// Reset before the check starts; onAvailabilityChecked later stores what the check
		// reports.
		availabilityRequest = 0;
		availabilityCheckTask = (AvailabilityCheckTask) new AvailabilityCheckTask(this).execute(new String[]{""});
	}

	/** Konto znalezione na serwerze wypelnia imie w formularzu. */
	public void onAvailabilityChecked(int request) {
		availabilityRequest = request;
		// The name is copied only when the cached login matches this package, the cached name is
		// not empty and the first-name field is still empty, so a typed name is never overwritten.
		if (mapId.equals(OptionsManager.cachedLogin) && OptionsManager.cachedName.length() > 0
				&& firstNameField.getText().length() == 0) {
			firstNameField.setText(OptionsManager.cachedName);
		}
	}

	public void register() {
		firstName = firstNameField.getText().toString().trim();
		lastName = lastNameField.getText().toString().trim();
		email = nameInput.getText().toString().trim();
		serialNumber = serialInput.getText().toString().trim();
		// All four trimmed fields are required; if any one is blank, the fill-in message is shown
		// and nothing is sent.
		if (firstName.isEmpty() || lastName.isEmpty() || email.isEmpty() || serialNumber.isEmpty()) {
			showMessage(0, getString(R.string.rejestracja_wypelnij_pola));
			return;
		}
		// Unlike in the map screen, serialNumber is an instance field here, so the typed serial
		// stays with this activity.
		new ActivationTask(7, this).execute(new String[]{""});
	}

	/** Okno z komunikatem; kind 1 (sukces) zamyka tez ekran. */
	public void showMessage(int kind, String message) {
		Dialog dialog = new Dialog(this, R.style.KZAlertDialogTheme);
		// Asked for before prepareDialog gets the layout, since window features must be requested
		// before content.
		dialog.requestWindowFeature(1);
		DialogUtils.prepareDialog(dialog.getWindow(), new ColorDrawable(getResources().getColor(R.color.color_dialog_becgroud)), dialog, R.layout.dialog_2b, false);
		((TextView) dialog.findViewById(R.id.TextView_temat)).setText(R.string.uwaga);
		((TextView) dialog.findViewById(R.id.TextView_wiadomosc)).setText(message);
		dialog.findViewById(R.id.ImageView_icon).setVisibility(View.GONE);
		Button button = (Button) dialog.findViewById(R.id.button_left);
		button.setText(R.string.dalej);
		// The last argument is 1 here and 2 in the map registration screen; kind is passed on as
		// given.
		button.setOnClickListener(new ActionClickListener2(this, dialog, kind, 1));
		dialog.findViewById(R.id.button_right).setVisibility(View.GONE);
		dialog.show();
	}
}
