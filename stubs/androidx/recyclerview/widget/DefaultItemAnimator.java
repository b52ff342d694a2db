// Stand-in for AndroidX DefaultItemAnimator (not served); the RecyclerView stand-in animates nothing.
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
