// Stand-in for Compose's TextInputServiceAndroid, renamed.
package textinput;

import binding.InputBinding;
import collections.CommandQueue;

public class InputSession {
    public Object pending;
    public final CommandQueue commands = new CommandQueue();
    public InputBinding binding;
}
