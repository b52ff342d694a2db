// Stand-in for a Play services ads signal callback, under the invented name the app uses.
package banner;

public class SignalResult {
}
