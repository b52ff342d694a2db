// Stand-in for kotlinx.coroutines' BufferedChannel type under a readable name: a Channel.
package app.channels;

public interface TrackItem extends DialogDismissListener {
}
