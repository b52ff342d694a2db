/*
 * Holds a grid of 16-bit heights with two 16-bit companion values per cell. The grid is filled in
 * one of two ways. load reads a cached little-endian file and ends by calling normalize, which
 * rescales heights with a factor and offset chosen from how widely they spread. regenerate instead
 * cuts a window out of a large altitude raster through loadAltitudes, pairs each cell with values
 * from the projection, saves the result with writeToFile and renames it over the cache. The stream
 * fields and the cancelled flag are shared by these methods, and cancelled, set from the dialog's
 * key listener, stops their per-cell loops; sampleGradient reads one cell after a load.
 */
package app.heightmap;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.core2.OptionsManager;
import app.geo.BlockInfo;
import app.geo.TileReader;
import app.util.PathUtils;

public final class HeightMap
{
    /**
     * Grid size; every array is indexed [column][row], so heights[x][y] needs x below columns and
     * y below rows.
     */
    public int rows;
    public int columns;
    /**
     * Divisor applied to the gradient shorts in sampleGradient; load reads it from the cache
     * header, loadAltitudes sets it to 1000 or 10000, and writeToFile writes it back out.
     */
    public float scale;
    /**
     * loadAltitudes picks scale from this value (above 3 gives 1000, otherwise 10000); writeToFile
     * overwrites it with 10000, so the default 2 only matters before any write.
     */
    public float precision = 2f;

    /**
     * Filled by load or loadAltitudes; normalize rewrites heights in place, while gradientX and
     * gradientY hold fixed-point values that are divided by scale when read.
     */
    public short[][] heights;
    public short[][] gradientX;
    public short[][] gradientY;

    /**
     * normalize replaces both bounds with values derived from the mean, so these defaults only
     * survive until normalize has run.
     */
    public float maxHeight = 100;
    public float minHeight = 99;

    /**
     * Set by normalize; a height h becomes h*slopeFactor - (slopeFactor*mean - offset), which
     * moves the mean height onto offset.
     */
    public float offset;
    public float slopeFactor = 1f;
    // paths to files
    public String mapFilePath = "";
    /**
     * regenerate returns 2 when this raster file does not exist.
     */
    public String altitudeFilePath = "";
    /**
     * Reassigned by every load and loadAltitudes call and closed through dataStream when that call
     * ends.
     */
    public BufferedInputStream bufferedStream;
    public DataInputStream dataStream;
    public FileInputStream fileStream;

    /**
     * Checked inside the cell loops of normalize, loadAltitudes and writeToFile; regenerate resets
     * it to false before starting.
     */
    public boolean cancelled = false;

    /**
     * Raster header values read by loadAltitudes: top coordinate, left coordinate, cell size, and
     * the number of 16-bit samples per raster row.
     */
    public double topY;
    public double leftX;
    public double cellSize;
    public int recordStride;


    /**
     * Derives the cache path by replacing the current map file's extension with .kal.
     */
    public HeightMap()
    {
        // For example a map file "area.map" gives directory + "area.kal"; a name without a dot
        // makes lastIndexOf return -1 and substring throw.
        mapFilePath = OptionsManager.currentMap.directory + OptionsManager.currentMap.mapFile.substring(0,
                OptionsManager.currentMap.mapFile.lastIndexOf(".")) + ".kal";
        
        altitudeFilePath = OptionsManager.sdCardDir.getAbsolutePath() + "/Kamap/maps/wysokosci.bin";
    }


    /**
     * Reverses four bytes into a big-endian ByteBuffer, which amounts to reading a little-endian
     * int: bytes 01 00 00 00 give 1. readByte throws EOFException if the stream ends first, and
     * the int is sign-extended to long.
     */
    public static long read_l(DataInputStream file) throws IOException
    {
    	byte[] b = new byte[4];
    	ByteBuffer buf = ByteBuffer.allocate(4);
    	
    	for (int i = 0; i < 4; i++) {
    		b[i] = file.readByte();
    	}
    	
    	for (int i = 0; i < 4; i++) {
    		buf.put(3-i, b[i]);
    	}
    	
    	buf.rewind();
    	
    	return buf.getInt();
    }
 
    /**
     * Same byte reversal over eight bytes, decoding a little-endian double.
     */
    public static double read_d(DataInputStream file) throws IOException
    {
    	byte[] b = new byte[8];
    	ByteBuffer buf = ByteBuffer.allocate(8);
    	
    	for (int i = 0; i < 8; i++) {
    		b[i] = file.readByte();
    	}
    	
    	for (int i = 0; i < 8; i++) {
    		buf.put(7-i, b[i]);
    	}
    	
    	buf.rewind();
    	
    	return buf.getDouble();
    }
  
