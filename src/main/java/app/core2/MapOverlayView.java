/*
 * A view laid over the map that draws a scale bar with two range rings, a status dot in route mode
 * and, while GPS is not both active and ready, a red crosshair at the centre. onSizeChanged sets
 * the size and centre fields that every drawing method reads. The shared Paint is reconfigured by
 * each method before use. Each draw also asks OptionsManager.findMap about the current centre and
 * reloads the map when it returns true. Touches are passed straight to the activity's map view.
 */
package app.core2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import app.geo.GeoInterpolator;

import dalvenor.kamap_pro.c_act_kamap;

public final class MapOverlayView extends View {
    public final c_act_kamap activity;

    /**
     * Cleared when the bitmap cannot be created, after which onDraw returns without drawing
     * anything.
     */
    public boolean drawingEnabled;

    public int centerX;

    public int centerY;

    public int viewHeight;

    public int viewWidth;
    public Bitmap bitmap;
    public final Paint paint;

    public MapOverlayView(c_act_kamap activity, Context context) {
        super(context);
        this.activity = activity;
        this.paint = new Paint(1);
        this.drawingEnabled = true;
    }

    /**
     * Implement this to do your drawing.
     *
     * @param canvas the canvas on which the background will be drawn
     */
    @Override
    public final void onDraw(Canvas canvas) {
        c_act_kamap activity = this.activity;
        super.onDraw(canvas);

        try {
            if (!this.drawingEnabled) {
                return;
            }

            this.drawScaleBar(canvas);
            this.drawLocationMarker(canvas);
            if (!activity.gpsActive || !activity.gpsReady) {
                this.drawCrosshair(canvas);
            }

            // This runs on every draw, so moving the centre to a spot where findMap returns true
            // triggers loadMap with no separate trigger.
            if (OptionsManager.findMap(OptionsManager.centerLongitude, OptionsManager.centerLatitude)) {
                activity.loadMap();
            }
        } catch (Throwable e) {
            // Drawing errors are ignored so that the overlay never breaks the map screen
        }

    }

