// Stand-in for Compose's Composer.Empty marker type, renamed by R8.
package W;

public class S_2 {
}
