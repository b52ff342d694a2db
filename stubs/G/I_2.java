// Stand-in for Compose runtime's SaveableStateHolder, renamed by R8; only the members the app calls.
package G;

public class I_2 {
   public I_2() {}
}
