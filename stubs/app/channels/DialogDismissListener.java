// Stand-in for kotlinx.coroutines' Channel under a readable name: both the sending and the receiving side.
package app.channels;

public interface DialogDismissListener extends SendChannel, ReceiveChannel {
}
