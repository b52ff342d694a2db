/*
 * Keeps the trips stored as folders under external storage and the state around them. The
 * constructor fixes tripsRoot and downloadRoot and creates both folders; loadTrips then scans
 * tripsRoot for info.xml files, parses each into a Trip, collects their titlePhoto values in
 * tripNames sorted with sortByDate, and updates each trip's distance from the OptionsManager
 * center. importTrip unzips an archive into a new folder under tripsRoot and adds a sample image
 * there, and scaleImage produces a downsized JPEG that keeps selected EXIF tags. The two stop
 * methods share the serviceActive, serviceStopped and serviceRunning flags. Most failures are
 * caught and dropped, so callers see only a boolean result or unchanged state.
 */
package app.tasks2;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;

import app.track.FileNameFilter;
import app.core2.OptionsManager;
import app.route.ui.RouteUtils;
import app.task.dispatch.Buffer2;
import files.FileUtils;
import app.request.RequestBuilder;
import dalvenor.kamap.wycieczki.wysli_odbierz.c_wycieczki_pobierz_serwis;
import dalvenor.kamap.wycieczki.wysli_odbierz.c_wycieczki_wyslij_serwis;

public final class TripManager {

	public static final int NONE = 0;
	public boolean loading = false;

	/**
	 * Absolute path ending in a slash, so a trip folder name can be appended directly; set once in
	 * the constructor.
	 */
	public final String tripsRoot;
	public final String downloadRoot;

	/**
	 * Created in the constructor and bound to this manager like every other Trip built here.
	 */
	public Trip scratchTrip;
	/**
	 * Filled only by loadTrips, in file scan order, with each trip whose loadTrip returned true.
	 */
	final public ArrayList<Trip> trips = new ArrayList<Trip>();
	/**
	 * Holds the titlePhoto of each entry in trips; loadTrips rebuilds it together with trips and
	 * then sorts it, so its order need not match trips.
	 */
	final public ArrayList tripNames = new ArrayList();
	public Trip currentTrip;
	public Trip nearestTrip, selectedTrip;
	public String tripId;
	public String tripFolder, tripName;
	final public String[] activityTypes = new String[] { "piesza", "rowerowa", "narciarska", "inna" };

	final public String[] routeTypes = new String[] { "miejska",
		"leśna",
		"górska",
		"bieg", "spacer", "rajd", "po szlaku", "poza drogą", "po ścieżkach", "po drodze",
	};

	final public String[] tripTypes = new String[] { "miejska", "leśna", "górska", "wyczynowa", "dla dzieci", "rodzinna", "szosowa", "szutrowa", "po polach", "spacerowa", "poza drogą" };

	final public String[] winterTypes = new String[] { "zjazdowa", "biegowa", "skiturowa", "leśna", "górska", "bieg", "spacer", "po szlaku", "poza szlakiem", "po ścieżkach", "po drodze" };

	final public String[] transportTypes = new String[] { "na lądzie", "na wodzie", "motorem", "samochodzem", "kajakiem", "żaglówką", "motorówką", "po szlaku", "poza szlakiem", "po ścieżkach", "po drodze", "leśna", "górska", "po jeziorze",
		"po rzece", "po bagnach", "po morzu", "szosowa", "szutrowa", "po polach" };