    /**
     * Same four-byte reversal, decoding a little-endian float.
     */
    public static float read_f(DataInputStream file) throws IOException
    {
    	byte[] b = new byte[4];
    	ByteBuffer buf = ByteBuffer.allocate(4);
    	
    	for (int i = 0; i < 4; i++) {
    		b[i] = file.readByte();
    	}
    	
    	for (int i = 0; i < 4; i++) {
    		buf.put(3-i, b[i]);
    	}
    	
    	buf.rewind();
    	
    	return buf.getFloat();
    }
  
    /**
     * Same as read_l but returns the little-endian value as an int.
     */
    public static int read_i(DataInputStream file) throws IOException
    {
    	byte[] b = new byte[4];
    	ByteBuffer buf = ByteBuffer.allocate(4);
    	
    	for (int i = 0; i < 4; i++) {
    		b[i] = file.readByte();
    	}
    	
    	for (int i = 0; i < 4; i++) {
    		buf.put(3-i, b[i]);
    	}
    	
    	buf.rewind();
    	
    	return buf.getInt();
    }


    /**
     * Reads the cache that writeToFile produces: a 16-byte header (columns, rows, scale,
     * precision) and then rows*columns cells of three little-endian shorts. It returns false if
     * the file can't be opened, the header is negative or claims more cells than the file holds, a
     * read hits end of stream, or anything throws; otherwise normalize runs and true is returned.
     */
    public final boolean load()
    {
        String inFilename = mapFilePath;
        try
        {
            this.fileStream = new FileInputStream(inFilename);
            this.bufferedStream = new BufferedInputStream(fileStream);
            this.dataStream = new DataInputStream(bufferedStream);
        }
        catch (Exception exception)
        {
            return false;
        }

        try
        {
            columns = (int) read_l(this.dataStream);
            rows = (int) read_l(this.dataStream);

            scale = read_f(this.dataStream);
            precision = read_f(this.dataStream);

            // header is 16 bytes, followed by 6 bytes per cell
            long dataLength = this.fileStream.getChannel().size() - 16;
            // The long cast keeps columns*rows*6 from overflowing int; for example 100 columns by
            // 50 rows need 30000 bytes after the header.
            if ((columns < 0) || (rows < 0) || ((long) columns * rows * 6 > dataLength))
            {
                this.dataStream.close();
                return false;
            }

            this.gradientX = new short[columns][rows];
            this.gradientY = new short[columns][rows];
            this.heights = new short[columns][rows];

            
            byte[] b = new byte[columns*10];
            ByteBuffer buf = ByteBuffer.allocate(2);
            
            // read data from file, file starts with bottom line
            for (int j = rows - 1; j >= 0; j--)
            {
            	// The file's first stored row goes to index rows-1, so row 0 ends up as the last
            	// row in the file; reaching end of stream (-1) before all rows are read fails the
            	// load.
            	int ret = this.dataStream.read(b, 0, columns*6);
            	
                if (ret == -1)
                {
                    this.dataStream.close();
                    return false;
                }

                for (int i = 0; i < columns; i++)
                {
                	// stop reading early when the flag is set
                	if (OptionsManager.gpsFixed)
                	{
                     	// This exit reports success with the remaining cells still zero and
                     	// normalize not run.
                     	this.dataStream.close();
                        return true;
                	}
                	
                	// Each cell is six bytes holding a height, then a gradientX value, then a
                	// gradientY value; putting the first byte at position 1 makes the big-endian
                	// buffer decode the pair as little-endian.
                	buf.put(1, b[i*6+0]);
                	buf.put(0, b[i*6+1]);
                	buf.rewind();
                	heights[i][j] = buf.getShort();
                	
                    // These bounds are overwritten by normalize at the end of a complete read.
                    if (heights[i][j] > 0)
                    {
                        if (heights[i][j] > -999999.0f)
                        {
                            maxHeight = heights[i][j];
                        }
                        if (heights[i][j] < 1000000.0f)
                        {
                            minHeight = heights[i][j];
                        }
                    }
                    
                	buf.put(1, b[i*6+2]);
                	buf.put(0, b[i*6+3]);
                	buf.rewind();
                	gradientX[i][j] = buf.getShort();

                	buf.put(1, b[i*6+4]);
                	buf.put(0, b[i*6+5]);
                	buf.rewind();
                	gradientY[i][j] = buf.getShort();
            	}
            }
            
            // Only a read that covers every row reaches normalize.
            this.normalize();
        }
        catch (Throwable throwable)
        {
            try
            {
                // Errors while closing are ignored because the load has already failed.
                this.dataStream.close();
            }
            catch (Throwable throwable2)
            {
            }
            return false;
        }

        try
        {
            // A failed close after a full read still makes load return false.
            this.dataStream.close();
        }
        catch (Throwable throwable)
        {
            return false;
        }

        return true;
    }


