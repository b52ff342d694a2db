// Stand-in for Material's end-icon delegate of a text field, renamed.
package input;

public class TextInputController {
    public boolean iconShown;

    public void setIconShown(boolean shown) {
        iconShown = shown;
    }
}
