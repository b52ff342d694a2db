/*
 * Callback for a TwitterActivity, with mode picking the behaviour. In mode 0 a success calls
 * showProfile and a failure only logs the reason. In any other mode a failure logs the reason and
 * then hides the activity's profileImage.
 */
package dalvenor.kamap.spolecznosciowe;

import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.ads.uJ;

public final class TwitterCallback extends com.twitter.sdk.android.core.f_2 {
    public final TwitterActivity activity;
    public final int mode;

    public TwitterCallback(TwitterActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // com.twitter.sdk.android.core.f_2
    public final void b(uJ result) {
        switch (this.mode) {
            case 0:
                int defaultIndex = TwitterActivity.DEFAULT_INDEX;
                // Success in mode 0 uses nothing from result; it only asks the activity to show
                // the profile.
                activity.showProfile();
                return;
            default:
                g.e_2.s(result.w_3);
                throw null;
        }
    }

    @Override // com.twitter.sdk.android.core.f_2
    public final void a(C7.e_2 e) {
        switch (this.mode) {
            case 0:
                int defaultIndex = TwitterActivity.DEFAULT_INDEX;
                Log.e("TwitterActivity", "Twitter exception occured. Reason: " + e.getLocalizedMessage());
                return;
            default:
                int currentIndex = TwitterActivity.DEFAULT_INDEX;
                Log.e("TwitterActivity", "Twitter exception occurred. Reason: " + e.getLocalizedMessage());
                TwitterActivity twitterActivity = this.activity;
                twitterActivity.profileImage.setVisibility(View.GONE);
                return;
        }
    }
}
