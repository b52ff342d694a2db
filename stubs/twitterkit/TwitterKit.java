// Stand-in for Twitter Kit's TwitterCore kit, under the invented name the app uses (core = TwitterCore).
package twitterkit;

import com.twitter.sdk.android.core.m_2;
import com.twitter.sdk.android.core.p_2;

import kits.Kit;

public class TwitterKit extends Kit {
    public final m_2 config;
    public final p_2 core;

    public TwitterKit(m_2 config) {
        this.config = config;
        this.core = new p_2(config);
    }
}
