// Stand-in for AndroidX ActivityResultRegistryOwner, under the invented name the app uses.
package resultapi;

public interface ResultRegistryOwner {
    ResultRegistry getActivityResultRegistry();
}
