// Stand-in for Firebase encoders' FieldDescriptor under a readable name: the field's name.
package h6;

public final class FieldName {
    public final String name;

    public FieldName(String name) {
        this.name = name;
    }
}
