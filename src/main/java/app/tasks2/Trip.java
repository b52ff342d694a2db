package app.tasks2;

import android.text.TextUtils;
import android.util.Log;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import app.core2.OptionsManager;
import app.gallery2.ExifImageFile;
import app.track.Track;
import app.trail.RoutePoint;

/**
 * A trip. A downloaded trip lives in its own folder under tripsRoot and is read from the folder's
 * info.xml: name, description, difficulty, type, tags, author, date, rating, length, title photo,
 * path file and points. A trip built on the create screens is packed by prepareUpload into one
 * zip file holding the same info.xml and the chosen files.
 */
public final class Trip {

	public final TripManager manager;

	public String name = "", description = "", difficulty = "", type = "";
	public ArrayList<String> tags = new ArrayList<String>();

	// chosen on the create screens
	public ArrayList<String> photoPaths = new ArrayList<String>();
	public ArrayList<String> waypointFiles = new ArrayList<String>();
	/** Path, route or points file; fileCount 1 GPX path, 2 GPX route, 3 KML path, 4 KML route, 5 GPX points, 6 KML points. */
	public String filePath = "";
	public int fileCount = 0;
	/** 0 no points, 1 GPX, 2 KML. */
	public int pointCount = 0;

	// read from info.xml
	public String fileName = "";
	public String baseDir = "";
	public String titlePhotoPath = "";
	public String trackFile = "";
	public String creationDate = "", author = "", rating = "0";
	/** Trip length in km. */
	public double length = 0;
	public double latitude = 0, longitude = 0;
	/** Distance in metres from the map center, set by TripManager.updateDistances. */
	public double distance = 0;
	public ExifImageFile titlePhoto;
	public Track track = null;
	public final ArrayList<TripPoint> waypoints = new ArrayList<TripPoint>();
	public final Comparator<TripPoint> pointComparator = new Comparator<TripPoint>() {
		@Override
		public int compare(final TripPoint a, final TripPoint b) {
			return Double.compare(a.distance, b.distance);
		}
	};

	/** The zip written by prepareUpload. */
	public String uploadFile = "";

	public Trip(final TripManager manager) {
		this.manager = manager;
	}

	public static double distanceMeters(final double lat1, final double lon1, final double lat2, final double lon2) {
		return RoutePoint.distanceMeters(lat1, lon1, lat2, lon2);
	}

	private static String text(final Element root, final String tag) {
		final NodeList list = root.getElementsByTagName(tag);
		if (list.getLength() == 0)
			return "";
		return list.item(0).getTextContent().trim();
	}

	private static double number(final String s, final double def) {
		try {
			return Double.parseDouble(s.replace(",", "."));
		} catch (final Throwable e) {
			return def;
		}
	}

	/**
	 * Reads the trip from infoXmlPath. Returns false when the file cannot be parsed or has no name.
	 */
	public boolean loadTrip(final String infoXmlPath) {
		try {
			final File info = new File(infoXmlPath);
			final Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(info);
			final Element root = doc.getDocumentElement();
			fileName = infoXmlPath;
			baseDir = info.getParentFile().getAbsolutePath() + "/";
			name = text(root, "nazwa");
			description = text(root, "opis");
			difficulty = text(root, "trudnosc");
			type = text(root, "rodzaj");
			author = text(root, "autor");
			creationDate = text(root, "data");
			rating = text(root, "ocena");
			if (rating.length() == 0)
				rating = "0";
			length = number(text(root, "dlugosc"), 0);
			tags.clear();
			final NodeList tagList = root.getElementsByTagName("tag");
			for (int i = 0; i < tagList.getLength(); i++)
				tags.add(tagList.item(i).getTextContent().trim());

			waypoints.clear();
			final NodeList points = root.getElementsByTagName("punkt");
			for (int i = 0; i < points.getLength(); i++) {
				final Element p = (Element) points.item(i);
				final TripPoint tp = new TripPoint(number(p.getAttribute("lat"), 0), number(p.getAttribute("lon"), 0));
				tp.name = p.getAttribute("nazwa");
				if (p.getAttribute("zdjecie").length() > 0)
					tp.photoPath = baseDir + p.getAttribute("zdjecie");
				tp.iconIndex = tp.photoPath.length() > 0 ? 0 : 1;
				waypoints.add(tp);
			}

			latitude = number(text(root, "lat"), Double.NaN);
			longitude = number(text(root, "lon"), Double.NaN);
			if ((Double.isNaN(latitude) || Double.isNaN(longitude)) && !waypoints.isEmpty()) {
				latitude = waypoints.get(0).latitude;
				longitude = waypoints.get(0).longitude;
			}
			if (Double.isNaN(latitude) || Double.isNaN(longitude)) {
				latitude = 0;
				longitude = 0;
			}

			final String sciezka = text(root, "sciezka");
			trackFile = sciezka.length() > 0 ? baseDir + sciezka : "";

			// the sample photo is copied into every imported trip and stands in for a missing title photo
			final String title = text(root, "zdjecie");
			titlePhotoPath = baseDir + (title.length() > 0 ? title : "zdjecie_przyklad.jpg");
			titlePhoto = new ExifImageFile(titlePhotoPath, this);
			updateWaypointFlags();
			return name.length() > 0;
		} catch (final Throwable e) {
			Log.e("wycieczki", "Error on reading trip " + infoXmlPath + ". Reason: " + e.getLocalizedMessage());
			return false;
		}
	}

