// Stand-in for the Twitter SDK's PreferenceStore under a readable name; nothing of it is called here.
package source;

public interface CodecSource {
}
