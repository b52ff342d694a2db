// Stand-in for Firebase encoders' NumberedEnum under a readable name.
package json.encoding;

public interface IntValued {
    int intValue();
}
