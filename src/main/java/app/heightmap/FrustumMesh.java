package app.heightmap;

import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draw a model of a triangle frustum.
 * The side is a ring of triangles between a bottom circle and a top circle,
 * the top is covered by a triangle fan.
 * You can set different radii for the bottom and the top of the frustum, as
 * well as its height and number of sides.
 */
public class FrustumMesh {

	/* class members */

	/** The vertex buffer. */
	public final FloatBuffer ringVertexBuffer;
	/** The vertex index buffer. */
	public final ByteBuffer ringIndexBuffer;
	/** The vertex buffer. */
	public final FloatBuffer fanVertexBuffer;
	/** The vertex index buffer. */
	public final ByteBuffer fanIndexBytes;
	/** Backing bytes of the fan vertex buffer. */
	public final ByteBuffer fanVertexBytes;

	/**
	 * Three indices per top triangle, one triangle per side. Fan vertex 0 is the centre of the
	 * top.
	 */
	public final byte fanIndices[];
	/**
	 * Six indices per side, two triangles each. GL reads them as unsigned bytes, so 2 * segments
	 * vertices must stay at or below 256, i.e. segments at most 128.
	 */
	public final byte ringIndices[];

	/** Cone's scaling setting. */
	public float scale = 1.0f;

	/** Angle used while generating the circle vertices. */
	public float alpha;

	/** Cone's position. */
	public float offsetX = 0.0f;

	/** Polygon points */
	public final float[] fanVertices;
	/**
	 * The bottom ring is at indices 0..segments-1 and the top ring at segments..2*segments-1,
	 * three floats per point.
	 */
	public final float[] vertices;
	public final int segments;
	public final float height;
	/**
	 * Write position shared by both index loops; it only matters during construction.
	 */
	public int cursor;

	public final float[] colors;
	public ByteBuffer ringColorBytes;
	public FloatBuffer ringColorBuffer;
	public final ByteBuffer fanColorBytes;
	public final FloatBuffer fanColorBuffer;
	public final float[] fanColors;

	/** Cone position. */
	public float offsetY = 0.0f;
	public float offsetZ = 4.0f;

	/**
	 * Both stay 0 until setPosition or snapToSurface sets the bounce range.
	 */
	public float minZ;
	public float maxZ;

	/**
	 * Ring vertices with an even index take baseColor, odd ones take color.
	 */
	public float[] baseColor = { 1.0f, 0.0f, 0.0f, 1.0f };
	public float[] color = { 0.0f, 0.0f, 1.0f, 1.0f };

	/**
	 * True makes bounce decrease offsetZ.
	 */
	public boolean movingUp = true;

	/* class functions */
	/**
	 * Constructor.
	 */
	public FrustumMesh(float bottomRadius, float topRadius, float hei,
			final int N) {
		segments = N;
		height = hei;
		// Initialize the vertices.
		vertices = new float[6 * segments];
		int j = 0;
		ringIndices = new byte[vertices.length];
		colors = new float[4 * 2 * segments];
		alpha = 0.0f;
		// first level at z = 0
		for (; j < 3 * segments; j += 3, alpha += 6.2831855f / segments) {
			vertices[j] = (float) Math.sin(alpha) * bottomRadius;
			vertices[j + 1] = (float) Math.cos(alpha) * bottomRadius;
			vertices[j + 2] = 0;
		}
		alpha = 0.0f;
		// second level at z = height
		for (; j < 6 * segments; j += 3, alpha += 6.2831855f / segments) {
			vertices[j] = (float) Math.sin(alpha) * topRadius;
			vertices[j + 1] = (float) Math.cos(alpha) * topRadius;
			vertices[j + 2] = hei;
		}

		cursor = 0;
		// ring indexes, two triangles per side
		for (int i = 0; i < segments; i++) {

			// The last side wraps to vertex 0 and to the first top vertex (index segments),
			// closing the ring.
			if (i + 1 == segments) {
				ringIndices[cursor++] = (byte) (i + segments);
				ringIndices[cursor++] = (byte) (i);
				ringIndices[cursor++] = 0;
				ringIndices[cursor++] = 0;
				ringIndices[cursor++] = (byte) (segments);
				ringIndices[cursor++] = (byte) (i + segments);
			} else {
				ringIndices[cursor++] = (byte) (i + segments);
				ringIndices[cursor++] = (byte) (i);
				ringIndices[cursor++] = (byte) (i + 1);
				ringIndices[cursor++] = (byte) (i + 1);
				ringIndices[cursor++] = (byte) (i + segments + 1);
				ringIndices[cursor++] = (byte) (i + segments);
			}

		}

		// Colors
		for (int i = 0, r = 0; i < colors.length; i += 4, r++) {
			// r runs 0, 1, then resets to -1 so the next r++ gives 0. Colors alternate per vertex;
			// with segments = 4 both rings read base, color, base, color.
			if (r == 0) {
				colors[i] = baseColor[0];
				colors[i + 1] = baseColor[1];
				colors[i + 2] = baseColor[2];
				colors[i + 3] = baseColor[3];
			} else {
				colors[i] = color[0];
				colors[i + 1] = color[1];
				colors[i + 2] = color[2];
				colors[i + 3] = color[3];
				r = -1;
			}
		}

		// Color buffers
		ringColorBytes = ByteBuffer.allocateDirect(colors.length
				* Float.SIZE / Byte.SIZE);
		ringColorBytes.order(ByteOrder.nativeOrder());
		ringColorBuffer = ringColorBytes.asFloatBuffer();
		ringColorBuffer.put(colors);
		ringColorBuffer.position(0);

		// Buffers to be passed to gl*Pointer() functions
		// must be direct, i.e., they must be placed on the
		// native heap where the garbage collector cannot
		// move them.
		//
		// Buffers with multi-byte datatypes (e.g., short, int, float)
		// must have their byte order set to native order
		ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length
				* Float.SIZE / Byte.SIZE);
		vbb.order(ByteOrder.nativeOrder());
		ringVertexBuffer = vbb.asFloatBuffer();
		ringVertexBuffer.put(vertices);
		ringVertexBuffer.position(0);

