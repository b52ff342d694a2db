/*
 * Shows a 3D terrain view and steers its camera toward the device's orientation. onCreate restores
 * option strings from a config file, wires the buttons and shows a loading dialog. It also posts a
 * TaskRunner after 300 ms and registers a screen on/off receiver. Each rotation vector goes
 * through onRotationVector, which smooths azimuth and pitch and then calls updateHeadingIndicator
 * and updatePitchIndicator. These compare the smoothed angles with the camera's and hold or
 * release the camera's pan and zoom flags. startSensors and stopSensors register and release the
 * sensor listener and the headingTask callback.
 */
package dalvenor.kamap.d3;

import app.tasks.TaskRunner;

import app.account.GoogleAccountClient;

import app.dialog.DialogUtils;

import app.heightmap.MenuClickListener;
import app.heightmap.KeyListener;
import app.heightmap.DialogButtonListener;
import app.heightmap.ActionClickListener;
import app.heightmap.TouchListener;
import app.heightmap.TickRunnable;
import app.heightmap.MapGlSurfaceView;
import app.heightmap.DownloadReceiver;
import app.heightmap.HeightMap;
import app.heightmap.OrbitCamera;

import app.sensors.SensorListener;
import app.sensors.OrientationListener;
import app.sensors.CompassListener;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.internal.ads.pj;

import app.core.AppHelper;

import app.core2.OptionsManager;

import app.text.NotificationHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.text.DecimalFormat;
import java.util.Scanner;

import dalvenor.kamap.R;
import dalvenor.kamap.d3.rotationvectorcompass.Matrix4;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

public class D3Activity extends Activity implements OrientationListener{

	public static String TAG = "D3Activity";

	/**
	 * Only cfgValue0, 2, 3, 4 and 5 go through loadConfig and saveConfig, in that order; cfgValue1
	 * is neither read nor written there.
	 */
	public static String cfgValue0 = "5";
	public static String cfgValue1 = "0";	
	public static String cfgValue2 = "1";
	public static String cfgValue3 = "0";
	public static String cfgValue4 = "1";
	public static String cfgValue5 = "0";	
	public SensorListener sensorListener;
	public CompassListener compassListener;
	public SensorManager sensorManager;
	public Button sunButton;
	public LinearLayout sunLayout;
	public PowerManager powerManager;
	public DownloadReceiver screenReceiver;
	public D3Activity self;
	public ProgressDialog loadingDialog;
	public GoogleAccountClient locationHelper;
	
	public HeightMap d3State = new HeightMap();
	public FrameLayout contentFrame;
	public MapGlSurfaceView activityHolder;
	public Button panoramaButton;
	public LinearLayout panoramaLayout;
	/**
	 * onResume calls startSensors only when this is true.
	 */
	public boolean resumePending = false;
	public final Matrix4 rotationMatrix = new Matrix4();
	/**
	 * Surface rotation captured by startSensors and passed with every matrix in onRotationVector,
	 * so it reflects the rotation at the last sensor start.
	 */
	public int displayRotation = 0;
	public boolean rollTracking=false;
	public final pj rotationFilter = new pj();
	/**
	 * Read right after rotationFilter.a in onRotationVector: index 0 is used as the azimuth in
	 * degrees, and index 1, negated, as the pitch.
	 */
	public final float[] sensorValues = new float[] {0f, 0f, 0f};

	static {
		new DecimalFormat("##0.00\u00b0");
	}
	
	public final Handler startHandler = new Handler();
	/**
	 * Locks the requested orientation to the one currently shown and picks the reverse variant
	 * from the display rotation. For example, a landscape configuration at ROTATION_270 becomes
	 * REVERSE_LANDSCAPE, and a portrait one at ROTATION_180 becomes REVERSE_PORTRAIT.
	 */
	public static void applyOrientation(D3Activity activity) {
	    int rotation = activity.getResources().getConfiguration().orientation;
	    // Despite its name this holds the display's Surface.ROTATION_* value, and it is compared
	    // against those constants below.
	    int naturalOrientation = activity.getWindowManager().getDefaultDisplay().getOrientation();
	    if (rotation == Configuration.ORIENTATION_PORTRAIT) {
	        if (naturalOrientation == Surface.ROTATION_0 || naturalOrientation == Surface.ROTATION_270) {
	            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	        } else {
	            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
	        }
	    } else {
	        if (naturalOrientation == Surface.ROTATION_0 || naturalOrientation == Surface.ROTATION_90) {
	            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	        } else {
	            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
	        }
	    }
	}	
	
