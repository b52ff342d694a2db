/*
 * Start screen that prepares internal storage and runs ActivationTask each time it resumes. It
 * copies bundled assets into the app's files directory when their stored size differs from the
 * expected size. userCancelled is cleared on resume and set on pause or any key press. copyAsset
 * checks it after each chunk, so leaving the screen stops a copy.
 */
package dalvenor.kamap;

import app.geo.ActivationTask;

import files.FileUtils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Surface;

import util.Logger;

import app.core2.OptionsManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class c_act_intro extends Activity {

	/**
	 * Set by isAssetUpToDate and read by copyAsset, so isAssetUpToDate must run first to give
	 * copyAsset a destination.
	 */
	public String filesDirectory ="";
	public c_act_intro self = null;
	public boolean userCancelled = false;
	public Context context;

	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.intro);
		context = getApplicationContext();
		self = this;		
		
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			try {
				// The StrictMode method is invoked statically by reflection with a null receiver;
				// any failure is only logged.
				StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
			} catch (Exception e) {
			 Logger.logException(e, new StringBuilder("Error on getting strict mode method. Reason: "), c_act_info.class.getSimpleName());
			}
	    }
		try {
			// The canonical path is preferred; if resolving it throws, the plain files directory
			// is used instead.
			OptionsManager.sdCardDir = new File(getFilesDir().getCanonicalPath());
		} catch (Exception e) {
			Log.e(c_act_info.class.getSimpleName(), "Error on getting internal storage file. Reason: " + e.getLocalizedMessage());
			OptionsManager.sdCardDir = getFilesDir();
		}
	}
	@Override
	public final boolean onKeyDown(int keyCode,  KeyEvent event) {
		// Any key marks the copy as cancelled before finishing, so a running copyAsset stops at
		// its next chunk.
		userCancelled = true;
		finish();
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public final void onResume(){
		super.onResume();
		// Cleared before the task starts, so a cancel set by an earlier pause does not stop the
		// new run.
		userCancelled = false;
		new ActivationTask(0, this).execute(new String[]{""});
	}

	@Override
	public final void onPause(){
		super.onPause();
		userCancelled = true;
	}
	
	/**
	 * Returns true without copying when the stored file already has length apkSize. Otherwise it
	 * copies, and returns true only if the copy succeeds and the new length equals apkSize. A
	 * missing file has length 0, so it is copied unless apkSize is 0. Any Throwable gives false.
	 */
	public static boolean isAssetUpToDate(c_act_intro activity, String assetName, long apkSize) {
		boolean assetExists = false;
		long internalMemoryApkSize = 0;

		try {

				// A trailing .mp3 is dropped for the stored name, e.g. asset map.db.mp3 is stored
				// as map.db.
				String exe = assetName.endsWith(".mp3") ? assetName.substring(0, assetName.length() - 4) : assetName;


				File f = activity.context.getFileStreamPath(exe);
				activity.filesDirectory = f.getParent() + "/";
				internalMemoryApkSize = f.length();
				if (internalMemoryApkSize != apkSize) {
					assetExists = activity.copyAsset(assetName);
					if (assetExists) {
						File check = activity.context.getFileStreamPath(exe);
						if (check.length() != apkSize) {
							return false;
						}
					}
					return assetExists;
				}


		} catch (Throwable e) {
			return false;
		}
		return true;
	}

	public final boolean copyAsset(String assetName) {		
		AssetManager assetManager = context.getAssets();
		InputStream input;
		try {
			Log.i("c_act_info", "copyFile() " + assetName);	
			input = assetManager.open(assetName);
			String fname = assetName.endsWith(".mp3") ? assetName.substring(0, assetName.length() - 4) : assetName;
			String destinationPath = filesDirectory + fname;
			OutputStream output = new FileOutputStream(destinationPath);
			byte[] buffer = new byte[FileUtils.bufferSize()];
			int read;

			while ((read = input.read(buffer)) != -1) {
				output.write(buffer, 0, read);
				// A cancel returns false with only part of the file written; the next size check
				// sees the wrong length and copies again.
				if (userCancelled) return false;
			}
			input.close();
			output.flush();
			output.close();
		} catch (Throwable e) {
			return false;
		}
		return true;
	}

	/**
	 * Combines the configuration orientation with the display rotation to fix the current
	 * orientation. E.g. portrait with rotation 180 gives reverse portrait, and landscape with
	 * rotation 270 gives reverse landscape.
	 */
	public static void lockOrientation(c_act_intro context) {
		int requestedOrientation;
		int rotation = context.getResources().getConfiguration().orientation;
		int rotation2 = context.getWindowManager().getDefaultDisplay().getOrientation();
		if (rotation == Configuration.ORIENTATION_PORTRAIT) {
			if (rotation2 == Surface.ROTATION_0 || rotation2 == Surface.ROTATION_270) {
				requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			} else {
				requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
			}
		} else {
			if (rotation2 == Surface.ROTATION_90 || rotation2 == Surface.ROTATION_0) {
				requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
			} else {
				requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
			}
		}
		context.setRequestedOrientation(requestedOrientation);
	}
}
