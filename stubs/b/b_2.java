// Stand-in for the Custom Tabs service interface (ICustomTabsService), renamed by R8 (p0 = mayLaunchUrl).
package b;

public interface b_2 {
   default boolean p0(Object callback, android.net.Uri url, android.os.Bundle extras) throws android.os.RemoteException {
      return false;
   }
}