	/**
	 * Reads the option strings, one per line, from Kamap/d3v2.cfg under OptionsManager.sdCardDir.
	 * A missing file returns early and keeps the current values.
	 */
	public static void loadConfig()
	{
		Scanner plik = null;
		try
		{
			File plikWyjscie = new File (OptionsManager.sdCardDir.getCanonicalPath()+"/Kamap/d3v2.cfg");
			if(!plikWyjscie.exists())
				return;
			// If the scanner can't be created, plik stays null and the first nextLine below
			// throws. The outer catch swallows that, and no value is changed.
			try {
			    plik = new Scanner(plikWyjscie);
			} catch (FileNotFoundException e) {
				Log.e("D3Activity", "Error on creating new scanner. Reason: " + e.getLocalizedMessage());
				plik = null;
			}				
		    Log.i("FILE", "Plik otwarty do odczytu!");
		    // Line order must match saveConfig. A file with fewer than five lines throws at the
		    // first missing line: values read before it keep their new contents, and the rest keep
		    // their old ones.
		    cfgValue0 = plik.nextLine();
		    Log.i("FILE", "Odczytana wartosc: " + cfgValue0);
		    cfgValue2 = plik.nextLine();
		    Log.i("FILE", "Odczytana wartosc: " + cfgValue2);
		    cfgValue3 = plik.nextLine();
		    Log.i("FILE", "Odczytana wartosc: " + cfgValue3);	
		    cfgValue4 = plik.nextLine();
		    Log.i("FILE", "Odczytana wartosc: " + cfgValue4);
		    cfgValue5 = plik.nextLine();
		    Log.i("FILE", "Odczytana wartosc: " + cfgValue5);
		    
		    plik.close();
		}
		catch (Throwable t){
		}
		finally
		{
			// Closes the scanner on every path, including after an exception; a second close after
			// the one above has no effect.
			if (plik != null)
				plik.close();
		}
	}
	
	/**
	 * Writes the five option strings, one per line, to the file loadConfig reads. PrintWriter
	 * creates the file or truncates its earlier contents.
	 */
	public static void saveConfig()
	{
        PrintWriter fileOutput = null;
        try
        {
        	String plikWyjscie = OptionsManager.sdCardDir.getCanonicalPath()+"/Kamap/d3v2.cfg";
        	// If the file can't be opened (for example, when the Kamap directory does not exist),
        	// fileOutput is null and the first println throws. The outer catch drops that error,
        	// so nothing is written.
        	try {
			    fileOutput = new PrintWriter(plikWyjscie);
			} catch (FileNotFoundException e) {
				Log.e("D3Activity", "Error on creating new print writer. Reason: " + e.getLocalizedMessage());
				fileOutput = null;
			}
        	fileOutput.println(cfgValue0);
        	fileOutput.println(cfgValue2);
        	fileOutput.println(cfgValue3);
        	fileOutput.println(cfgValue4);
        	fileOutput.println(cfgValue5);
          	fileOutput.close();
        }
        catch(Throwable err)
        {
        }
	}
	
	/**
	 * Smoothed device heading, kept in [0, 360) by onRotationVector.
	 */
	public double smoothedAzimuth=0d;
	/**
	 * Smoothed device pitch; it is not wrapped, and updatePitchIndicator treats negative values as
	 * 0.
	 */
	public double smoothedPitch=0d;
	/**
	 * Delay before the first headingTask run after startSensors.
	 */
	public final int delayMs = 20;
	public final long intervalMs = 5000;
	public final Handler trackingHandler = new Handler();

	/**
	 * True while updateHeadingIndicator holds a horizontal pan flag. headingRight says which flag:
	 * panRightHeld when true, panLeftHeld when false.
	 */
	public boolean headingTracking = false;
	public boolean headingRight = false;
	
