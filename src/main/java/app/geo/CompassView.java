/*
 * Draws a rotating compass dial for one of two owner screens: mode 0 serves c_act_kompas and mode
 * 1 serves c_act_punkty_idzdo, chosen by which public constructor is used. The constructor styles
 * Paint objects held by the owner, and onDraw later draws with those same paints. Each draw sizes
 * the dial from the canvas, pads the owner's tableLayout below it and updates the owner's degree
 * text view. Both modes turn the dial by 360 minus the owner's azimuth and place labels and ticks
 * through the two polar helpers. Mode 1 also draws an arrow toward a target, which is the guided
 * route waypoint when one applies.
 */
package app.geo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Typeface;
import android.view.View;

import app.core.BaseActivity;
import app.core2.OptionsManager;
import app.track.GeoPoint;

import java.util.ArrayList;

import dalvenor.kamap.c_act_kompas;
import dalvenor.kamap.sciezka.c_act_punkty_idzdo;

public final class CompassView extends View{
    /**
     * Fixed at construction; every switch here treats any value other than 0 as the
     * c_act_punkty_idzdo case, so the cast in that branch relies on the constructor pairing.
     */
    public final int mode;
    public final BaseActivity owner;
    /**
     * Reset on every draw to 40% of the canvas's shorter side; the dial centre and the table
     * padding are measured up from the bottom by this amount.
     */
    public int margin;
    
    public CompassView(c_act_kompas ctx, Context context) {
        this(ctx, context, 0);
    }
    
    public CompassView(c_act_punkty_idzdo ctx, Context context) {
        this(ctx, context, 1);
    }
    
    /**
     * The paints are styled once here and reused by every onDraw, so a style change made to them
     * elsewhere also shows on the dial.
     */
    private CompassView(BaseActivity ctx, Context context, int mode) {
        super(context);
        this.mode = mode;
        this.owner = ctx;
        switch (mode) {
        case 0: {
            c_act_kompas act;
            act = (c_act_kompas) this.owner;
            // okrag has no style set and so uses Paint's default fill; onDraw draws it first, then
            // linie as the outline at the radius and strzalka as a thinner ring 3 px outside it.
            Paint p = act.linie;
            p.setColor(0xAE003153);
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(4.0f);
            
            p = act.strzalka;
            p.setColor(0x9E002143);
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(2.0f);
            
            p = act.napis;
            p.setColor(Color.WHITE);
            p.setTypeface(Typeface.SANS_SERIF);
            p.setTypeface(Typeface.DEFAULT_BOLD);
            
            p = act.okrag;
            p.setColor(0x6E000A23);
            p.setTypeface(Typeface.DEFAULT_BOLD);
            return;
        }
        default: {
            c_act_punkty_idzdo act;
            act = (c_act_punkty_idzdo) this.owner;
            // Same roles as in mode 0: paremt4 is the fill, paremt the outline, paremt2 the outer
            // ring and paremt3 the labels, while paremt6 strokes the target arrow.
            Paint p = act.paremt;
            p.setColor(0xAE003153);
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(4.0f);

            p = act.paremt2;
            p.setColor(0x9E002143);
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(2.0f);

            p = act.paremt3;
            p.setColor(Color.WHITE);
            p.setTypeface(Typeface.SANS_SERIF);
            p.setTypeface(Typeface.DEFAULT_BOLD);

            p = act.paremt4;
            p.setColor(0x6E000A23);
            p.setTypeface(Typeface.DEFAULT_BOLD);

            p = act.paremt5;
            p.setColor(Color.WHITE);
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(5.0f);

            p = act.paremt6;
            p.setColor(-0x1);
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(4.0f);
            return;
        }
        } /* switch */
    }
    
    /**
     * Shifts the anchor left and down by 40% of the text size, so a short label sits roughly
     * centred on (x, y). With size 90 the text starts 36 px left of x, with its baseline 36 px
     * below y. drawCenteredLabel computes exactly the same thing.
     */
    public static void drawCenteredText(String text, int x, int y, Paint paint, Canvas canvas) {
        float offset = (float)(paint.getTextSize() * 0.4);
        canvas.drawText(text, x - offset, y + offset, paint);
    }
    
    public static void drawCenteredLabel(String text, int x, int y, Paint paint, Canvas canvas) {
        float offset = (float)(paint.getTextSize() * 0.4);
        canvas.drawText(text, x - offset, y + offset, paint);
    }
    
