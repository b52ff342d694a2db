// Stand-in for Play services' Api under a readable name; only the members the app calls.
package api;

public class ApiInfo {
}
