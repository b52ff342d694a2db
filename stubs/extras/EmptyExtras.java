// Stand-in for lifecycle's CreationExtras.Empty, under the invented name the app uses.
package extras;

public class EmptyExtras extends CreationExtras {
    public static final EmptyExtras instance = new EmptyExtras();
}
