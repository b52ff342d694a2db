/*
 * Mutable pair of strings whose toString joins them with one space, so "a" and "b" give "a b" and
 * a null field prints as "null".
 */
package app.ui;

public final class StringPair {
    public String first;
    public String second;

    @Override
    public final String toString() {
        return this.first + " " + this.second;
    }
}