    /**
     * Converts a compass bearing in degrees (0 is up, increasing clockwise) into a point at the
     * given radius from center. The bearing becomes a counter-clockwise math angle, and dy is
     * subtracted because screen y grows downward. With radius 100: bearing 0 gives 90° and so (cx,
     * cy-100); bearing 90 gives (cx+100, cy); bearing 180 gives 270° and so (cx, cy+100). Inputs
     * below 0 or above 360 also land correctly, because cos and sin repeat every 360°.
     */
    public static Point offsetByBearing(Point center, double radius, double bearing) {
        // -- geographic to screen calculation ---
        double screenAngle = 0.0;
        
        if (bearing <= 90.0) {
            screenAngle = 90.0 - bearing;
        } else {
            screenAngle = 90.0 + (360.0 - bearing);
        }
        
        screenAngle = screenAngle * (Math.PI / 180.0);
        
        float dx = (float)((radius * Math.cos(screenAngle)));
        float dy = (float)((radius * Math.sin(screenAngle)));
        
        return new Point((int)((float)center.x + dx), (int)((float)center.y - dy));
    }
    
    /**
     * Same mapping as offsetByBearing, used by mode 1. Callers pass angles outside 0..360, such as
     * angle + 270 or angle plus a negative bearing, and these still work because only the angle
     * modulo 360 affects cos and sin.
     */
    public static Point offsetByAngle(Point center, double radius, double screenAngle) {

        if (screenAngle <= 90.0) {
            screenAngle = 90.0 - screenAngle;
        } else {
            screenAngle = 90.0 + (360.0 - screenAngle);
        }
        
        screenAngle = screenAngle * (Math.PI / 180.0);
        
        float dx = (float)((radius * Math.cos(screenAngle)));
        float dy = (float)((radius * Math.sin(screenAngle)));
        
        return new Point((int)((float)center.x + dx), (int)((float)center.y - dy));
    }
    
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        switch (this.mode) {
        case 0: {
            c_act_kompas act;
            act = (c_act_kompas)this.owner;
            act.tableLayout.getHeight();
            break;
        }
        default: {
            c_act_punkty_idzdo act;
            act = (c_act_punkty_idzdo)this.owner;
            act.tableLayout.getHeight();
            break;
        }
        } /* switch */
    }
    
    @Override
    public void onDraw(Canvas canvas) {
        switch (this.mode) {
        case 0: {
            c_act_kompas act;
            act = (c_act_kompas)this.owner;
            // Rotating by the negated azimuth keeps the labels fixed to the world: with azi_kompas
            // 90 the first label sits at 270, on the left.
            double angle = 360.0 - ((double)act.azi_kompas);
            Paint textPaint;
            int arcWidth = canvas.getWidth();
            int height = canvas.getHeight();
            int diameter = (int)(((double)Math.min(arcWidth, height)) * 0.4);
            super.onDraw(canvas);
            this.margin = diameter;
            // The radius comes from the height left above the margin, capped in portrait so that
            // 2.4 radii fit the width. For 1080x1920: margin 432, radius 1488/2.7 = 551, and since
            // 551*2.4 = 1322 ≥ 1080 it drops to 1080/2.4 = 450.
            int panelHeight = (int)(((double)(height - diameter)) / 2.7);
            if (arcWidth < height && (int)(panelHeight * 2.4) >= arcWidth) {
                    panelHeight = (int)(((double)arcWidth) / 2.4);
            }
            // diameter is reused here as side padding of 10% of the width, which is 108 in the
            // example, split 54 per side.
            diameter = (int)(((double)arcWidth) * 0.1);
            int circleRadius = panelHeight;
            // The table starts 0.3 radius above the margin line: 1488 - 135 = 1353 in the example.
            act.tableLayout.setPadding(diameter / 2, (int)((double)(height - this.margin) - (circleRadius * 0.3)), diameter / 2, 0);

            act.tableLayout.setVisibility(View.VISIBLE);
            // The centre sits 1.4 radii above the margin line: (540, 1920 - 432 - 630) = (540,
            // 858) in the example.
            Point center = new Point(arcWidth / 2, (int)(height - this.margin - circleRadius * 1.4));
            Path clip = new Path();
            clip.addCircle((float)center.x, (float)center.y, (float)panelHeight, Path.Direction.CCW);
            canvas.drawCircle((float)center.x, (float)center.y, (float)panelHeight, act.okrag);
            canvas.drawCircle((float)center.x, (float)center.y, (float)panelHeight, act.linie);
            canvas.drawCircle((float)center.x, (float)center.y, (float)(panelHeight + 3), act.strzalka);
            textPaint = act.napis;
            // Text is 20% of the radius, and labels sit 1.2 text heights inside the rim: 90 px
            // text on a 342 px label radius in the example.
            textPaint.setTextSize((float)((int)(((double)circleRadius) * 0.2)));
            diameter = (int)(((double)circleRadius) - (textPaint.getTextSize() * 1.2));
            Point point = offsetByBearing(center, (double)diameter, angle);
            drawCenteredText(act.averageSpeedLabel, point.x, point.y, textPaint, canvas);
            point = offsetByBearing(center, (double)diameter, angle + 90.0);
            drawCenteredText(act.altitudeLabel, point.x, point.y, textPaint, canvas);
            point = offsetByBearing(center, (double)diameter, angle + 180.0);
            drawCenteredText(act.currentSpeedLabel, point.x, point.y, textPaint, canvas);
            point = offsetByBearing(center, (double)diameter, angle + 270.0);
            drawCenteredText(act.degreesLabel, point.x, point.y, textPaint, canvas);
            act.txt_stopnie.setPadding(10, center.y, 0, 0);
            act.txt_stopnie.bringToFront();
            act.txt_stopnie.setVisibility(View.VISIBLE);
            // Undoing the 360 - x above shows the owner's azimuth itself, truncated to whole
            // degrees.
            act.txt_stopnie.setText("" + ((int)(360.0 - angle)) + "°");
            Paint smallPaint = new Paint(1);
            smallPaint.setColor(-3355444);
            smallPaint.setAntiAlias(true);
            // Ticks run from 5% to 12% inside the rim: from 428 down to 396 px for a 450 radius.
            int innerMargin = panelHeight - (int)(((double)panelHeight) * 0.05);
            int outerMargin = panelHeight - (int)(((double)panelHeight) * 0.12);
            Point pt = new Point(center.x, center.y);
            double tickAngle = angle;
            // Four ticks at the quarter positions, then twelve every 30° from the same start, so
            // the quarter positions get a tick from both loops.
            for (int i = 0; i < 4; i++) {
                    point = offsetByBearing(pt, (double)innerMargin, tickAngle);
                    Point outPoint = offsetByBearing(pt, (double)outerMargin, tickAngle);
                    canvas.drawLine((float)point.x, (float)point.y, (float)outPoint.x, (float)outPoint.y, smallPaint);
                    tickAngle += 90.0;
            }
            tickAngle = angle;
            for (int j = 0; j < 12; j++) {
                    point = offsetByBearing(pt, (double)innerMargin, tickAngle);
                    Point outPoint = offsetByBearing(pt, (double)outerMargin, tickAngle);
                    canvas.drawLine((float)point.x, (float)point.y, (float)outPoint.x, (float)outPoint.y, smallPaint);
                    tickAngle += 30.0;
            }
            break;
        }
        default: {
            c_act_punkty_idzdo act;
            act = (c_act_punkty_idzdo)this.owner;
            double angle = 360.0 - act.azimuth;
            Paint textPaint;
            int arcWidth = canvas.getWidth();
            int height = canvas.getHeight();
            int diameter = (int)(((double)Math.min(arcWidth, height)) * 0.4);
            super.onDraw(canvas);
            this.margin = diameter;
            int panelHeight = (int)(((double)(height - diameter)) / 2.7);
            if (arcWidth < height && (int)(panelHeight * 2.4) >= arcWidth) {
                    panelHeight = (int)(((double)arcWidth) / 2.4);
            }
            diameter = (int)(((double)arcWidth) * 0.1);
            int circleRadius = panelHeight;
            act.tableLayout.setPadding(diameter / 2, (int)((double)(height - this.margin) - (circleRadius * 0.3)), diameter / 2, 0);

            act.tableLayout.setVisibility(View.VISIBLE);
            Point center = new Point(arcWidth / 2, (int)(height - this.margin - circleRadius * 1.4));
            Path clip = new Path();
            clip.addCircle((float)center.x, (float)center.y, (float)panelHeight, Path.Direction.CCW);
            canvas.drawCircle((float)center.x, (float)center.y, (float)panelHeight, act.paremt4);
            canvas.drawCircle((float)center.x, (float)center.y, (float)panelHeight, act.paremt);
            canvas.drawCircle((float)center.x, (float)center.y, (float)(panelHeight + 3), act.paremt2);
            textPaint = act.paremt3;
            textPaint.setTextSize((float)((int)(((double)circleRadius) * 0.2)));
            diameter = (int)(((double)circleRadius) - (textPaint.getTextSize() * 1.2));
            Point point = offsetByAngle(center, (double)diameter, angle);
            drawCenteredLabel(act.N, point.x, point.y, textPaint, canvas);
            point = offsetByAngle(center, (double)diameter, angle + 90.0);
            drawCenteredLabel(act.E, point.x, point.y, textPaint, canvas);
            point = offsetByAngle(center, (double)diameter, angle + 180.0);
            drawCenteredLabel(act.S, point.x, point.y, textPaint, canvas);
            point = offsetByAngle(center, (double)diameter, angle + 270.0);
            drawCenteredLabel(act.W, point.x, point.y, textPaint, canvas);
            act.txtstopnie.setPadding(10, center.y, 0, 0);
            act.txtstopnie.bringToFront();
            act.txtstopnie.setVisibility(View.VISIBLE);
            // This text shows the rotation value itself, 360 minus azimuth, truncated.
            act.txtstopnie.setText("" + (int)angle + "°");
            Paint smallPaint = new Paint(1);
            smallPaint.setColor(-3355444);
            smallPaint.setAntiAlias(true);
            int innerMargin = panelHeight - (int)(((double)panelHeight) * 0.05);
            int outerMargin = panelHeight - (int)(((double)panelHeight) * 0.12);
            Point pt = new Point(center.x, center.y);
            double tickAngle = angle;
            for (int i = 0; i < 4; i++) {
                    point = offsetByAngle(pt, (double)innerMargin, tickAngle);
                    Point outPoint = offsetByAngle(pt, (double)outerMargin, tickAngle);
                    canvas.drawLine((float)point.x, (float)point.y, (float)outPoint.x, (float)outPoint.y, smallPaint);
                    tickAngle += 90.0;
            }
            tickAngle = angle;
            for (int j = 0; j < 12; j++) {
                    point = offsetByAngle(pt, (double)innerMargin, tickAngle);
                    Point outPoint = offsetByAngle(pt, (double)outerMargin, tickAngle);
                    canvas.drawLine((float)point.x, (float)point.y, (float)outPoint.x, (float)outPoint.y, smallPaint);
                    tickAngle += 30.0;
            }
            // Without an active route point the arrow points at the screen's target.
            double targetLat = act.cel_lat;
            double targetLon = act.cel_lon;
            // The waypoint is used only when guiding is on and guidedPointIndex is below the
            // waypoint count; otherwise cel_lat/cel_lon stay in use.
            if (OptionsManager.guiding && ((ArrayList) OptionsManager.navState.routeListener.waypoints).size() > OptionsManager.guidedPointIndex) {
                    GeoPoint pt2 = (GeoPoint) ((ArrayList) OptionsManager.navState.routeListener.waypoints).get(OptionsManager.guidedPointIndex);
                    targetLat = pt2.latitude;
                    targetLon = pt2.longitude;
            }
            // initial great-circle bearing from the current position to the target
            double lat = act.poskierunek_lat;
            double lon = act.poskierunek_lon;
            double dLon = Math.toRadians(targetLon - lon);
            double lat1 = Math.toRadians(lat);
            double lat2 = Math.toRadians(targetLat);
            double yVec = Math.sin(dLon) * Math.cos(lat2);
            double xVec = (Math.sin(lat2) * Math.cos(lat1)) - (Math.cos(dLon) * (Math.cos(lat2) * Math.sin(lat1)));
            // atan2 gives -180..180, where 0 is due north and positive values are east; for
            // example, a target due east on the equator gives 90.
            double bearing = Math.toDegrees(Math.atan2(yVec, xVec));
            // Adding the dial rotation turns the geographic bearing into a screen angle: angle 360
            // plus bearing 90 gives 450, which offsetByAngle places straight right.
            double targetAngle = angle + bearing;
            // The arrow is 80% of the dial radius (360 px for 450). headBase lies one pixel short
            // of the tip, and the barbs end at 70% of the arrow length (252 px), 15° to either
            // side.
            double radius = (int)(((double)panelHeight) * 0.8);
            double half = radius;
            Point tip = offsetByAngle(pt, half, targetAngle);
            Point headBase = offsetByAngle(pt, radius - 1.0, targetAngle);
            canvas.drawLine(pt.x, pt.y, tip.x, tip.y, act.paremt6);
            Point leftPt = offsetByAngle(pt, (int)(half * 0.7), targetAngle - 15.0);
            Point rightPt = offsetByAngle(pt, (int)(half * 0.7), targetAngle + 15.0);
            canvas.drawLine(headBase.x, headBase.y, leftPt.x, leftPt.y, act.paremt6);
            canvas.drawLine(headBase.x, headBase.y, rightPt.x, rightPt.y, act.paremt6);
            break;
        }
        } /* switch */
    }

}
