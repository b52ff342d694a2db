package app.heightmap;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import app.core2.OptionsManager;

import dalvenor.kamap.d3.D3Activity;

//widok z OpenGL
public final class MapGlSurfaceView extends GLSurfaceView {

	public TerrainRenderer renderer = null; //renderer opengl
	public int quality = 1; // poziom szczegółów przekazywany do renderera (0 podczas odtwarzania)
	public ScaleGestureDetector scaleDetector;
	 
	public MapGlSurfaceView(final Context context, final HeightMap state) {
		super(context);
		try {
			Log.i(null, "MyGlSurfaceView: MyGlSurfaceView (constructor)");
			// jakość podglądu
			if (OptionsManager.playbackActive)
				quality = 0;
			else
				quality = 1;
			// The renderer is fully configured before setRenderer, because GLSurfaceView starts
			// its render thread there and accepts setRenderer only once.
			renderer = new TerrainRenderer(context, state);
			renderer.useTexture = true;
			renderer.useLighting = true;
			renderer.setDetailLevel(quality);

			float msg1 = OptionsManager.scaleX;
			float msg2 = OptionsManager.scaleY;
			
			renderer.initialEye = new float[]{msg1, msg2, 0.004f};
			// cfgValue0 and cfgValue2 must parse as integers. Otherwise the catch below ends
			// construction before setRenderer and before the scale detector is created.
			renderer.margin = Integer.valueOf(D3Activity.cfgValue0);

			// cfgValue2 is the mesh density setting (meshdens) that d3v2.cfg keeps.
			renderer.detailMode = Integer.valueOf(D3Activity.cfgValue2);

			setRenderer(renderer);
			Log.i(null, "MyGlSurfaceView: setRenderer(renderer);");
			ScaleListener scaleListener = new ScaleListener();
			scaleListener.view = this;
			scaleDetector = new ScaleGestureDetector(context, scaleListener);
			Log.i(null, "MyGlSurfaceView:  MyGlSurfaceView (constructor) PASS OK!");
		} catch (Throwable e) {
			Log.e(null, "MyGlSurfaceView: MyGlSurfaceView (constructor) FAILED", e);
			throw new RuntimeException(e);

			
		}
	}

	@Override
	public boolean onTouchEvent(final MotionEvent e) {
		// Touches are consumed but ignored until the renderer has a camera and reports ready.
		if (renderer.camera == null || !renderer.ready)
			return true;
		// Every event passes through the scale detector first, and no pan happens while a pinch is
		// in progress.
		scaleDetector.onTouchEvent(e);
		if (scaleDetector.isInProgress())
			return true;

		int action=e.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			OrbitCamera cam = renderer.camera;

			cam.autoRotate = true;
			// minRadius and maxPolar keep the last touch x and y, and autoRotate acts as the flag
			// that enables panning.
			float minRadius = e.getX();
			float maxPolar = e.getY();
			cam.minRadius = minRadius;
			cam.maxPolar = maxPolar;

			break;
	
	
		case MotionEvent.ACTION_MOVE:
			cam = renderer.camera;
			if (cam.autoRotate == false)
				break;
			float x = e.getX();
			float y = e.getY();
			float x1 = cam.minRadius;
			float y1 = cam.maxPolar;

			float dx = x1 - x;
			float dy = y1 - y;// Y w dol - odwrotnie niz OpenGl!!!

			// Pixel deltas are divided by minPolar*maxRadius, with dx's sign flipped. With that
			// product at 100, a 10 px drag to the right gives dx = -10 / -100 = 0.1.
			dx = dx / (-1.0f * (cam.minPolar * cam.maxRadius));
			dy = dy / (cam.minPolar * cam.maxRadius);
			
			cam.matrixBuffer[0] = dx;// 1-point3d
			cam.matrixBuffer[1] = dy;// 1-point3d
			// The x/y direction from targetPoint to center, scaled by 1/maxRadius.
			cam.normalMatrix[0] = (cam.center[0] - cam.targetPoint[0]) / cam.maxRadius;// 2-point1 normal vector
			cam.normalMatrix[1] = (cam.center[1] - cam.targetPoint[1]) / cam.maxRadius;// 2

			cam.viewMatrix[0] = cam.center[0];// 3-point2
			cam.viewMatrix[1] = cam.center[1];// 2

			// dx moves along the perpendicular (n[1], -n[0]) and dy along the direction itself.
			cam.viewMatrix[0] += cam.normalMatrix[1] * dx;// 4-point3
			cam.viewMatrix[1] += -1.0f * cam.normalMatrix[0] * dx;

			cam.viewMatrix[0] += cam.normalMatrix[0] * dy;// 5-point3
			cam.viewMatrix[1] += cam.normalMatrix[1] * dy;

			// center, eye and target all get the same offset, so the view pans without turning.
			cam.center[0] = cam.viewMatrix[0];// 6-vector center->point3
			cam.center[1] = cam.viewMatrix[1];// zapamietanie nowego srodka

			cam.viewMatrix[1] = cam.center[1];// 7

			cam.eyePosition[0] += cam.normalMatrix[1] * dx;// 8-point3 przesun eye=point3dy
			cam.eyePosition[1] += -1.0f * cam.normalMatrix[0] * dx;// zapamietanie nowej pozycji oka

			cam.eyePosition[0] += cam.normalMatrix[0] * dy;// 9-point3
			cam.eyePosition[1] += cam.normalMatrix[1] * dy;

			cam.targetPoint[0] += cam.normalMatrix[1] * dx;// 10-point3
			cam.targetPoint[1] += -1.0f * cam.normalMatrix[0] * dx;

			cam.targetPoint[0] += cam.normalMatrix[0] * dy;// 11-point3
			cam.targetPoint[1] += cam.normalMatrix[1] * dy;

			// Stored so the next ACTION_MOVE measures its delta from here.
			cam.minRadius = x;// poprzednia wartość x=point2.x
			cam.maxPolar = y;// poprzednia wartość y=point2.y

			break;

		}
		
		return true; // indicate event was handled
	}

	/**
	 * The level goes to setDetailLevel, not to zoom. Nothing happens before the renderer exists.
	 */
	public void setZoomLevel(int level) {
		if (renderer != null)
			renderer.setDetailLevel(level);
	}}
