/*
 * Pinch handling for MapGlSurfaceView. Starting a pinch clears the camera's autoRotate flag, which
 * stops the move handler from panning. Each scale step multiplies the renderer's zoom, clamped to
 * 0.4–1.9. The view field must be set before any gesture arrives.
 */
package app.heightmap;

import android.view.ScaleGestureDetector;

//       obsługa gestu do powiększania
public final class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
	public MapGlSurfaceView view;
	
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
    	TerrainRenderer terrainRenderer = view.renderer;
		float ScaleFactor = detector.getScaleFactor();
		float _zoom = terrainRenderer.zoom;
		// Example: zoom 1.5 times factor 1.5 gives 2.25, which is clamped to 1.9.
		float newzoom = _zoom *= ScaleFactor;
		if (newzoom > 1.9f)
			newzoom = 1.9f;
		if (newzoom < 0.4f) {
			newzoom = 0.4f;
		}
		terrainRenderer.zoom = newzoom;
		return true;
    }

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		
		view.renderer.camera.autoRotate = false; 
		
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
		
	}}
