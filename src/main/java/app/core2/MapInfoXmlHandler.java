package app.core2;

import android.util.Log;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that fills a MapAlias from a map description. Each leaf tag turns one in* flag on
 * at its start and off at its end, and the text collected in between is stored according to that
 * flag when the tag ends. Tag names
 * are matched on localName only.
 */
public final class MapInfoXmlHandler extends DefaultHandler {

	public MapAlias info;
	private final StringBuilder text = new StringBuilder();
	public boolean inActivationKey;
	public boolean inCalibrationFile;
	public boolean inId;
	public boolean inMapFile;
	public boolean inMaxLatitude;
	public boolean inMaxLongitude;
	public boolean inMinLatitude;
	public boolean inMinLongitude;
	public boolean inName;
	public boolean inPublisher;
	public boolean inScale;
	public boolean inVersion;

	@Override
	public void characters(final char[] ch, final int start, final int length) {
		text.append(ch, start, length);
	}

	private void storeText() {
		// Leading and trailing whitespace is dropped, so indented XML text still parses as a
		// number.
		final String chars = text.toString().trim();
		if (inName) {
			info.name = chars;
		} else if (inMapFile) {
			info.mapFile = chars;
		} else if (inCalibrationFile) {
			info.calibrationFile = chars;
		} else if (inMinLatitude) {
			// Empty or non-numeric text throws NumberFormatException, which propagates out of the
			// handler. The same applies to the three bounds below and to scale.
			info.minLatitude = Double.valueOf(chars.trim());
		} else if (inMinLongitude) {
			info.minLongitude = Double.valueOf(chars.trim());
		} else if (inMaxLatitude) {
			info.maxLatitude = Double.valueOf(chars.trim());
		} else if (inMaxLongitude) {
			info.maxLongitude = Double.valueOf(chars.trim());
		} else if (inId) {
			// identifier is not stored
		} else if (inVersion) {
			// version is not stored
		} else if (inActivationKey) {
			info.activationKey = chars;
		} else if (inScale) {
			info.scale = Integer.parseInt(chars);
		}
	}

	@Override
	public void endDocument() {
		// not used
	}

	@Override
	public void endElement(String uri, String localName, String tagName) {
		Log.v("endElement", localName);
		if (text.length() > 0) {
			storeText();
		}
		text.setLength(0);
		if (localName.equals("nazwa")) {
			inName = false;
		} else if (localName.equals("plik_mapy")) {
			inMapFile = false;
		} else if (localName.equals("plik_kalibracji")) {
			inCalibrationFile = false;
		} else if (localName.equals("szerokosc_minimalna")) {
			inMinLatitude = false;
		} else if (localName.equals("dlugosc_minimalna")) {
			inMinLongitude = false;
		} else if (localName.equals("szerokosc_maksymalna")) {
			inMaxLatitude = false;
		} else if (localName.equals("dlugosc_maksymalna")) {
			inMaxLongitude = false;
		} else if (localName.equals("identyfikator")) {
			inId = false;
		} else if (localName.equals("wersja")) {
			inVersion = false;
		} else if (localName.equals("klucz_aktywacyjny")) {
			inActivationKey = false;
		} else if (localName.equals("skala")) {
			inScale = false;
		} else if (localName.equals("wydawca")) {
			inPublisher = false;
		}
	}

	@Override
	public void startDocument() {
		// A new MapAlias is created for every parse. The flags are not reset here; they rely on
		// each start tag having its matching end tag.
		info = new MapAlias();
	}

	@Override
	public void startElement(String uri, String localName, String tagName, Attributes attributes) {
		text.setLength(0);
		if (localName.equals("nazwa")) {
			inName = true;
		} else if (localName.equals("plik_mapy")) {
			inMapFile = true;
		} else if (localName.equals("plik_kalibracji")) {
			inCalibrationFile = true;
		} else if (localName.equals("szerokosc_minimalna")) {
			inMinLatitude = true;
		} else if (localName.equals("dlugosc_minimalna")) {
			inMinLongitude = true;
		} else if (localName.equals("szerokosc_maksymalna")) {
			inMaxLatitude = true;
		} else if (localName.equals("dlugosc_maksymalna")) {
			inMaxLongitude = true;
		} else if (localName.equals("identyfikator")) {
			inId = true;
		} else if (localName.equals("wersja")) {
			inVersion = true;
		} else if (localName.equals("klucz_aktywacyjny")) {
			inActivationKey = true;
		} else if (localName.equals("skala")) {
			inScale = true;
		} else if (localName.equals("wydawca")) {
			inPublisher = true;
		}
	}
}