    /**
     * Called when the size of this view has changed.
     *
     * @param w Current width of this view
     * @param h Current height of this view
     * @param oldw Old width of this view
     * @param oldh Old height of this view
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
        this.centerX = w / 2;
        this.centerY = h / 2;
        this.createBitmap();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the map view first, and true is returned for all actions, so this
        // view consumes the whole gesture.
        this.activity.mapView.onTouchEvent(event);
        if (event.getAction() == 0) {
        }

        if (event.getAction() == 1) {
        }

        if (event.getAction() == 2) {
        }

        return true;
    }

    public final void createBitmap() {
        try {
            // The bitmap is three tiles on a side. With a 256 px tile that is 768 by 768 at 2
            // bytes per pixel in ARGB_4444, about 1.2 MB.
            int size = this.activity.baseTileSize * 3;
            this.bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_4444);
            new Canvas(this.bitmap);
        } catch (Throwable e) {
            this.drawingEnabled = false;
        }

    }

    public final void drawCrosshair(Canvas canvas) {
        c_act_kamap activity = this.activity;
        double lineWidth = activity.getDensity();
        Paint paint = this.paint;
        // -65536 is opaque red (0xFFFF0000). The stroke width equals the screen density, for
        // example 3 px at density 3.
        paint.setColor(-65536);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float) lineWidth);
        this.bitmap.eraseColor(0);
        canvas.drawBitmap(this.bitmap, 0 - activity.baseTileSize, 0 - activity.baseTileSize, null);
        // gap is 1% and length is 5% of the shorter side. On a 1080 by 1920 view, gap is 10 and
        // length is 50, so each arm runs from 10 to 50 px off centre and the middle stays open.
        int gap = (int) ((this.viewHeight > this.viewWidth ? this.viewWidth : this.viewHeight) * 0.01D);
        int length = gap * 5;
        canvas.drawLine(this.centerX - length, this.centerY, this.centerX - gap, this.centerY, paint);
        canvas.drawLine(this.centerX + gap, this.centerY, this.centerX + length, this.centerY, paint);
        canvas.drawLine(this.centerX, this.centerY - length, this.centerX, this.centerY - gap, paint);
        canvas.drawLine(this.centerX, gap + this.centerY, this.centerX, this.centerY + length, paint);
    }

    public final void drawLocationMarker(Canvas canvas) {
        // The dot is drawn only in route mode when the simple menu is off.
        if (OptionsManager.navState.routeMode && !OptionsManager.simpleMenu) {
            Paint paint = new Paint(1);
            paint.setColor(-65536);
            paint.setAntiAlias(true);
            paint.setAlpha(150);
            // The radius is 2.5% of the shorter side, and the dot sits (density + 0.5) × 46 px
            // from the right edge. At 1080 wide and density 3 this gives radius 27 and offset 161,
            // so the dot's centre is at (919, 40).
            int radius = (int) ((this.viewHeight > this.viewWidth ? this.viewWidth : this.viewHeight) * 0.025D);
            float offset = (float) ((OptionsManager.appContext.getResources().getDisplayMetrics().density + 0.5F) * 46.0D);
            float x = (int) (this.viewWidth - offset);
            float y = (int) (radius * 1.5D);
            canvas.drawCircle(x, y, radius, paint);
            if (!this.activity.gpsActive) {
                Paint innerPaint = new Paint(1);
                innerPaint.setColor(-1);
                innerPaint.setAlpha(220);
                canvas.drawCircle(x, y, radius / 2, innerPaint);
            }

        }
    }

    public final void drawScaleBar(Canvas canvas) {
        if (OptionsManager.drawScale) {
            c_act_kamap activity = this.activity;
            double lineWidth = activity.getDensity() * 0.75D;
            Paint paint = this.paint;
            paint.setColor(-65536);
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
            float strokeWidth = (float) lineWidth;
            paint.setStrokeWidth(strokeWidth);
            int size = this.viewHeight;
            if (size > this.viewWidth) {
                size = this.viewWidth;
            }

            // The bar may span at most 40% of the shorter side. mapLength converts that pixel
            // length into map units at the current zoom level.
            int maxLength = (int) (size * 0.4D);
            double mapLength = activity.zoomMultiplier * maxLength / c_act_kamap.tileReader.blocks[activity.zoomLevel].widthPixels;
            GeoInterpolator projection = OptionsManager.projection;
            // Scale is measured at the middle of the current map's bounds, not at the screen
            // centre.
            double latitude = (OptionsManager.currentMap.minLatitude + OptionsManager.currentMap.maxLatitude) / 2.0D;
            double longitude = (OptionsManager.currentMap.minLongitude + OptionsManager.currentMap.maxLongitude) / 2.0D;
            // Scale lengths in meters that the bar may show
            double[] steps = {0.0, 0.1, 2.0, 5.0, 10.0, 20.0, 50.0, 100.0, 200.0, 500.0, 1000.0, 2000.0, 5000.0, 10000.0,
                    20000.0, 50000.0, 100000.0, 200000.0, 500000.0, 1E06, 5E06, 1E07, 5E07, 1E10};
            double nextLatitude = latitude + 1.0D;
            double[] startX = new double[1];
            double[] endX = new double[1];
            double[] startY = new double[1];
            double[] endY = new double[1];
            projection.interpolateLatLon(latitude, longitude, startX, startY);
            projection.interpolateLatLon(nextLatitude, longitude, endX, endY);
            // Map units per meter, measured along one degree of latitude
            double unitsPerMeter = GeoInterpolator.planarDistance(startX[0], startY[0], endX[0], endY[0])
                    / projection.distanceMeters(latitude, longitude, nextLatitude, longitude);
            double meters = mapLength / unitsPerMeter;
            int i;
            // The loop stops at the first step that is not below meters, so steps[i - 1] is the
            // largest step still under it. For example, 730 m stops the loop at 1000 and picks 500
            // m.
            for (i = 0; meters > steps[i] && i < 24; i++) {
            }

            double scaleMeters = steps[i - 1];
            // Converts scaleMeters back to pixels by reversing the mapLength formula. The halving,
            // truncation and doubling round down to an even count, so half is exact.
            int radius = (int) ((int) (scaleMeters * unitsPerMeter * c_act_kamap.tileReader.blocks[activity.zoomLevel].widthPixels / 2.0D) * 2.0D
                    / activity.zoomMultiplier);
            canvas.drawCircle(this.centerX, this.centerY, radius, paint);
            int half = radius / 2;
            canvas.drawCircle(this.centerX, this.centerY, half, paint);
            Paint outlinePaint = new Paint();
            outlinePaint.setColor(-16777216);
            outlinePaint.setStyle(Paint.Style.STROKE);
            outlinePaint.setStrokeWidth(strokeWidth * 1.5F);
            // Bar geometry scales with the shorter side. At 1080, top is 108 and tick is 21, so
            // the left and middle ticks reach down to 129 and the right tick reaches up to 87.
            int top = size / 10;
            int right = this.centerX + radius;
            int tick = top / 5;
            int tickDown = top + tick;
            int tickUp = top - tick;

            // White shadow lines shifted by one pixel down and up
            paint.setColor(-1);
            canvas.drawLine(this.centerX + 1, top + 1, this.centerX + radius + 1, top + 1, paint);
            canvas.drawLine(this.centerX + 1, top + 1, this.centerX + 1, tickDown + 1, paint);
            canvas.drawLine(this.centerX + half + 1, top + 1, this.centerX + half + 1, tickDown + 1, paint);
            canvas.drawLine(right + 1, top + 1, right + 1, tickUp + 1, paint);
            canvas.drawLine(this.centerX - 1, top - 1, this.centerX + radius - 1, top - 1, paint);
            canvas.drawLine(this.centerX - 1, top - 1, this.centerX - 1, tickDown - 1, paint);
            canvas.drawLine(this.centerX + half - 1, top - 1, this.centerX + half - 1, tickDown - 1, paint);
            canvas.drawLine(right - 1, top - 1, right - 1, tickUp - 1, paint);

            // The black lines go on last, so each one is edged by the white copies drawn one pixel
            // to either side.
            canvas.drawLine(this.centerX, top, this.centerX + radius, top, outlinePaint);
            canvas.drawLine(this.centerX, top, this.centerX, tickDown, outlinePaint);
            canvas.drawLine(this.centerX + half, top, this.centerX + half, tickDown, outlinePaint);
            canvas.drawLine(right, top, right, tickUp, outlinePaint);

            String label;
            if (scaleMeters >= 1000.0D) {
                label = Integer.toString((int) (scaleMeters / 1000.0D)) + " km";
            } else {
                label = Integer.toString((int) scaleMeters) + " m";
            }

            // Text is three ticks high, for example 63 px at a 1080 shorter side. It starts one
            // tick right of the bar's left end, with its baseline at tickUp.
            float textSize = tick * 3;
            paint.setTextSize(textSize);
            outlinePaint.setStrokeWidth(1.5F);
            int textX = this.centerX + tick;
            paint.setStyle(Paint.Style.FILL);
            // The shared paint, still white, draws the label one pixel up-left and one pixel
            // down-right as a halo before the black text is drawn on top.
            canvas.drawText(label, textX - 1, tickUp - 1, paint);
            canvas.drawText(label, textX + 1, tickUp + 1, paint);
            Paint textPaint = new Paint(1);
            textPaint.setColor(-16777216);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextSize(textSize);
            textPaint.setAntiAlias(true);
            canvas.drawText(label, textX, tickUp, textPaint);
        }
    }
}
