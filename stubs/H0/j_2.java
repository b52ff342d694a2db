// Stand-in for Compose UI's ComposeUiNode.Companion, renamed by R8.
package H0;

public class j_2 {
   public static final j_2 d = new j_2();
}
