/*
 * Draws the height profile each time the view is drawn, reading the shared route from
 * OptionsManager.navState. As a side effect of drawing it also refreshes the owning screen's min
 * and max labels.
 */
package app.track;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import java.util.ArrayList;

import app.core2.OptionsManager;

import dalvenor.kamap.sciezka.c_act_sciezka_komputer;

/**
 * Height profile of the recorded path on the trip computer: one line from the first point to the
 * last, scaled between the lowest and highest point, whose heights go to the screen's max and min
 * labels.
 */
public final class TrackChartView extends View {
    public final c_act_sciezka_komputer activity;
    public final Paint paint = new Paint();

    public TrackChartView(c_act_sciezka_komputer activity, Context context) {
        super(context);
        this.activity = activity;
        paint.setColor(Color.BLUE);
        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        setMinimumHeight(200);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Track track = OptionsManager.navState.route;
        // Fewer than two points draw nothing, which also keeps the divisor points.size() - 1 above
        // zero.
        if (track == null || track.points.size() < 2) {
            return;
        }
        // Works on a copy of the point list, so both loops see one fixed list.
        ArrayList<TrackPoint> points = new ArrayList<>(track.points);
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        for (TrackPoint p : points) {
            min = Math.min(min, p.ele);
            max = Math.max(max, p.ele);
        }
        if (activity.maxValueView != null) {
            activity.maxValueView.setText(Integer.toString(max));
        }
        if (activity.minValueView != null) {
            activity.minValueView.setText(Integer.toString(min));
        }
        float width = getWidth();
        float height = getHeight();
        // At least 1, so a flat profile does not divide by zero; every point then lies on the
        // bottom edge.
        float range = Math.max(1, max - min);
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            // Points are spread evenly by index, not by time: width 300 with three points gives x
            // 0, 150, 300.
            float x = width * i / (points.size() - 1);
            // Screen y grows downward, so the scaled height is subtracted: heights 100, 150, 200
            // in a view 200 high give y 200, 100, 0.
            float y = height - (points.get(i).ele - min) * height / range;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, paint);
    }
}
