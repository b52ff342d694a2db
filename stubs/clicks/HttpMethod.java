// Stand-in for the Facebook SDK's HttpMethod, under the invented name the app uses.
package clicks;

public enum HttpMethod {
    GET,
    POST,
    DELETE
}
