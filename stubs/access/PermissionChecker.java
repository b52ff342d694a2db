// Stand-in for Kotlin's Ref.ObjectRef (a mutable box), under the invented name the app uses.
package access;

public class PermissionChecker {
    public Object value;

    public PermissionChecker(Object value) {
        this.value = value;
    }
}
