// Stand-in for Play services ads' no-op ad loader, renamed: loads nothing.
package ads;

public class NoOpAdLoader {
    public AdListenerBinder listener;
}
