// Stand-in for Play services' AccountPicker.AccountChooserOptions (renamed by R8); d = allowed account types.
package U5;

import java.util.ArrayList;

public class s {
    public boolean a;
    public Object b;
    public Object c;
    public ArrayList<String> d;
    public Object e;
    public Object f;
}
