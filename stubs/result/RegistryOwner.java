// Stand-in for AndroidX's ActivityResultRegistryOwner, under the invented name the app uses.
package result;

public interface RegistryOwner {
}
