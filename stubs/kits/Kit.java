// Stand-in for Fabric's Kit, under the invented name the app uses.
package kits;

public abstract class Kit {
}
