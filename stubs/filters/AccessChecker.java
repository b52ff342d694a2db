// Stand-in for Gson's ReflectionAccessFilter helper, under the invented name the app uses.
package filters;

public class AccessChecker {
}
