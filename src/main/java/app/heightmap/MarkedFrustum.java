package app.heightmap;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Four-sided frustum with a flat red marker drawn on top of it: one triangle
 * for kind 0, two triangles for kind 1.
 */
public final class MarkedFrustum extends FrustumMesh {

	/**
	 * Marker kind, 0 or 1.
	 */
	public final byte kind;

	/**
	 * Vertex buffer of the marker.
	 */
	public final FloatBuffer markerBuffer;

	/**
	 * Data to define markers: x y z per point.
	 */
	public float[] markerVertices;

	/**
	 * @param bottomRadius
	 * @param height
	 * @param initialHeight
	 * @param topRadius
	 * @param stainSteps
	 *            either 0 or 1
	 */
	public MarkedFrustum(float bottomRadius, float height, float initialHeight,
			float topRadius, byte stainSteps) {
		// Both radii are bottomRadius and the side count is fixed at 4, so the walls are straight.
		// topRadius only sets the marker's x extent.
		super(bottomRadius, bottomRadius, height, 4);
		kind = stainSteps;
		// Any kind other than 0 or 1 leaves markerVertices null, and the writes below throw
		// NullPointerException.
		if (kind == 0) {
			markerVertices = new float[9];
		} else if (kind == 1) {
			markerVertices = new float[18];
		}
		// Zero point @top center
		markerVertices[0] = 0;
		markerVertices[1] = 0;
		markerVertices[2] = height;
		markerVertices[3] = 0;
		markerVertices[4] = 0;
		markerVertices[5] = height - initialHeight;
		// Kind 0 is one triangle in the y = 0 plane: an edge on the axis from height down by
		// initialHeight, with the tip at x = topRadius halfway down.
		if (stainSteps == 0) {
			markerVertices[6] = topRadius;
			markerVertices[7] = 0;
			markerVertices[8] = height - initialHeight / 2;
		}
		// Kind 1 is two triangles forming a rectangle in the y = 0 plane, with x from 0 to
		// topRadius and z from height - initialHeight to height. Height 1 and initialHeight 0.5
		// span z 0.5 to 1.
		if (stainSteps == 1) {
			markerVertices[6] = topRadius;
			markerVertices[7] = 0;
			markerVertices[8] = height - initialHeight;
			markerVertices[9] = topRadius;
			markerVertices[10] = 0;
			markerVertices[11] = height - initialHeight;
			markerVertices[12] = topRadius;
			markerVertices[13] = 0;
			markerVertices[14] = height;
			markerVertices[15] = 0;
			markerVertices[16] = 0;
			markerVertices[17] = height;
		}
		ByteBuffer bub = ByteBuffer.allocateDirect(markerVertices.length
				* Float.SIZE / Byte.SIZE);
		bub.order(ByteOrder.nativeOrder());
		markerBuffer = bub.asFloatBuffer();
		markerBuffer.put(markerVertices);
		markerBuffer.position(0);
	}

	@Override
	public final void draw(GL10 gl) {
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		// The push comes first so the marker is drawn with the same translate and scale as the
		// body.
		gl.glPushMatrix();
		gl.glFrontFace(GL10.GL_CCW);
		gl.glCullFace(GL10.GL_FRONT);
		gl.glEnable(GL10.GL_CULL_FACE);

		gl.glTranslatef(offsetX, offsetY, offsetZ);
		gl.glScalef(scale, scale, scale);
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisable(GL10.GL_LIGHTING);
		gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
		gl.glColorPointer(4, GL10.GL_FLOAT, 0, ringColorBuffer);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, ringVertexBuffer);

		gl.glEnable(GL10.GL_CULL_FACE);
		gl.glDrawElements(GL10.GL_TRIANGLES, ringIndices.length,
				GL10.GL_UNSIGNED_BYTE, ringIndexBuffer);

		gl.glColorPointer(4, GL10.GL_FLOAT, 0, fanColorBuffer);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, fanVertexBuffer);

		gl.glDrawElements(GL10.GL_TRIANGLES, fanIndices.length,
				GL10.GL_UNSIGNED_BYTE, fanIndexBytes);

		// Culling stays off from here, so the flat marker shows from both sides.
		gl.glDisable(GL10.GL_CULL_FACE);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		// With the color array disabled, the glColor4f below colors every marker vertex.
		gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
		// Flush all drawings to the graphics pipeline
		gl.glFlush();

		// Re-activate LIGHTING and TEXTURES when you are done with this one.
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_LIGHTING);
		gl.glDisable(GL10.GL_CULL_FACE);

		// Marker draw
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisable(GL10.GL_LIGHTING);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, markerBuffer);

		gl.glColor4f(1.0f, 0.0f, 0.0f, 1.0f);

		if (kind == 0) {
			gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 3);

		} else if (kind == 1) {
			gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 2 * 3);

		}
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glFlush();

		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_LIGHTING);
		gl.glPopMatrix();
	}
}
