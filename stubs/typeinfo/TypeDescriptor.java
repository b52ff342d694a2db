// Stand-in for Gson's TypeToken of a class, under the invented name the app uses.
package typeinfo;

public class TypeDescriptor extends J6.a_2 {
    public TypeDescriptor(Class type) {
        super(type);
    }
}
