// Stand-in for a Play services ads completion result, under the invented name the app uses.
package events;

public class Completion {
}
