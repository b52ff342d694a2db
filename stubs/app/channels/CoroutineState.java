// Stand-in for kotlinx.coroutines' ChannelIterator under a readable name.
package app.channels;

public interface CoroutineState {
}