		// byte is 1 byte per
		ringIndexBuffer = ByteBuffer.allocateDirect(ringIndices.length);
		ringIndexBuffer.order(ByteOrder.nativeOrder());
		ringIndexBuffer.put(ringIndices);
		ringIndexBuffer.position(0);

		// The top ring is copied after a centre point so the cover gets its own per-vertex colors,
		// apart from the ring's. Fan vertex k is ring vertex segments + k - 1.
		fanVertices = new float[3 + vertices.length / 2];
		fanIndices = new byte[3 * segments];
		fanColors = new float[4 * (segments + 1)];
		// top
		fanVertices[0] = 0;
		fanVertices[1] = 0;
		fanVertices[2] = height;

		// second level - duplicating for correct colored cover
		for (int i = vertices.length / 2, k = 3; i < vertices.length; i++, k++) {
			fanVertices[k] = vertices[i];
		}

		// indices
		cursor = 0;
		// Triangles are (i, i+1, centre), and the last one closes back to fan vertex 1.
		for (int i = 1; i <= segments; i++) {
			if (i == segments) {
				fanIndices[cursor++] = (byte) i;
				fanIndices[cursor++] = (byte) 1;
				fanIndices[cursor++] = 0;
			} else {
				fanIndices[cursor++] = (byte) i;
				fanIndices[cursor++] = (byte) (i + 1);
				fanIndices[cursor++] = 0;
			}
		}
		for (int f = 0; f < fanColors.length; f += 4) {
			fanColors[f] = 1.0f;
			fanColors[f + 1] = 0.0f;
			fanColors[f + 2] = 0.0f;
			fanColors[f + 3] = 1.0f;
		}
		fanColorBytes = ByteBuffer.allocateDirect(fanColors.length
				* Float.SIZE / Byte.SIZE);
		fanColorBytes.order(ByteOrder.nativeOrder());
		fanColorBuffer = fanColorBytes.asFloatBuffer();
		fanColorBuffer.put(fanColors);
		fanColorBuffer.position(0);
		// Buffers to be passed to gl*Pointer() functions
		// must be direct, i.e., they must be placed on the
		// native heap where the garbage collector cannot
		// move them.
		//
		// Buffers with multi-byte datatypes (e.g., short, int, float)
		// must have their byte order set to native order
		fanVertexBytes = ByteBuffer.allocateDirect(fanVertices.length
				* Float.SIZE / Byte.SIZE);
		fanVertexBytes.order(ByteOrder.nativeOrder());
		fanVertexBuffer = fanVertexBytes.asFloatBuffer();
		fanVertexBuffer.put(fanVertices);
		fanVertexBuffer.position(0);

