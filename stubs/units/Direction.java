// Stand-in for Compose's LayoutDirection, renamed by R8.
package units;

public enum Direction {
    Ltr, Rtl
}
