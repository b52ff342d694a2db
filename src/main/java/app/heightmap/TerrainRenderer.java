/*
 * Draws, with OpenGL ES 1.0, a textured, lit terrain patch around an orbiting camera, plus a sky
 * sphere, markers, waypoints and routes painted into the terrain texture. onSurfaceCreated sets up
 * camera, lights, fog and sky, opens the tile map, probes the texture limit and calls
 * updateTerrainView. That method picks a fitting tile window and detail level, fills the mesh
 * through buildTerrainMesh, paints tiles and routes via drawPath and uploads the texture.
 * onDrawFrame moves the camera, reloads near the loaded edge or after setDetailLevel, animates
 * zoom and draws. State is shared through public fields, and memoryLow stops building and drawing
 * the terrain.
 */
package app.heightmap;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.opengl.GLUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.Vector;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.core2.OptionsManager;
import app.geo.BlockInfo;
import app.geo.TileReader;
import app.track.GeoPoint;
import app.track.TrackPoint;
import app.track.Track;
import util.PathUtils;
import dalvenor.kamap.d3.ActivityClose;
import dalvenor.kamap.d3.Break;
import dalvenor.kamap.d3.D3Activity;

/**
 * Renderer for OpenGL ES 1.0
 */
public final class TerrainRenderer implements GLSurfaceView.Renderer {

    // Size of one map cell in texture pixels
    private static final int DEFAULT_SCALE = 80;

    // Marker scale per detail level
    public static final float[] lodScales = {0.8f, 1.0f, 1.3f, 1.4f, 2.2f, 3.3f, 4.4f};
    // Dash length scale of drawn paths per detail level
    public static final float[] pathStepScales = {1f, .8f, .6f, .4f, .3f, .2f};
    /**
     * Used by updateTerrainView for the active route, while penWidths below serves the main route.
     * drawPath turns an entry into a pen half-size of (int) (2 * width), so 0.9 and 0.5 both give
     * 1 and each dot becomes a 2 by 2 pixel square. Indexed by detailLevel, 0 to 5.
     */
    public static final float[] penWidthsSide = {0.9f, 0.9f, 0.9f, 0.8f, 0.5f, 0.5f};
    public static final float[] penWidths = {0.9f, 0.9f, 0.9f, 0.8f, 0.5f, 0.5f};
    // Camera zoom per detail level
    public static final float[] rotationSpeeds = {0.1f, 0.19f, 0.29f, 0.40f, 0.7f, 1.1f};

    // Map geometry settings
    public float mapScale = 700f;// default, changed after the map file is loaded
    /**
     * Applied each frame in onDrawFrame as a glScalef on x and y of the projection matrix, so
     * values below 1 shrink the picture toward the screen center.
     */
    public float zoom = .9f;
    /**
     * Recomputed by updateTerrainView as heightUnit * HEIGHT_DEGREE[detailLevel] and multiplied
     * into every sampled height; for example 0.015 * 1.6 gives 0.024 at level 5.
     */
    public float heightFactor = 0f;
    /**
     * Half-width, in tiles, of the window loaded around the camera center in updateTerrainView; it
     * is also used there to push a collapsed bound back inside the map.
     */
    public float margin;
    // Average terrain height
    public float cellSize = 10f;
    /**
     * onDrawFrame draws vertexCount / 3 vertices, so this counts floats, three per vertex. It is
     * reset only when buildTerrainMesh gets past its memoryLow check.
     */
    public int vertexCount;// number of floats written to the vertex array
    /**
     * Only one of pathArrow and sphereMarker is created in onSurfaceCreated, chosen by
     * D3Activity.cfgValue3 (1 for the arrow, 0 for the sphere), and every use checks that same
     * value first.
     */
    public FrustumMesh pathArrow = null;
    public MarkedFrustum sphereMarker = null;
    public MarkedFrustum startMarker;
    public MarkedFrustum endMarker;
    /**
     * Point count of the last track drawn by drawPath; onDrawFrame also reuses it for the route's
     * point count.
     */
    public int pathSize;
    public boolean useTexture = true;
    public boolean useLighting = true;
    public int textureSize; // Actual size of texture to draw (map width and map height can be different)
    public int texSizeMaxIndex;  // Maximum texSizeIndex available on device
    /**
     * Set by updateTerrainView to the smallest texSizes entry that holds textureSize; it fixes the
     * bitmap row stride and the size of the uploaded texture.
     */
    public int texSizeIndex;  // Actual index of texSizes array
    /**
     * Edges of the loaded area as fractions of the map width, the same units as camera.center,
     * targetX and the mapX, mapY of track points. The texture spans exactly this box.
     */
    public float texMinX, texMinY, texMaxX, texMaxY;
    /**
     * Inclusive tile index bounds of the loaded window, clamped to the tile grid of the current
     * detail level.
     */
    public int tileMinX, tileMinY, tileMaxX, tileMaxY;
    public int pixelWidth, pixelHeight; // Width and height of texture to draw in pixels
    /**
     * tileRow receives the block's columnCount and bounds tile x indices; tileColumnCount receives
     * rowCount and bounds tile y indices.
     */
    public int tileRow, tileColumnCount;
    /**
     * Holds the block's widthPixels. Dividing a pixel position by it gives the map fraction used
     * everywhere else, and drawPath multiplies by it to go back to pixels.
     */
    public long tileSizeMeters;
    /**
     * Holds the block's heightPixels, used with tileColumnCount to place the Y axis of the texture
     * and of drawn routes.
     */
    public long originOffsetY;
    /**
     * 0 is the finest level and 5 the coarsest accepted by setDetailLevel. It indexes every
     * per-level table in this class, each of which has at least six entries.
     */
    public int detailLevel = 0;
    /**
     * Level before the last setDetailLevel call; onDrawFrame animates the camera zoom from its
     * rotationSpeeds entry to the new level's entry.
     */
    public int prevDetailLevel = 0;
    /**
     * Width over height from onSurfaceChanged, used by the per-frame perspective in onDrawFrame.
     */
    public float aspect;   // Screen aspect

    // Notifications
    public final Toast loadingToast, maxSizeToast, minSizeToast;

    // Terrain mesh data
    public float[] vertices;   // Terrain vertex data
    public float[] normals;    // Terrain normal vectors
    public float[] texCoords;    // Texture coordinates
    public ByteBuffer vertexBytes;  // 3D vertex buffer
    public ByteBuffer normalBytes;  // Normal vectors buffer
    public ByteBuffer texCoordBytes; // Texture coordinates buffer
    public FloatBuffer vertexBuffer, normalBuffer, texCoordBuffer;
    // Terrain sample output
    public final float[] tileOffsetX = {0};
    public final float[] tileOffsetY = {0};
    public final float[] tileOffsetZ = {0};
    /**
     * Allocated in onSurfaceCreated. Slot 0 holds the terrain texture name, and 0 means none has
     * been generated yet, so nothing needs deleting.
     */
    public int[] textureIds;  // Here we store the ID of the texture we generate
    /**
     * For example pixelWidth 400 on a 512 texture gives 0.78125, so texture coordinates stop where
     * the painted tiles end.
     */
    public float texScaleX, texScaleY;      // Relation between pixelWidth/textureSize
    /**
     * -1 forces a new bitmap on the next build; updateTerrainView reallocates pixelBytes only when
     * texSizeIndex differs from this value.
     */
    public int bitmapLevel = -1;      // texture size index of the allocated bitmap
    /**
     * Set on every caught OutOfMemoryError, on a failed map open and in the texture-size search.
     * While it is set, buildTerrainMesh and the texture build do nothing, and onDrawFrame skips
     * the terrain.
     */
    public boolean memoryLow = false;
    /**
     * Set by setDetailLevel and cleared by onDrawFrame, which then reloads the view on the GL
     * thread and starts the zoom animation.
     */
    public boolean refreshPending = false;
    /**
     * One-element arrays filled by projection.interpolateLatLon with the device position as map
     * fractions; the position marker is placed at these values times mapScale.
     */
    public final double[] targetX = new double[1];
    public final double[] targetY = new double[1];
    /**
     * False while updateTerrainView rebuilds the mesh and texture, and true once it has finished.
     */
    public boolean ready = false;
    /**
     * Frames left before onDrawFrame next repaints the route into the texture while following GPS;
     * it is reset to 120 after each repaint.
     */
    public byte refreshCountdown = 120;
    public boolean animating = false;
    /**
     * animOffset is the zoom distance already covered and animStep the change per frame, both set
     * when a pending detail change is applied.
     */
    public float animOffset = 0f, animStep = 0f;
    /**
     * RGB bitmap of the texture, texSize * texSize * 3 bytes. Map tiles and routes are written
     * into it, and it is uploaded through textureBuffer, which wraps this same array.
     */
    public byte[] pixelBytes = new byte[0];   // Array of pixel data (RGB)
    public ByteBuffer textureBuffer = null;
    public final Context context;
    public final HeightMap terrain;
    public TileReader mapData = new TileReader();
    public TextureData skySphere;
    public ViewState overlay;
    public OrbitCamera camera = null;
    /**
     * Set once the teardown in onDrawFrame has run, so the activity start and the resource release
     * happen only once.
     */
    public boolean exiting;

    // Available texture sizes
    public final int[] texSizes = {512, 1024, 2048, 4096};
    // Heightmap index range of the current view
    public final int[] tileRowMin = {0}, tileRowMax = {0};
    /**
     * tileRowMin and tileRowMax bound the first index of terrain.gradientX and gradientY, limited
     * by terrain.columns. tileColMin and tileColMax bound the second index, limited by
     * terrain.rows. All four bounds are inclusive.
     */
    public final int[] tileColMin = {0}, tileColMax = {0};
    /**
     * Selects the step table in onSurfaceCreated: 0 for tileStepsA, 1 for tileStepsB, 2 for
     * tileStepsC.
     */
    public int detailMode = 0;
    // Mesh sampling steps per detail level
    public final int[] tileStepsA = {1, 2, 2, 6, 12, 20};
    public final int[] tileStepsB = {1, 1, 2, 2, 3, 5};
    public final int[] tileStepsC = {1, 1, 1, 1, 2, 2};
    public int[] tileSteps = tileStepsA;
    /**
     * Vertical exaggeration per detail level, multiplied with heightUnit into heightFactor.
     */
    public final float[] HEIGHT_DEGREE = {1.0f, 1.1f, 1.2f, 1.5f, 1.6f, 1.6f};
    /**
     * Copied into camera.maxRadius on each view update; only the first six entries are reached
     * through detailLevel.
     */
    public final float[] sideTiltFactors = {1.6f, 1.4f, 1.2f, 1.1f, 0.7f, 0.6f, 0.0f};
    /**
     * Copied into camera.inertia in onSurfaceCreated, where it scales the polar angle in the
     * camera radius formula of onDrawFrame.
     */
    public final float[] zoomFactors = {2f, 2f, 2f, 2f, 2f, 2f, 2f};
    /**
     * Scale of the sky sphere per detail level, applied during and after the zoom animation.
     */
    public final float[] zoomAnimSteps = {1.2f, 1.3f, 1.4f, 1.5f, 2.2f, 3.1f};
    /**
     * Replaced in onSurfaceCreated by heightUnits[cfgValue5], so that value must be 0, 1 or 2.
     */
    public float heightUnit = 0.015f;
    public final float[] heightUnits = {0.015f, 0.02f, 0.028f};
    public final float[] ambientLight = {0.4f, 0.4f, 0.4f, 1.0f};
    public final float[] diffuseLight = {0.7f, 0.7f, 0.7f, 1.0f};
    public final float[] specularLight = {1.0f, 1.0f, 1.0f, 1.0f};
    /**
     * Sent as the ambient colour of GL_LIGHT0; onSurfaceCreated picks one of the three arrays
     * above from D3Activity.cfgValue4.
     */
    public float[] currentLight = ambientLight;
    // Diffuse light value
    public final float[] lightPosition = {0.9f, 0.9f, 0.9f, 1.0f};
    // Light position
    public final float[] lightDirection = {4000f, 1000f, 3000f, 1.0f};
    // Main view center point
    public float[] initialEye = {0.5f, 0.4f, 0.03f};
    /**
     * Given to the camera as modelMatrix and passed to gluLookAt as the up direction, so +z is up.
     */
    public final float[] upVector = {0f, 0f, 1f};
    public final float[] fogColor = {0.5f, 0.5f, 0.5f, 1.0f};