	/**
	 * Wyświetla informację o kalibracji kompasu
	 */
	@Override
	public final void onCalibrationNeeded()
	{
		// The dialog shows at most once per 1,200,000 ms (20 minutes). The timestamp is kept in
		// static OptionsManager.lastSaveTime, so the limit holds across activity instances.
		long currentTime = System.currentTimeMillis();					
		if (currentTime - OptionsManager.lastSaveTime < 1200000L)
		{
			return;
		}
		OptionsManager.lastSaveTime = currentTime;
		
		// Uses self, so this must not run before onCreate assigns it.
		final Dialog dialog = new Dialog(self, R.style.KZAlertDialogTheme);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		DialogUtils.prepareDialog(dialog.getWindow(), new ColorDrawable(getResources().getColor(R.color.color_dialog_becgroud)), dialog, R.layout.dialog_2b, true);
		LinearLayout llTemat = (LinearLayout) dialog.findViewById(R.id.LinearLayout_temat);
		TextView TextViewTemat = (TextView) dialog.findViewById(R.id.TextView_temat);
		TextViewTemat.setText(R.string.kompas_kalibracja_tytul);
		TextView TextViewMessage = (TextView) dialog.findViewById(R.id.TextView_wiadomosc);	
		TextViewMessage.setText(R.string.kompas_kalibracja);

		ImageView iconV = (ImageView) dialog.findViewById(R.id.ImageView_icon);
		iconV.setImageDrawable(getResources().getDrawable(R.drawable.calibrate_compass));
		
		Button lProceed = (Button) dialog.findViewById(R.id.button_left);
		lProceed.setText(R.string.dalej);
		lProceed.setOnClickListener(new DialogButtonListener(dialog,0));
		Button rProceed = (Button) dialog.findViewById(R.id.button_right);
		rProceed.setText(R.string.d3_act_nie_pokazuj);
		rProceed.setOnClickListener(new ActionClickListener(0));			
		dialog.show();
		// The right button is hidden after show(), so only the left button, with its
		// DialogButtonListener, is left.
		rProceed.setVisibility(View.GONE);		
	}
	
	@Override
	public final void onRotationVector(float matrix[])
	{
		// Copies exactly rotationMatrix.values.length entries, so the incoming array must be at
		// least that long.
		System.arraycopy(matrix, 0, rotationMatrix.values, 0, (rotationMatrix.values).length);
		rotationFilter.a(rotationMatrix, displayRotation, sensorValues);
		
		//horizontal
		double azimuthStep = sensorValues[0] - smoothedAzimuth;
		// Wraps the step into [-180, 180] so smoothing takes the short way round. Smoothed 350
		// with reading 10 gives -340, corrected to 20; half of that brings the value to 360, which
		// wraps to 0.
		if (azimuthStep > 180)
			azimuthStep -= 360;
		if (azimuthStep < -180)
			azimuthStep += 360;
		// Moves halfway toward the new reading on each event.
		smoothedAzimuth = azimuthStep * 0.5 + smoothedAzimuth;
		if (smoothedAzimuth < 0)
			smoothedAzimuth += 360;
		if (smoothedAzimuth >= 360)
			smoothedAzimuth -= 360;
		
		//vertical
		smoothedPitch = (-sensorValues[1] - smoothedPitch) * 0.7 + smoothedPitch;
		
		// Both run on every rotation event, after the smoothed values have been updated.
		updateHeadingIndicator();
		updatePitchIndicator();
	}
	
    /**
     * headingTask is posted on trackingHandler by startSensors and removed by stopSensors.
     * rollTask is posted on startHandler from onCreate.
     */
    public final TickRunnable headingTask = new TickRunnable(this, 0);
    public final TickRunnable rollTask = new TickRunnable(this, 1);
	
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		System.gc();
        super.onCreate(savedInstanceState);
        // Kept for later uses that need this activity as a Context, such as the calibration
        // dialog.
        this.self = this;
        // The new instance is not kept; only OptionsManager's static members are used afterwards.
        new OptionsManager(getApplicationContext());
        if(OptionsManager.consumePlaybackCommand())
        {
        	Intent d3Intent;
        	d3Intent = new Intent(getApplicationContext(), c_act_odtwarzanie_widok.class);
        	this.startActivity(d3Intent);
        }                
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //przywrócenie opcji
        loadConfig();
        setContentView(R.layout.activity_d3);
        
