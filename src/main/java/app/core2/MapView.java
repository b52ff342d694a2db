/*
 * Renders a tiled map into an off-screen bitmap, draws track, waypoint and icon overlays on it,
 * and paints it onto the view, rotated to the heading when enabled. onSizeChanged calls initBitmap
 * to allocate the bitmap and icons. onDraw then picks a path by redrawMode: either a full
 * renderMap, which rebuilds the tile pixels and sets originX/originY and the visible bounds, or
 * drawRotated, which reuses the last bitmap shifted by panDx/panDy. onTouchEvent pans by updating
 * offsetX/offsetY and the activity's mapX/mapY, then on release hit-tests place, photo and trip
 * icons, or adds pencil points to the active route. Two-finger gestures call the activity's
 * increaseScale/decreaseScale. Marker placement and hit-testing read originX/originY and the
 * visible bounds from the latest full render, so a renderMap must have run before either gives
 * meaningful positions.
 */
package app.core2;

import app.geo.BlockInfo;
import app.tasks2.TripPoint;
import app.textinput.PixelBuffer;
import app.track.GeoPoint;
import app.track.TrackPoint;
import app.track.Track;
import app.trail.RoutePoint;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.util.ArrayList;

import dalvenor.kamap.R;
import dalvenor.kamap.miejsca.c_act_miesca_opis_miesca;
import dalvenor.kamap.spolecznosciowe.Photo;
import dalvenor.kamap.spolecznosciowe.gallery.GalleryActivity;
import dalvenor.kamap.wycieczki.galeria.c_act_wycieczki_galeria;
import dalvenor.kamap_pro.c_act_kamap;

/**
 * Main map view.
 */
public final class MapView extends View {

	// Offseży obrazka
	public int offsetX = 0;
	/**
	 * Pixel position of the map centre at the current zoom level. The constructor seeds both
	 * offsets with 200, renderMap recomputes them from mapActivity.mapX/mapY, and a pan drag
	 * shifts them directly.
	 */
	public int offsetY = 0;

	// Wysokość i szerokość faktycznej mapy
	public int viewWidth;
	/**
	 * Set by onSizeChanged and initBitmap; every centring and scaling formula below takes half of
	 * these as the view centre.
	 */
	public int viewHeight;

	// obsługa zdarzeń
	// 0 - przesunięcie mapy, 1 - zoom mapy
	public int touchMode = 0;
	// palec na mapie (od dotknięcia do puszczenia)
	public boolean isTouching;

	// jeśli jakieś przesunięcie w trakcie z wielodotyku to informuję, że zoom
	// wykonany
	public int zoomChanged = 0;

	// pierwotne pozycje palc-ów
	public int touchDownX, lastTouchX, lastTouchY;
	/**
	 * Press position from ACTION_DOWN, turned back by the current map rotation around the view
	 * centre, so it can be compared with unrotated icon positions and with the equally unrotated
	 * release point.
	 */
	public int pressX, pressY;

	// czas ostatniego otwarcia po kliknięciu ikony (blokada na 2 s)
	public long lastClickTime;

	// wysokość i szerokość bitmapy po przekątnej
	public int diagonal; // przekątna rogu
	/**
	 * The bitmap is square with side diagonal + 2 * baseTileSize, so rotating it about its centre
	 * still covers the whole view. Example: a 480x800 view gives sqrt(870400) = 932 after
	 * truncation.
	 */
	public int rotatedHeight; // wysokość kwadratu o boku równym przekatnej

	/**
	 * Map-pixel coordinate of the bitmap's top-left corner, set by renderMap; subtracting it from
	 * toPixelX/toPixelY gives a position inside the bitmap.
	 */
	public int originX = 0, originY = 0;

	// zmienne do przechowywania oryginalnych wskazowań palców
	public int pinchStartX1, pinchStartY1, pinchStartX2, pinchStartY2;

	// aktualne pozycje palców
	public int pinchNowX1, pinchNowY1, pinchNowX2, pinchNowY2;

	/**
	 * Przesunięcie mapy od początku gestu
	 */
	public int panDx, panDy;

	/** Bitmap for rendering */
	public Bitmap bitmap;
	/**
	 * Pixel buffer backing the bitmap
	 */
	public PixelBuffer pixelBuffer;

	/**
	 * Cleared when initBitmap fails; onDraw then returns before drawing anything.
	 */
	public boolean canDraw = true;
	/**
	 * When true, onDraw returns right after super.onDraw; initBitmap resets it to false.
	 */
	public Boolean renderDisabled = false;
	/**
	 * Consumed by onDraw, which clears it and forces redrawMode 0, a full render.
	 */
	public Boolean resetRequested = false;

	// jak ma zostać przerysowana zawartość
	public int redrawMode;
	// 0, 1 - pełne przerysowanie mapy
	// 2 - przerysowanie gotowej bitmapy przesuniętej o panDx, panDy
	// 3 - pełne przerysowanie, tryb pozostaje bez zmian
	// 4 - przerysowanie gotowej bitmapy bez przesunięcia

	// -----------------------------------------------------------
	public final ArrayList<Bitmap> photoIcons = new ArrayList<>();
	/**
	 * Marker for photos with coordinates. photoIcons is indexed by a place's index field and
	 * waypointIcons by a trip point's iconIndex; all three are filled in loadIcons.
	 */
	public Bitmap photoIcon;
	/**
	 * loadIcons adds two entries, so only iconIndex 0 and 1 resolve to an icon.
	 */
	public final ArrayList<Bitmap> waypointIcons = new ArrayList<>();

	// widoczny skrawek mapy
	public double visibleLeft = 0, visibleTop = 0, visibleRight = 0, visibleBottom = 0;

	/**
	 * Time when the gesture started
	 */
	public double touchStartTime = 0;

	/**
	 * Supplies tile size, zoom state, map centre and pixel conversions to every drawing and touch
	 * method here.
	 */
	public final c_act_kamap mapActivity;

	/**
	 * Creates KaMap View
	 * 
	 * @param activity
	 *            Parent activity
	 * @param context
	 *            Android activity context
	 */
	public MapView(c_act_kamap activity, Context context) {
		// The offsets set below are replaced on the first renderMap or onSizeChanged.
		super(context);
		mapActivity = activity;
		offsetX = 200;
		offsetY = 200;
	}

	/**
	 * @param p
	 *            startowy punkt
	 * @param l
	 *            odleglosc od punktu
	 * @param a
	 *            azymut
	 * @return rzut z punktu
	 */
	public static Point polarPoint(Point p, double l, double a) {
		// Converts a compass azimuth (degrees clockwise from north) into a maths angle
		// (counter-clockwise from +x). For example, 0 becomes 90 (straight up), 90 becomes 0
		// (right), and 180 becomes 450 - 180 = 270 (down).
		if (a <= 90)
			a = 90 - a;
		else
			a = 90.0 + (360.0 - a);
		a = Math.PI / 180.0 * a;
		double x = l * Math.cos(a);
		double y = l * Math.sin(a);
		// y is subtracted because screen y grows downward, so a positive sine moves the point up
		// the screen.
		return new Point((int) Math.round(p.x + x), (int) Math.round(p.y - y));
	}

	/**
	 * Rotates p in place by angle degrees about (cx, cy). In screen coordinates, with y pointing
	 * down, a positive angle turns clockwise. The translated coordinates are truncated to int
	 * before the rotation.
	 */
	public static void rotatePoint(double cx, double cy, double angle, Point p) {
		double s = Math.sin(Math.toRadians(angle));
		double c = Math.cos(Math.toRadians(angle));
		// translate point back to origin:
		p.x = (int) (p.x - cx);
		p.y = (int) (p.y - cy);
		// rotate point
		double xnew = p.x * c - p.y * s;
		double ynew = p.x * s + p.y * c;
		// translate point back:
		p.x = (int) (xnew + cx);
		p.y = (int) (ynew + cy);
	}

