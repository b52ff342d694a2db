/*
 * Plain holder for one texture: the bitmap and its size, GL texture ids, vertex data with vertex
 * and texture-coordinate buffers, and scale, alpha and zoom values.
 */
package app.heightmap;

import android.graphics.Bitmap;

import java.nio.FloatBuffer;

public final class TextureData {

												public float scale;

												public float alpha;
												public float zoom;
												public int[] textureIds;
												public int textureId;
	 
												public int height;
												public int width;

												public Bitmap bitmap;

												public float[] vertices;
												public FloatBuffer vertexBuffer;
												public FloatBuffer texCoordBuffer;

									
}