	/**
	 * Loads the trip's path file into track, so it can be drawn on the map.
	 */
	public void loadTrack() {
		try {
			if (trackFile.length() == 0 || !new File(trackFile).exists())
				return;
			final Track t = new Track(OptionsManager.appContext, "", "");
			if (trackFile.toLowerCase().endsWith(".kml"))
				t.loadKmlCoords(trackFile);
			else
				t.loadGpxTrack(trackFile);
			t.updateProjections();
			track = t;
		} catch (final Throwable e) {
			Log.e("wycieczki", "Error on loading trip path. Reason: " + e.getLocalizedMessage());
		}
	}

	/**
	 * Marks the points lying on the current map and projects them onto it.
	 */
	public void updateWaypointFlags() {
		final double[] x = new double[1];
		final double[] y = new double[1];
		for (final TripPoint p : waypoints) {
			try {
				p.isWaypoint = Track.inBounds(p.latitude, p.longitude);
				OptionsManager.projection.interpolateLatLon(p.latitude, p.longitude, x, y);
				p.mapX = x[0];
				p.mapY = y[0];
			} catch (final Throwable e) {
				p.isWaypoint = false;
			}
		}
	}

	private static void addFile(final ZipOutputStream zip, final String entryName, final String path) throws Exception {
		final InputStream in = new FileInputStream(path);
		try {
			zip.putNextEntry(new ZipEntry(entryName));
			final byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) != -1)
				zip.write(buffer, 0, read);
		} finally {
			in.close();
		}
		zip.closeEntry();
	}

	private static String fileOf(final String path) {
		return path.substring(path.lastIndexOf("/") + 1);
	}

	private static String xml(final String s) {
		return TextUtils.htmlEncode(s == null ? "" : s);
	}

	/**
	 * Packs info.xml, the scaled photos, the path file and the point files into uploadFile.
	 * Returns false when anything fails; the partial file is then removed.
	 */
	public boolean prepareUpload() {
		final File dir = new File(OptionsManager.appContext.getCacheDir(), "wycieczka_wysylanie");
		ZipOutputStream zip = null;
		try {
			TripManager.deleteRecursive(dir);
			dir.mkdirs();
			uploadFile = new File(dir, TripManager.removeDiacritics(name) + ".zip").getAbsolutePath();
			zip = new ZipOutputStream(new FileOutputStream(uploadFile));

			final StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<wycieczka>\n");
			sb.append("<nazwa>").append(xml(name)).append("</nazwa>\n");
			sb.append("<opis>").append(xml(description)).append("</opis>\n");
			sb.append("<trudnosc>").append(xml(difficulty)).append("</trudnosc>\n");
			sb.append("<rodzaj>").append(xml(type)).append("</rodzaj>\n");
			for (final String tag : tags)
				sb.append("<tag>").append(xml(tag)).append("</tag>\n");
			if (filePath != null && filePath.length() > 0)
				sb.append("<sciezka>").append(xml(fileOf(filePath))).append("</sciezka>\n");
			int i = 0;
			for (final String photo : photoPaths) {
				final String entry = "zdjecie" + (i++) + ".jpg";
				if (i == 1)
					sb.append("<zdjecie>").append(entry).append("</zdjecie>\n");
				final String scaled = new File(dir, entry).getAbsolutePath();
				manager.scaleImage(photo, scaled);
				addFile(zip, entry, scaled);
			}
			for (final String points : waypointFiles) {
				sb.append("<punkty>").append(xml(fileOf(points))).append("</punkty>\n");
				addFile(zip, fileOf(points), points);
			}
			sb.append("</wycieczka>\n");
			if (filePath != null && filePath.length() > 0)
				addFile(zip, fileOf(filePath), filePath);

			zip.putNextEntry(new ZipEntry("info.xml"));
			final OutputStreamWriter w = new OutputStreamWriter(zip, "UTF-8");
			w.write(sb.toString());
			w.flush();
			zip.closeEntry();
			zip.close();
			return true;
		} catch (final Throwable e) {
			Log.e("wycieczki", "Error on preparing trip upload. Reason: " + e.getLocalizedMessage());
			if (zip != null) {
				try {
					zip.close();
				} catch (final Throwable ignored) {
				}
			}
			cleanUp();
			return false;
		}
	}

	/**
	 * Removes what prepareUpload wrote.
	 */
	public void cleanUp() {
		try {
			TripManager.deleteRecursive(new File(OptionsManager.appContext.getCacheDir(), "wycieczka_wysylanie"));
		} catch (final Throwable e) {
		}
	}
}
