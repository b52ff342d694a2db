// Stand-in for ZXing's BitMatrix, renamed by R8; nothing of it is called here.
package O6;

public class b_2 {
}