	/**
	 * Target length in pixels for the shorter side of the image that scaleImage writes.
	 */
	public final int maxImageSize = 900;
	/**
	 * Works depth first: a directory's children are removed before the directory itself, because
	 * File.delete only removes an empty directory. Results of delete are ignored.
	 */
	public static void deleteRecursive(final File fileOrDirectory) {
		if (fileOrDirectory.isDirectory()) {
			for (final File child : fileOrDirectory.listFiles()) {
				deleteRecursive(child);
			}
		}
		fileOrDirectory.delete();
	}
	/**
	 * Copies the whole source file through a channel transfer, but only when the external storage
	 * root is writable and the source exists; the nested finally blocks close the destination
	 * before the source, and any exception is dropped with nothing reported.
	 */
	public static void copyFileChannel(final String sDir, final String dDir) {
		try {
			final File sdCard = Environment.getExternalStorageDirectory();

			if (sdCard.canWrite()) {

				File source = null;
				File destination = null;

				source = new File(sDir);
				destination = new File(dDir);

				if (source.exists()) {
					final FileChannel src = new FileInputStream(source).getChannel();
					try {
						final FileChannel dst = new FileOutputStream(destination).getChannel();
						try {
							dst.transferFrom(src, 0, src.size());
						} finally {
							dst.close();
						}
					} finally {
						src.close();
					}
				}
			}
		} catch (final Exception e) {
		}

	}
	/**
	 * Copies the bundled asset zdjecie_przyklad.jpg into dstFolder; the name is appended without a
	 * separator, so dstFolder must end with a slash. The finally block closes both streams again
	 * in case the copy stopped early.
	 */
	public static void copySampleImage(final String dstFolder) {
		InputStream in = null;
		OutputStream out = null;
		try {
			String fileNameJpg;
			AssetManager assetManager = OptionsManager.appContext.getAssets();
			Log.i( "tag", "copyFile() zdjecie_przyklad.jpg" );
			in = assetManager.open("zdjecie_przyklad.jpg" );
			fileNameJpg = dstFolder + "zdjecie_przyklad.jpg";
			out = new FileOutputStream( fileNameJpg );

			byte[] buffer = new byte[FileUtils.bufferSize()];
			int read;
			while ((read = in.read( buffer)) != -1) {
				out.write( buffer, 0, read);
			}
			in.close();

			out.flush();
			out.close();
		}
		 catch (final Throwable e) {

		}
		finally {
			OptionsManager.closeQuietly(in);
			OptionsManager.closeQuietly(out);
		}
	}
	/**
	 * Passed as the comparator when loadTrips sorts tripNames.
	 */
	public final Buffer2 sortByDate = new Buffer2(7);

	public final Buffer2 sortByName = new Buffer2(8);
	// zamienia litery ze znakami diakrytycznymi na zwykle
	public static String removeDiacritics(final String b) {

		String result;
		// Maps the listed accented letters to plain ASCII, drops spaces, then deletes anything
		// outside letters, digits, underscore and hyphen; accented capitals not in the list are
		// deleted rather than mapped. Example: "Zółw ą 1" becomes "Zolwa1".
		result = b.replaceAll("\u0105", "a").replaceAll("\u0119", "e")
		.replaceAll("\u017c", "z").replaceAll("\u017a", "z").replaceAll("\u0107", "c").replaceAll("\u0144", "n").replaceAll("\u0142", "l").replaceAll("\u00f3", "o").replaceAll("\u015b", "s")
		.replaceAll("\u017b", "Z").replaceAll("\u0179", "Z").replaceAll("\u0106", "C").replaceAll("\u0143", "N").replaceAll("\u0141", "L").replaceAll(" ", "").replaceAll("[^A-Za-z0-9_\\-]", "");
		return result;

	}

	/**
	 * The constructor resets its name, surname, login, abbreviation and logged-in state.
	 */
	public final RequestBuilder draft = new RequestBuilder(21);

	// formatuje podaną liczbę metrów na napis z kilometrami i metrami np 1345 to
	// 1km 345m
	public static String formatDistance(final int l) {
		String result = "";
		try {
			int rest = l;
			if (l > 1000) {
				result = l / 1000 + "km ";
				rest = l % 1000;
			}
			result += rest + "m";
		} catch (final Throwable et) {

		}

		return result;
	}

	/**
	 * Clears both lists first so repeated calls never duplicate entries; only paths containing
	 * info.xml are parsed, and a trip whose loadTrip returns false is skipped. If anything throws,
	 * the lists stay as far as they were filled.
	 */
	public void loadTrips() {
		try {
			trips.clear();
			tripNames.clear();
			final String[] extensionsSearched = { "xml" };
			final FilenameFilter filter = new FileNameFilter(extensionsSearched[0], 0);

			final File[] files = FileUtils.listFiles(new File(tripsRoot), new FilenameFilter[] { filter });
			for (final File file : files) {
				final String path = file.getAbsolutePath();
				if (path.contains("info.xml")) {
					final Trip t = new Trip(this);
					if (t.loadTrip(path)) {
						trips.add(t);
						tripNames.add(t.titlePhoto);
					}

				}
			}
			updateDistances();
			Collections.sort(tripNames, sortByDate);

		} catch (final Throwable et) {

		}

	}

