// Stand-in for lifecycle's CreationExtras, under the invented name the app uses.
package extras;

public class CreationExtras {
}
