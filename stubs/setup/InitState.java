// Stand-in for Play services' AppSet initialisation state, under the invented name the app uses (client = the AppSet client).
package setup;

public class InitState {
    public Object client;
}
