// Stand-in for Firebase encoders' map-entry field descriptors under a readable name.
package mapfields;

import h6.FieldName;

public final class MapEntryFields {
    public static final FieldName key = new FieldName("key");
    public static final FieldName value = new FieldName("value");
}
