// Stand-in for osmdroid's CantContinueException, renamed.
package tiles;

public class TileLoadException extends Exception {
    public TileLoadException(String message) {
        super(message);
    }
}
