// Stand-in for Play services ads' no-op ad loader builder, renamed.
package ads;

public class NoOpAdLoaderBuilder {
    public final NoOpAdLoader loader = new NoOpAdLoader();
}
