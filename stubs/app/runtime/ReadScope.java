// Stand-in for renamed library code (app.runtime.ReadScope); only the members the app calls.
package app.runtime;

public class ReadScope {
   public ReadScope() {}
}
