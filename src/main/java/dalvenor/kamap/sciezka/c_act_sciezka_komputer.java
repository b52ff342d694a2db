/*
 * Shows statistics for the track held in OptionsManager.navState.route: instant speed from the
 * shared speed meter, length, travel time, average and maximum speed, and the speedSum total, with
 * a TrackChartView added to the layout. A Handler posts refreshTask after refreshDelay from
 * onCreate and again from each onResume, and onPause removes it. onStart fills the table once
 * through refreshIfTrackLoaded. updateStatistics asks the TrackStats built in onCreate to
 * recompute, then formats its fields into the text views.
 */
package dalvenor.kamap.sciezka;

import app.task.dispatch.DispatchRunnable;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.Logger;

import app.track.TrackChartView;
import app.track.TrackStats;

import app.core.ActionBarHelper;
import app.core.BaseActivity;

import java.text.DecimalFormat;
import java.util.Arrays;

import app.core2.OptionsManager;

import dalvenor.kamap.R;
import dalvenor.kamap.odtwazanie.c_act_odtwarzanie_widok;

public class c_act_sciezka_komputer extends BaseActivity
{
	public TextView averageSpeedView;
	public TextView instantSpeedView;
	public TextView trackLengthView;
	public TextView travelTimeView;
	public TextView maxSpeedView;
	public TextView climbView;
	public TrackChartView chartView;

	public TrackStats track = null;

	/**
	 * Delay in milliseconds before refreshTask runs after each post.
	 */
	public final int refreshDelay = 2000; // ms
	public final Handler handler = new Handler();
	public int aktualizacja = 0;
	public int request = 0;
	public int result = 0;
	public int sampleCount;

	public TextView minValueView2;
	public TextView maxValueView;
	public TextView minValueView;

	public final DispatchRunnable refreshTask = new DispatchRunnable(27, this);

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sciezka_komputer);
		final ActionBarHelper bar = getActionBarHelper();
		bar.setHomeUpEnabled(true);
		bar.setDisplayFlags(2, 2);
		@SuppressWarnings("unused")
		OptionsManager ustawieniaKamap = new OptionsManager(getApplicationContext());
		if (OptionsManager.consumePlaybackCommand())
		{
			startActivity(new Intent(getApplicationContext(), c_act_odtwarzanie_widok.class));
		}
		// Built once from navState.route; updateStatistics calls updateStats on it each pass.
		track = new TrackStats(getApplicationContext(), OptionsManager.navState.route);
		instantSpeedView = (TextView) findViewById(R.id.text_pr_chwilowa);
		averageSpeedView = (TextView) findViewById(R.id.text_pr_srednia);
		trackLengthView = (TextView) findViewById(R.id.text_dl_sciezki);
		travelTimeView = (TextView) findViewById(R.id.text_czas_podrozy);
		maxSpeedView = (TextView) findViewById(R.id.text_max_predkosc);
		climbView = (TextView) findViewById(R.id.text_suma_przewyzszen);
		final TextView maxValueView2 = (TextView) findViewById(R.id.tvmax2);
		maxValueView = (TextView) findViewById(R.id.tvmax);
		minValueView2 = (TextView) findViewById(R.id.tvmin2);
		minValueView = (TextView) findViewById(R.id.tvmin);
		final LinearLayout relativeLayout = (LinearLayout) findViewById(R.id.widok12a);
		chartView = new TrackChartView(this, getApplicationContext());
		final LinearLayout layout = (LinearLayout) this.findViewById(R.id.LinearLayout_wykres);
		layout.addView(chartView);
		final DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		handler.postDelayed(refreshTask, refreshDelay);
	}

	public final void updateStatistics()
	{
		// smoothedSpeed is shown with one decimal.
		instantSpeedView.setText(String.format("%.1f", OptionsManager.navState.speedMeter.smoothedSpeed));

		track.updateStats();
		// Length is totalDistance divided by 1000 and printed with three decimals; the average
		// speed below divides this same figure by the elapsed hours.
		final double length = track.totalDistance / 1000.0;
		trackLengthView.setText(String.format("%.3f", length));

		final double milliseconds = track.endTime - track.startTime;
		double seconds;
		double speed = 0;
		// A zero or negative span between startTime and endTime leaves speed at 0 and uses one
		// second, so the time still prints.
		if (milliseconds <= 0)
		{
			seconds = 1;
		} else
		{
			seconds = milliseconds / 1000;
			final double hours = milliseconds / 1000 / 3600;
			// Example: a length of 1.5 over 5,400,000 ms, which is 1.5 hours, gives an average of
			// 1.00.
			speed = length / hours;
		}
		final int intSec = (int) seconds;
		final int hoursCount = intSec / 3600;
		// Minutes come from the seconds left over after whole hours. For 3725 s, hoursCount is 1,
		// 125 s are left and 2 minutes are shown, giving 1:02; leftover seconds under a minute are
		// dropped.
		final int secondsSomething = hoursCount > 0 ? intSec - hoursCount * 3600 : intSec;
		final StringBuffer hourFormat = new StringBuffer(String.valueOf(hoursCount));
		final char[] charHours = new char[2];
		Arrays.fill(charHours, '0');
		// The pattern is built from two '0' characters, "00", so minutes always print with two
		// digits.
		hourFormat.append(":").append(new DecimalFormat(String.valueOf(charHours)).format(secondsSomething / 60));

		travelTimeView.setText(hourFormat.toString());
		averageSpeedView.setText(String.format("%.2f", speed));
		maxSpeedView.setText(String.format("%.1f", track.maxSpeed));
		// speedSum is cast to int, so its fraction is truncated, not rounded.
		climbView.setText(Integer.toString((int) track.speedSum));
	}

	public final void refreshIfTrackLoaded()
	{
		try
		{
			// With no route nothing is read and the views keep their layout text. Any exception
			// from the update is logged rather than thrown, so onStart does not crash on it.
			if (OptionsManager.navState.route != null)
			{
				updateStatistics();
			}
		} catch (Throwable e)
		{
			Logger.logError(e, new StringBuilder("Error on filling table. Reason: "), "c_act_sciezka_komputer");
		}
	}

	// -------------------------------------------------------------------------

	@Override
	public final boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_c_act_slady, menu);
		return true;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
		case android.R.id.home:
			// Unlike the other track screens here, home reports "tak" rather than "nie" in the
			// result intent before finishing.
			setResult(1, Logger.buildResultIntent("wyjdz", "tak", "funkcja", "nic"));
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onPause()
	{
		super.onPause();
		// Removing refreshTask stops posted refreshes while paused; onResume posts it again.
		handler.removeCallbacks(refreshTask);
		OptionsManager.navState.stopGps();
	}

	@Override
	public final void onResume()
	{
		super.onResume();
		handler.postDelayed(refreshTask, refreshDelay);
		OptionsManager.navState.startGps();
	}

	@Override
	public final void onStart()
	{
		super.onStart();
		refreshIfTrackLoaded();
	}
}