    /**
     * Rescales every height in place. It finds the mean, estimates the height spread by moving the
     * max and min bounds through PathUtils.approach, and picks slopeFactor and offset from that
     * spread. It doubles the factor and lowers the offset for small blocks or grids, then maps
     * each height h to slopeFactor*(h - mean) + offset.
     */
    public final void normalize()
    {
        double sum = 0;
        int count = 0;

        // calculate mean height
        for (int i = 0; i < columns; i++)
        {
            for (int j = 0; j < rows; j++)
            {
                sum += heights[i][j];
                count++;
            }
        }
        
        // An empty grid gives 0/0, which is NaN, but then the rescaling loop has no cells to
        // change.
        double average = sum / count;
        float mean = (float) average;
        
        // The bounds start one unit either side of the mean, so only heights outside that band
        // move them.
        maxHeight = mean + 1;
        minHeight = mean - 1;

        // move the height bounds towards values lying outside them
        for (int i = 0; i < columns; i++)
        {
            for (int j = 0; j < rows; j++)
            {
                // Cancelling here returns before slopeFactor, offset or any height has been
                // changed.
                if (this.cancelled)
                {
                    return;
                }
                
                // Zero and negative heights still count toward the mean but are left out of the
                // spread estimate.
                if (heights[i][j] > 0)
                {
                    if (heights[i][j] > maxHeight)
                    {
                        maxHeight = PathUtils.approach(heights[i][j], maxHeight, 0.1f, maxHeight);
                    }
                    if (heights[i][j] < minHeight)
                    {
                        minHeight = PathUtils.approach(heights[i][j], minHeight, 0.1f, minHeight);
                    }
                }
            }
        }

        // For example a spread of 250 fails the checks for 100 and 200, passes the one for 300,
        // and selects slopeFactor 2.7 and offset -300.
        float heightRange = maxHeight - minHeight;

        // pick normalization factors depending on the range of heights
        if (heightRange < 100)
        {
            this.slopeFactor = 3.5f;
            this.offset = -250f;
        }
        else
        {
            if (heightRange < 200)
            {
                this.slopeFactor = 3f;
                this.offset = -200f;
            }
            else
            {
                if (heightRange < 300)
                {
                    this.slopeFactor = 2.7f;
                    this.offset = -300f;
                }
                else
                {
                    if (heightRange < 400)
                    {
                        this.slopeFactor = 2.7f;
                        this.offset = -400f;
                    }
                    else
                    {
                        if (heightRange < 600)
                        {
                            this.slopeFactor = 2.2f;
                            this.offset = -450f;
                        }
                        else
                        {
                            if (heightRange < 800)
                            {
                                this.slopeFactor = 2f;
                                this.offset = -450f;
                            }
                            else
                            {
                                if (heightRange < 1000)
                                {
                                    this.slopeFactor = 1.5f;
                                    this.offset = -500f;
                                }
                                else
                                {
                                    if (heightRange < 1200)
                                    {
                                        this.slopeFactor = 1.2f;
                                        this.offset = -500f;
                                    }
                                    else
                                    {
                                        if (heightRange < 1600)
                                        {
                                            this.slopeFactor = 1f;
                                            this.offset = -650f;
                                        }
                                        else
                                        {
                                            if (heightRange < 2000)
                                            {
                                                this.slopeFactor = 0.9f;
                                                this.offset = -620f;
                                            }
                                            else
                                            {
                                                this.slopeFactor = 0.8f;
                                                this.offset = -600f;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // 1000 by 1000 is kept when the map's first block can't be read; that error is only
        // logged.
        int blockWidth = 1000;
        int blockHeight = 1000;
        try
        {
        	// Opens the map file itself rather than the .kal cache, only to read the size of its
        	// first block.
        	TileReader map = new TileReader();
        	map.filePath = OptionsManager.currentMap.directory + OptionsManager.currentMap.mapFile;
        	map.open();
        	BlockInfo block = map.blocks[0];
            blockWidth = (int) block.columnCount;
            blockHeight = (int) block.rowCount;
        }
        catch (Throwable e)
        {
            Log.e("c_wysokosci", e.getLocalizedMessage());
        }

        // A first block under 24 cells on a side, or a grid under 50, doubles the factor and
        // lowers the offset by 2000: 2.7 and -300 become 5.4 and -2300.
        if ((blockWidth < 24) || (blockHeight < 24) || (this.columns < 50)  ||  (this.rows < 50))
        {
            this.slopeFactor = this.slopeFactor * 2;
            this.offset = this.offset - 2000;
        }

        int scale = (this.columns * this.rows) / (blockWidth * blockHeight);

        // With mean 300, factor 2.7 and offset -300, shift is 810 + 300 = 1110, so a height of 310
        // becomes 837 - 1110 = -273.
        float shift = (float) (this.slopeFactor * average) - this.offset;

        // normalize all values
        for (int x = 0; x < this.columns; x++)
        {
            for (int y = 0; y < this.rows; y++)
            {
                // The float result is converted to short, so values outside -32768..32767 wrap
                // around.
                heights[x][y] = (short) (heights[x][y] * this.slopeFactor - shift);
            }
        }
    }

    // return values: 0 - error, 1 - ok, 2 - no altitude file,
    // 3 - altitude file not loaded, 4 - 3D data file not saved
    public final int regenerate(float aspectRatio)
    {
        // Rebuilds the cache from the altitude raster: it takes bounds from projection corner
        // points, loads that window, writes a temporary file named with a trailing "t", and
        // renames it over the cache. errorCode is never reassigned, so a successful run returns 1.
        int errorCode = 1;
        String mapFilePath = this.mapFilePath;
        try
        {
            // Clears an earlier cancellation so this run is not stopped straight away.
            this.cancelled = false;
            String altitudeFilePath = this.altitudeFilePath;

            File f = new File(altitudeFilePath);
            if (!f.exists())
            {
            	return 2;
            }
            
            double[] x = new double[1];
            double[] y = new double[1];

            // Corner (0,0) supplies bottom and left: the first output array feeds the vertical
            // bounds and the second output array feeds the horizontal bounds.
            OptionsManager.projection.interpolateXY(0.0, 0.0, x, y);
            final double bottom = x[0];
            final double left = y[0];

            // The opposite corner (1, aspectRatio) supplies top and a first candidate for the
            // right edge.
            OptionsManager.projection.interpolateXY(1.0, aspectRatio, x, y);
            double top = x[0];
            double z3 = y[0];

            OptionsManager.projection.interpolateXY(1.0, 0.0, x, y);
            double right = y[0];

            // keep the larger of both right edges
            if (!(right > z3))
            {
                right = z3;
            }
            
            // The fourth corner supplies a second top candidate, and the larger of the two is
            // kept, just as for the right edge.
            OptionsManager.projection.interpolateXY(0.0, aspectRatio, x, y);
            z3 = x[0];

            if (z3 > top)
            {
                top = z3;
            }

            if (this.loadAltitudes(altitudeFilePath, top, bottom, right, left) != 1)
            {
            	// error while loading the altitude file
            	return 3;
            }
            // Writing to a separate name leaves the existing cache untouched until the new file is
            // complete; writeToFile removes the temporary file itself when it fails.
            if (this.writeToFile(mapFilePath + "t") != 1)
            {
            	// error while saving the 3D data file
            	return 4;
            }
            File mapFile = new File(mapFilePath + "t");
            File newFile = new File(mapFilePath);
            // A failed rename leaves the temporary file in place and also returns 4.
            if (!mapFile.renameTo(newFile))
            {
            	return 4;
            }
        }
        catch (Throwable throwable)
        {
        	// Any exception, including one from the projection calls, ends with code 0.
        	Log.e("c_wysokosci", throwable.getLocalizedMessage());
        	// error while creating the 3D data file
            return 0;
        }
        return errorCode;
    }


    // return values: 0 - error or cancelled, 1 - correct
    public final int loadAltitudes(String altitudeFilePath, double top, double bottom, double right, double left)
    {
        // Reads the altitude raster in two ways. The 32-byte header (three little-endian doubles,
        // the row stride and one int that is skipped) comes through dataStream, and samples are
        // fetched by seeking in a separate RandomAccessFile. The requested bounds become a window
        // of columns and rows, and each sample is stored with a scaled value pair from the
        // projection.
        RandomAccessFile file;
    	try
        {
        	this.fileStream = new FileInputStream(altitudeFilePath);
            this.bufferedStream = new BufferedInputStream(fileStream);
            this.dataStream = new DataInputStream(bufferedStream);

        	file = new RandomAccessFile(altitudeFilePath, "r");
        }
        catch (Throwable throwable)
        {
            return 0;
        }

        try
        {
            this.topY = read_d(this.dataStream);
            this.leftX = read_d(this.dataStream);

            this.cellSize = read_d(this.dataStream);
            this.recordStride = read_i(this.dataStream);

            read_i(this.dataStream);

            // minCol rounds up and the column count rounds down, so the window stays inside the
            // bounds: leftX 0, cellSize 10, left 25 and right 100 give minCol 3 and columns
            // floor((100-30)/10) = 7.
            int minCol = (int)(Math.ceil((left - this.leftX) / this.cellSize));
            this.columns = (int)(Math.floor((right - (((double)minCol * this.cellSize) + this.leftX)) / this.cellSize));
            // Rows count down from topY: topY 1000, cellSize 10, top 975 and bottom 900 give
            // minRow 3 and rows floor((1000-30-900)/10) = 7.
            int minRow = (int)(Math.ceil((this.topY - top) / this.cellSize));
            this.rows = (int)(Math.floor((this.topY - (((double)minRow) * this.cellSize) - bottom) /  this.cellSize));

            // precision still holds the value that load or writeToFile last set; after writeToFile
            // has set it to 10000, the next call here picks 1000.
            if (precision > 3)
            {
                scale = 1000;
            }
            else
            {
                scale = 10000;
            }

            // A window outside the raster gives a negative size, so the allocation throws and the
            // method returns 0.
            this.gradientX = new short[columns][rows];
            this.gradientY = new short[columns][rows];
            this.heights = new short[columns][rows];

            // Each raster row holds recordStride 16-bit samples, which is 2*recordStride bytes.
            int recordLen = 2 * this.recordStride;

            // With fewer than 10 columns stepX is 0, and the check below then refreshes the
            // reference pair at every cell.
            int stepX = columns / 10;
            
            int[] nMapX = new int[1];
            int[] nMapY = new int[1];
			double[] lat = new double[1];
			double[] lon = new double[1];

            int prevX = 0;
            int prevY = 0;
            byte[] b = new byte[columns*2];
            
            for (int i = 0; i < rows; i++)
            {
                int row = minRow + i;
                // Skips the 32-byte header and the earlier raster rows, then moves minCol samples
                // into this row.
                file.seek((long) 32 + row * recordLen + minCol * 2);
                double currLatitude = topY - ((double)i * cellSize);
                double currLongitude = leftX + ((double)minCol * cellSize);
                
                // Sets the reference pair for the start of the row before any cell is read.
                OptionsManager.projection.findTwoNearest(nMapX, nMapY, currLatitude, currLongitude);
                prevX = nMapX[0];
                prevY = nMapY[0];
                
                file.read(b, 0, columns*2);
                
                for (int j = 0; j < columns; j++)
                {
                	// Cancelling closes both files and returns 0, with the arrays only partly
                	// filled.
                	if (cancelled)
                    {
                        this.dataStream.close();
                        file.close();
                        return 0;
                    }
                	
                	// Swaps the two sample bytes so the big-endian buffer yields a little-endian
                	// short.
                	ByteBuffer buf = ByteBuffer.allocate(2);
                    byte[] c = new byte[2];
 
                	for (int k = 0; k < 2; k++) {
                		c[k] = b[j*2+k];
                	}
                	
                	for (int k = 0; k < 2; k++) {
                		buf.put(1-k, c[k]);
                	}
                	
                	buf.rewind();
                	
                	heights[j][i] = buf.getShort();
                	// Recomputes this cell's projected coordinates from its raster column and row.
                	currLongitude = leftX + ((double)(minCol + j) * cellSize);
                    currLatitude = topY - (((double)row) * cellSize);

                    // refresh the nearest reference points every tenth of the row
                    if ((stepX == 0) || (j % stepX == 0))
                    {
                        OptionsManager.projection.findTwoNearest(nMapX, nMapY, currLatitude, currLongitude);
                        prevX = nMapX[0];
                        prevY = nMapY[0];
                    }

	                // Fills lat and lon for this point using the current reference pair from
	                // findTwoNearest.
	                OptionsManager.projection.interpolatePairLatLon(currLatitude, currLongitude, prevX, prevY, lat, lon);

	                // Stored in fixed point: 0.25 with scale 10000 becomes 2500, and
	                // sampleGradient divides by the same scale to get 0.25 back; results beyond
	                // the short range wrap.
	                gradientX[j][i] = (short)(lat[0] * scale);
                    gradientY[j][i] = (short)(lon[0] * scale);
                }
            }
        }
        catch (Throwable throwable)
        {
        	try
            {
        		// Errors during cleanup are only logged; the method still returns 0.
        		this.dataStream.close();
                file.close();
            }
            catch (Throwable throwable2)
            {
            	Log.e("c_wysokosci", throwable2.getLocalizedMessage());
            }

        	return 0;
        }

        try
        {
    		// A failed close after a full read is logged, but the result stays 1.
    		this.dataStream.close();
            file.close();
        }
        catch (Throwable throwable2)
        {
        	Log.e("c_wysokosci", throwable2.getLocalizedMessage());
        }

    	return 1;
    }


    // Return values:
    // 1: Success.
    // 0: Error
    public final int writeToFile(final String dataFile)
    {
        // Writes the layout that load reads: a 16-byte little-endian header and then, for each row
        // index from 0 up, columns cells of height, gradientX and gradientY as shorts. It returns
        // 0 if the file can't be created or a write fails or is cancelled.
        OutputStream dataStream;
        try
        {
            FileOutputStream fileStream = new FileOutputStream(dataFile);
            BufferedOutputStream bufferedStream = new BufferedOutputStream(fileStream);
            dataStream = new DataOutputStream(bufferedStream);
        }
        catch (Throwable throwable)
        {
            return 0;
        }

        try
        {
        	// This also changes the object's precision, and with it the scale that a later
        	// loadAltitudes chooses.
        	precision = 10000;
            
        	// put int's and float's one by one in binary
            ByteBuffer buf = ByteBuffer.allocate(16);
            // Little-endian order matches the byte reversal in read_l and read_f.
            buf.order(ByteOrder.LITTLE_ENDIAN);
            buf.putInt(columns);
            buf.putInt(rows);
            buf.putFloat(scale);
            buf.putFloat(precision);
            dataStream.write(buf.array());
            
        	// put the height map in binary
        	buf = ByteBuffer.allocate(columns*6);
            // One row of six-byte cells is built and written at a time, and clear resets the
            // position for the next row.
            buf.order(ByteOrder.LITTLE_ENDIAN);

            short[] heightX = new short[this.columns];
            
            for (int i = 0; i < rows; i++)
            {
            	
                for (int j = 0; j < columns; j++)
                {
                	if (cancelled)
                    {
                		// abort; the partial file is deleted below
                		throw new ArithmeticException();
                    }

                	buf.putShort(heights[j][i]);
                	
                	heightX[j] = heights[j][i];
                    
                	buf.putShort(gradientX[j][i]);
                	buf.putShort(gradientY[j][i]);
                }
                
                dataStream.write(buf.array());
                buf.clear();
            }

            // Closing flushes the buffered stream, and 1 is returned only if that close succeeds.
            dataStream.close();
            return 1;
        }
        catch (Throwable throwable)
        {
            // error writing to file on sd card
            try
            {
            	// The stream is closed before the file is deleted; the result of delete is not
            	// checked.
            	dataStream.close();
                File f = new File(dataFile);
                f.delete();
            }
            catch (Throwable throwable2)
            {
            	Log.e("c_wysokosci", throwable2.getLocalizedMessage());
            }

            return 0;
        }
    }


    /**
     * Out-of-range coordinates are clamped to the nearest edge cell for the gradient values but
     * report height 0; for example x = -5 reads column 0. The gradient shorts are divided by scale
     * to undo their fixed-point storage. With zero columns or rows the clamp gives -1 and the
     * array access throws.
     */
    public final void sampleGradient(int x, int y, float[] outX, float[] outY, float[] outHeight)
    {
        if ((x < 0) || (y < 0) || (x >= this.columns) || (y >= this.rows))
        {
            if (x < 0)
            {
                x = 0;
            }
            if (x >= this.columns)
            {
                x = this.columns - 1;
            }
            if (y < 0)
            {
                y = 0;
            }
            if (y >= this.rows)
            {
                y = this.rows - 1;
            }
            
            outHeight[0] = 0;
        }
        else
        {
            outHeight[0] = heights[x][y];
        }

        outX[0] = gradientX[x][y] / scale;
        outY[0] = gradientY[x][y] / scale;
    }
}
