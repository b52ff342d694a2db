/*
 * Like StringPair, with an extra Boolean flag that toString leaves out.
 */
package app.ui;

public final class TaggedStringPair {
    public String first;
    public String second;
    public Boolean flag;

    @Override
    public final String toString() {
        return this.first + " " + this.second;
    }
}
