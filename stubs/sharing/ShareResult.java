// Stand-in for Facebook SDK's Sharer.Result under a readable name: the id of the post; only the members the app calls.
package sharing;

public class ShareResult {
    public final String postId;

    public ShareResult(String postId) {
        this.postId = postId;
    }
}
