// Stand-in for ZXing's WriterException under a readable name.
package app.failure;

public class ResolveException extends Exception {
}
