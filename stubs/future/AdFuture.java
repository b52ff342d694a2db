// Stand-in for Play services ads' ListenableFuture, under the invented name the app uses; ads load nothing.
package future;

public class AdFuture {
}
