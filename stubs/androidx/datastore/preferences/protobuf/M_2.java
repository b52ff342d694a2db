// Stand-in for an R8-outlined string helper filed under androidx.datastore's protobuf package: p appends an int and a char, then returns the text.
package androidx.datastore.preferences.protobuf;

public final class M_2 {
    public static String p(StringBuilder sb, int value, char last) {
        return sb.append(value).append(last).toString();
    }
}
