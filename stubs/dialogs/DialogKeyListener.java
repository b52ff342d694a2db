// Stand-in for a Material carousel/pager auto-advance helper, renamed: moves to a position.
package dialogs;

public class DialogKeyListener {
    public int position;

    public void moveTo(int position) {
        this.position = position;
    }
}