        Button buttonGlPlus = (Button) findViewById(R.id.button_glPlus);
        Button buttonGlMinus = (Button) findViewById(R.id.button_glMinus);
        Button buttonGlRight = (Button) findViewById(R.id.Button_right);
        Button buttonGlLeft = (Button) findViewById(R.id.Button_left);
        Button buttonGlUp = (Button) findViewById(R.id.button_up);
        Button buttonGlDown = (Button) findViewById(R.id.Button_down);
        Button buttonGlCel = (Button) findViewById(R.id.cel);
        this.sunButton = (Button)  findViewById(R.id.button_sloneczko);
        this.sunLayout = (LinearLayout) findViewById(R.id.linearLayout_button_sloneczko);
        
        TextView TextBlock = (TextView) findViewById(R.id.text_predkosc);
        
        // GPS is started here as well as in onResume.
        OptionsManager.navState.startGps();

        //opcje
        Button buttonOpcje = (Button)  findViewById(R.id.button_d3_opcje);
        
        // The number passed to each listener selects its action. The left button gets both a touch
        // listener and a click listener.
        buttonOpcje.setOnClickListener(new MenuClickListener(this,1));
		buttonGlPlus.setOnClickListener(new MenuClickListener(this,4));
		buttonGlCel.setOnClickListener(new MenuClickListener(this,5));
		buttonGlMinus.setOnClickListener(new MenuClickListener(this,6));
		buttonGlRight.setOnTouchListener(new TouchListener(this,3));
		buttonGlLeft.setOnTouchListener(new TouchListener(this,0));
		buttonGlUp.setOnTouchListener(new TouchListener(this,1));
		buttonGlDown.setOnTouchListener(new TouchListener(this,2));        
		buttonGlLeft.setOnClickListener(new MenuClickListener(this,0));
		        
        // Show progress dialog
		loadingDialog = ProgressDialog.show(this, "",getString(R.string.d3_act_ladowanie_danych));
		// The dialog is also stored in OptionsManager.progressDialog. onDestroy dismisses this
		// activity's own reference if it is non-null.
		OptionsManager.progressDialog = loadingDialog;
		loadingDialog.setOnKeyListener(new KeyListener(0));
		
		// Load data
        new Handler().postDelayed(new TaskRunner(9,this), 300);        
        //digital compass
                    
