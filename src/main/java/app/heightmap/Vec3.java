package app.heightmap;

/**
 * Mutable holder of three float coordinates with no methods.
 */
public final class Vec3 {
	/**
	 * float x
	 */
	public float x;
	/**
	 * float y
	 */
	public float y;
	/**
	 * float z
	 */
	public float z;
}