		// cone's vertex index buffer setup
		fanIndexBytes = ByteBuffer.allocateDirect(fanIndices.length);
		fanIndexBytes.order(ByteOrder.nativeOrder());
		fanIndexBytes.put(fanIndices);
		fanIndexBytes.position(0);
	}

	/**
	 * Moves the cone one step along z, turning around at minZ and maxZ.
	 */
	public void bounce() {
		// The step is 0.06 per call, so offsetZ can pass minZ or maxZ by up to one step before the
		// direction flips. With the defaults (offsetZ 4.0, minZ = maxZ = 0) it walks down and then
		// oscillates around 0.
		offsetZ = movingUp ? offsetZ - 0.06f : offsetZ + 0.06f;
		if (offsetZ < minZ) {
			movingUp = false;
		} else if (offsetZ > maxZ) {
			movingUp = true;
		}
	}

	public void draw(GL10 gl) {

		// Front faces are culled, so only triangles that appear clockwise on screen get drawn.
		// Reversing an index triple hides that triangle.
		gl.glFrontFace(GL10.GL_CCW);
		gl.glCullFace(GL10.GL_FRONT);
		gl.glEnable(GL10.GL_CULL_FACE);

		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glPushMatrix();

		gl.glTranslatef(offsetX, offsetY, offsetZ);
		gl.glScalef(scale, scale, scale);
		// Texture and lighting are off so the per-vertex color arrays decide the colors.
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisable(GL10.GL_LIGHTING);
		gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
		gl.glColorPointer(4, GL10.GL_FLOAT, 0, ringColorBuffer);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, ringVertexBuffer);

		gl.glEnable(GL10.GL_CULL_FACE);
		gl.glDrawElements(GL10.GL_TRIANGLES, ringIndices.length,
				GL10.GL_UNSIGNED_BYTE, ringIndexBuffer);

		// Color and vertex pointers must switch together, because the fan indices address
		// fanVertices, not the ring.
		gl.glColorPointer(4, GL10.GL_FLOAT, 0, fanColorBuffer);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, fanVertexBuffer);

		gl.glDrawElements(GL10.GL_TRIANGLES, fanIndices.length,
				GL10.GL_UNSIGNED_BYTE, fanIndexBytes);

		gl.glPopMatrix();
		// On exit cull face and both client arrays are disabled and texture and lighting are
		// enabled, whatever their state was before the call.
		gl.glDisable(GL10.GL_CULL_FACE);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
		// Flush all drawings to the graphics pipeline
		gl.glFlush();

		// Re-activate LIGHTING and TEXTURES when you are done with this one.
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_LIGHTING);
		gl.glDisable(GL10.GL_CULL_FACE);
	}

	/**
	 * Scans records at float offsets 0, 6, 12, … and picks the smallest |dx| + |dy|, with ties
	 * keeping the earlier record. If nothing is closer than 1000, the first record's z is
	 * returned. An array shorter than 3 floats throws.
	 */
	public final float findHeightNear(float x, float y, float[] ringVertices) {
		Log.i("SEARCH_ALT", "Szukany punkt: " + x + " " + y + " " + offsetZ);
		float searchRadius = 1000.0f;

		int close = 0;
		for (int i = 0; i <= ringVertices.length - 6; i += 6) {
			float dist = Math.abs(ringVertices[i] - x);
			dist += Math.abs(ringVertices[i + 1] - y);
			if (searchRadius > dist) {
				close = i;
				searchRadius = dist;
			}
		}

		Log.i("SEARCH_ALT", "Znaleziony punkt: " + ringVertices[close] + " "
				+ ringVertices[close + 1] + " " + ringVertices[close + 2]);

		// This is the z value of the closest point
		return ringVertices[close + 2];

	}

	/**
	 * Puts the mesh at z and sets the bounce range to [z, z + 2].
	 */
	public void setPosition(float x, float y, float z) {
		offsetX = x;
		offsetY = y;
		minZ = z;
		maxZ = z + 2.0f;
		offsetZ = z;
	}

	/**
	 * Sinks the mesh 0.03 below the found height and bounces up to 2 above that. For example, a
	 * found z of 1.5 gives offsetZ 1.47 and a range of [1.47, 3.47]. With null, the current
	 * offsetZ is kept and only x, y and the range are reset.
	 */
	public final void snapToSurface(float x, float y, float[] ringVertices) {
		if (ringVertices != null) {
			offsetX = x;
			offsetY = y;
			float tempZ = findHeightNear(x, y, ringVertices);
			offsetZ = tempZ - 0.03f;
			minZ = offsetZ;
			maxZ = minZ + 2.0f;
		} else {
			setPosition(x, y, offsetZ);
		}

	}

	/**
	 * Sets the side color and rebuilds the ring color buffer.
	 * 
	 * @param colorNew
	 */
	public final void setColor(final float[] colorNew) {
		// colorNew needs at least four components, and the array itself is stored in color.
		color = colorNew;
		int r = 0;
		for (int i = 0; i < colors.length; i += 4, r++) {
			if (r == 0) {
				colors[i] = baseColor[0];
				colors[i + 1] = baseColor[1];
				colors[i + 2] = baseColor[2];
				colors[i + 3] = baseColor[3];
			} else {
				colors[i] = colorNew[0];
				colors[i + 1] = colorNew[1];
				colors[i + 2] = colorNew[2];
				colors[i + 3] = colorNew[3];
				r = -1;
			}
		}
		// A new direct buffer is allocated on every call, and draw uses the replacement from its
		// next call on.
		ringColorBytes = ByteBuffer.allocateDirect(colors.length
				* Float.SIZE / Byte.SIZE);
		ringColorBytes.order(ByteOrder.nativeOrder());
		ringColorBuffer = ringColorBytes.asFloatBuffer();
		ringColorBuffer.put(colors);
		ringColorBuffer.position(0);
	}
}