        sensorListener = new SensorListener(this);
        // The listeners are only created here. startSensors registers sensorListener for the
        // accelerometer and the magnetic field, and the unregister calls elsewhere cover both
        // listeners.
        compassListener = new CompassListener(this);
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);		
        
        LinearLayout predkoscLinear = (LinearLayout) findViewById(R.id.linearLayout_predkosc);        
        predkoscLinear.setVisibility(View.GONE);
        
        this.panoramaButton = (Button)  findViewById(R.id.button_d3_panaorama);
        this.panoramaLayout = (LinearLayout) findViewById(R.id.linearLayout_button_d3_panaorama);
        this.panoramaButton.setSelected(false);
        this.panoramaButton.setOnClickListener(new MenuClickListener(this,2));
        rollTracking = false;
        this.sunButton.setSelected(false);
        this.sunButton.setOnClickListener(new MenuClickListener(this,3));
        if (OptionsManager.sleepMode)
        	sunLayout.setVisibility(View.VISIBLE);
        else
        	sunLayout.setVisibility(View.GONE);
        //odbior wiadomosci
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        screenReceiver = new DownloadReceiver(0);
        // From API 33 the receiver is registered through NotificationHelper.registerReceiverFor,
        // and below that directly. onDestroy unregisters it in both cases.
        if (Build.VERSION.SDK_INT >= 33)
        	NotificationHelper.registerReceiverFor(this, screenReceiver,filter);
        else
        	registerReceiver(screenReceiver, filter);
        this.powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        this.locationHelper = new GoogleAccountClient(getApplicationContext());
        // If the activation check on locationHelper's fourth member fails and the static flag is
        // not yet set, the flag is set and rollTask runs once after 20 s. Because the flag is
        // static, later instances in the same process skip this.
        if (!((AppHelper) this.locationHelper.fourth).checkActivation() && (!OptionsManager.flagCalibrated))
        {
        	OptionsManager.flagCalibrated = true;
      		// Clears any pending rollTask first, so only one is queued.
      		startHandler.removeCallbacks(rollTask);
      		startHandler.postDelayed(rollTask, 20000);	
        }
	}
	
    public final void startSensors()
    {
        // Unregistering first keeps repeated calls from registering the listener twice.
        sensorManager.unregisterListener(sensorListener);
        sensorManager.unregisterListener(compassListener);
        // Saved for onRotationVector, which passes it with each matrix.
        displayRotation = ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        Window win = getWindow();
        win.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_GAME);
        // activityHolder and its renderer must already be set, since the next line dereferences
        // them.
        headingTracking = false;
        activityHolder.renderer.startTracking();
        // The first headingTask run is due delayMs (20 ms) from now.
        trackingHandler.postDelayed(headingTask, delayMs);
        OptionsManager.lastGpsTime = 0;
    }	
	
	/**
	 * Unregisters the sensors, clears all four camera held flags and removes the pending
	 * headingTask. The inner try blocks let the later steps run even when activityHolder or its
	 * renderer is null. A failure while unregistering is caught by the outer block, and the
	 * callback removal is then skipped.
	 */
	public final void stopSensors()
	{
		try
		{
		sensorManager.unregisterListener(sensorListener);
		sensorManager.unregisterListener(compassListener);
		try
		{
		activityHolder.renderer.camera.panLeftHeld = (byte)0;
		activityHolder.renderer.camera.panRightHeld = (byte)0;
		headingTracking = false;
		}
		catch (Throwable err)
		{
		}
		try
		{
		activityHolder.renderer.camera.zoomInHeld = (byte)0;
		activityHolder.renderer.camera.zoomOutHeld = (byte)0;
		}
		catch (Throwable err)
		{
		}
		trackingHandler.removeCallbacks(headingTask);
		}
		catch(Throwable err)
		{
		}	
	}
	
	/**
	 * Sets gpsFixed and clears playbackActive, then finishes with result code 3333 and the extra
	 * "funkcja" = "nic". D3Opcje and Break return the same result.
	 */
	public final void finishWithResult()
	{
		OptionsManager.gpsFixed = true;
		OptionsManager.playbackActive = false;
		Intent myIntent;
		myIntent = new Intent();
		myIntent.putExtra("funkcja", "nic");
		this.setResult(3333,myIntent);
		this.finish();
	}
	
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
		super.onActivityResult(requestCode, resultCode, data); 
		// On 3333 the settings are saved and this activity's own intent is started again; errors
		// are swallowed.
		if (requestCode == 3333)
		{
			try
			{
				saveConfig();
				startActivity(getIntent());
			}
			catch(Throwable err)
			{
				
			}
		}
    }   
    
  
    @Override
    public final void onPause()
    {
    	super.onPause();
    	// Errors are swallowed, so a null sensorManager or renderer cannot break the pause.
    	// stopSensors repeats the two unregister calls.
    	try
    	{
        OptionsManager.navState.stopGps();
        sensorManager.unregisterListener(sensorListener);
        sensorManager.unregisterListener(compassListener);
        stopSensors();
    	}
    	catch(Throwable err)
    	{
    		
    	}
    }
    
    @Override
    public final void onResume()
    {
    	super.onResume();
    	OptionsManager.navState.startGps();
    	// finish() does not return early, so the resumePending check below still runs while the
    	// activity is finishing.
    	if (OptionsManager.gpsPermission)
    	{
    		this.finish();
    	}
    	if (resumePending)
    	{
    		this.startSensors();
    	}
    }    
    
    @Override
    public final void onDestroy()
    {
    	super.onDestroy();
    	// Pairs with the receiver registration in onCreate.
    	unregisterReceiver(screenReceiver);
    	if (this.loadingDialog != null)
    	{
    		this.loadingDialog.dismiss();
    	}
        this.finish();
    }
    
    @Override
    public final void onStart()
    {
    	super.onStart();
    }
    
    @Override
    public final void onStop()
    {
    	Log.i("kat","onStop");
    	super.onStop();
    	//powracam do trybu mapy
    	if((powerManager.isScreenOn())|| (!OptionsManager.playbackActive))
    	{
    		finishWithResult();
    	}
    }
    
    @Override
    public final void onBackPressed()
    {
    	// playbackActive is cleared here and again in finishWithResult. The result is set before
    	// super.onBackPressed finishes the activity.
    	OptionsManager.playbackActive = false;
        finishWithResult();
        super.onBackPressed();
    }
    
    /**
     * Sets panLeftHeld and writes dragStartPitch: the full touchStart for drifts above 5°, a third
     * of it otherwise. With touchStart 0.9, a 4° drift gives 0.3. updateHeadingIndicator calls
     * this for positive drift.
     */
    public final void showYawRightIndicator(double drift)
    {
    	if (drift > 5.0)
    	{
    		activityHolder.renderer.camera.panLeftHeld = (byte)1;
    		activityHolder.renderer.camera.dragStartPitch = activityHolder.renderer.camera.touchStart;    		
    	}
    	else
    	{
    		activityHolder.renderer.camera.panLeftHeld = (byte)1;
    		activityHolder.renderer.camera.dragStartPitch = activityHolder.renderer.camera.touchStart / 3.0F;    		
    	}    	
    }
    
    /**
     * Like showYawRightIndicator but sets panRightHeld; used for negative heading drift.
     */
    public final void showPitchUpIndicator(double drift)
    {
    	if (drift > 5.0)
    	{
    		activityHolder.renderer.camera.panRightHeld = (byte)1;
    		activityHolder.renderer.camera.dragStartPitch = activityHolder.renderer.camera.touchStart;    		
    	}
    	else
    	{
    		activityHolder.renderer.camera.panRightHeld = (byte)1;
    		activityHolder.renderer.camera.dragStartPitch = activityHolder.renderer.camera.touchStart / 3.0F;    		
    	}
    }
    
    /**
     * Sets zoomInHeld and writes dragStartYaw: the full touchStart above 8° of drift, a third of
     * it otherwise. Used when the pitch drift is positive.
     */
    public final void showPitchDownIndicator(double drift)
    {
    	if (drift > 8.0)
    	{
    		activityHolder.renderer.camera.zoomInHeld = (byte)1;
    		activityHolder.renderer.camera.dragStartYaw = activityHolder.renderer.camera.touchStart;    		
    	}
    	else
    	{
    		activityHolder.renderer.camera.zoomInHeld = (byte)1;
    		activityHolder.renderer.camera.dragStartYaw = activityHolder.renderer.camera.touchStart / 3.0F;    		
    	}    	
    }

    /**
     * Sets zoomOutHeld and writes dragStartYaw: the full value above 10°, a third otherwise. Used
     * when the pitch drift is negative.
     */
    public final void showRollIndicator(double drift)
    {
    	if (drift > 10.0)
    	{
    		activityHolder.renderer.camera.zoomOutHeld = (byte)1;
    		activityHolder.renderer.camera.dragStartYaw = activityHolder.renderer.camera.touchStart;    		
    	}
    	else
    	{
    		activityHolder.renderer.camera.zoomOutHeld = (byte)1;
    		activityHolder.renderer.camera.dragStartYaw = activityHolder.renderer.camera.touchStart / 3.0F;    		
    	}
    }   
    
    public final void updateHeadingIndicator()
    {
    	// Camera azimuth to degrees: 2.0 gives (0.5 / 2) % 1 = 0.25, negated to -0.25, so -90°;
    	// with projection.baseValue 100 the heading is 10°. Java's % keeps the sign, so this term
    	// stays within (-360, 360).
    	double azimuthAngle = (activityHolder.renderer.camera.azimuth - 1.5) / 2.0D % 1.0D * (-1.0D);
    	azimuthAngle = azimuthAngle * 360.0D;    	
    	double degrees = OptionsManager.projection.baseValue + azimuthAngle;
    	if (degrees > 360)
    		degrees -= 360;
    	if (degrees < 0)
    		degrees += 360;
           	
    	// Compute drift
    	double drift = smoothedAzimuth - degrees;
    	if (drift > 180)
    		drift += -360;
    	if (drift < -180)
    		drift += 360;
    	
    	double unsigned = Math.abs(drift);
    	
		// While a pan flag is held, it is released as soon as drift drops below 3°. Otherwise the
		// held side is switched when drift changes sign, and the old flag is released before the
		// new one is set.
		if (headingTracking)
		{
			if (unsigned < 3)
			{
				if (headingRight)
				{
					activityHolder.renderer.camera.panRightHeld = (byte)0;					
				}
				else
				{
					activityHolder.renderer.camera.panLeftHeld = (byte)0;
				}
				headingTracking = false;
				return;
			}
			else
			{
				// Negative drift is handled by showPitchUpIndicator (panRightHeld), positive drift
				// by showYawRightIndicator (panLeftHeld). Each call also refreshes the drag value
				// for the current drift.
				if (drift < 0)
				{
					if (!headingRight)
					{
						activityHolder.renderer.camera.panLeftHeld = (byte)0;
						showPitchUpIndicator(unsigned);
						headingRight = true;
					}
					else
					{
						showPitchUpIndicator(unsigned);
					}
				}
				else
				{
					if (headingRight)
					{
						activityHolder.renderer.camera.panRightHeld = (byte)0;
						
						showYawRightIndicator(unsigned);
						headingRight = false;
					}
					else
					{						
						showYawRightIndicator(unsigned);
					}
				}
			}
			return;
		}
		// Tracking is off.
		if (unsigned >= 3)
		{
			// With no flag held, a drift of 3° or more holds the matching side and sets
			// headingTracking, so the next event takes the branch above.
			if (drift < 0)
			{
				showPitchUpIndicator(unsigned);
				headingRight = true;
			}
			else
			{
				showYawRightIndicator(unsigned);
				headingRight = false;
			}
			headingTracking = true;
		}    	
    }
        
    public final void updatePitchIndicator()
    {
    	// Polar angle to elevation in degrees: 0.1 gives 90°, 0.24 gives 45°, 0.38 gives 0°. A
    	// polar angle of 0.45 gives -22.5°, which is wrapped to 337.5°.
    	double elevationAngle = 1.0 - (activityHolder.renderer.camera.polarAngle - 0.1) / 0.28;
    	elevationAngle = 90.0 * elevationAngle;
    	if (elevationAngle > 360)
    		elevationAngle -= 360;
    	if (elevationAngle < 0)
    		elevationAngle += 360;
    	
		// Compute drift, a negative pitch counts as level
    	double drift = (smoothedPitch < 0 ? 0 : smoothedPitch) - elevationAngle;
    	if (drift > 180)
    		drift += -360;
    	if (drift < -180)
    		drift += 360;
    	
    	double unsigned = Math.abs(drift);
    	OrbitCamera camera = activityHolder.renderer.camera;
    	// Both flags are read once, before any change, so the branches act on the state left by
    	// the previous event.
    	boolean zoomInWasHeld = camera.zoomInHeld == (byte)1;
    	boolean zoomOutWasHeld = camera.zoomOutHeld == (byte)1;
		if (zoomInWasHeld || zoomOutWasHeld)
		{
			// Both zoom flags are dropped once the drift is under 5°.
			if (unsigned < 5)
			{
				camera.zoomInHeld = (byte)0;
				camera.zoomOutHeld = (byte)0;
				return;
			}
	    	else
	    	{
	        	// Positive drift calls for zoomInHeld: a held zoomOut is released and zoomIn is
	        	// set. If zoomIn was already held, it is left as it is.
	        	if (drift > 0)		
	        	{
	        		if (zoomOutWasHeld)
	        		{
	        			camera.zoomOutHeld = (byte)0;
	        			showPitchDownIndicator(unsigned);
	        		}
	        		if (zoomInWasHeld)
	        		{	        			
	        			return;
	        		}

	        		activityHolder.renderer.camera.zoomOutHeld = (byte)0;
	        		showPitchDownIndicator(unsigned);	
	        		return;
	        	}
	        	else
	        	{
	        		// Mirror case for negative drift, which calls for zoomOutHeld.
	        		if (zoomInWasHeld)
	        		{
	        			camera.zoomInHeld = (byte)0;
	        			showRollIndicator(unsigned);
	        		}
	        		if (zoomOutWasHeld)
	        		{	        			
	        			return;
	        		}
	        		activityHolder.renderer.camera.zoomInHeld = (byte)0;
	        		showRollIndicator(unsigned);
	        		return;
	        	}
	    	}
		}
    	// Starting a hold needs more than 5°, while releasing needs less than 5°, so a drift of
    	// exactly 5° neither starts nor stops a hold.
    	if (unsigned > 5)
    	{
        	if (drift > 0)		
        	{
        		showPitchDownIndicator(unsigned);
        		return;        		
        	}
        	else
        	{
        		showRollIndicator(unsigned);
        		return;        		
        	}
    	}
    }
    
}
