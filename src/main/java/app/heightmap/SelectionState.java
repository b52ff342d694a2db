/*
 * Holds a start and an end index, both -1 until set.
 */
package app.heightmap;

//stan wybierania 
public final class SelectionState {
	public int startIndex = -1;
	public int endIndex = -1;
	
}