	/**
	 * Allocates the render bitmap and its pixel buffer for a w x h view, then loads the icons.
	 * Example: a 480x800 view with baseTileSize 256 gives a 932 + 512 = 1444 px square in
	 * ARGB_4444.
	 */
	public final void initBitmap(int w, int h) {
		c_act_kamap am = mapActivity;
		renderDisabled = false;
		viewWidth = w;
		viewHeight = h;
		// Integer-truncated length of the view diagonal; it is the minimum side that still covers
		// the view at any rotation.
		diagonal = (int) Math.sqrt((viewHeight * viewHeight) + (viewWidth * viewWidth));
		rotatedHeight = diagonal;
		try {
			Log.i("kat", "zaczynam");

			// Width and height both come from the diagonal, because rotatedHeight equals diagonal;
			// the extra two tiles per axis give room for partial tiles at the edges.
			bitmap = Bitmap.createBitmap(diagonal + 2 * mapActivity.baseTileSize,
					rotatedHeight + 2 * mapActivity.baseTileSize, Bitmap.Config.ARGB_4444);
			try {
				pixelBuffer = new PixelBuffer(bitmap);
				Log.i("kat", "koncze");
			} catch (OutOfMemoryError e1) {
				Log.i("kat", "zaczynam_poprawka");
				// If the buffer hits OutOfMemoryError, the code runs GC, waits 500 ms and retries
				// exactly once; a second failure propagates to the outer catch.
				System.gc();
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
				}
				pixelBuffer = new PixelBuffer(bitmap);
				Log.i("kat", "koncze_poprawka");
			}
			Canvas canvas = new Canvas(bitmap);
			// Icon decoding is inside the try, so an icon failure also disables drawing.
			loadIcons();
		} catch (Throwable e) {
			// Any failure here disables drawing, frees whatever was allocated, and asks the
			// activity to run its refresh task in 2 s.
			canDraw = false;
			releaseBitmap();
			System.gc();
			am.refreshHandler.postDelayed(am.refreshTask, 2000);
		}
	}

	/**
	 * Recycles the bitmap and drops the pixel array. If pixelBuffer is already null, the
	 * dereference throws and the catch swallows it, leaving only the recycle done.
	 */
	public final void releaseBitmap() {
		try {
			if (bitmap != null)
				bitmap.recycle();
			pixelBuffer.pixels = null;
			pixelBuffer = null;
			System.gc();
		} catch (Throwable e) {
		}
	}

	/**
	 * Side of a photo marker in pixels: photoIcon width times a factor picked by zoomPercent, with
	 * 1.0 for values not listed. Example: zoomPercent 40 with a 100 px icon gives 30. loadIcons
	 * must have run first.
	 */
	public final int getPhotoIconSize() {
		c_act_kamap m = mapActivity;
		double mnozIkony = 1.0;
		if (m.zoomPercent == 2)
			mnozIkony = 0.14;
		if (m.zoomPercent == 5)
			mnozIkony = 0.18;
		if (m.zoomPercent == 10)
			mnozIkony = 0.24;
		if (m.zoomPercent == 40)
			mnozIkony = 0.3;
		if (m.zoomPercent == 70)
			mnozIkony = 0.4;
		if (m.zoomPercent == 100)
			mnozIkony = 0.45;
		if (m.zoomPercent == 120)
			mnozIkony = 0.7;
		return (int) (photoIcon.getWidth() * mnozIkony);
	}

	/**
	 * Computes size of displayed place and tour marker icons
	 * 
	 * @return Calculated icon size
	 */
	public final int getIconSize() {
		// Side of place and trip markers: width of photoIcons[0] times the zoom factor times 0.66.
		// Example: zoomPercent 100 with a 96 px icon gives 96 * 0.45 * 0.66 = 28.5, truncated to
		// 28. This value is also the tap tolerance in onTouchEvent.
		c_act_kamap m = mapActivity;
		double mnozIkony = 1.0;
		if (m.zoomPercent == 2)
			mnozIkony = 0.14;
		if (m.zoomPercent == 5)
			mnozIkony = 0.18;
		if (m.zoomPercent == 10)
			mnozIkony = 0.24;
		if (m.zoomPercent == 40)
			mnozIkony = 0.3;
		if (m.zoomPercent == 70)
			mnozIkony = 0.4;
		if (m.zoomPercent == 100)
			mnozIkony = 0.45;
		if (m.zoomPercent == 120)
			mnozIkony = 0.6;
		if (m.zoomPercent == 140)
			mnozIkony = 0.8;
		return (int) (photoIcons.get(0).getWidth() * mnozIkony * 0.66);
	}

	/**
	 * Renderuje kafelki mapy, trasy i punkty do bitmapy i rysuje ją na
	 * płótnie.
	 */
	public final void renderMap(Canvas canvas) {

		// The normalized map centre is converted to geographic coordinates through one-element
		// output arrays and published as OptionsManager's centre.
		double średniaLongitide, średniaLatitude;
		double[] longlat = new double[1];
		double[] longlon = new double[1];
		OptionsManager.projection.interpolateXY(mapActivity.mapX, mapActivity.mapY, longlat, longlon);
		średniaLongitide = longlon[0];
		średniaLatitude = longlat[0];

		// ----------------------------------------------------

		OptionsManager.centerLongitude = średniaLongitide;
		OptionsManager.centerLatitude = średniaLatitude;
		// Recomputing the offsets from mapX/mapY replaces any offset accumulated during a pan, so
		// the bitmap is rebuilt centred on the stored centre.
		offsetX = mapActivity.toPixelX(mapActivity.mapX);
		offsetY = mapActivity.toPixelY(mapActivity.mapY);

		int aktualnyX = offsetX, aktualnyY = offsetY;
		int n_Mip = mapActivity.zoomLevel;

		int bitmapWidth = pixelBuffer.width, bitmapHeight = pixelBuffer.height;

		int[] pixels = (int[]) pixelBuffer.pixels;

		// fills the pixels of our tmepory bitmap
		int i = 0;
		// The whole buffer is filled white first; pixels no tile writes to, and tiles whose read
		// throws, stay white.
		int ee = bitmapWidth * bitmapHeight;
		while (i < ee)
			pixels[i++] = 0xFFFFFFFF;

		int płytkaX, płytkaY;
		// Java division truncates toward zero, so negative coordinates get an extra -1 to land in
		// the tile to the left. Example with tile 256: x = -1 gives (-2 / 256) - 1 = -1, and
		// startX = |-1 + 256| = 255.
		if (aktualnyX < 0)
			płytkaX = ((aktualnyX - 1) / mapActivity.baseTileSize) - 1;
		else
			płytkaX = aktualnyX / mapActivity.baseTileSize;

		if (aktualnyY < 0)
			płytkaY = ((aktualnyY - 1) / mapActivity.baseTileSize) - 1;
		else
			płytkaY = aktualnyY / mapActivity.baseTileSize;

		// Offset of the map centre inside its own tile, in pixels.
		int startX = Math.abs((aktualnyX - (płytkaX * mapActivity.baseTileSize)));
		int startY = Math.abs((aktualnyY - (płytkaY * mapActivity.baseTileSize)));

		int diffZerowyX, diffZerowyY;
		// Width of the partial strip at the bitmap's left edge before the first whole tile.
		// Example: bitmap 1444, startX 100, tile 256 gives 722 - 100 = 622, and 622 - 512 = 110.
		diffZerowyX = (bitmapWidth / 2) - startX;
		diffZerowyX = diffZerowyX
				- ((diffZerowyX / mapActivity.baseTileSize) * mapActivity.baseTileSize);
		diffZerowyY = (bitmapHeight / 2) - startY;
		diffZerowyY = diffZerowyY
				- ((diffZerowyY / mapActivity.baseTileSize) * mapActivity.baseTileSize);

		// Number of whole tiles that fit after that strip; continuing the example, (1444 - 110) /
		// 256 = 5.
		int ileX = (bitmapWidth - diffZerowyX) / mapActivity.baseTileSize;
		int ileY = (bitmapHeight - diffZerowyY) / mapActivity.baseTileSize;

		// First tile column to draw. Example: (722 - 110) / 256 = 2 columns left of the centre
		// tile, whose left edge lands at 110 + 512 = 622 = 722 - 100.
		int pozX = płytkaX - (((bitmapWidth / 2) - diffZerowyX) / mapActivity.baseTileSize);
		int max_pozX = pozX + ileX - 1;
		int pozY = płytkaY - (((bitmapHeight / 2) - diffZerowyY) / mapActivity.baseTileSize);
		int max_pozY = pozY + ileY - 1;

		// start of pixel row we draw
		int startPixel = (diffZerowyY * bitmapWidth) + (diffZerowyX);
		int n = 0;
		// foreach chart square horizontally
		for (int x = pozX; x <= max_pozX; x++) {
			int m = 0;
			// foreach chart square vertically
			for (int y = pozY; y <= max_pozY; y++) {

				try {
					// Each tile is written at row m and column n of tiles, offset from startPixel.
					// Example: n = 1, m = 2, tile 256, width 1444 gives 2 * 256 * 1444 + 256 +
					// startPixel. A failing tile is only logged, so the loop continues.
					c_act_kamap.tileReader.fillPixels(x, y, n_Mip, pixels, bitmapWidth,
							m * mapActivity.baseTileSize * bitmapWidth + (n * mapActivity.baseTileSize) + startPixel);
				} catch (Exception exception) {
					Log.e("c_act_kamap",
							"Error on getting squares array. Reason: "
									+ exception.getLocalizedMessage());
				}

				m++;
			}
			n++;
		}
		// puts temp bitmap in current bitmap
		Bitmap bm = (Bitmap) pixelBuffer.bitmap;
		// Copies the composed tile pixels into the buffer's bitmap before any overlay is drawn.
		bm.setPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth,
				bitmapHeight);
		// The bitmap centre corresponds to the map centre. Example: offsetX 5000 with a 1444 px
		// bitmap puts its left edge at map pixel 4278.
		originX = aktualnyX - (bm.getWidth() / 2);
		originY = aktualnyY - (bm.getHeight() / 2);

		// Overlays are drawn through this canvas onto the bitmap field in the order tracks, active
		// route, waypoints, then planned route; later ones are on top.
		Bitmap bm2 = bitmap;

		Canvas c = new Canvas(bm2);

		// --------------------------------------
		final int guidedPointIndex = OptionsManager.guidedPointIndex;
		// Drawn only when guidedPointIndex is a valid waypoint index and guiding is on; the line
		// runs from that waypoint to the bitmap centre.
		if (OptionsManager.navState.routeListener.waypoints.size() > guidedPointIndex
				&& OptionsManager.guiding) {
			try {
				// czerwona linia od punktu docelowego do środka mapy
				Paint redPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
				redPaint.setColor(Color.RED);
				redPaint.setStyle(Style.STROKE);
				redPaint.setStrokeWidth(1.5f);
				redPaint.setAlpha(255);

				// Punkt przeznaczenia
				GeoPoint end = OptionsManager.navState.routeListener.waypoints.get(guidedPointIndex);
				// Rysowanie czerwonej linii
				c.drawLine(mapActivity.toPixelX(end.mapX) - originX, mapActivity.toPixelY(end.mapY)
						- originY, c.getWidth() / 2, c.getHeight() / 2, redPaint);

			} catch (Throwable e) {

			}
		}
		// -----------------------Rysowanie tras miejsc------------------------
		if (OptionsManager.drawPlaces == true) {
			// The entries list is cast through a raw ArrayList. Only entries with a non-null track
			// are drawn, coloured by index 0 to 4, with any other index drawn red on dark gray.
			for (RoutePoint waypoint : (ArrayList<RoutePoint>) (ArrayList) OptionsManager.currentTrip.entries) {
				Track curTrk = waypoint.exporter;
				int gpsType = waypoint.index;
				if (OptionsManager.drawPlaces == true && curTrk != null) {

					Paint wheel = new Paint(Paint.ANTI_ALIAS_FLAG);
					Paint wheel2 = new Paint(Paint.ANTI_ALIAS_FLAG);

					if (gpsType == 0) {
						wheel2.setColor(Color.GRAY);
						wheel.setColor(Color.RED);
					} else if (gpsType == 1) {
						wheel2.setColor(Color.DKGRAY);
						wheel.setColor(Color.GREEN);
					} else if (gpsType == 2) {
						wheel2.setColor(Color.WHITE);
						wheel.setColor(Color.BLUE);
					} else if (gpsType == 3) {
						wheel2.setColor(Color.DKGRAY);
						wheel.setColor(Color.YELLOW);
					} else if (gpsType == 4) {
						wheel2.setColor(Color.GRAY);
						wheel.setColor(Color.BLACK);
					} else {
						wheel2.setColor(Color.DKGRAY);
						wheel.setColor(Color.RED);
					}
					wheel.setStyle(Style.STROKE);
					wheel2.setStyle(Style.STROKE);
					wheel.setStrokeWidth(2.5f);
					wheel2.setStrokeWidth(6f);
					wheel.setAntiAlias(true);
					wheel2.setAntiAlias(true);

					// wheel2 is a wide translucent halo drawn first; wheel is the thinner line
					// drawn over it.
					wheel2.setAlpha(120);

					// A segment is drawn only when the next point is more than 4 px from the last
					// drawn point on either axis, or lies within the last 10 points. The tail
					// therefore always reaches the final point. Example: 100 points gives max 90,
					// so points 91 to 100 are all drawn; with 10 or fewer points, max is at most 0
					// and every point is drawn.
					if (curTrk.points.size() > 1) {
						int max = curTrk.points.size() - 10;
						int iter = 0;
						TrackPoint p = curTrk.points.get(0);
						int px = mapActivity.toPixelX(p.mapX) - originX;
						int py = mapActivity.toPixelY(p.mapY) - originY;
						for (TrackPoint trackPoint : curTrk.points) {
							iter++;
							int x = mapActivity.toPixelX(trackPoint.mapX) - originX;
							int y = mapActivity.toPixelY(trackPoint.mapY) - originY;
							int odleglosc_x = Math.abs(x - px);
							int odleglosc_y = Math.abs(y - py);
							if (odleglosc_x > 4 || odleglosc_y > 4 || iter > max) {
								c.drawLine(px, py, x, y, wheel2);
								c.drawLine(px, py, x, y, wheel);
								px = x;
								py = y;
							}
						}
					}
				}
			}
		}
		// -----------------------wycieczki------------------------
		if (OptionsManager.showMapFeatures == true) {
			// The tour track needs showMapFeatures, a current trip with a non-empty track, and
			// drawPath; it uses the same 4 px thinning as above.
			if (OptionsManager.tourManager.currentTrip != null
					&& OptionsManager.tourManager.currentTrip.track != null) {
				if (OptionsManager.tourManager.currentTrip.track.points
						.size() > 0) {
					boolean currentDrawableTrck = OptionsManager.drawPath;
					Track curTrk = OptionsManager.tourManager.currentTrip.track;
					if (currentDrawableTrck == true && curTrk != null) {
						Paint wheel = new Paint(Paint.ANTI_ALIAS_FLAG);
						Paint wheel2 = new Paint(Paint.ANTI_ALIAS_FLAG);
						{
							wheel2.setColor(Color.BLUE);
							wheel.setColor(Color.RED);
						}
						wheel.setStyle(Style.STROKE);
						wheel2.setStyle(Style.STROKE);
						wheel.setStrokeWidth(1.8f);
						wheel2.setStrokeWidth(8f);
						wheel.setAntiAlias(true);
						wheel2.setAntiAlias(true);
						wheel2.setAlpha(100);

						if (curTrk.points.size() > 1) {
							int max = curTrk.points.size() - 10;
							int iter = 0;
							TrackPoint p = curTrk.points.get(0);
							int px = mapActivity.toPixelX(p.mapX) - originX;
							int py = mapActivity.toPixelY(p.mapY) - originY;
							for (TrackPoint trackPoint : curTrk.points) {
								iter++;
								int x = mapActivity.toPixelX(trackPoint
										.mapX) - originX;
								int y = mapActivity.toPixelY(trackPoint
										.mapY) - originY;
								int odleglosc_x = Math.abs(x - px);
								int odleglosc_y = Math.abs(y - py);
								if (odleglosc_x > 4 || odleglosc_y > 4
										|| iter > max) {
									c.drawLine(px, py, x, y, wheel2);
									c.drawLine(px, py, x, y, wheel);
									px = x;
									py = y;
								}
							}
						}
					}
				}
			}

		}
		// -----------------------bieżąca trasa----------------------------
		drawTrack(c, OptionsManager.navState.activeRoute,
				OptionsManager.routeColor, OptionsManager.drawRoute);
		// --------------------------- Rysowanie
		// zapisanych punktów-------------------------------

		{
			// Waypoints are drawn as a red cross with a shorter green cross over it, labelled in
			// white behind blue. Any exception skips the rest of the waypoints.
			boolean drawPoints = OptionsManager.drawPoints;
			if (OptionsManager.navState.routeListener.waypoints.size() > 0 && drawPoints) {
				try {
					Paint paint2 = new Paint();
					Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
					paint.setColor(Color.RED);
					paint2.setColor(Color.GREEN);
					paint2.setStyle(Style.STROKE);
					paint.setStyle(Style.STROKE);
					paint2.setStrokeWidth(1.5f);
					paint.setStrokeWidth(5f);
					paint.setAntiAlias(true);
					paint.setAlpha(150);
					paint2.setAlpha(255);

					Paint paint4 = new Paint(Paint.ANTI_ALIAS_FLAG);
					paint4.setColor(Color.BLUE);
					paint4.setStrokeWidth(1.5f);
					paint4.setAntiAlias(true);

					Paint paint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
					paint3.setColor(Color.WHITE);
					paint4.setStrokeWidth(1.5f);
					paint3.setAntiAlias(true);
					paint3.setAlpha(200);

					// Arm length is 1/40 of the shorter view side; for example, 480 wide gives 12.
					int size;
					if (viewHeight > viewWidth) {
						size = viewWidth / 40;
					} else {
						size = viewHeight / 40;
					}

					double ff = mapActivity.zoomMultiplier;
					// When zoomMultiplier is below 1 the arm shrinks by the factor (1 -
					// zoomMultiplier); for example, 0.5 turns 12 into 6.
					if (ff < 1) {
						double o = 1 - ff;
						o = o * size;
						size = (int) o;
					}

					// The red cross arms are 2 px longer, so red shows past the ends of the green
					// cross.
					int reszta = size + 2;

					float textSize = (int) (size * 1.5);
					paint4.setTextSize(textSize);
					paint3.setTextSize(textSize);

					// This text size replaces the one set just above: 16 * density, capped at 19.2
					// (truncated to 19) for any density above 1.
					DisplayMetrics dm = mapActivity.self.getResources()
							.getDisplayMetrics();
					double dpivalue = dm.density;
					if (dpivalue > 1)
						dpivalue = 1.2;
					textSize = (int) (dpivalue * 16);
					paint4.setTextSize(textSize);
					paint3.setTextSize(textSize);
					for (GeoPoint waypoint : OptionsManager.navState.routeListener.waypoints) {
						double swX = waypoint.mapX;
						String name = waypoint.name;
						int pX = (mapActivity.toPixelX(swX)) - originX;
						int pY = (mapActivity.toPixelY(waypoint.mapY)) - originY;
						c.drawLine(pX, pY, pX - reszta, pY, paint);
						c.drawLine(pX, pY, pX + reszta, pY, paint);
						c.drawLine(pX, pY, pX, pY - reszta, paint);
						c.drawLine(pX, pY, pX, pY + reszta, paint);

						c.drawLine(pX, pY, pX - size, pY, paint2);
						c.drawLine(pX, pY, pX + size, pY, paint2);
						c.drawLine(pX, pY, pX, pY - size, paint2);
						c.drawLine(pX, pY, pX, pY + size, paint2);

						// Two white copies slightly offset act as a backing for the blue label
						// drawn after them.
						c.drawText(name, pX + 1, pY + 4 + size, paint3);
						c.drawText(name, pX + 1 + 4, pY + size, paint3);

						c.drawText(name, pX + 1 + 2, pY + reszta, paint4);

					}
				} catch (Throwable e) {
				}
			}
		}
		// The planned route uses pathColor and drawPath and is drawn after the waypoints, so it
		// lies over them.
		drawTrack(c, OptionsManager.navState.route, OptionsManager.pathColor, OptionsManager.drawPath);
		// ---------------------------------------------------------------------

		if (mapActivity.zoomLevel <= 0 && mapActivity.zoomMultiplier != 1.0) {
			int marginX = (diagonal + 2 * mapActivity.baseTileSize - viewWidth) / 2;
			int marginY = (2 * mapActivity.baseTileSize + rotatedHeight - viewHeight) / 2;
			Rect dest = new Rect(-marginX, -marginY, viewWidth + marginX, viewHeight + marginY);
			int center = (mapActivity.baseTileSize * 2 + diagonal) / 2;
			int halfX = (int) ((viewWidth / 2 + marginX) * mapActivity.zoomMultiplier);
			int halfY = (int) ((viewHeight / 2 + marginY) * mapActivity.zoomMultiplier);
			Rect src = new Rect(center - halfX, center - halfY, halfX + center, center + halfY);

			canvas.drawBitmap(bitmap, src, dest, null);
		} else {
			// Without scaling, the bitmap is centred on the view; for example, -(1444 - 480) / 2 =
			// -482.
			int z = -((bitmap.getWidth() - viewWidth) / 2);
			int Z = -((bitmap.getHeight() - viewHeight) / 2);
			canvas.drawBitmap(bitmap, z, Z, null);
		}

		// Visible bounds are in normalized units. Because toLatitude flips y, the bottom view row
		// yields the smaller value, so visibleTop < visibleBottom. Rotation is not taken into
		// account.
		visibleLeft = toLongitude(0);
		visibleTop = toLatitude(viewHeight);
		visibleRight = toLongitude(viewWidth);
		visibleBottom = toLatitude(0);
		// Markers are drawn on the view canvas, not into the bitmap, so drawRotated can redraw
		// them at the panned position.
		drawPhotos(canvas, 0, 0);
		drawPhotoMarkers(canvas, 0, 0);
		drawTripMarkers(canvas, 0, 0);

	}

	/**
	 * Narysuj ikony miejsc
	 * 
	 * @param canvas
	 *            Obszar rysowania
	 * @param startX
	 *            Offset x
	 * @param startY
	 *            Offset y
	 */
	public final void drawPhotoMarkers(Canvas canvas, int startX, int startY) {
		// Only places with kind 0 are drawn; x is read from altitude and y from bearing as
		// normalized coordinates.
		if (!OptionsManager.drawPlaces)
			return;

		// A third of the visible span extends the filter only on the left and bottom. Those are
		// the sides from which an icon, drawn right and up from its anchor, can still reach into
		// view.
		double rX = (visibleRight - visibleLeft) / 3;
		double rY = (visibleBottom - visibleTop) / 3;
		BlockInfo b = c_act_kamap.tileReader.blocks[mapActivity.zoomLevel];
		// A normalized y above height/width lies beyond the map block, so such points are skipped
		// along with x outside 0..1.
		double maxlat = (double) b.heightPixels / (double) b.widthPixels;

		for (RoutePoint wpt : OptionsManager.currentTrip.places) {
			if (wpt.kind != 0)
				continue;
			double lg = wpt.altitude;
			double lt = wpt.bearing;
			if (lg <= 0 || lg >= 1 || lt <= 0 || lt >= maxlat || lg <= visibleLeft - rX
					|| lg >= visibleRight || lt <= visibleTop - rY || lt >= visibleBottom)
				continue;
			int kolor = wpt.index;
			int x;
			int y;
			try {
				int bmpWidth = bitmap.getWidth();
				int bmpHeight = bitmap.getHeight();

				// These locals shadow the fields: they are half the bitmap surplus and turn bitmap
				// coordinates into view coordinates.
				int offsetX = (bmpWidth - viewWidth) / 2;
				int offsetY = (bmpHeight - viewHeight) / 2;
				int x1 = mapActivity.toPixelX(lg);
				int y1 = mapActivity.toPixelY(lt);

				x = x1 - originX - offsetX + startX;
				y = y1 - originY - offsetY + startY;

				// With a scaled view, positions are divided by the multiplier and recentred so the
				// view centre stays fixed. Example: zoom 0.5, width 480, x = 340 gives 680 - (960
				// - 480) / 2 = 440, so 100 px from centre becomes 200.
				if (mapActivity.zoomLevel > 0)
					;
				else if (mapActivity.zoomMultiplier == 1.0)
					;
				else {
					int vheight = viewHeight;
					int vwidth = viewWidth;
					x = (int) (x / mapActivity.zoomMultiplier);
					x = x - ((int) (vwidth / mapActivity.zoomMultiplier) - vwidth) / 2;
					y = (int) (y / mapActivity.zoomMultiplier);
					y = y - ((int) (vheight / mapActivity.zoomMultiplier) - vheight) / 2;
				}

				// An index outside photoIcons throws; the catch logs it and skips only this
				// marker.
				Bitmap icon = photoIcons.get(kolor);
				int iconWidth = icon.getWidth();
				int iconHeight = icon.getHeight();
				Rect rect = new Rect(0, 0, iconWidth, iconHeight);
				Rect rectDim = new Rect();

				int glowaY = getIconSize();

				// The icon square has its bottom-left corner at the point, matching the hit test
				// in onTouchEvent.
				rectDim.set(x, y - glowaY, x + glowaY, y);
				canvas.drawBitmap(icon, rect, rectDim, null);

			} catch (Throwable e) {
				Log.v("bitmap", "bitmap");
			}
		}
	}

	/**
	 * Przerysuj mapę z gotowej bitmapy przesuniętej o podany offset
	 * 
	 * @param c
	 *            Obszar rysowania
	 * @param startX
	 *            Offset x
	 * @param startY
	 *            Offset y
	 */
	public final void drawRotated(Canvas c, int startX, int startY) {

		// Redraws from the existing bitmap without re-reading tiles; startX/startY are the pan
		// since the last full render.
		c.drawColor(0xFFFFFFFF);
		// In the scaled branch the pan moves the source rectangle, and the visible bounds are
		// recomputed from the already updated map centre.
		if (mapActivity.zoomLevel <= 0 && mapActivity.zoomMultiplier != 1.0) {
			int marginX = (diagonal + 2 * mapActivity.baseTileSize - viewWidth) / 2;
			int marginY = (2 * mapActivity.baseTileSize + rotatedHeight - viewHeight) / 2;
			Rect dest = new Rect(-marginX, -marginY, viewWidth + marginX, viewHeight + marginY);
			int center = (mapActivity.baseTileSize * 2 + diagonal) / 2;
			int halfX = (int) ((viewWidth / 2 + marginX) * mapActivity.zoomMultiplier);
			int halfY = (int) ((viewHeight / 2 + marginY) * mapActivity.zoomMultiplier);
			Rect src = new Rect(center - halfX, center - halfY, halfX + center, center + halfY);

			Rect podminiona = new Rect(src);
			int diffX = startX;
			int diffY = startY;
			podminiona.left -= diffX;
			podminiona.right -= diffX;

			podminiona.top -= diffY;
			podminiona.bottom -= diffY;

			src = podminiona;

			c.drawBitmap(bitmap, src, dest, null);
			visibleLeft = toLongitude(0);
			visibleTop = toLatitude(viewHeight);
			visibleRight = toLongitude(viewWidth);
			visibleBottom = toLatitude(0);
		} else {
			// In the unscaled branch the centred bitmap is simply shifted; for example, a pan of
			// 10 px puts it at 10 - 482 = -472.
			c.drawBitmap(bitmap,
					startX - (diagonal + 2 * mapActivity.baseTileSize - viewWidth) / 2,
					startY - (2 * mapActivity.baseTileSize + rotatedHeight - viewHeight) / 2, null);
		}

		// Markers get the same offset so they move with the shifted bitmap.
		drawPhotos(c, startX, startY);
		drawPhotoMarkers(c, startX, startY);
		drawTripMarkers(c, startX, startY);
	}

	/**
	 * Narysuj wskaźniki punktów wycieczki
	 * 
	 * @param canvas
	 *            Obszar rysowania
	 * @param startX
	 *            Offset x
	 * @param startY
	 *            Offset y
	 */
	public final void drawTripMarkers(Canvas canvas, int startX, int startY) {
		// Trip points use mapX/mapY directly as normalized coordinates.
		if (!OptionsManager.showMapFeatures)
			return;

		if (OptionsManager.tourManager.currentTrip == null)
			return;

		double rX = (visibleRight - visibleLeft) / 3;
		double rY = (visibleBottom - visibleTop) / 3;
		BlockInfo b = c_act_kamap.tileReader.blocks[mapActivity.zoomLevel];
		double maxlat = (double) b.heightPixels / (double) b.widthPixels;

		for (TripPoint wpt : OptionsManager.tourManager.currentTrip.waypoints) {
			double lg = wpt.mapX;
			double lt = wpt.mapY;
			if (lg <= 0 || lg >= 1 || lt <= 0 || lt >= maxlat || lg <= visibleLeft - rX
					|| lg >= visibleRight || lt <= visibleTop - rY || lt >= visibleBottom)
				continue;
			// Indexes waypointIcons, which holds two entries; other values throw inside the try
			// and skip that point.
			int kolor = wpt.iconIndex;
			int x;
			int y;
			try {
				int bmpWidth = bitmap.getWidth();
				int bmpHeight = bitmap.getHeight();

				int offsetX = (bmpWidth - viewWidth) / 2;
				int offsetY = (bmpHeight - viewHeight) / 2;
				int x1 = mapActivity.toPixelX(lg);
				int y1 = mapActivity.toPixelY(lt);

				x = x1 - originX - offsetX + startX;
				y = y1 - originY - offsetY + startY;

				if (mapActivity.zoomLevel > 0)
					;
				else if (mapActivity.zoomMultiplier == 1.0)
					;
				else {
					int vheight = viewHeight;
					int vwidth = viewWidth;
					x = (int) (x / mapActivity.zoomMultiplier);
					x = x - ((int) (vwidth / mapActivity.zoomMultiplier) - vwidth) / 2;
					y = (int) (y / mapActivity.zoomMultiplier);
					y = y - ((int) (vheight / mapActivity.zoomMultiplier) - vheight) / 2;
				}

				Bitmap icon = waypointIcons.get(kolor);
				int iconWidth = icon.getWidth();
				int iconHeight = icon.getHeight();
				Rect rect = new Rect(0, 0, iconWidth, iconHeight);
				Rect rectDim = new Rect();

				int glowaY = getIconSize();

				rectDim.set(x, y - glowaY, x + glowaY, y);
				canvas.drawBitmap(icon, rect, rectDim, null);

			} catch (Throwable e) {
				Log.v("bitmap", "bitmap");
			}
		}
	}

	/**
	 * Narysuj ikony zdjęć
	 * 
	 * @param canvas
	 *            Obszar rysowania
	 * @param startX
	 *            Offset x
	 * @param startY
	 *            Offset y
	 */
	public final void drawPhotos(Canvas canvas, int startX, int startY) {
		// Photos need showMapFeatures. Only photos with hasCoordinates are placed, with x taken
		// from accuracy and y from bearing.
		if (!OptionsManager.showMapFeatures)
			return;

		double rX = (visibleRight - visibleLeft) / 3;
		double rY = (visibleBottom - visibleTop) / 3;
		BlockInfo b = c_act_kamap.tileReader.blocks[mapActivity.zoomLevel];
		double maxlat = (double) b.heightPixels / (double) b.widthPixels;

		for (Photo wpt : (ArrayList<Photo>) OptionsManager.routeHolder.photos) {
			if (wpt.hasCoordinates) {
				double lg = wpt.accuracy;
				double lt = wpt.bearing;
				if (lg <= 0 || lg >= 1 || lt <= 0 || lt >= maxlat || lg <= visibleLeft - rX
						|| lg >= visibleRight || lt <= visibleTop - rY || lt >= visibleBottom)
					continue;
				int x;
				int y;
				try {
					int bmpWidth = bitmap.getWidth();
					int bmpHeight = bitmap.getHeight();

					int offsetX = (bmpWidth - viewWidth) / 2;
					int offsetY = (bmpHeight - viewHeight) / 2;
					int x1 = mapActivity.toPixelX(lg);
					int y1 = mapActivity.toPixelY(lt);

					x = x1 - originX - offsetX + startX;
					y = y1 - originY - offsetY + startY;

					if (mapActivity.zoomLevel > 0)
						;
					else if (mapActivity.zoomMultiplier == 1.0)
						;
					else {
						int vheight = viewHeight;
						int vwidth = viewWidth;
						x = (int) (x / mapActivity.zoomMultiplier);
						x = x - ((int) (vwidth / mapActivity.zoomMultiplier) - vwidth) / 2;
						y = (int) (y / mapActivity.zoomMultiplier);
						y = y - ((int) (vheight / mapActivity.zoomMultiplier) - vheight) / 2;
					}

					Bitmap icon = photoIcon;
					int iconWidth = icon.getWidth();
					int iconHeight = icon.getHeight();
					Rect rect = new Rect(0, 0, iconWidth, iconHeight);
					Rect rectDim = new Rect();

					int glowaY = getPhotoIconSize();

					rectDim.set(x, y - glowaY, x + glowaY, y);
					canvas.drawBitmap(icon, rect, rectDim, null);

				} catch (Throwable e) {
					Log.v("bitmap", "bitmap");
				}
			}
		}
	}

	/**
	 * Rysuje trasę w wybranym schemacie kolorów
	 * 
	 * @param canvas
	 *            Obszar rysowania
	 * @param tm
	 *            Trasa
	 * @param tmKol
	 *            Schemat kolorów
	 * @param rysuj
	 *            Czy rysować
	 */
	public final void drawTrack(Canvas canvas, Track tm, int tmKol, boolean rysuj) {
		// Schemes 0 to 2 draw a thin inner line over a translucent 5 px halo. Schemes 3 to 5 draw
		// only the halo at alpha 170. Any other value keeps the Paint's default colour.
		if (rysuj && tm != null) {
			Paint wheel = new Paint(Paint.ANTI_ALIAS_FLAG);
			Paint wheel2 = new Paint(Paint.ANTI_ALIAS_FLAG);

			// kolor linii wewnętrznej
			switch (tmKol) {
			case 0:
				wheel.setColor(Color.BLACK);
				wheel2.setColor(Color.BLUE);
				break;
			case 1:
				wheel.setColor(Color.GREEN);
				wheel2.setColor(Color.BLUE);
				break;
			case 2:
				wheel.setColor(Color.BLUE);
				wheel2.setColor(Color.RED);
				break;
			}

			// kolor obrysu
			if (tmKol == 3)
				wheel2.setColor(Color.GREEN);
			else if (tmKol == 4)
				wheel2.setColor(Color.BLUE);
			else if (tmKol == 5)
				wheel2.setColor(Color.RED);

			// Only schemes below 3 style the inner paint, which matches the inner line being drawn
			// only for them.
			if (tmKol < 3) {
				wheel.setStyle(Style.STROKE);
				wheel2.setStyle(Style.STROKE);
				wheel.setStrokeWidth(1.5f);
				wheel2.setStrokeWidth(5f);
				wheel.setAntiAlias(true);
				wheel2.setAntiAlias(true);
				wheel2.setAlpha(120);
			} else {
				wheel2.setStyle(Style.STROKE);
				wheel2.setStrokeWidth(5f);
				wheel2.setAntiAlias(true);
				wheel2.setAlpha(170);
			}

			// Uses the same 4 px thinning and last-10-points rule as renderMap's track loops.
			if (tm.points.size() > 1) {
				int max = tm.points.size() - 10;
				int iter = 0;
				TrackPoint p = tm.points.get(0);
				double x22 = p.mapX;
				double y22 = p.mapY;
				int px = mapActivity.toPixelX(x22);
				px = px - originX;
				int py = mapActivity.toPixelY(y22);
				py = py - originY;
				for (TrackPoint trackPoint : tm.points) {
					iter++;
					int x = mapActivity.toPixelX(trackPoint.mapX);
					x = x - originX;
					int y = mapActivity.toPixelY(trackPoint.mapY);
					y = y - originY;
					int odleglosc_x = Math.abs(x - px);
					int odleglosc_y = Math.abs(y - py);

					if (odleglosc_x > 4 || odleglosc_y > 4 || iter > max) {
						canvas.drawLine(px, py, x, y, wheel2);
						if (tmKol < 3)
							canvas.drawLine(px, py, x, y, wheel);
						px = x;
						py = y;
					}
				}
			}
		}
	}

	/**
	 * Draws a notched arrowhead whose tip sits 16 px from the view centre, pointing toward azimuth
	 * kompas2, with its body stretching the opposite way. Any exception cancels the drawing.
	 */
	public final void drawCompass(double kompas2, Canvas canvas) {
		try {
			int kolor_kompasu = OptionsManager.markerColor;
			int wielkosc_kompasu = OptionsManager.markerSize;

			Paint outlines = new Paint(Paint.ANTI_ALIAS_FLAG);
			outlines.setColor(Color.BLACK);
			outlines.setStyle(Style.STROKE);
			outlines.setStrokeWidth(2f);
			outlines.setAntiAlias(true);

			Paint compass = new Paint();
			compass.setStyle(Style.FILL_AND_STROKE);

			if (kolor_kompasu == 0)
				compass.setColor(Color.RED);
			else if (kolor_kompasu == 1)
				compass.setColor(Color.YELLOW);
			else
				compass.setColor(Color.BLUE);

			compass.setAlpha(150);

			// Base sizes are scaled by screen density times a per-size factor. markerSize values
			// other than 0 and 2 get the medium set.
			double powiekszenie = mapActivity.getDensity();

			int kompas_dlugosc, L2, kompas_szerokosc, BLASKS;
			double mnoznik = 1.0;

			if (wielkosc_kompasu == 0) {

				kompas_dlugosc = 25;
				kompas_szerokosc = 6;
				L2 = 8;
				BLASKS = 2;
				mnoznik = 1.0;

			} else if (wielkosc_kompasu == 2) {

				kompas_dlugosc = 150;
				kompas_szerokosc = 20;

				L2 = 20;
				BLASKS = 4;
				mnoznik = 0.6;

			} else {

				kompas_dlugosc = 75;
				kompas_szerokosc = 10;

				L2 = 10;
				BLASKS = 2;
				mnoznik = 0.8;
			}

			powiekszenie *= mnoznik;

			// Compound assignment truncates each result to int. Example: medium size at density 2
			// gives a factor of 1.6, so length 120, width 16, notch 16 and margin 3 (from 3.2).
			kompas_dlugosc *= powiekszenie;
			BLASKS *= powiekszenie;
			kompas_szerokosc *= powiekszenie;
			L2 *= powiekszenie;

			// markerSize 3 or above gets sizes computed but no arrow drawn.
			if (wielkosc_kompasu < 3) {

				Point CENTER = new Point(viewWidth / 2, viewHeight / 2);
				// The arrow axis starts 8 px from the centre on the side opposite kompas2. The
				// side points flank the far end, and the notch point is L2 short of it.
				Point centerarrow = polarPoint(CENTER, 8, kompas2 + 180);
				Point arrowpoint = polarPoint(centerarrow, kompas_dlugosc,
						kompas2 + 180);
				Point puntoDerecha = polarPoint(arrowpoint, kompas_szerokosc
						+ BLASKS, kompas2 + 270);
				Point puntoIzquierda = polarPoint(arrowpoint, kompas_szerokosc
						+ BLASKS, kompas2 + 90);
				Point centerarrowec = polarPoint(centerarrow,
						kompas_dlugosc - L2, kompas2 + 180);
				Point ptoEje = polarPoint(centerarrow, 8, kompas2);

				Path path = new Path();
				path.setFillType(Path.FillType.EVEN_ODD);

				path.moveTo(ptoEje.x, ptoEje.y);
				path.lineTo(puntoIzquierda.x, puntoIzquierda.y);
				path.lineTo(centerarrowec.x, centerarrowec.y);
				path.lineTo(puntoDerecha.x, puntoDerecha.y);
				path.lineTo(ptoEje.x, ptoEje.y);
				path.close();

				canvas.drawPath(path, compass);
				canvas.drawPath(path, outlines);

			}

		} catch (Exception e) {

		}
	}

	/**
	 * The order of additions defines the icon indices. photoIcons 0..8 match a place's index,
	 * waypointIcons 0..1 match a trip point's iconIndex, and getIconSize reads photoIcons[0].
	 */
	public final void loadIcons() {
		Resources r = getResources();
		// Clearing first keeps the lists at fixed size when initBitmap runs again after a resize.
		photoIcons.clear();
		waypointIcons.clear();

		photoIcon = BitmapFactory.decodeResource(r, R.drawable.i_foto);
		photoIcons.add(BitmapFactory.decodeResource(r, R.drawable.i_01_inny));
		photoIcons.add(BitmapFactory.decodeResource(r, R.drawable.i_02_zabytek));
		photoIcons.add(BitmapFactory.decodeResource(r, R.drawable.i_03_rozrywka));
		photoIcons.add(BitmapFactory.decodeResource(r, R.drawable.i_04_nocleg));
		photoIcons.add(BitmapFactory.decodeResource(r, R.drawable.i_05_gastronomia));
		photoIcons
				.add(BitmapFactory.decodeResource(r, R.drawable.i_06_punkt_widokowy));
		photoIcons.add(BitmapFactory.decodeResource(r, R.drawable.i_07_przyroda));
		photoIcons.add(BitmapFactory.decodeResource(r, R.drawable.i_08_woda));
		photoIcons.add(BitmapFactory.decodeResource(r, R.drawable.i_09_kopalnia));

		waypointIcons.add(BitmapFactory.decodeResource(r,
				R.drawable.w_punkt_widokowy));
		waypointIcons.add(BitmapFactory.decodeResource(r, R.drawable.w_foto));
	}

	/**
	 * @param screenX
	 *            Pozycja x na ekranie
	 * @return Znormalizowana długość
	 */
	public final double toLongitude(int screenX) {
		// Offset from the view centre is scaled by zoomMultiplier (truncated to int), added to the
		// centre pixel, and divided by the block width. Example: width 480, screenX 0, zoom 2,
		// centre 5000 gives 4520 / widthPixels.
		screenX -= viewWidth / 2;
		screenX *= mapActivity.zoomMultiplier;
		return (double) (mapActivity.toPixelX(mapActivity.mapX) + screenX)
				/ c_act_kamap.tileReader.blocks[mapActivity.zoomLevel].widthPixels;
	}

	/**
	 * @param screenY
	 *            Pozycja y na ekranie
	 * @return Znormalizowana szerokość
	 */
	public final double toLatitude(int screenY) {
		// y is flipped against heightPixels and divided by widthPixels, like x, so both axes share
		// one unit. It is the same mapping onTouchEvent uses to derive mapY from offsetY.
		screenY -= viewHeight / 2;
		screenY *= mapActivity.zoomMultiplier;
		screenY += mapActivity.toPixelY(mapActivity.mapY);
		return (double) (-1 * screenY + c_act_kamap.tileReader.blocks[mapActivity.zoomLevel].heightPixels)
				/ c_act_kamap.tileReader.blocks[mapActivity.zoomLevel].widthPixels;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Skipped entirely while disabled; redrawMode and resetRequested stay as they are.
		if (renderDisabled)
			return;

		if (resetRequested) {
			resetRequested = false;
			redrawMode = 0;
		}

		try {
			if (!canDraw)
				return;
			long czasAktualny = System.currentTimeMillis();
			boolean rotation = OptionsManager.allowRotation;
			c_act_kamap m = mapActivity;
			boolean rotate = false;
			// The map rotates only when rotation is allowed, a recent fix exists, and no pan
			// occurred in the last 1.5 s. It turns by minus the heading (magnetic azimuth or GPS
			// bearing) plus the projection's baseValue.
			if (rotation && OptionsManager.navState.hasRecentFix()
					&& czasAktualny - m.lastEventTime > 1500) {
				if (OptionsManager.rotateMagnetic)
					m.rotationAngle = (int) -(m.smoothedAzimuth + OptionsManager.projection.baseValue);
				else
					m.rotationAngle = (int) -(OptionsManager.navState.lastLocation.getBearing() + OptionsManager.projection.baseValue);

				// The save is matched by the restore at the end only when rotate is true.
				canvas.save();

				canvas.rotate(m.rotationAngle, viewWidth / 2,
						viewHeight / 2);
				rotate = true;
			} else {
				m.rotationAngle = 0;
			}
			// Only one branch runs per frame. Modes 0 and 1 do a full render and end in 0, 2
			// shifts by the pan, 4 reuses the bitmap unshifted, and 3 renders fully and stays 3,
			// so every later frame re-renders.
			if (redrawMode == 0) {
				renderMap(canvas);
				redrawMode = 0;

			}

			if (redrawMode == 1) {
				renderMap(canvas);
				redrawMode = 0;
			}

			if (redrawMode == 2) {
				int startX, startY;
				startX = panDx;
				startY = panDy;
				drawRotated(canvas, startX, startY);
				redrawMode = 0;
			}

			if (redrawMode == 3) {
				renderMap(canvas);
				redrawMode = 3;
			}

			if (redrawMode == 4) {
				drawRotated(canvas, 0, 0);
				redrawMode = 0;
			}

			// Drawn before restore, so the compass turns with the map canvas.
			if (m.compassVisible && m.followPosition && !OptionsManager.autoRecording)
				drawCompass(m.drawnAzimuth, canvas);

			if (rotate)
				canvas.restore();

		} catch (Throwable e) {

		}
	}

	@Override
	public final void onSizeChanged(int w, int h, int oldw, int oldh) {
		// A resize reallocates the bitmap for the new size through initBitmap.
		super.onSizeChanged(w, h, oldw, oldh);
		viewWidth = w;
		viewHeight = h;
		mapActivity.mapView.offsetX = mapActivity.toPixelX(mapActivity.mapX);
		mapActivity.mapView.offsetY = mapActivity.toPixelY(mapActivity.mapY);
		initBitmap(viewWidth, viewHeight);
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		// True from press until release or cancel.
		isTouching = event.getActionMasked() != MotionEvent.ACTION_UP && event.getActionMasked() != MotionEvent.ACTION_CANCEL;
		// One pointer pans or taps; more pointers go to the pinch branch at the bottom.
		if (event.getPointerCount() == 1) {
			// A new press resets the pan accumulated since the last full render and returns to pan
			// mode.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				touchDownX = (int) event.getX();
				lastTouchX = touchDownX;
				lastTouchY = (int) event.getY();
				panDx = 0;
				panDy = 0;
				touchMode = 0;
				touchStartTime = System.currentTimeMillis();
			}

			if (event.getAction() == MotionEvent.ACTION_MOVE) {
				if (touchMode == 0) {
					int currentX = (int) event.getX();
					int currentY = (int) event.getY();

					// Finger movement is turned by minus the map rotation so the drag follows the
					// rotated map.
					double alfa = Math.toRadians(-mapActivity.rotationAngle);

					double x = ((currentX - lastTouchX) * Math.cos(alfa))
							- ((currentY - lastTouchY) * Math.sin(alfa));
					double y = ((currentX - lastTouchX) * Math.sin(alfa))
							+ ((currentY - lastTouchY) * Math.cos(alfa));
					x = (int) x;
					y = (int) y;

					// diffX equals -x. Example with no rotation and zoom 1: a drag of 10 px right
					// gives diffX -10, so panDx becomes +10 (bitmap shifted right) and offsetX
					// drops by 10.
					int diffX = (int) (lastTouchX - (x + lastTouchX));
					int diffY = (int) (lastTouchY - (y + lastTouchY));

					// Scaling by zoomMultiplier converts screen pixels to map pixels; the int
					// compound assignment truncates.
					diffX *= mapActivity.zoomMultiplier;
					diffY *= mapActivity.zoomMultiplier;
					panDx = panDx - diffX;
					panDy = panDy - diffY;
					offsetX += diffX;
					offsetY += diffY;
					lastTouchX = (int) event.getX();
					lastTouchY = (int) event.getY();
					redrawMode = 2;

					// The new offsets are written back as the normalized centre, using the same y
					// flip as toLatitude.
					double dx, dy;
					dx = offsetX;

					dy = offsetY * -1;
					dy += c_act_kamap.tileReader.blocks[mapActivity.zoomLevel].heightPixels;
					mapActivity.mapX = dx / c_act_kamap.tileReader.blocks[mapActivity.zoomLevel].widthPixels;
					mapActivity.mapY = dy / c_act_kamap.tileReader.blocks[mapActivity.zoomLevel].widthPixels;

					// wyłączenie śledzenia pozycji
					mapActivity.lastEventTime = System.currentTimeMillis();
					mapActivity.followPosition = false;
					invalidate();
				}
			}

			{
				// Runs on every single-pointer event, but stores a value only on ACTION_DOWN.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					int currentX = (int) event.getX();
					int currentY = (int) event.getY();

					double alfa = mapActivity.rotationAngle;

					Point CENTER = new Point(viewWidth / 2, viewHeight / 2);

					int kursorX = CENTER.x - currentX;
					int kursorY = CENTER.y - currentY;
					double kursorZoom = Math.sqrt((kursorX * kursorX)
							+ (kursorY * kursorY));
					double kCX = CENTER.x;
					double kCY = CENTER.y;

					Point temp = new Point(currentX, currentY);
					// Undoing the rotation puts the press in the same frame as the marker
					// positions computed below.
					rotatePoint(kCX, kCY, -alfa, temp);

					kursorX = temp.x;
					kursorY = temp.y;

					pressX = kursorX;
					pressY = kursorY;
				}
			}

			// Release: tap hit-tests first, then either a full redraw (pan) or the end of a pinch.
			if (event.getAction() == MotionEvent.ACTION_UP) {
				int currentX = (int) event.getX();
				int currentY = (int) event.getY();

				// Icons are not hit-tested while auto recording is on.
				if (!OptionsManager.autoRecording) {
					double alfa = mapActivity.rotationAngle;

					Point CENTER = new Point(viewWidth / 2, viewHeight / 2);

					double kCX = CENTER.x;
					double kCY = CENTER.y;

					Point temp = new Point(currentX, currentY);
					rotatePoint(kCX, kCY, -alfa, temp);

					int kursorX = temp.x;
					int kursorY = temp.y;

					// A release counts as a tap only if it is within one marker size of the press
					// on both axes.
					int t = getIconSize();
					// Leaving this block after a place hit, or a debounced one, skips the photo
					// test; the trip test after it still runs.
					clickHandled: {
						if (Math.abs(pressX - kursorX) <= t
								&& Math.abs(pressY - kursorY) <= t) {
							int pX = pressX;
							int pY = pressY;
							int glowaY;
							glowaY = getIconSize();
							int bmpWidth = bitmap.getWidth();
							int bmpHeight = bitmap.getHeight();

							int offsetX = (bmpWidth - viewWidth) / 2;
							int offsetY = (bmpHeight - viewHeight) / 2;

							for (RoutePoint wpt : OptionsManager.currentTrip.places) {
								if (wpt.kind != 0)
									continue;
								double lg = wpt.altitude;

								double lt = wpt.bearing;
								double lg2 = lg, lt2 = lt;
								// The tap test uses the exact visible bounds, without the
								// one-third margin used when drawing.
								if (lg2 <= visibleLeft || lg2 >= visibleRight
										|| lt2 <= visibleTop
										|| lt2 >= visibleBottom)
									continue;
								lg = mapActivity.toPixelX(lg2);
								lt = mapActivity.toPixelY(lt2);

								int x = (int) lg;
								int y = (int) lt;

								// The same bitmap-to-view transform as drawPhotoMarkers, with no
								// pan offset because the map was fully rendered after the last
								// pan.
								x = x - originX - offsetX;
								y = y - originY - offsetY;

								if (mapActivity.zoomLevel > 0)
									;
								else if (mapActivity.zoomMultiplier == 1.0)
									;
								else {
									int vheight = viewHeight;
									int vwidth = viewWidth;
									x = (int) (x / mapActivity.zoomMultiplier);
									x = x
											- ((int) (vwidth / mapActivity.zoomMultiplier) - vwidth) / 2;
									y = (int) (y / mapActivity.zoomMultiplier);
									y = y
											- ((int) (vheight / mapActivity.zoomMultiplier) - vheight) / 2;
								}
								{
									// The press must fall strictly inside the icon square that
									// extends right and up from the anchor; iy is positive when
									// the press is above the anchor.
									int ix = pX - x;
									int iy = y - pY;
									if (ix > 0 && ix < glowaY && iy > 0
											&& iy < glowaY) {
										long czasAktualny = System
												.currentTimeMillis();
										// A 2 s debounce shared by all three tests. Because a
										// place hit has just set lastClickTime, the trip test
										// further down exits without opening a second screen.
										if (czasAktualny - lastClickTime < 2000)
											break clickHandled;
										lastClickTime = czasAktualny;
										// The selected place is stored before its description
										// activity opens with request code 1111.
										OptionsManager.currentTrip.selectedPlace = wpt;
										OptionsManager.currentTrip.onPlaceSelected();
										// Otwarcie opisu
										{
											Intent startNewActivityOpen = new Intent(
													mapActivity.getApplicationContext(),
													c_act_miesca_opis_miesca.class);
											mapActivity
													.startActivityForResult(
															startNewActivityOpen,
															1111);
										}
										break clickHandled;
									}
								}

							}
						}
						// Photos use their own marker size as the tap tolerance.
						int glowa;
						glowa = getPhotoIconSize();
						if (Math.abs(pressX - kursorX) <= glowa
								&& Math.abs(pressY - kursorY) <= glowa) {
							Log.i("Kilkniecie", "klikniecie foto");
							int pX2 = pressX;
							int pY2 = pressY;
							try {
								if (OptionsManager.showMapFeatures == true) {
									int bmpWidth2 = bitmap.getWidth();
									int bmpHeight2 = bitmap.getHeight();

									int offsetX2 = (bmpWidth2 - viewWidth) / 2;
									int offsetY2 = (bmpHeight2 - viewHeight) / 2;
									int photo_index = -1;
									// photo_index rises before the visibility check, so it is the
									// photo's position in the full list and is passed as
									// GalleryFragmentIndex.
									for (Photo p : (ArrayList<Photo>) OptionsManager.routeHolder.photos) {
										photo_index++;
										double lg = p.accuracy;
										double lt = p.bearing;
										double lg2 = lg, lt2 = lt;
										if (lg2 <= visibleLeft
												|| lg2 >= visibleRight
												|| lt2 <= visibleTop
												|| lt2 >= visibleBottom)
											continue;
										lg = mapActivity.toPixelX(lg2);
										lt = mapActivity.toPixelY(lt2);

										int x = (int) lg;
										int y = (int) lt;

										x = x - originX - offsetX2;
										y = y - originY - offsetY2;

										if (mapActivity.zoomLevel > 0)
											;
										else if (mapActivity.zoomMultiplier == 1.0)
											;
										else {
											int vheight = viewHeight;
											int vwidth = viewWidth;
											x = (int) (x / mapActivity.zoomMultiplier);
											x = x
													- ((int) (vwidth / mapActivity.zoomMultiplier) - vwidth) / 2;
											y = (int) (y / mapActivity.zoomMultiplier);
											y = y
													- ((int) (vheight / mapActivity.zoomMultiplier) - vheight) / 2;
										}
										{
											int ix = pX2 - x;
											int iy = y - pY2;
											if (ix > 0 && ix < glowa
													&& iy > 0
													&& iy < glowa) {
												long czasAktualny = System
														.currentTimeMillis();
												// These breaks leave only the photo loop.
												if (czasAktualny
														- lastClickTime < 2000)
													break;
												lastClickTime = czasAktualny;

												Intent simply = new Intent(
														mapActivity.self,
														GalleryActivity.class);
												simply.putExtra(
														"GalleryFragmentIndex",
														photo_index);
												mapActivity
														.startActivity(simply);

												break;
											}
										}

									}
								}
							} catch (Exception e) {
								Log.e("Image error", e.getMessage());
							}

						}
					}
					// Trip points use getIconSize for the tolerance, and the list position is sent
					// as "punkt" with request code 1111.
					if (OptionsManager.tourManager.currentTrip != null) {
						getPhotoIconSize();

						if (Math.abs(pressX - kursorX) <= t
								&& Math.abs(pressY - kursorY) <= t) {
							Log.i("Kilkniecie", "klikniecie wycieczka");
							int pX = pressX;
							int pY = pressY;
							if (OptionsManager.showMapFeatures == true) {
								int glowaY;
								glowaY = getIconSize();
								int bmpWidth = bitmap.getWidth();
								int bmpHeight = bitmap.getHeight();

								int offsetX = (bmpWidth - viewWidth) / 2;
								int offsetY = (bmpHeight - viewHeight) / 2;
								// Counts every trip point, including skipped ones, so it matches
								// the list index.
								int nrp = -1;
								for (TripPoint wpt : OptionsManager.tourManager.currentTrip.waypoints) {
									nrp++;
									double lg = wpt.mapX;
									double lt = wpt.mapY;
									double lg2 = lg, lt2 = lt;
									if (lg2 <= visibleLeft
											|| lg2 >= visibleRight
											|| lt2 <= visibleTop
											|| lt2 >= visibleBottom)
										continue;
									lg = mapActivity.toPixelX(lg2);
									lt = mapActivity.toPixelY(lt2);

									int x = (int) lg;
									int y = (int) lt;

									x = x - originX - offsetX;
									y = y - originY - offsetY;

									if (mapActivity.zoomLevel > 0)
										;
									else if (mapActivity.zoomMultiplier == 1.0)
										;
									else {
										int vheight = viewHeight;
										int vwidth = viewWidth;
										x = (int) (x / mapActivity.zoomMultiplier);
										x = x
												- ((int) (vwidth / mapActivity.zoomMultiplier) - vwidth) / 2;
										y = (int) (y / mapActivity.zoomMultiplier);
										y = y
												- ((int) (vheight / mapActivity.zoomMultiplier) - vheight) / 2;
									}
									{
										int ix = pX - x;
										int iy = y - pY;
										if (ix > 0 && ix < glowaY
												&& iy > 0 && iy < glowaY) {
											long czasAktualny = System
													.currentTimeMillis();
											if (czasAktualny
													- lastClickTime < 2000)
												break;
											lastClickTime = czasAktualny;

											Intent simply = new Intent(
													mapActivity.self,
													c_act_wycieczki_galeria.class);
											simply.putExtra("punkt",
													nrp);
											mapActivity
													.startActivityForResult(
															simply, 1111);

											break;
										}
									}

								}
							}

						}
					}
				}
				// After a pan the map gets a full redraw, and a release with the pencil active
				// while recording appends the touched point.
				if (touchMode == 0) {
					redrawMode = 1;
					// gdy zapis dziennika
					int checked = mapActivity.pencilActive == true ? 1
							: 0;
					// Recording happens on every pan release, whether or not the finger moved.
					if (OptionsManager.autoRecording && checked != 0) {

						int xPos = (int) event.getX();
						int yPos = (int) event.getY();

						try {
							if (OptionsManager.navState.activeRoute != null
									&& (checked == 1 && OptionsManager.autoRecording)) {

								double[] longlat2 = new double[1];
								double[] longlon2 = new double[1];
								double lon;
								double lat;

								// On an empty route a point 3 px right and down is added first, so
								// the route has the two points drawTrack needs.
								if (OptionsManager.navState.activeRoute.points
										.size() == 0) {
									lon = mapActivity.mapView
											.toLongitude(xPos + 3);
									lat = mapActivity.mapView
											.toLatitude(yPos + 3);
									// Screen position goes to normalized coordinates, then through
									// interpolateXY to geographic; addPoint gets both forms plus
									// the time.
									OptionsManager.projection
											.interpolateXY(lon, lat, longlat2,
													longlon2);

									OptionsManager.navState.activeRoute
											.addPoint(longlon2[0], longlat2[0],
													0, lon, lat,
													System.currentTimeMillis());

									lon = mapActivity.mapView
											.toLongitude(xPos);
									lat = mapActivity.mapView
											.toLatitude(yPos);
									OptionsManager.projection
											.interpolateXY(lon, lat, longlat2,
													longlon2);
									OptionsManager.navState.activeRoute
											.addPoint(longlon2[0], longlat2[0],
													0, lon, lat,
													System.currentTimeMillis());
								} else {
									lon = mapActivity.mapView
											.toLongitude(xPos);
									lat = mapActivity.mapView
											.toLatitude(yPos);
									OptionsManager.projection
											.interpolateXY(lon, lat, longlat2,
													longlon2);
									OptionsManager.navState.activeRoute
											.addPoint(longlon2[0], longlat2[0],
													0, lon, lat,
													System.currentTimeMillis());

								}
							}
						} catch (Throwable e) {
						}
					}
					// The geographic centre is refreshed so other code sees the panned position
					// before tiles are updated.
					double[] longlat = new double[1];
					double[] longlon = new double[1];
					OptionsManager.projection.interpolateXY(mapActivity.mapX, mapActivity.mapY, longlat, longlon);
					OptionsManager.centerLongitude = longlon[0];
					OptionsManager.centerLatitude = longlat[0];

					mapActivity.updateTiles();
					invalidate();
				} else {
					// If no zoom step fired while moving, the final spread decides: more than 20
					// px wider zooms in, more than 20 px narrower zooms out.
					if (zoomChanged == 0) {
						double aktualnaOdl = Math
								.sqrt(Math.pow(pinchNowX2 - pinchNowX1, 2)
										+ Math.pow(pinchNowY2 - pinchNowY1, 2));

						double oryginalOdl = Math.sqrt(Math.pow(pinchStartX2
								- pinchStartX1, 2)
								+ Math.pow(pinchStartY2 - pinchStartY1, 2));

						double roznica = aktualnaOdl - oryginalOdl;
						if (roznica > 20)
							mapActivity.increaseScale();
						else if (roznica < -20)
							mapActivity.decreaseScale();

						redrawMode = 1;
						invalidate();

					}

				}

				// Every release returns to pan mode for the next gesture.
				touchMode = 0;

			}

		}

		else {
			// The first multi-finger move starts a pinch and records the start positions; later
			// moves compare the spread with them.
			if (event.getAction() == MotionEvent.ACTION_MOVE) {
				if (touchMode == 0) {
					touchMode = 1;
					zoomChanged = 0;
					pinchStartX1 = (int) event.getX(0);
					pinchStartY1 = (int) event.getY(0);
					pinchStartX2 = (int) event.getX(1);
					pinchStartY2 = (int) event.getY(1);
					pinchNowX1 = pinchStartX1;
					pinchNowY1 = pinchStartY1;
					pinchNowX2 = pinchStartX2;
					pinchNowY2 = pinchStartY2;
					touchStartTime = System.currentTimeMillis();
				} else {
					pinchNowX1 = (int) event.getX(0);
					pinchNowY1 = (int) event.getY(0);
					pinchNowX2 = (int) event.getX(1);
					pinchNowY2 = (int) event.getY(1);
					// The step threshold is a fifth of the shorter side, with a third of that
					// within 700 ms of the pinch start. Example: 480 wide gives 96 and 32.
					int odleglosc;
					if (viewWidth < viewHeight) {
						odleglosc = viewWidth / 5;
					} else {
						odleglosc = viewHeight / 5;
					}

					int odleglosc_wolny = odleglosc / 3;

					double aktualnaOdl = Math.sqrt(Math.pow(pinchNowX2
							- pinchNowX1, 2)
							+ Math.pow(pinchNowY2 - pinchNowY1, 2));
					double oryginalOdl = Math.sqrt(Math.pow(pinchStartX2
							- pinchStartX1, 2)
							+ Math.pow(pinchStartY2 - pinchStartY1, 2));

					int roznica_wolna, roznica_szybka;
					roznica_wolna = (int) (aktualnaOdl - oryginalOdl);
					roznica_szybka = (int) (aktualnaOdl - oryginalOdl);

					// After a step the start points move to the current fingers, so another step
					// needs another full threshold of change.
					if (roznica_szybka > odleglosc
							|| roznica_szybka < odleglosc * -1
							|| (System.currentTimeMillis() - touchStartTime < 700 && (roznica_wolna > odleglosc_wolny
									|| roznica_wolna < odleglosc_wolny * -1))) {
						pinchStartX1 = (int) event.getX(0);
						pinchStartY1 = (int) event.getY(0);
						pinchStartX2 = (int) event.getX(1);
						pinchStartY2 = (int) event.getY(1);
						if (System.currentTimeMillis() - touchStartTime < 700
								&& (roznica_wolna > odleglosc_wolny || roznica_wolna < odleglosc_wolny * -1)) {
							Log.v("aaa", "Pomniejsz++");
						}
						if (roznica_szybka > 0)
							mapActivity.increaseScale();
						else if (roznica_szybka < 0)
							mapActivity.decreaseScale();
						// Marks the pinch as having zoomed, so release does not zoom again.
						zoomChanged = 1;
					}
				}
			}
		}
		// Every event is consumed, so this view receives the whole gesture.
		return true;

	}

}
