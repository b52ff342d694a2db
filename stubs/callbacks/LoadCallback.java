// Stand-in for EmojiCompat's MetadataRepoLoaderCallback, renamed.
package callbacks;

import repo.AppContextHolder;

public interface LoadCallback {
    void onLoaded(AppContextHolder repo);

    void onError(Throwable throwable);
}
