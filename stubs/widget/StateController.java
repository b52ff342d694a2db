// Stand-in for an AppCompat state holder, renamed.
package widget;

public class StateController {
    public int state;

    public void setState(int state) {
        this.state = state;
    }
}