    /**
     * The notices are made with OptionsManager.appContext, not the context passed in.
     */
    public TerrainRenderer(Context theView, HeightMap terrain) {
        Log.i(null, "MyGlRenderer: MyGlRenderer (constructor)");
        // Only references are stored here; GL state, the camera and the map are set up later in
        // onSurfaceCreated, which GLSurfaceView calls on its render thread.
        context = theView;
        vertices = null;
        normals = null;
        texCoords = null;
        this.terrain = terrain;
        exiting = false;
        Toast.makeText(OptionsManager.appContext, dalvenor.kamap.R.string.d3_act_inicjowanie, Toast.LENGTH_LONG);
        // loadingToast is shown on every view reload; maxSizeToast and minSizeToast are shown when
        // setDetailLevel receives a level below 0 or above 5.
        loadingToast = Toast.makeText(OptionsManager.appContext, dalvenor.kamap.R.string.d3_act_ladowanie_obszaru, Toast.LENGTH_SHORT);
        Toast.makeText(OptionsManager.appContext, dalvenor.kamap.R.string.d3_act_brak_pamieci, Toast.LENGTH_LONG);
        maxSizeToast = Toast.makeText(OptionsManager.appContext, dalvenor.kamap.R.string.d3_act_maksymalny_rozmiar_mapy, Toast.LENGTH_SHORT);
        minSizeToast = Toast.makeText(OptionsManager.appContext, dalvenor.kamap.R.string.d3_act_minimalny_rozmiar_mapy, Toast.LENGTH_SHORT);
        Toast.makeText(OptionsManager.appContext, dalvenor.kamap.R.string.progress_dialog_changing_view_orientation, Toast.LENGTH_SHORT);
    }

