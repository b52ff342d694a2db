// Stand-in for AndroidX customview's AbsSavedState.EMPTY_STATE class, renamed by R8: the state that stands for "no super state".
package app.ui.state;

public class a_2 extends AbsSavedState {
    public a_2() {
        super();
    }
}
