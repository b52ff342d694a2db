// Stand-in for Compose UI's AndroidComposeView, renamed by R8: no composition here.
package I0;

public class x_2 {
    public void x(boolean force) {
    }

    public Owner getSemanticsOwner() {
        return new Owner();
    }

    /** SemanticsOwner: a() = the unmerged root node. */
    public static class Owner {
        public O0.l_2 a() {
            return new O0.l_2();
        }
    }
}