    /**
     * Rebuilds, on the GL thread, everything tied to the camera center and detail level: tile
     * window and texture size, heightmap index bounds, mesh, texture and waypoint overlay. It
     * needs the camera, textureIds and an opened mapData from onSurfaceCreated, and ready stays
     * false until it finishes.
     */
    public final void updateTerrainView(final GL10 gl) {
        ready = false;
        Log.i("METHODS", "MyGlRenderer: ActualizeTerrainInViewArea");
        loadingToast.show();

        // Recalculate the visible map area for the current detail level
        float rowGeoOffset;
        // Each pass reads the block for the current level. When the window's texture is larger
        // than the device allows, the level is raised and the pass repeats, so the loop ends with
        // a fitting texture or at level 5.
        do {
            tileRow = (int) mapData.blocks[detailLevel].columnCount;
            tileColumnCount = (int) mapData.blocks[detailLevel].rowCount;
            tileSizeMeters = mapData.blocks[detailLevel].widthPixels;
            originOffsetY = mapData.blocks[detailLevel].heightPixels;
            // Tile rows by which the tile grid is taller than the map, in tile units. For example
            // 10 rows of 80 pixels over 750 pixels give (800 - 750) / 80 = 0.625. It shifts the
            // texture Y bounds below.
            rowGeoOffset = (float) (DEFAULT_SCALE * tileColumnCount - originOffsetY) / (float) DEFAULT_SCALE;

            // Ratio of tile rows to tile columns, used to divide the Y bounds. For example 20 rows
            // over 10 columns give 2, and center 0.5 with margin 2 then gives rows (10 - 2) / 2 =
            // 4 to (10 + 2) / 2 = 6.
            final float cellaspect = (float) tileColumnCount / (float) tileRow;
            // tile range to display
            tileMinX = (int) (camera.center[0] * tileRow - margin);
            if (tileMinX < 0) tileMinX = 0;
            tileMaxX = (int) (camera.center[0] * tileRow + margin);
            if (tileMaxX > tileRow - 1) tileMaxX = tileRow - 1;
            tileMinY = (int) ((camera.center[1] * tileColumnCount - margin) / cellaspect);
            if (tileMinY < 0) tileMinY = 0;
            tileMaxY = (int) ((camera.center[1] * tileColumnCount + margin) / cellaspect);
            if (tileMaxY > tileColumnCount - 1) tileMaxY = tileColumnCount - 1;

            // These run after clamping and matter only when the center lies off the map: a minimum
            // at or past the far edge, or a maximum at or below zero, is put margin tiles inside.
            if (tileMinX >= tileRow) tileMinX = (int) (tileRow - margin);
            if (tileMaxX <= 0) tileMaxX = (int) (0 + margin);
            if (tileMinY >= tileColumnCount) tileMinY = (int) (tileColumnCount - margin);
            if (tileMaxY <= 0) tileMaxY = (int) (0 + margin);

            // The tile count is inclusive, hence tileMinX - 1: tiles 3 to 7 give 5 * 80 = 400
            // pixels.
            pixelWidth = (tileMaxX - (tileMinX - 1)) * DEFAULT_SCALE;
            pixelHeight = (tileMaxY - (tileMinY - 1)) * DEFAULT_SCALE;
            // The texture is square, so the larger side decides its size.
            textureSize = pixelWidth > pixelHeight ? pixelWidth : pixelHeight;
            Log.i("TEXSIZE", "MyGlRenderer: ActualizeTerrainInViewArea -> set Texture SIZE");
            Log.i("TEXSIZE", "actualTexSize: " + textureSize);
            Log.i("TEXSIZE", "maxTexSize: " + texSizes[texSizeMaxIndex]);
            // Too large but not yet at the coarsest level: the next pass recomputes the window
            // from the block of detailLevel + 1.
            if (textureSize > texSizes[texSizeMaxIndex] && detailLevel < 5) {
                detailLevel++;   // texture too big - reduce detail
                memoryLow = true;
            } else if (textureSize > texSizes[texSizeMaxIndex]) {
                // coarsest level still too big: leave the renderer
                memoryLow = true;
                // At level 5 nothing changes between passes, so without this break the loop
                // condition would stay true forever; the largest size is kept.
                texSizeIndex = texSizeMaxIndex;
                break;
            } else {
                // smallest texture size that fits
                texSizeIndex = texSizeMaxIndex;
                for (; texSizeIndex >= 0; texSizeIndex--) {
                    if (textureSize > texSizes[texSizeIndex]) {
                        texSizeIndex++;
                        break;
                    }
                    if (texSizeIndex == 0) {
                        break;
                    }
                }
            }
        } while (textureSize > texSizes[texSizeMaxIndex]);
        Log.i("METHODS", "MyGlRenderer: ActualizeTerrainInViewArea -> set Texture SIZE PASSED OK!");

        // Coefficients for texture
        texScaleX = (float) pixelWidth / (float) texSizes[texSizeIndex];
        texScaleY = (float) pixelHeight / (float) texSizes[texSizeIndex];

        // Texture bounding box limits
        texMinX = (float) (tileMinX * DEFAULT_SCALE) / (float) tileSizeMeters;
        texMaxX = (float) ((tileMaxX + 1) * DEFAULT_SCALE) / (float) tileSizeMeters;
        // The Y edges are shifted by rowGeoOffset and divided by the same width as X, so both axes
        // share one unit.
        texMinY = (tileMinY - rowGeoOffset) * DEFAULT_SCALE / (float) tileSizeMeters;
        texMaxY = (tileMaxY + 1 - rowGeoOffset) * DEFAULT_SCALE / (float) tileSizeMeters;
        Log.i("TEX_SIZE", "MyGlRenderer: textureSize[texSizeINDEX] = " + texSizes[texSizeIndex]);

        // onDrawFrame compares these against the camera center to decide when to reload. maxDelay,
        // frameCount, loopCounter and refreshDelay carry the tile bounds, zoomSpeed, panSpeed,
        // pitchSpeed and yawSpeed the texture bounds, and lastTick and tickCount the tile counts.
        camera.zoomSpeed = texMinX;
        camera.panSpeed = texMinY;
        camera.pitchSpeed = texMaxX;
        camera.yawSpeed = texMaxY;
        camera.maxDelay = tileMinX;
        camera.frameCount = tileMinY;
        camera.loopCounter = tileMaxX;
        camera.refreshDelay = tileMaxY;
        camera.lastTick = tileRow;
        camera.tickCount = tileColumnCount;
        // maxRadius and heightFactor depend on the level, so they are refreshed with every reload.
        camera.maxRadius = sideTiltFactors[detailLevel];
        heightFactor = heightUnit * HEIGHT_DEGREE[detailLevel];

        Log.i("SET_TER", "MyGlRenderer: setTerrainArea");
        // view bounds in heightmap scale
        final short mapTopX = (short) (texMaxX * terrain.scale);
        final short mapTopY = (short) (texMaxY * terrain.scale);
        final short mapDownX = (short) (texMinX * terrain.scale);
        final short mapDownY = (short) (texMinY * terrain.scale);
        // The first guess of the row is a plain proportion, clamped to 1 .. columns - 2, then refined
        // by walking gradientX, which the walk assumes grows along the row index. tileColMin is
        // still only a proportional guess here and is refined after the row bounds.
        tileRowMax[0] = (short) (terrain.columns * mapTopX / terrain.scale);
        tileColMin[0] = (short) (terrain.rows * mapDownY / terrain.scale);
        if (tileRowMax[0] > terrain.columns - 2) tileRowMax[0] = terrain.columns - 2;// prevent exceeded index
        if (tileRowMax[0] < 1) tileRowMax[0] = 1;
        if (tileColMin[0] > terrain.rows - 2) tileColMin[0] = terrain.rows - 2;
        if (tileColMin[0] < 1) tileColMin[0] = 1;
        // For example, take gradientX values 0, 10, 20, 30 along the index, mapTopX 25 and a guess
        // of 2. The value 20 is not above 25, so the walk goes up from 1 until 30 exceeds 25, and
        // tileRowMax becomes 2, the last sample not beyond the bound.
        int i = tileRowMax[0] - 1;
        if (mapTopX < terrain.gradientX[tileRowMax[0]][tileColMin[0]]) {
            while (i >= 0 && terrain.gradientX[i][tileColMin[0]] >= mapTopX) i--;
            tileRowMax[0] = i;
        } else {
            while (i < terrain.columns && terrain.gradientX[i][tileColMin[0]] <= mapTopX) i++;
            tileRowMax[0] = i - 1;
        }
        // The lower bound resolves to the first sample lying beyond mapDownX (or on it), so the
        // index range keeps only samples inside the box. With values 0, 10, 20, 30 and mapDownX 15
        // it becomes 2.
        tileRowMin[0] = (short) (terrain.columns * mapDownX / terrain.scale);
        if (tileRowMin[0] > terrain.columns - 2) tileRowMin[0] = terrain.columns - 2;
        if (tileRowMin[0] < 1) tileRowMin[0] = 1;
        i = tileRowMin[0] - 1;
        if (terrain.gradientX[tileRowMin[0]][tileColMin[0]] > mapDownX) {
            while (i >= 0 && terrain.gradientX[i][tileColMin[0]] >= mapDownX) i--;
            tileRowMin[0] = i + 1;
        } else {
            while (i < terrain.columns && terrain.gradientX[i][tileColMin[0]] <= mapDownX) i++;
            tileRowMin[0] = i;
        }
        // center row of the view
        final short meshHalfX = (short) (((float) tileRowMin[0] + tileRowMax[0]) / 2f);

        // Same guess, clamp and walk as above, now along the second index of gradientY.
        tileColMax[0] = (short) (terrain.rows * mapTopY / terrain.scale);
        if (tileColMax[0] > terrain.rows - 2) tileColMax[0] = terrain.rows - 2;
        if (tileColMax[0] < 1) tileColMax[0] = 1;
        i = tileColMax[0] - 1;
        if (mapTopY <= terrain.gradientY[meshHalfX][tileColMax[0]]) {
            while (i >= 0 && terrain.gradientY[meshHalfX][i] >= mapTopY) i--;
            tileColMax[0] = i;
        } else {
            while (i < terrain.rows && terrain.gradientY[meshHalfX][i] <= mapTopY) i++;
            tileColMax[0] = i - 1;
        }
        // tileColMin still holds the clamped guess from before the row search and is refined only
        // now, once meshHalfX is known.
        i = tileColMin[0] - 1;
        if (mapDownY < terrain.gradientY[meshHalfX][tileColMin[0]]) {
            while (i >= 0 && terrain.gradientY[meshHalfX][i] >= mapDownY) i--;
            tileColMin[0] = i + 1;
        } else {
            while (i < terrain.rows && terrain.gradientY[meshHalfX][i] <= mapDownY) i++;
            tileColMin[0] = i;
        }

        // Size of vertex arrays for the chosen detail level
        final int gridSize = (tileColMax[0] - tileColMin[0] + 1) * (tileRowMax[0] - tileRowMin[0] + 1);
        // Two vertices of three floats per grid point, divided by the step. An 11 by 11 grid at
        // step 2 gives 121 * 6 / 2 = 363 floats and 121 * 4 / 2 = 242 texture coordinates.
        final int vertexcount = gridSize * 6 / tileSteps[detailLevel];
        final int texCoordCount = gridSize * 4 / tileSteps[detailLevel];
        // On failure memoryLow is set, and buildTerrainMesh then returns at once.
        try {
            vertices = new float[vertexcount];
            normals = new float[vertexcount];
            texCoords = new float[texCoordCount];
        } catch (OutOfMemoryError exc) {
            memoryLow = true;
        }

        buildTerrainMesh();
        System.gc();

        // Texture
        if (useTexture) {
            Log.i("METHODS", "MyGlRenderer: buildTextureV2 - BEGIN");
            if (!memoryLow) {
                textureBuffer = null;
                final int maskx = tileMinX;
                final int maxx = tileMaxX;
                // Tile Y indices are counted from the other end here: with 10 tile rows and the
                // window on rows 2 to 5, masky is 4 and maxy is 7.
                final int masky = tileColumnCount - 1 - tileMaxY;
                final int maxy = tileColumnCount - 1 - tileMinY;
                Log.i("METHODS", "MyGlRenderer: buildBitmapV2 - BEGIN");
                // The labelled block lets an allocation failure jump past the tile copy and the
                // route drawing. pixelBytes is then null, so the upload below is skipped too.
                buildBitmap:
                {
                    if (memoryLow) {
                        pixelBytes = null;
                    } else {
                        // A new bitmap is made only when the texture size has changed; otherwise
                        // the old one is overwritten in place. At size 1024 it takes 1024 * 1024 *
                        // 3 = 3145728 bytes.
                        if (bitmapLevel != texSizeIndex) {
                            bitmapLevel = texSizeIndex;
                            Log.i("REALLOCBITMAP", "Bitmap Reallocation !");
                            pixelBytes = null;
                            System.gc();
                            Log.i("METHODS", "MyGlRenderer: Allokacja oamieci");
                            Log.i("MEMORY", "MEM info - memory used by app: " + (float) Runtime.getRuntime().totalMemory() / 1024F / 1024F);
                            Log.i("MEMORY", "MEM info - JVM memory limit : " + (float) Runtime.getRuntime().maxMemory() / 1024F / 1024F);
                            try {
                                pixelBytes = new byte[texSizes[texSizeIndex] * texSizes[texSizeIndex] * 3];
                            } catch (OutOfMemoryError exce) {
                                memoryLow = true;
                                break buildBitmap;
                            }
                        }
                        Log.i("METHODS", "MyGlRenderer: Ustawianie pixeli");
                        if (pixelBytes != null) {
                            // copy every map cell of the view into the bitmap
                            for (int playgroundCellY = masky; playgroundCellY <= maxy; playgroundCellY++) {
                                for (int playgroundCellX = maskx; playgroundCellX <= maxx; playgroundCellX++) {
                                    try {
                                        // Fills mapData.tilePixels with palette indices for one
                                        // tile at the current level. A tile that fails is logged
                                        // and skipped, and its area keeps the bytes already in the
                                        // bitmap.
                                        mapData.decodeTile(playgroundCellX, playgroundCellY, detailLevel);
                                    } catch (Exception ioe) {
                                        Log.e("m", "Error on getting rectangle. Reason: " + ioe.getLocalizedMessage());
                                        continue;
                                    }
                                    // Each tile covers DEFAULT_SCALE by DEFAULT_SCALE pixels in
                                    // the bitmap.
                                    for (int py = 0; py < DEFAULT_SCALE; py++) {
                                        for (int px = 0; px < DEFAULT_SCALE; px++) {
                                            // Y reversed because the bitmap is upside down
                                            final int n = ((playgroundCellX - maskx) * DEFAULT_SCALE + px) * 3
                                                    + ((maxy - playgroundCellY) * DEFAULT_SCALE + (DEFAULT_SCALE - 1 - py)) * texSizes[texSizeIndex] * 3;
                                            // tilePixels is indexed [x][y], and the palette gives
                                            // the R, G, B of each index. The byte cast keeps the
                                            // low 8 bits, which the GL_UNSIGNED_BYTE upload reads
                                            // back as 0 to 255.
                                            pixelBytes[n] = (byte) mapData.palette[mapData.tilePixels[px][py]][0];//R
                                            pixelBytes[n + 1] = (byte) mapData.palette[mapData.tilePixels[px][py]][1];//G
                                            pixelBytes[n + 2] = (byte) mapData.palette[mapData.tilePixels[px][py]][2];//B
                                        }
                                    }
                                }
                            }
                        }
                        // Draw routes into the bitmap
                        if (OptionsManager.drawPath) {
                            if (OptionsManager.navState.route != null) {
                                drawPath(pixelBytes, OptionsManager.navState.route, OptionsManager.pathColor, OptionsManager.drawPath, (byte) 1, penWidths);
                            }
                            if (OptionsManager.navState.activeRoute != null) {
                                drawPath(pixelBytes, OptionsManager.navState.activeRoute, OptionsManager.routeColor, OptionsManager.drawPath, (byte) 1, penWidthsSide);
                            }
                            System.gc();
                        }
                        System.gc();
                        Log.i("METHODS", "MyGlRenderer: buildBitmapV2 - END");
                    }
                }

                if (pixelBytes != null) {
                    textureBuffer = ByteBuffer.wrap(pixelBytes);
                    // The old texture name is deleted before a new one is generated, so repeated
                    // reloads keep a single terrain texture.
                    if (textureIds[0] != 0) gl.glDeleteTextures(1, textureIds, 0);
                    gl.glGenTextures(1, textureIds, 0);
                    gl.glBindTexture(GL10.GL_TEXTURE_2D, textureIds[0]);
                    // Only the minification filter is set here. The uploaded image is always the
                    // full texSize square, and texScaleX and texScaleY mark its painted part.
                    gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
                    gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);
                    gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGB,
                            texSizes[texSizeIndex], texSizes[texSizeIndex], 0,
                            GL10.GL_RGB, GL10.GL_UNSIGNED_BYTE, textureBuffer);
                }
                System.gc();
                Log.i("METHODS", "MyGlRenderer: buildTextureV2 - END");
            }
        }
        // Create terrain overlay points
        final ViewState overlay = new ViewState();
        overlay.entries = new Vector<>();
        overlay.track = new FrustumMesh(0.6f, 0f, 3f, 4);
        float color[] = {1f, 1f, 0f, 1f};
        overlay.track.baseColor = color;
        // alternate colors of the overlay mesh
        boolean flip = false;
        // Each iteration writes one RGBA group (three c++ inside plus the loop's own), alternating
        // baseColor with the mesh's color, so colors must hold a multiple of four floats.
        for (int c = 0; c < overlay.track.colors.length; c++) {
            if (!flip) {
                overlay.track.colors[c++] = overlay.track.baseColor[0];
                overlay.track.colors[c++] = overlay.track.baseColor[1];
                overlay.track.colors[c++] = overlay.track.baseColor[2];
                overlay.track.colors[c] = overlay.track.baseColor[3];
            } else {
                overlay.track.colors[c++] = overlay.track.color[0];
                overlay.track.colors[c++] = overlay.track.color[1];
                overlay.track.colors[c++] = overlay.track.color[2];
                overlay.track.colors[c] = overlay.track.color[3];
            }
            flip = !flip;
        }
        // Copied into a native-order direct buffer, 4 bytes per float, and rewound so GL reads
        // from the first value.
        overlay.track.ringColorBytes = ByteBuffer.allocateDirect(overlay.track.colors.length * 4);
        overlay.track.ringColorBytes.order(ByteOrder.nativeOrder());
        overlay.track.ringColorBuffer = overlay.track.ringColorBytes.asFloatBuffer();
        overlay.track.ringColorBuffer.put(overlay.track.colors);
        overlay.track.ringColorBuffer.position(0);
        overlay.track.setColor(new float[]{0f, 0f, 0f, 1.0f});
        this.overlay = overlay;

        // Add terrain points for the waypoints
        if (OptionsManager.drawPoints) {
            // rangeMin holds mapScale here: a waypoint's map fraction times it gives mesh
            // coordinates, the same as for the terrain vertices.
            overlay.rangeMin = mapScale;
            for (GeoPoint pt : OptionsManager.navState.routeListener.waypoints) {
                final float pointX = (float) pt.mapX;
                final float pointY = (float) pt.mapY;
                // The height comes from the freshly built vertices, so this must run after
                // buildTerrainMesh.
                final float height = overlay.track.findHeightNear(pointX * overlay.rangeMin, overlay.rangeMin * pointY, vertices);
                final Vec3 point = new Vec3();
                point.x = pointX;
                point.y = pointY;
                point.z = height;
                overlay.entries.add(point);
            }

            // draw only items inside the view
            overlay.track.scale = lodScales[detailLevel];
            // These four fields store texMinX, texMaxX, texMinY and texMaxY; onDrawFrame draws a
            // waypoint only when it lies strictly inside that box.
            overlay.rangeMax = texMinX;
            overlay.cellWidth = texMaxX;
            overlay.cellHeight = texMinY;
            overlay.scale = texMaxY;
        }

        System.gc();
        ready = true;
    }

    /**
     * Samples the heightmap at every tileSteps[detailLevel]-th index inside the tile bounds and
     * writes one triangle strip that snakes across the rows. It then derives per-vertex normals,
     * evens out normals at the row seams and copies the three arrays into direct buffers for GL.
     * It relies on updateTerrainView having sized the arrays and set the texture box, texScaleX,
     * texScaleY and heightFactor.
     */
    public final void buildTerrainMesh() {
        // After an earlier memory failure in the reload, nothing here changes, including
        // vertexCount and the GL buffers.
        if (memoryLow) return;
        vertexCount = 0;
        final int incrementX = tileSteps[detailLevel], incrementY = tileSteps[detailLevel];

        // strip rows and vertices per row
        final int gridResY = (tileColMax[0] - tileColMin[0]) / incrementY;
        int gridResX = (tileRowMax[0] - tileRowMin[0]) / incrementX + 1;
        // For each grid point, startIndex is the float index of its upper vertex and endIndex that
        // of its lower vertex; the seam smoothing below pairs them.
        SelectionState[][] store = new SelectionState[gridResY + 1][gridResX];
        cellSize = 0f;
        boolean odd = true;
        int geoX = 0;
        int texIndex = 0;
        int row = 0;

        // rows are written as one triangle strip, alternating direction
        for (int geoY = tileColMax[0]; geoY >= tileColMin[0] + incrementY; geoY -= incrementY, row++) {
            // Odd rows run left to right with the upper vertex first, and even rows run back right
            // to left with the lower vertex first, so the whole mesh is one continuous strip.
            if (odd) {
                gridResX = 0;
                for (geoX = tileRowMin[0]; geoX <= tileRowMax[0]; geoX += incrementX, gridResX++) {
                    store[row][gridResX] = new SelectionState();
                    store[row][gridResX].startIndex = vertexCount;
                    terrain.sampleGradient(geoX, geoY, tileOffsetX, tileOffsetY, tileOffsetZ);
                    // x and y are scaled by mapScale and the height by heightFactor. Texture
                    // coordinates are the position inside the texture box, 0 to 1, times texScaleX
                    // or texScaleY.
                    vertices[vertexCount++] = tileOffsetX[0] * mapScale;
                    vertices[vertexCount++] = tileOffsetY[0] * mapScale;
                    vertices[vertexCount++] = tileOffsetZ[0] * heightFactor;
                    texCoords[texIndex++] = (tileOffsetX[0] - texMinX) / (texMaxX - texMinX) * texScaleX;//[s]
                    texCoords[texIndex++] = (tileOffsetY[0] - texMinY) / (texMaxY - texMinY) * texScaleY;//[t]
                    // Heights are summed here and divided by the vertex count after the loop.
                    cellSize += vertices[vertexCount - 1];
                    store[row][gridResX].endIndex = vertexCount;
                    terrain.sampleGradient(geoX, geoY - incrementY, tileOffsetX, tileOffsetY, tileOffsetZ);
                    vertices[vertexCount++] = tileOffsetX[0] * mapScale;
                    vertices[vertexCount++] = tileOffsetY[0] * mapScale;
                    vertices[vertexCount++] = tileOffsetZ[0] * heightFactor;
                    texCoords[texIndex++] = (tileOffsetX[0] - texMinX) / (texMaxX - texMinX) * texScaleX;
                    texCoords[texIndex++] = (tileOffsetY[0] - texMinY) / (texMaxY - texMinY) * texScaleY;
                    cellSize += vertices[vertexCount - 1];
                }
                // The loop leaves geoX one step past the last column; this steps back onto it.
                geoX -= incrementX;
                // link vertex to the next row
                if (geoY > tileColMin[0] + incrementY) {
                    terrain.sampleGradient(geoX, geoY - 2 * incrementY, tileOffsetX, tileOffsetY, tileOffsetZ);
                    vertices[vertexCount++] = tileOffsetX[0] * mapScale;
                    vertices[vertexCount++] = tileOffsetY[0] * mapScale;
                    vertices[vertexCount++] = tileOffsetZ[0] * heightFactor;
                    texCoords[texIndex++] = (tileOffsetX[0] - texMinX) / (texMaxX - texMinX) * texScaleX;
                    texCoords[texIndex++] = (tileOffsetY[0] - texMinY) / (texMaxY - texMinY) * texScaleY;
                    cellSize += vertices[vertexCount - 1];
                }
                odd = false;
            } else {// reverted direction
                // tableIndex mirrors geoX, so store keeps the columns in left-to-right order in
                // both directions.
                int tableIndex = gridResX - 1;
                for (; geoX >= tileRowMin[0]; geoX -= incrementX, tableIndex--) {
                    store[row][tableIndex] = new SelectionState();
                    // endIndex is taken before the lower vertex and startIndex before the upper
                    // one, so both keep meaning lower and upper whatever the direction.
                    store[row][tableIndex].endIndex = vertexCount;
                    terrain.sampleGradient(geoX, geoY - incrementY, tileOffsetX, tileOffsetY, tileOffsetZ);
                    vertices[vertexCount++] = tileOffsetX[0] * mapScale;
                    vertices[vertexCount++] = tileOffsetY[0] * mapScale;
                    vertices[vertexCount++] = tileOffsetZ[0] * heightFactor;
                    texCoords[texIndex++] = (tileOffsetX[0] - texMinX) / (texMaxX - texMinX) * texScaleX;
                    texCoords[texIndex++] = (tileOffsetY[0] - texMinY) / (texMaxY - texMinY) * texScaleY;
                    cellSize += vertices[vertexCount - 1];
                    store[row][tableIndex].startIndex = vertexCount;
                    terrain.sampleGradient(geoX, geoY, tileOffsetX, tileOffsetY, tileOffsetZ);
                    vertices[vertexCount++] = tileOffsetX[0] * mapScale;
                    vertices[vertexCount++] = tileOffsetY[0] * mapScale;
                    vertices[vertexCount++] = tileOffsetZ[0] * heightFactor;
                    texCoords[texIndex++] = (tileOffsetX[0] - texMinX) / (texMaxX - texMinX) * texScaleX;
                    texCoords[texIndex++] = (tileOffsetY[0] - texMinY) / (texMaxY - texMinY) * texScaleY;
                    cellSize += vertices[vertexCount - 1];
                }
                geoX += incrementX;
                if (geoY > tileColMin[0] + incrementY) {
                    terrain.sampleGradient(geoX, geoY - incrementY, tileOffsetX, tileOffsetY, tileOffsetZ);
                    vertices[vertexCount++] = tileOffsetX[0] * mapScale;
                    vertices[vertexCount++] = tileOffsetY[0] * mapScale;
                    vertices[vertexCount++] = tileOffsetZ[0] * heightFactor;
                    texCoords[texIndex++] = (tileOffsetX[0] - texMinX) / (texMaxX - texMinX) * texScaleX;
                    texCoords[texIndex++] = (tileOffsetY[0] - texMinY) / (texMaxY - texMinY) * texScaleY;
                    cellSize += vertices[vertexCount - 1];
                }
                odd = true;
            }
        }
        // Integer division gives the vertex count. With no vertex written the divisor is 0, and
        // the float result is NaN, not an exception.
        cellSize /= (vertexCount / 3);
        Log.i("WYS_TER", "Srednia wysokosc terenu: " + cellSize);
        // build normals
        int vertexIndex = 0;
        // Each normal is the cross product of the edges to the previous and the next vertex in the
        // strip. The first vertex has no previous one, so it uses the vertex two ahead instead.
        for (int p0 = 0, p1o, p2o; p0 < vertexCount; p0 += 3, vertexIndex += 3) {
            p1o = p0 - 3;
            p2o = p0 + 3;
            float[] normals = new float[]{0, 0, 1};
            if (p1o < 0) p1o = p0 + 6;
            float[] p1 = new float[]{vertices[p1o] - vertices[p0], vertices[p1o + 1] - vertices[p0 + 1], vertices[p1o + 2] - vertices[p0 + 2]};
            // p0 + 4 and p0 + 5 equal p2o + 1 and p2o + 2, so p2 is the full edge to the next
            // vertex.
            float[] p2 = new float[]{vertices[p2o] - vertices[p0], vertices[p0 + 4] - vertices[p0 + 1], vertices[p0 + 5] - vertices[p0 + 2]};
            normals[0] = p1[1] * p2[2] - p2[1] * p1[2];
            normals[1] = p1[2] * p2[0] - p2[2] * p1[0];
            normals[2] = p1[0] * p2[1] - p2[0] * p1[1];
            final double d = Math.sqrt(normals[2] * normals[2] + (normals[1] * normals[1] + normals[0] * normals[0]));// length of vector
            normals[0] /= d;
            normals[1] /= d;
            normals[2] /= d;
            // The strip alternates its winding, so a cross product can point down; flipping it
            // keeps every normal pointing up.
            if (normals[2] < 0) {// keep normals pointing up
                normals[0] *= -1;
                normals[1] *= -1;
                normals[2] *= -1;
            }
            // The local array above shadows the field, hence this.normals for the output.
            this.normals[vertexIndex] = normals[0];
            this.normals[vertexIndex + 1] = normals[1];
            this.normals[vertexIndex + 2] = normals[2];
        }
        // Smooth normals shared by neighbouring rows
        for (int eY = 0; eY < gridResY - 1; eY++) {
            for (int eX = 0; eX < gridResX; eX++) {
                final int thisIndex = store[eY][eX].endIndex;
                final int underIndex = store[eY + 1][eX].startIndex;
                float[] averageNewNormal = new float[]{
                        (normals[thisIndex] + normals[underIndex]) / 2,
                        (normals[thisIndex + 1] + normals[underIndex + 1]) / 2,
                        (normals[thisIndex + 2] + normals[underIndex + 2]) / 2};
                normals[thisIndex] = normals[underIndex] = averageNewNormal[0];
                normals[thisIndex + 1] = normals[underIndex + 1] = averageNewNormal[1];
                normals[thisIndex + 2] = normals[underIndex + 2] = averageNewNormal[2];
            }
        }
        // Allocate vertex, normal and texture buffers
        Log.i("METHODS", "Poczatek allokacji buforow");
        // Old buffers are dropped before new ones are allocated; clear() only resets position and
        // limit, so the reference is released and a collection requested. Whole arrays are copied,
        // not just the vertexCount floats written, and each buffer is rewound for GL.
        try {
            if (vertexBytes != null) {
                vertexBytes.clear();
                vertexBytes = null;
                System.gc();
            }
            vertexBytes = ByteBuffer.allocateDirect(this.vertices.length * 4);// 4 bytes per float
            vertexBytes.order(ByteOrder.nativeOrder());
            vertexBuffer = vertexBytes.asFloatBuffer();
            vertexBuffer.put(vertices);
            vertexBuffer.position(0);

            if (normalBytes != null) {
                normalBytes.clear();
                normalBytes = null;
                System.gc();
            }
            normalBytes = ByteBuffer.allocateDirect(normals.length * 4);
            normalBytes.order(ByteOrder.nativeOrder());
            normalBuffer = normalBytes.asFloatBuffer();
            normalBuffer.put(normals);
            normalBuffer.position(0);

            if (texCoordBytes != null) {
                texCoordBytes.clear();
                texCoordBytes = null;
                System.gc();
            }
            texCoordBytes = ByteBuffer.allocateDirect(texCoords.length * 4);// 4 bytes per float
            texCoordBytes.order(ByteOrder.nativeOrder());
            texCoordBuffer = texCoordBytes.asFloatBuffer();
            texCoordBuffer.put(texCoords);
            texCoordBuffer.position(0);
        } catch (OutOfMemoryError exept) {
            // memoryLow keeps onDrawFrame from drawing the terrain with these buffers.
            memoryLow = true;
            return;
        }
        Log.i("METHODS", "Koniec allokacji buforow");
    }

    // sync camera center with targetX[0] and targetY[0]
    public final void syncCamera() {
        // The camera center array is updated in place and then handed to setCenter.
        camera.center[0] = (float) targetX[0];
        camera.center[1] = (float) targetY[0];
        camera.setCenter(camera.center);
    }

    // Panorama tracking starts from rest: D3Activity clears headingTracking, so no hold flag may
    // be left set from before.
    public final void startTracking() {
        // Before onSurfaceCreated has created the camera there is nothing to reset.
        if (camera == null) return;
        camera.panLeftHeld = 0;
        camera.panRightHeld = 0;
        camera.zoomInHeld = 0;
        camera.zoomOutHeld = 0;
    }

    // Drawing a route into the texture bitmap
    public final void drawPath(byte[] buffer, Track streat, int color, boolean withPOI, final byte line, final float[] penWidth) {
        int terrainPointStartX, terrainPointStartY, terrainPointEndX, terrainPointEndY;
        Log.i("METHODS", "MyGlRenderer: drawPath");
        if (!withPOI || streat == null) {
            return;
        }
        Log.i("METHODS", "MyGlRenderer: drawPath -> Surface2Draw SET");
        // localBitMap serves as the drawing surface. Below, source holds the two pen sizes,
        // headers the pen colours and dynamicTable the pixel bytes. headerTableSizeSetting and
        // nextIndex are the width and height limits, entryCount the current pen and
        // dynamicTableByteCount the dash counter.
        HpackReader localBitMap = new HpackReader(buffer, texSizes[texSizeIndex], texSizes[texSizeIndex]);
        // (int) truncates, so widths 0.9 and 0.5 both give size 1.
        final int penSize = (int) (2.0f * penWidth[detailLevel]);
        final int[] localArrPenSize = (int[]) localBitMap.source;
        localArrPenSize[0] = penSize;
        localArrPenSize[1] = penSize;
        Log.i("METHODS", "MyGlRenderer: drawPath -> Set pen Color:" + color);
        // set pen colors
        int penColor2 = Color.GREEN;
        int baseColor, penColor1;
        // Resulting pens (pen 0, pen 1): code 0 gives blue and black, 1 green and blue, 2 blue and
        // red, 3 white and green, 4 green and blue, 5 red and red, and any other value black and
        // black.
        if (color == 0) {
            baseColor = Color.BLACK;
            penColor1 = Color.BLUE;
        } else if (color == 1) {
            baseColor = Color.BLUE;
            penColor1 = Color.GREEN;
        } else if (color != 2) {
            baseColor = 0;
            penColor1 = 0;
        } else {
            baseColor = Color.RED;
            penColor1 = Color.BLUE;
        }
        if (color == 3) {
            penColor1 = Color.WHITE;
        } else if (color == 4) {
            penColor1 = Color.GREEN;
            penColor2 = Color.BLUE;
        } else if (color == 5) {
            penColor1 = Color.RED;
            penColor2 = Color.RED;
        } else {
            penColor2 = baseColor;
        }
        // Components range from 0 to 255. The byte cast when writing turns 255 into -1, which the
        // unsigned texture upload reads back as 255.
        final int[] col1 = {Color.red(penColor1), Color.green(penColor1), Color.blue(penColor1)};
        final int[] col2 = {Color.red(penColor2), Color.green(penColor2), Color.blue(penColor2)};
        Log.i("METHODS", "MyGlRenderer: drawPath -> Set pen Color");
        // The dot loop reads pen n's colour from headers at offset n * 3.
        localBitMap.setEntryTriple(col1, 0);
        localBitMap.setEntryTriple(col2, 1);

        if (streat.points.size() > 1) {
            // Pixel origin of the window. A point's x pixel is mapX * tileSizeMeters - maskx, so
            // mapX 0.3 on a 2000 pixel map with tileMinX 3 lands at 600 - 240 = 360. y is mapY *
            // tileSizeMeters - (originOffsetY - masky).
            final int maskx = (tileMinX * DEFAULT_SCALE);
            final int masky = ((tileColumnCount - tileMinY) * DEFAULT_SCALE);
            TrackPoint geoStartPoint = streat.points.get(0);
            terrainPointStartX = (int) (geoStartPoint.mapX * tileSizeMeters - maskx);
            terrainPointStartY = (int) (geoStartPoint.mapY * tileSizeMeters - (originOffsetY - masky));
            Log.i("METHODS", "MyGlRenderer->drawPath: FLAGS");
            if (line == 1) {
                TrackPoint geoStartPoint_2 = streat.points.get(0);
                TrackPoint geoEndPoint = (TrackPoint) PathUtils.fromEnd(1, streat.points);
                // marker at path start, moved out of view when outside
                startMarker.scale = lodScales[detailLevel];
                // The outside case parks the marker at map position 20 on both axes, far outside
                // the loaded box.
                if (geoStartPoint_2.mapX > texMinX && geoStartPoint_2.mapX < texMaxX && geoStartPoint_2.mapY > texMinY && geoStartPoint_2.mapY < texMaxY) {
                    startMarker.snapToSurface((float) geoStartPoint_2.mapX * mapScale, (float) geoStartPoint_2.mapY * mapScale, vertices);
                } else {
                    startMarker.snapToSurface(mapScale * 20, mapScale * 20, vertices);
                }
                // marker at path end, moved out of view when outside
                endMarker.scale = lodScales[detailLevel];
                if (geoEndPoint.mapX > texMinX && geoEndPoint.mapX < texMaxX && geoEndPoint.mapY > texMinY && geoEndPoint.mapY < texMaxY) {
                    endMarker.snapToSurface((float) geoEndPoint.mapX * mapScale, (float) geoEndPoint.mapY * mapScale, vertices);
                } else {
                    endMarker.snapToSurface(mapScale * 20, mapScale * 20, vertices);
                }
            }
            Log.i("METHODS", "MyGlRenderer->drawPath: FLAGS - OK!");
            Log.i("METHODS", "MyGlRenderer->drawPath: PATH");
            pathSize = streat.points.size();
            // Dots per dash: 20 at level 0, and (int) (20 * 0.2) = 4 at level 5.
            final int frameSize = (int) (20 * pathStepScales[detailLevel]);// dash length
            // The first pass pairs point 0 with itself. Its length is 0, so the dot loop never
            // runs and the NaN steps from 0 / 0 are never used.
            for (int i = 0; i < pathSize; i++) {
                TrackPoint endStreat = streat.points.get(i);

                terrainPointEndX = (int) (endStreat.mapX * tileSizeMeters - maskx);
                terrainPointEndY = (int) (endStreat.mapY * tileSizeMeters - (originOffsetY - masky));
                // draw only segments inside the bitmap
                if (terrainPointStartX >= texSizes[texSizeIndex]
                        || terrainPointStartY >= texSizes[texSizeIndex]
                        || terrainPointEndX >= texSizes[texSizeIndex]
                        || terrainPointEndY >= texSizes[texSizeIndex]
                        || terrainPointStartX < 0 || terrainPointStartY < 0
                        || terrainPointEndX < 0 || terrainPointEndY < 0
                        || terrainPointStartX >= localBitMap.headerTableSizeSetting || terrainPointStartY >= localBitMap.nextIndex
                        || terrainPointEndX >= localBitMap.headerTableSizeSetting || terrainPointEndY >= localBitMap.nextIndex) {
                    // outside
                } else {
                    final int[] localArrColor = (int[]) localBitMap.headers;
                    final byte[] localPixelBlock = (byte[]) localBitMap.dynamicTable;
                    final int xDif = terrainPointEndX - terrainPointStartX;
                    final int yDif = terrainPointEndY - terrainPointStartY;
                    // DDA stepping: one dot per pixel along the longer axis. dx 10 and dy 4 give
                    // 10 steps of 1 and 0.4 pixels.
                    final int length = Math.max(Math.abs(xDif), Math.abs(yDif));
                    final float xInc = (float) xDif / length;
                    final float yInc = (float) yDif / length;
                    float x = terrainPointStartX;
                    float y = terrainPointStartY;
                    for (int l = 0; l < length; l++) {
                        y += yInc;
                        x += xInc;
                        // The counter runs down by one per dot. At 0 it restarts at frameSize and
                        // the pen flips between 0 and 1, so the dashes alternate the two colours.
                        // The count carries over between segments.
                        if (localBitMap.dynamicTableByteCount == 0) {// switch pen for dashed effect
                            localBitMap.dynamicTableByteCount = frameSize;
                            if (localBitMap.entryCount == 0)
                                localBitMap.entryCount = 1;
                            else if (localBitMap.entryCount == 1)
                                localBitMap.entryCount = 0;
                        }
                        int c1 = (int) x;
                        int c2 = (int) y;
                        int penDelta = localBitMap.entryCount;
                        Log.i("METHODS", "Surface2Draw->drawDot size 1 ");
                        // Clamped to 1 because only pens 0 and 1 have sizes and colours.
                        if (penDelta > 1) penDelta = 1;
                        if (localArrPenSize[penDelta] > 0 && c1 >= 0 && c1 < localBitMap.headerTableSizeSetting && c2 >= 0 && c2 < localBitMap.nextIndex) {
                            localPixelBlock[localBitMap.headerTableSizeSetting * 3 * c2 + c1 * 3] = (byte) localArrColor[penDelta * 3];    // R
                            localPixelBlock[localBitMap.headerTableSizeSetting * 3 * c2 + c1 * 3 + 1] = (byte) localArrColor[penDelta * 3 + 1];// G
                            localPixelBlock[localBitMap.headerTableSizeSetting * 3 * c2 + c1 * 3 + 2] = (byte) localArrColor[penDelta * 3 + 2];// B
                        }
                        Log.i("METHODS", "Surface2Draw->drawDot size < 1 ");
                        // square around the dot
                        for (int y_1 = -localArrPenSize[penDelta]; y_1 < localArrPenSize[penDelta]; y_1++) {
                            for (int x_1 = -localArrPenSize[penDelta]; x_1 < localArrPenSize[penDelta]; x_1++) {
                                if ((c1 + x_1 >= 0) && (c1 + x_1 < localBitMap.headerTableSizeSetting) && (c2 + y_1 >= 0) && (c2 + y_1 < localBitMap.nextIndex)) {
                                    localPixelBlock[localBitMap.headerTableSizeSetting * 3 * (c2 + y_1) + (c1 + x_1) * 3] = (byte) localArrColor[penDelta * 3];
                                    localPixelBlock[localBitMap.headerTableSizeSetting * 3 * (c2 + y_1) + (c1 + x_1) * 3 + 1] = (byte) localArrColor[penDelta * 3 + 1];
                                    localPixelBlock[localBitMap.headerTableSizeSetting * 3 * (c2 + y_1) + (c1 + x_1) * 3 + 2] = (byte) localArrColor[penDelta * 3 + 2];
                                }
                            }
                        }
                        localBitMap.dynamicTableByteCount--;
                    }
                }
                // The end point becomes the next start even when this segment was skipped.
                terrainPointStartX = terrainPointEndX;
                terrainPointStartY = terrainPointEndY;
            }
            Log.i("METHODS", "MyGlRenderer->drawPath: PATH - OK!");
        }
    }

    /**
     * Snaps the configured position marker (the sphere for cfgValue3 0, the arrow for 1) onto the
     * current mesh at the target position. It reads vertices, so it must run after a mesh rebuild.
     * Integer.valueOf throws NumberFormatException if cfgValue3 is not a number.
     */
    public final void updateMarkers() {
        if (Integer.valueOf(D3Activity.cfgValue3) == 0) {
            sphereMarker.scale = lodScales[detailLevel];
            sphereMarker.snapToSurface((float) targetX[0] * mapScale, (float) targetY[0] * mapScale, vertices);
        }

        if (Integer.valueOf(D3Activity.cfgValue3) == 1) {
            pathArrow.scale = lodScales[detailLevel];
            pathArrow.snapToSurface((float) targetX[0] * mapScale, (float) targetY[0] * mapScale, vertices);
        }
    }

    /**
     * Accepts levels 0 to 5; outside that range only a notice is shown and nothing changes. With a
     * camera present, the reload is deferred to the GL thread through refreshPending; before
     * onSurfaceCreated, the level is simply used by the first load.
     */
    public final void setDetailLevel(int level) {
        if (level > 5) {
            minSizeToast.show();
        } else if (level < 0) {
            maxSizeToast.show();
        } else {
            prevDetailLevel = detailLevel;
            detailLevel = level;
            if (camera != null)
                refreshPending = true;
        }
    }

    @Override
    public final void onDrawFrame(GL10 gl) {
        final Context context = this.context;
        // out of memory: leave the renderer
        if (memoryLow && OptionsManager.playbackActive) {
            if (!exiting) {
                OptionsManager.playbackActive = false;
                Log.i("METHODS", "MyGlRenderer: RendererGoOut !!!");
                context.startActivity(new Intent(context, Break.class));
                try {
                    Thread.sleep(500);
                } catch (InterruptedException ex) {
                }
                // free OpenGL resources and buffers
                if (textureIds[0] != 0) {
                    gl.glDeleteTextures(1, textureIds, 0);
                }
                if (vertexBytes != null) {
                    vertices = null;
                    vertexBytes.clear();
                    vertexBytes = null;
                }
                if (normalBytes != null) {
                    normals = null;
                    normalBytes.clear();
                    normalBytes = null;
                }
                if (texCoordBytes != null) {
                    texCoords = null;
                    texCoordBytes.clear();
                    texCoordBytes = null;
                }
                System.gc();
                exiting = true;
            }
            return;
        }

        // When playback is flagged off, memoryLow is forced so the terrain is no longer drawn. The
        // one-time teardown also starts ActivityClose, sets activityHolder to
        // RENDERMODE_WHEN_DIRTY and drops the bitmap, map data, sky sphere and overlay. The cast
        // needs context to be a D3Activity.
        if (!OptionsManager.playbackActive) {
            memoryLow = true;
            if (!exiting) {
                context.startActivity(new Intent(context, ActivityClose.class));
                ((D3Activity) context).activityHolder.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
                try {
                    Thread.sleep(500);
                } catch (InterruptedException ex) {
                }
                // free OpenGL resources and buffers
                if (textureIds[0] != 0) {
                    gl.glDeleteTextures(1, textureIds, 0);
                }
                if (vertexBytes != null) {
                    vertices = null;
                    vertexBytes.clear();
                    vertexBytes = null;
                }
                if (normalBytes != null) {
                    normals = null;
                    normalBytes.clear();
                    normalBytes = null;
                }
                if (texCoordBytes != null) {
                    texCoords = null;
                    texCoordBytes.clear();
                    texCoordBytes = null;
                }
                System.gc();
                // release bitmap, map data and sky sphere
                pixelBytes = null;
                mapData = null;
                if (skySphere != null) {
                    if (skySphere.textureIds[0] != 0)
                        gl.glDeleteTextures(1, skySphere.textureIds, 0);
                    skySphere = null;
                }
                overlay = null;
                System.gc();
                exiting = true;
            }
        }

        // camera projection
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        GLU.gluPerspective(gl, 45.0f, aspect, 1f, 2000f);
        gl.glScalef(zoom, zoom, 1.0f);// camera zoom correction

        // Moving out from view
        if (camera.zoomInHeld == 1) {
            if (camera.polarAngle > 0.1f) {
                camera.polarAngle -= camera.dragStartYaw;
                camera.radius = camera.zoomFactor * (1f - camera.inertia * camera.polarAngle);
                if (camera.orbitMode < 4 && camera.polarAngle > 0.1f)
                    camera.radius += camera.polarAngle * camera.polarAngle * camera.polarAngle;

                // camera position on the sphere (spherical coordinates)
                camera.offset[0] = camera.radius * (float) Math.sin(Math.PI * camera.polarAngle) * (float) Math.cos(Math.PI * camera.azimuth);
                camera.offset[1] = camera.radius * (float) Math.sin(Math.PI * camera.polarAngle) * (float) Math.sin(Math.PI * camera.azimuth);
                camera.offset[2] = camera.radius * (float) Math.cos(Math.PI * camera.polarAngle);

                camera.eyePosition[0] = camera.center[0] + camera.offset[0];
                camera.eyePosition[1] = camera.center[1] + camera.offset[1];
                camera.eyePosition[2] = camera.center[2] + camera.offset[2];
            }
        }
        // Moving towards the view
        if (camera.zoomOutHeld == 1) {
            // The same update with the angle growing, capped at 0.4, that is 72 degrees from
            // vertical.
            if (camera.polarAngle < 0.4f) {
                camera.polarAngle += camera.dragStartYaw;
                camera.radius = camera.zoomFactor * (1f - camera.inertia * camera.polarAngle);
                if (camera.orbitMode < 4 && camera.polarAngle > 0.1f)
                    camera.radius += camera.polarAngle * camera.polarAngle * camera.polarAngle;

                camera.offset[0] = camera.radius * (float) Math.sin(Math.PI * camera.polarAngle) * (float) Math.cos(Math.PI * camera.azimuth);
                camera.offset[1] = camera.radius * (float) Math.sin(Math.PI * camera.polarAngle) * (float) Math.sin(Math.PI * camera.azimuth);
                camera.offset[2] = camera.radius * (float) Math.cos(Math.PI * camera.polarAngle);

                camera.eyePosition[0] = camera.center[0] + camera.offset[0];
                camera.eyePosition[1] = camera.center[1] + camera.offset[1];
                camera.eyePosition[2] = camera.center[2] + camera.offset[2];
            }
        }
        // PAN left
        if (camera.panLeftHeld == 1) {
            // Panning turns the azimuth only; the radius and tilt stay as they are.
            camera.azimuth -= camera.dragStartPitch;
            camera.offset[0] = camera.radius * (float) Math.sin(Math.PI * camera.polarAngle) * (float) Math.cos(Math.PI * camera.azimuth);
            camera.offset[1] = camera.radius * (float) Math.sin(Math.PI * camera.polarAngle) * (float) Math.sin(Math.PI * camera.azimuth);
            camera.offset[2] = camera.radius * (float) Math.cos(Math.PI * camera.polarAngle);

            camera.eyePosition[0] = camera.center[0] + camera.offset[0];
            camera.eyePosition[1] = camera.center[1] + camera.offset[1];
            camera.eyePosition[2] = camera.center[2] + camera.offset[2];

            // modify target point
            camera.sideOffset[0] = (float) Math.sin(Math.PI * 0.5f) * 0.1f * (float) Math.cos(Math.PI * (camera.azimuth - 1f));
            camera.sideOffset[1] = (float) Math.sin(Math.PI * 0.5f) * 0.1f * (float) Math.sin(Math.PI * (camera.azimuth - 1f));
            camera.sideOffset[2] = (float) Math.cos(Math.PI * 0.5f) * 0.1f;

            camera.targetPoint[0] = camera.center[0] + camera.sideOffset[0];
            camera.targetPoint[1] = camera.center[1] + camera.sideOffset[1];
            camera.targetPoint[2] = camera.center[2] + camera.sideOffset[2];
        }
        // PAN right
        if (camera.panRightHeld == 1) {
            camera.azimuth += camera.dragStartPitch;
            camera.offset[0] = camera.radius * (float) Math.sin(Math.PI * camera.polarAngle) * (float) Math.cos(Math.PI * camera.azimuth);
            camera.offset[1] = camera.radius * (float) Math.sin(Math.PI * camera.polarAngle) * (float) Math.sin(Math.PI * camera.azimuth);
            camera.offset[2] = camera.radius * (float) Math.cos(Math.PI * camera.polarAngle);

            camera.eyePosition[0] = camera.center[0] + camera.offset[0];
            camera.eyePosition[1] = camera.center[1] + camera.offset[1];
            camera.eyePosition[2] = camera.center[2] + camera.offset[2];

            // modify target point
            camera.sideOffset[0] = (float) Math.sin(Math.PI * 0.5f) * 0.1f * (float) Math.cos(Math.PI * (camera.azimuth - 1f));
            camera.sideOffset[1] = (float) Math.sin(Math.PI * 0.5f) * 0.1f * (float) Math.sin(Math.PI * (camera.azimuth - 1f));
            camera.sideOffset[2] = (float) Math.cos(Math.PI * 0.5f) * 0.1f;

            camera.targetPoint[0] = camera.center[0] + camera.sideOffset[0];
            camera.targetPoint[1] = camera.center[1] + camera.sideOffset[1];
            camera.targetPoint[2] = camera.center[2] + camera.sideOffset[2];
        }
        // upVector receives a copy of the eye and projectionMatrix a copy of the center. Their x
        // and y are then scaled by minPolar, which is mapScale, and their z by gestureScale, 700,
        // to reach mesh units.
        camera.upVector[0] = camera.eyePosition[0];
        camera.upVector[1] = camera.eyePosition[1];
        camera.upVector[2] = camera.eyePosition[2];
        camera.projectionMatrix[0] = camera.center[0];
        camera.projectionMatrix[1] = camera.center[1];
        camera.projectionMatrix[2] = camera.center[2];

        // scale eye and center to map dimensions
        camera.upVector[0] *= camera.minPolar;
        camera.upVector[1] *= camera.minPolar;
        camera.upVector[2] *= camera.gestureScale;

        camera.projectionMatrix[0] *= camera.minPolar;
        camera.projectionMatrix[1] *= camera.minPolar;
        camera.projectionMatrix[2] *= camera.gestureScale;

        // modelMatrix is this renderer's upVector array, so +z is up. The look-at multiplies the
        // projection matrix, which is still current, and the modelview is reset to identity
        // afterwards.
        GLU.gluLookAt(gl, camera.upVector[0], camera.upVector[1], camera.upVector[2], camera.projectionMatrix[0], camera.projectionMatrix[1], camera.projectionMatrix[2], camera.modelMatrix[0], camera.modelMatrix[1], camera.modelMatrix[2]);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

        // Reload the map when the camera gets near the border or a detail change is pending
        if (camera.center[0] > (camera.pitchSpeed - camera.stepSize)
                && camera.loopCounter < (camera.lastTick - 1)
                || camera.center[0] < (camera.zoomSpeed + camera.stepSize)
                && camera.maxDelay > 0
                || camera.center[1] > (camera.yawSpeed - camera.stepSize)
                && camera.refreshDelay < (camera.tickCount - 1)
                || camera.center[1] < (camera.panSpeed + camera.stepSize)
                && camera.frameCount > 0
        ) {
            // && binds tighter than ||, so each pair reloads only if the center is within stepSize
            // of that edge and the map has more tiles on that side. Example: pitchSpeed 0.6 and
            // stepSize 0.0189 reload once center x passes 0.5811 while tileMaxX < lastTick - 1.
            updateTerrainView(gl);
            // The mesh has changed, so the markers are snapped to it again.
            updateMarkers();
        } else if (refreshPending) {
            refreshPending = false;
            updateTerrainView(gl);
            updateMarkers();
            animating = true;
            // From level 1 to level 3 the step is |0.40 - 0.19| / 30 = 0.007. Starting two steps
            // back, the zoom passes its target after 33 frames.
            animStep = Math.abs(rotationSpeeds[detailLevel] - rotationSpeeds[prevDetailLevel]) / 30f;
            animOffset = -animStep * 2f;
        }
        // zoom animation of camera
        if (animating) {
            // Going to a finer level the zoom value falls, otherwise it rises. Once it passes the
            // target, it is set exactly, orbitMode takes the level and the animation stops.
            if (prevDetailLevel > detailLevel) {
                animOffset += animStep;
                camera.setZoom(rotationSpeeds[prevDetailLevel] - animOffset);
                if (rotationSpeeds[prevDetailLevel] - animOffset < rotationSpeeds[detailLevel]) {
                    animating = false;
                    camera.orbitMode = detailLevel;
                    camera.setZoom(rotationSpeeds[detailLevel]);
                    skySphere.zoom = zoomAnimSteps[detailLevel];
                }
            } else {
                // Moving to a finer level, the sky scale changes only when the animation ends;
                // moving to a coarser one, it is set on every animated frame.
                skySphere.zoom = zoomAnimSteps[detailLevel];
                animOffset += animStep;
                camera.setZoom(rotationSpeeds[prevDetailLevel] + animOffset);
                if (rotationSpeeds[prevDetailLevel] + animOffset > rotationSpeeds[detailLevel]) {
                    animating = false;
                    camera.orbitMode = detailLevel;
                    camera.setZoom(rotationSpeeds[detailLevel]);
                }
            }
        }
        // sky sphere
        if (skySphere != null) {
            TextureData sphere = skySphere;
            // sphere.vertices holds the sky center, not geometry. At level 5 it is raised 59
            // units, and at other levels it stays where it was during an animation.
            if (detailLevel == 5) {
                sphere.vertices[0] = camera.center[0];
                sphere.vertices[1] = camera.center[1];
                sphere.vertices[2] = camera.center[2] + 60.0f - 1.0f;
            } else if (!animating) {
                sphere.vertices[0] = camera.center[0];
                sphere.vertices[1] = camera.center[1];
                sphere.vertices[2] = camera.center[2] - 1.0f;
            }

            // The sky is drawn first with depth testing off, so the terrain drawn later covers it;
            // this draw culls back faces.
            gl.glFrontFace(GL10.GL_CCW);
            gl.glCullFace(GL10.GL_BACK);
            gl.glEnable(GL10.GL_CULL_FACE);
            gl.glDisable(GL10.GL_DEPTH_TEST);

            gl.glMatrixMode(GL10.GL_MODELVIEW);
            gl.glPushMatrix();
            // x and y are scaled by alpha, which is mapScale, to move from map fractions to mesh
            // units.
            gl.glTranslatef(sphere.vertices[0] * sphere.alpha, sphere.alpha * sphere.vertices[1], sphere.vertices[2] * 1.1f);
            gl.glEnable(GL10.GL_TEXTURE_2D);
            gl.glBindTexture(GL10.GL_TEXTURE_2D, sphere.textureIds[0]);
            // Scales x and y by zoom and z by half as much again, stretching the sphere
            // vertically.
            gl.glScalef(sphere.zoom, sphere.zoom, 1.5f * sphere.zoom);
            gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, sphere.texCoordBuffer);
            gl.glVertexPointer(3, GL10.GL_FLOAT, 0, sphere.vertexBuffer);
            // textureId holds the vertex count, 312, set when the sphere was built.
            gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, sphere.textureId);
            gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
            gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            gl.glPopMatrix();
            gl.glEnable(GL10.GL_DEPTH_TEST);
            gl.glDisable(GL10.GL_CULL_FACE);
            gl.glFlush();
        }

        // terrain
        if (!memoryLow && vertices != null) {
            // White with GL_MODULATE leaves the texture colours unchanged apart from lighting. The
            // whole mesh is one strip of vertexCount / 3 vertices.
            gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
            gl.glBindTexture(GL10.GL_TEXTURE_2D, textureIds[0]);
            gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
            gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer);
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordBuffer);
            gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
            gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);
            gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, (vertexCount / 3));
            gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
            gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);
            gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            gl.glFlush();
        }
        // marker positions
        if (Integer.valueOf(D3Activity.cfgValue3) == 0) {
            // Only x and y follow the target each frame; the height stays from the last
            // snapToSurface.
            sphereMarker.offsetX = (float) targetX[0] * mapScale;
            sphereMarker.offsetY = (float) targetY[0] * mapScale;
        }
        if (Integer.valueOf(D3Activity.cfgValue3) == 1) {
            pathArrow.offsetX = (float) targetX[0] * mapScale;
            pathArrow.offsetY = (float) targetY[0] * mapScale;
        }

        // follow gps location
        if (OptionsManager.navState.running) {
            if (OptionsManager.navState.hasRecentFix()) {
                // The route is repainted at most once per 121 frames: 120 frames of countdown,
                // then the check. When the check declines, it runs again every frame.
                if (refreshCountdown > 0) {
                    refreshCountdown--;
                } else {
                    final int maskx = (tileMinX * DEFAULT_SCALE);
                    final int masky = ((tileColumnCount - tileMinY) * DEFAULT_SCALE);

                    int terrainPointEndX, terrainPointEndY;
                    // proceed compares the route's last point, in bitmap pixels, with pixel (0,
                    // 0). It is false when there are no route points or when the point lies within
                    // 2 pixels of the origin on both axes, for example at (2, 1).
                    pathSize = OptionsManager.navState.route == null ? 0 : OptionsManager.navState.route.points.size();
                    Boolean proceed;
                    if (pathSize < 1) {
                        proceed = Boolean.FALSE;
                    } else {
                        final TrackPoint geoEndPoint = OptionsManager.navState.route.points.get(pathSize - 1);
                        terrainPointEndX = (int) (geoEndPoint.mapX * tileSizeMeters - maskx);
                        terrainPointEndY = (int) (geoEndPoint.mapY * tileSizeMeters - (originOffsetY - masky));
                        final int xDif = Math.abs(0 - terrainPointEndX);
                        final int yDif = Math.abs(0 - terrainPointEndY);
                        proceed = xDif < 3 && yDif < 3 ? Boolean.FALSE : Boolean.TRUE;
                    }
                    if (proceed) {// redraw the route into the texture
                        refreshCountdown = 120;
                        if (OptionsManager.navState.route != null) {
                            drawPath(pixelBytes, OptionsManager.navState.route, OptionsManager.pathColor, OptionsManager.drawPath, (byte) 0, penWidths);
                        }
                        Log.i("METHODS", "MyGlRenderer: refreshTexture: Enter");
                        if (pixelBytes != null) {
                            // These calls act on whatever texture is bound; in a normal frame the
                            // terrain draw above has just bound textureIds[0].
                            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
                            gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);
                            gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGB,
                                    texSizes[texSizeIndex], texSizes[texSizeIndex], 0,
                                    GL10.GL_RGB, GL10.GL_UNSIGNED_BYTE, textureBuffer);
                        }
                        Log.i("METHODS", "MyGlRenderer: refreshTexture: Out - OK !");
                    }
                }

                // device position in map coordinates
                final double lat = OptionsManager.navState.lastLatitude;
                final double lon = OptionsManager.navState.lastLongitude;
                // The fix is converted to map fractions every frame. The camera is moved only when
                // the fix is near a loaded edge, under the same rule as the reload test, so the
                // next frame reloads around it.
                OptionsManager.projection.interpolateLatLon(lat, lon, targetX, targetY);
                float modX = (float) targetX[0];
                float modY = (float) targetY[0];

                if (modX > (camera.pitchSpeed - camera.stepSize)
                        && camera.loopCounter < (camera.lastTick - 1)
                        || modX < (camera.zoomSpeed + camera.stepSize)
                        && camera.maxDelay > 0
                        || modY > (camera.yawSpeed - camera.stepSize)
                        && camera.refreshDelay < (camera.tickCount - 1)
                        || modY < (camera.panSpeed + camera.stepSize)
                        && camera.frameCount > 0
                ) {
                    camera.center[0] = modX;
                    camera.center[1] = modY;
                    camera.setCenter(camera.center);
                }
            }

            if (Integer.valueOf(D3Activity.cfgValue3) == 0) sphereMarker.bounce();
            if (Integer.valueOf(D3Activity.cfgValue3) == 1) pathArrow.bounce();
        }
        // path start and end markers
        if (OptionsManager.drawRoute) {
            if (OptionsManager.navState.activeRoute != null && OptionsManager.navState.activeRoute.points.size() > 1) {
                startMarker.draw(gl);
                endMarker.draw(gl);
            }
        }

        if (OptionsManager.drawPoints && overlay != null) {
            for (Vec3 point : overlay.entries) {
                // rangeMax, cellWidth, cellHeight and scale hold the texture box saved at the last
                // reload, and rangeMin holds mapScale.
                if (point.x > overlay.rangeMax && point.x < overlay.cellWidth
                        && point.y > overlay.cellHeight && point.y < overlay.scale) {
                    overlay.track.setPosition(
                            point.x * overlay.rangeMin,
                            point.y * overlay.rangeMin,
                            point.z
                    );
                    overlay.track.draw(gl);
                }
            }
        }

        // Marker draw
        if (Integer.valueOf(D3Activity.cfgValue3) == 0)
            if ((targetX[0] > texMinX && targetX[0] < texMaxX) && (targetY[0] > texMinY && targetY[0] < texMaxY))
                sphereMarker.draw(gl);

        // The push and pop restore the modelview matrix after the arrow is drawn.
        if (Integer.valueOf(D3Activity.cfgValue3) == 1)
            if ((targetX[0] > texMinX && targetX[0] < texMaxX) && (targetY[0] > texMinY && targetY[0] < texMaxY)) {
                gl.glPushMatrix();
                pathArrow.draw(gl);
                gl.glPopMatrix();
            }
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        Log.i("METHODS", "MyGlRenderer: onSurfaceChanged");
        // A 1920 by 1080 surface gives 1.7778 * 0.8 = 1.4222. The projection set here is replaced
        // each frame by onDrawFrame, so only the viewport and aspect last.
        aspect = (float) width / height;
        if (width > height) aspect *= .8f;// narrow the view in landscape
        gl.glViewport(0, 0, width, height);
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        GLU.gluPerspective(gl, 35.0f, aspect, 1f, 500.0f);
    }

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        Log.i("METHODS", "MyGlRenderer: onSurfaceCreated");
        textureIds = new int[1];
        textureIds[0] = 0;
        bitmapLevel = -1;
        // view scaling coefficient
        mapScale = OptionsManager.currentMap.scale * 10 > 200 ? (float) (OptionsManager.currentMap.scale * 10) : 200.0f;
        if (mapScale > 500) mapScale *= .7f;
        if (mapScale < 400) mapScale = (float) (mapScale * 1.4);
        Log.i("SCALE", "SKala mapy: " + OptionsManager.currentMap.scale + "MAP_SCALE = " + mapScale);

        // Which marker exists depends on cfgValue3; the other one stays null.
        if (Integer.valueOf(D3Activity.cfgValue3) == 0) {
            this.sphereMarker = new MarkedFrustum(0.16f, 6.0f, 1.6f, 2.2f, (byte) 1);
            sphereMarker.setColor(new float[]{1.0f, 0.8f, 0.2f, 1.0f});
        }

        if (Integer.valueOf(D3Activity.cfgValue3) == 1) {
            this.pathArrow = new FrustumMesh(0.1f, 1.0f, 4.0f, 16);
            pathArrow.setColor(new float[]{1.0f, 0.8f, 0.2f, 1.0f});
        }

        startMarker = new MarkedFrustum(0.14f, 5.0f, 2.0f, 2.0f, (byte) 0);
        endMarker = new MarkedFrustum(0.14f, 5.0f, 2.0f, 2.0f, (byte) 0);
        heightUnit = heightUnits[Integer.valueOf(D3Activity.cfgValue5)];
        // mesh resolution
        if (detailMode == 0) {
            tileSteps = tileStepsA;
        } else if (detailMode == 1) {
            tileSteps = tileStepsB;
        } else if (detailMode == 2) {
            tileSteps = tileStepsC;
        }
        // camera settings
        final OrbitCamera camera = new OrbitCamera();
        camera.matrixBuffer = new float[2];
        camera.viewMatrix = new float[2];
        camera.panLeftHeld = 0;
        camera.panRightHeld = 0;
        camera.zoomInHeld = 0;
        camera.zoomOutHeld = 0;
        camera.inertia = 0.0f;
        camera.zoomSpeed = 0.0f;
        camera.panSpeed = 0.0f;
        camera.pitchSpeed = 0.0f;
        camera.yawSpeed = 0.0f;
        camera.autoRotate = false;
        camera.orbitMode = 0;
        camera.center = initialEye;
        camera.normalMatrix = new float[3];
        camera.azimuth = 1.5f;
        camera.polarAngle = 0.18f;
        camera.radius = 0.04f;
        camera.zoomFactor = 0.04f;
        camera.modelMatrix = upVector;
        camera.maxRadius = 0.0f;
        camera.gestureScale = 700.0f;
        // minPolar and gestureScale convert the camera's map-fraction coordinates to mesh units in
        // onDrawFrame: x and y by mapScale, z by 700.
        camera.minPolar = mapScale;
        camera.offset = new float[3];
        camera.eyePosition = new float[3];
        camera.upVector = new float[3];
        camera.projectionMatrix = new float[3];
        camera.targetPoint = new float[3];
        camera.sideOffset = new float[3];
        // Distance, in map fractions, from a loaded edge at which onDrawFrame reloads the view.
        camera.stepSize = 0.018888889f;
        // Start pose: polarAngle 0.18 is 32.4 degrees from vertical and azimuth 1.5 points to -y,
        // so with radius 0.04 the offset is about (0, -0.0214, 0.0338).
        camera.offset[0] = camera.radius * (float) Math.sin(camera.polarAngle * Math.PI) * (float) Math.cos(camera.azimuth * Math.PI);
        camera.offset[1] = camera.radius * (float) Math.sin(camera.polarAngle * Math.PI) * (float) Math.sin(camera.azimuth * Math.PI);
        camera.offset[2] = camera.radius * (float) Math.cos(camera.polarAngle * Math.PI);
        camera.eyePosition[0] = camera.center[0] + camera.offset[0];
        camera.eyePosition[1] = camera.center[1] + camera.offset[1];
        camera.eyePosition[2] = camera.center[2] + camera.offset[2];
        camera.sideOffset[0] = (float) Math.sin(Math.PI * 0.5f) * 0.1f * (float) Math.cos((camera.azimuth - 1f) * Math.PI);
        camera.sideOffset[1] = (float) Math.sin(Math.PI * 0.5f) * 0.1f * (float) Math.sin((camera.azimuth - 1f) * Math.PI);
        camera.sideOffset[2] = (float) Math.cos(Math.PI * 0.5f) * 0.1f;
        camera.targetPoint[0] = camera.center[0] + camera.sideOffset[0];
        camera.targetPoint[1] = camera.center[1] + camera.sideOffset[1];
        camera.targetPoint[2] = camera.center[2] + camera.sideOffset[2];
        this.camera = camera;
        // maxRadius 1.3 holds until the first view update. dragStartYaw and dragStartPitch,
        // 0.0047, are the per-frame tilt and turn steps of the hold flags.
        camera.maxRadius = 1.3f;
        camera.touchStart = 0.0047f;
        camera.dragStartYaw = 0.0047f;
        camera.dragStartPitch = 0.0047f;
        camera.inertia = zoomFactors[detailLevel];
        camera.setZoom(rotationSpeeds[detailLevel]);
        // If playbackActive is already set, the center is restored from calibrationCoeffs.
        // Otherwise the flag is set here, since onDrawFrame tears the view down while it is false.
        if (OptionsManager.playbackActive) {
            this.camera.setCenter(OptionsManager.calibrationCoeffs);
        } else {
            OptionsManager.playbackActive = true;
        }
        gl.glClearColor(0.0f, 0.0f, 0.4f, 1.0f); // dark blue background
        gl.glEnable(GL10.GL_DEPTH_TEST);
        if (useTexture) gl.glEnable(GL10.GL_TEXTURE_2D);
        // Lighting
        if (useLighting) {
            // cfgValue4 picks the ambient colour. lightPosition is used as the diffuse colour, and
            // lightDirection, with w 1, places a positional light.
            if (Integer.valueOf(D3Activity.cfgValue4) == 0) currentLight = ambientLight;
            else if (Integer.valueOf(D3Activity.cfgValue4) == 1) currentLight = diffuseLight;
            else if (Integer.valueOf(D3Activity.cfgValue4) == 2) currentLight = specularLight;

            gl.glShadeModel(GL10.GL_SMOOTH);
            gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_AMBIENT, currentLight, 0);
            gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_DIFFUSE, lightPosition, 0);
            gl.glLightfv(GL10.GL_LIGHT0, GL10.GL_POSITION, lightDirection, 0);
            gl.glEnable(GL10.GL_LIGHT0);
            gl.glEnable(GL10.GL_LIGHTING);
        }
        // Linear fog from 50 to 140 eye units; GL uses the density only in the exponential modes.
        gl.glEnable(GL10.GL_FOG);
        gl.glFogfv(GL10.GL_FOG_COLOR, FloatBuffer.wrap(fogColor));
        gl.glFogx(GL10.GL_FOG_MODE, GL10.GL_LINEAR);
        gl.glFogf(GL10.GL_FOG_DENSITY, .005f);
        gl.glFogf(GL10.GL_FOG_START, 50.0f);
        gl.glFogf(GL10.GL_FOG_END, 140.0f);
        // Sky sphere
        final TextureData sphere = new TextureData();
        sphere.zoom = 1.0f;
        sphere.bitmap = null;
        sphere.vertices = new float[3];
        sphere.scale = 130.0f;
        // alpha is mapScale, the factor onDrawFrame applies to the sky center's x and y.
        sphere.alpha = mapScale;
        sphere.vertices[0] = initialEye[0];
        sphere.vertices[1] = initialEye[1];
        sphere.vertices[2] = initialEye[2];
        sphere.width = 1;
        sphere.height = 3;
        // 12 bands of 13 vertex pairs make 312 vertices: 312 * 3 floats * 4 bytes = 3744, and 312
        // * 2 * 4 = 2496 for texture coordinates.
        ByteBuffer vertexBytes = ByteBuffer.allocateDirect(3744);
        vertexBytes.order(ByteOrder.nativeOrder());
        sphere.vertexBuffer = vertexBytes.asFloatBuffer();
        ByteBuffer texCoordBytes = ByteBuffer.allocateDirect(2496);
        texCoordBytes.order(ByteOrder.nativeOrder());
        sphere.texCoordBuffer = texCoordBytes.asFloatBuffer();

        // 12 x 12 segments
        final double a = Math.PI / 12;
        final double b = (Math.PI * 2.0) / 12;
        double sign100 = -Math.PI;
        float texV = 0.0f;
        int count = 0;// number of vertices
        for (int j = 0; j < 12; j++) {
            Log.i("SPHERE", "V: " + texV);
            double sign80 = 0.0;
            float texU = 0.0f;
            for (int k = 0; k <= 12; k++) {
                sphere.vertexBuffer.put((float) Math.sin(sign100) * sphere.scale * (float) Math.cos(sign80));// x
                sphere.vertexBuffer.put((float) Math.sin(sign100) * sphere.scale * (float) Math.sin(sign80));// y
                sphere.vertexBuffer.put((float) Math.cos(sign100) * sphere.scale);// z
                sphere.texCoordBuffer.put(texU);
                sphere.texCoordBuffer.put(texV);
                sphere.vertexBuffer.put((float) Math.sin(sign100 + a) * sphere.scale * (float) Math.cos(sign80));// x
                sphere.vertexBuffer.put((float) Math.sin(sign100 + a) * sphere.scale * (float) Math.sin(sign80));// y
                sphere.vertexBuffer.put(sphere.scale * (float) Math.cos(sign100 + a));// z
                sphere.texCoordBuffer.put(texU);
                // 12 / height is 4 and 12 / width is 12, so V rises 0.25 per band, 3 in all, and U
                // rises 1 / 12 per step. The texture therefore repeats three times vertically and
                // once around.
                sphere.texCoordBuffer.put(1.0f / (12 / sphere.height) + texV);
                count += 2;
                sign80 += b;
                texU += 1.0f / (12 / sphere.width);
            }
            sign100 += a;
            texV += 1.0f / (12 / sphere.height);
        }

        sphere.vertexBuffer.position(0);
        sphere.texCoordBuffer.position(0);
        sphere.textureId = count;    // number of vertices
        sphere.textureIds = new int[]{0};
        Log.i("SPHERE", "SPHERE vertexBytes: 3744");
        skySphere = sphere;
        // Sky sphere texture
        gl.glGenTextures(1, sphere.textureIds, 0);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, sphere.textureIds[0]);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        // GL_DECAL makes the sky show its texture colour instead of the lit fragment colour.
        gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_DECAL);

        if (sphere.bitmap != null) sphere.bitmap.recycle();// delete old bitmap
        final Context ctx = context;
        // The sky image is looked up by name at run time. If it is absent, getIdentifier returns 0
        // and openRawResource throws Resources.NotFoundException.
        final InputStream skyStream = ctx.getResources().openRawResource(ctx.getResources().getIdentifier("sky", "drawable", ctx.getPackageName()));
        try {
            sphere.bitmap = BitmapFactory.decodeStream(skyStream);
        } finally {
            try {
                skyStream.close();
            } catch (IOException ignored) {
            }
        }

        // Uploads to the sky texture bound above.
        if (sphere.bitmap != null) GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, sphere.bitmap, 0);
        sphere.bitmap.recycle();
        gl.glFrontFace(GL10.GL_CCW);
        // Front-face culling is set here; onDrawFrame sets back-face culling before each sky draw.
        gl.glCullFace(GL10.GL_FRONT);
        // Load map data
        mapData.filePath = OptionsManager.currentMap.directory + OptionsManager.currentMap.mapFile;
        try {
            // A failed open is logged and the renderer is left on the next frame.
            mapData.open();
            // A map without blocks is treated like a failed open; returning skips the texture
            // limit probe and the first view load.
            if (mapData.blocks.length == 0) throw new FileNotFoundException(mapData.filePath);
        } catch (IOException ioe) {
            Log.e("m", "Error on loading map. Reason: " + ioe.getLocalizedMessage());
            memoryLow = true;
            OptionsManager.progressDialog.dismiss();
            return;
        }

        final long mapSizeY = mapData.blocks[1].heightPixels;
        OptionsManager.progressDialog.dismiss();
        // maximum texture size supported by the device
        IntBuffer maxTextureSizeBuffer = IntBuffer.allocate(1);
        gl.glGetIntegerv(GL10.GL_MAX_TEXTURE_SIZE, maxTextureSizeBuffer);
        int maxTex = maxTextureSizeBuffer.get();
        Log.i("METHODS", "MTS: " + maxTex);
        for (texSizeMaxIndex = 0; texSizeMaxIndex < 4; texSizeMaxIndex++) {
            if (texSizes[texSizeMaxIndex] == maxTex) {
                break;
            }
        }
        if (texSizes[3] < maxTex) {
            texSizeMaxIndex = 3;
        }
        Log.i("METHODS", "textureSize[maxTexSizeINDEX]: " + texSizes[texSizeMaxIndex]);

        // Initial camera position
        if (OptionsManager.navState.running && OptionsManager.navState.hasRecentFix()) {
            final double lat = OptionsManager.navState.lastLatitude;
            final double lon = OptionsManager.navState.lastLongitude;
            OptionsManager.projection.interpolateLatLon(lat, lon, targetX, targetY);
        } else {
            targetX[0] = initialEye[0];
            targetY[0] = initialEye[1];
            this.camera.center[0] = (float) targetX[0];
            this.camera.center[1] = (float) targetY[0];
            this.camera.setCenter(this.camera.center);
        }

        // The first load. The markers are snapped afterwards because they read the new mesh, and
        // refreshPending is cleared so that a level set before this point causes no second reload.
        updateTerrainView(gl);
        updateMarkers();
        refreshPending = false;
    }
}
