// Stand-in for Gson's ObjectConstructor, under the invented name the app uses.
package reflection;

public interface InstanceFactory {
    Object construct();
}
