// Stand-in for Play services' GoogleApiAvailability, renamed.
package gmsbase;

public class ApiAvailability {
}