	/**
	 * A failure for one trip is caught inside the loop, so the remaining trips still get their
	 * distance.
	 */
	public void updateDistances() {
		try {
			if (trips != null) {
				for (final Trip trip : trips) {
					final double latitude = OptionsManager.centerLatitude;
					final double longitude = OptionsManager.centerLongitude;
					try {
						trip.distance = Trip.distanceMeters(latitude, longitude, trip.latitude, trip.longitude);
					} catch (final Throwable et) {

					}
				}
			}
		} catch (final Throwable et) {

		}

	}

	public void scaleImage(final String filename, final String destFilename) {
		try {
			final InputStream stream = new FileInputStream(filename);
			// Get the size of the image

			final BitmapFactory.Options options = new BitmapFactory.Options();
			// Bounds-only decoding reads the dimensions without allocating pixels; the stream is
			// then closed and reopened for the real decode.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(stream, null, options);
			stream.close();
			int width = options.outWidth;
			final int height = options.outHeight;
			final boolean landscape = width > height;
			if (landscape) {
				width = height;
			}

			// Calculate the power of two that brings the shorter side down to maxImageSize
			int scalefactor = 0;
			// Finds the smallest power of two that brings the shorter side to 900 or less; for a
			// 4000x3000 photo the shorter side 3000 gives 1500 at k=1 and 750 at k=2, so k=2.
			while (width / (int) Math.pow(2, scalefactor) > maxImageSize) {
				scalefactor++;
			}
			Log.d("szer", "scale = " + scalefactor + ", orig-width: " + options.outWidth + ",orig-height: " + options.outHeight);
			// Create the sampled bitmap
			final InputStream stream2 = new FileInputStream(filename);
			Bitmap b = null;
			try {
			// Sampling is one step coarser than needed is avoided: k is lowered by one so the
			// decode stays above the target, e.g. k=2 becomes inSampleSize 2, decoding 2000x1500;
			// for k of 0 or 1 the image is decoded at full size.
			if (scalefactor > 1) {
				scalefactor--;
				// Create the bitmap options
				final BitmapFactory.Options opts = new BitmapFactory.Options();
				opts.inSampleSize = (int) Math.pow(2, (double) scalefactor);
				b = BitmapFactory.decodeStream(stream2, null, opts);
			} else {
				b = BitmapFactory.decodeStream(stream2);
			}
			} finally {
				stream2.close();
			}
			// Calculate aspect ratio to use for height
			final int h1 = b.getHeight();
			final int w1 = b.getWidth();
			Log.d("szer", "1th scale operation dimenions - width: " + w1 + ",height: " + h1);
			double NewWidth = 0;
			double NewHeight = 0;
			// A square image takes the portrait branch. Continuing the example, height 1500 is
			// scaled to 900 and width to 900/1500*2000 = 1200; a shorter side already below 900 is
			// stretched up to 900.
			if (landscape) {
				NewHeight = maxImageSize;
				NewWidth = NewHeight / h1 * w1;
			} else {
				NewWidth = maxImageSize;
				NewHeight = NewWidth / w1 * h1;
			}
			// Resize the bitmap
			final Bitmap w = Bitmap.createScaledBitmap(b, (int) NewWidth, (int) NewHeight, true);
			// createScaledBitmap can return the same object, so the source is recycled only when a
			// new bitmap was made.
			if (w != b) {
				b.recycle();
			}
			System.gc();

			Log.d("szer", "bitmap size - width: " + w.getWidth() + ", height: " + w.getHeight());

			// Create destination file
			final FileOutputStream fOut = new FileOutputStream(destFilename);

			try {
				// Write bitmap to file using JPEG and 82% quality hint for JPEG.
				w.compress(Bitmap.CompressFormat.JPEG, 82, fOut);
				fOut.flush();
			} finally {
				fOut.close();
			}

			// The freshly compressed file carries none of the original tags; each listed tag is
			// copied only when the source has it, the image dimensions are set to the new bitmap's
			// size, and saveAttributes writes them into the file.
			final ExifInterface newExif = new ExifInterface(destFilename);

			final ExifInterface oldexif = new ExifInterface(filename);

			if (oldexif.getAttribute("FNumber") != null) {
				newExif.setAttribute(ExifInterface.TAG_APERTURE, oldexif.getAttribute(ExifInterface.TAG_F_NUMBER));
			}
			if (oldexif.getAttribute("ExposureTime") != null) {
				newExif.setAttribute(ExifInterface.TAG_EXPOSURE_TIME, oldexif.getAttribute(ExifInterface.TAG_EXPOSURE_TIME));
			}
			if (oldexif.getAttribute("ISOSpeedRatings") != null) {
				newExif.setAttribute(ExifInterface.TAG_ISO, oldexif.getAttribute(ExifInterface.TAG_ISO));
			}
			if (oldexif.getAttribute("GPSAltitude") != null) {
				newExif.setAttribute(ExifInterface.TAG_GPS_ALTITUDE, oldexif.getAttribute(ExifInterface.TAG_GPS_ALTITUDE));
			}
			if (oldexif.getAttribute("GPSAltitudeRef") != null) {
				newExif.setAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF, oldexif.getAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF));
			}

			if (oldexif.getAttribute("FocalLength") != null) {
				newExif.setAttribute(ExifInterface.TAG_FOCAL_LENGTH, oldexif.getAttribute(ExifInterface.TAG_FOCAL_LENGTH));
			}

			if (oldexif.getAttribute("GPSDateStamp") != null) {
				newExif.setAttribute(ExifInterface.TAG_GPS_DATESTAMP, oldexif.getAttribute(ExifInterface.TAG_GPS_DATESTAMP));
			}

			if (oldexif.getAttribute("GPSProcessingMethod") != null) {
				newExif.setAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD, oldexif.getAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD));
			}

			if (oldexif.getAttribute("GPSTimeStamp") != null) {
				newExif.setAttribute(ExifInterface.TAG_GPS_TIMESTAMP, "" + oldexif.getAttribute(ExifInterface.TAG_GPS_TIMESTAMP));
			}
			if (oldexif.getAttribute("DateTime") != null) {
				newExif.setAttribute(ExifInterface.TAG_DATETIME, oldexif.getAttribute(ExifInterface.TAG_DATETIME));
			}

			if (oldexif.getAttribute("Flash") != null) {
				newExif.setAttribute(ExifInterface.TAG_FLASH, oldexif.getAttribute(ExifInterface.TAG_FLASH));
			}
			if (oldexif.getAttribute("GPSLatitude") != null) {
				newExif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, oldexif.getAttribute(ExifInterface.TAG_GPS_LATITUDE));
			}
			if (oldexif.getAttribute("GPSLatitudeRef") != null) {
				newExif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, oldexif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF));
			}
			if (oldexif.getAttribute("GPSLongitude") != null) {
				newExif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, oldexif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE));
			}
			if (oldexif.getAttribute("GPSLongitudeRef") != null) {
				newExif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, oldexif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF));
			}

			if (oldexif.getAttribute("UserComment") != null) {
				newExif.setAttribute(ExifInterface.TAG_USER_COMMENT, oldexif.getAttribute(ExifInterface.TAG_USER_COMMENT));
			}

			newExif.setAttribute(ExifInterface.TAG_IMAGE_LENGTH, "" + w.getHeight());
			newExif.setAttribute(ExifInterface.TAG_IMAGE_WIDTH, "" + w.getWidth());

			if (oldexif.getAttribute("Make") != null) {
				newExif.setAttribute(ExifInterface.TAG_MAKE, oldexif.getAttribute(ExifInterface.TAG_MAKE));
			}
			if (oldexif.getAttribute("Model") != null) {
				newExif.setAttribute(ExifInterface.TAG_MODEL, oldexif.getAttribute(ExifInterface.TAG_MODEL));
			}
			if (oldexif.getAttribute("Orientation") != null) {
				newExif.setAttribute(ExifInterface.TAG_ORIENTATION, oldexif.getAttribute(ExifInterface.TAG_ORIENTATION));
			}
			if (oldexif.getAttribute("WhiteBalance") != null) {
				newExif.setAttribute(ExifInterface.TAG_WHITE_BALANCE, oldexif.getAttribute(ExifInterface.TAG_WHITE_BALANCE));
			}

			newExif.saveAttributes();

		} catch (final IOException e) {
			Log.e("szer", e.getMessage(), e);
		}
	}
	/**
	 * A non-empty list answers at once; otherwise the folder is scanned without parsing, returning
	 * true on the first path containing info.xml.
	 */
	public boolean hasTrips() {
		if (trips == null || trips.isEmpty()) {
			final String[] extensionsSearched = { "xml" };
			final FilenameFilter filter = new FileNameFilter(extensionsSearched[0], 0);

			final File[] files = FileUtils.listFiles(new File(tripsRoot), new FilenameFilter[] { filter });
			for (final File file : files) {
				final String path = file.getAbsolutePath();
				if (path.contains("info.xml"))
					return true;
			}
		} else {
			return true;
		}

		return false;
	}
	/**
	 * Shared by both stop methods, which set them the same way, so they do not record which
	 * service was stopped.
	 */
	public boolean serviceStopped = false, serviceRunning = false;
	public long startTime = 0, endTime = 0;
	public boolean serviceActive = false;
	/**
	 * Does nothing unless serviceActive is set; the flags change only after stopService returns
	 * without throwing.
	 */
	public void stopDownloadService() {
		if (serviceActive) {
			try {
				final Intent service = new Intent(OptionsManager.appContext, c_wycieczki_pobierz_serwis.class);
				OptionsManager.appContext.stopService(service);

				serviceActive = false;

				serviceStopped = true;
				serviceRunning = false;
			} catch (final Throwable et) {

			}
		}

	}
	public void stopUploadService() {
		if (serviceActive) {
			try {
				final Intent service = new Intent(OptionsManager.appContext, c_wycieczki_wyslij_serwis.class);
				OptionsManager.appContext.stopService(service);

				serviceActive = false;

				serviceStopped = true;
				serviceRunning = false;
			} catch (final Throwable et) {

			}

		}

	}
	public String statusMessage = "";
	public int progress = 0;
	public String extraInfo = "", extraNote = "", extraTag = "";
	public final int modeOne = 1, modeTwo = 2, modeThree = 3, modeFour = 4, modeFive = 5, modeSix = 6;
	/** Web screen mode used for logging in. */
	public int function = modeOne;

	/**
	 * scratchTrip is built before tripsRoot and downloadRoot are assigned. mkdirs creates every
	 * missing parent and leaves existing folders alone.
	 */
	public TripManager() {
		super();
		draft.name = "";
		draft.surname = "";
		draft.login = "";
		draft.abbreviation = "";
		draft.loggedIn = false;

		scratchTrip = new Trip(this);
		final File sdCard = Environment.getExternalStorageDirectory();
		tripsRoot = sdCard.getAbsolutePath() + "/Kamap/trips/";
		downloadRoot = sdCard.getAbsolutePath() + "/Kamap/download/trips/";
		try {
			final File rootwycieczki = new File(downloadRoot);
			rootwycieczki.mkdirs();
			final File rootwycieczki2 = new File(tripsRoot);
			rootwycieczki2.mkdirs();
		} catch (final Throwable et) {
		}
	}

	/**
	 * The trip folder takes the file name without its path and extension, so "/sd/x/Hike.zip" goes
	 * to tripsRoot + "Hike/". A name with no dot throws in substring, which leads to the failure
	 * path and a false result.
	 */
	public boolean importTrip(final String zipname) {
		String pathName = "";
		String name2 = "";
		try {

			// nazwa katalogu wycieczki to nazwa pliku bez rozszerzenia
			int pos = zipname.lastIndexOf("/");
			name2 = zipname.substring(pos + 1);

			pos = name2.lastIndexOf(".");
			name2 = name2.substring(0, pos);

			pathName = tripsRoot + name2 + "/";
			final File newDir = new File(pathName);

			if (!newDir.isDirectory() || !newDir.exists() || !newDir.canWrite()) {
				// mkdir creates only the last level, relying on the constructor having created
				// tripsRoot.
				newDir.mkdir();
			}

			// unzip receives the target folder and the archive path relative to that folder.
			RouteUtils.unzip(pathName, new File(pathName).toPath().relativize(new File(zipname).toPath()).toString());

		} catch (final Throwable e) {
			// A failed import removes the partly filled folder so no half-unpacked trip remains
			// for loadTrips to find.
			try {
				final File delDir = new File(pathName);
				deleteRecursive(delDir);
			} catch (final Throwable e2) {

			}
			return false;
		}
		try {

			// Runs only after a successful unzip; a failure while copying the sample image does
			// not change the true result.
			tripFolder = pathName;

			copySampleImage(pathName);

		} catch (final Throwable e) {

		}
		return true;
	}
}
