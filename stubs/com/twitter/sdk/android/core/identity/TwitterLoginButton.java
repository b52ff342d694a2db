// Stand-in for Twitter Kit's TwitterLoginButton (not served): a button; Twitter sign-in is not available, so a tap reports a failed login.
package com.twitter.sdk.android.core.identity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.twitter.sdk.android.core.f_2;
import com.twitter.sdk.android.core.n_2;

public class TwitterLoginButton extends Button implements View.OnClickListener {
    private f_2 callback;
    /** callback (z), the button's activity (w) and an extra click listener (y) */
    public f_2 z;
    public java.lang.ref.WeakReference w;
    public View.OnClickListener y;
    private j_2 authClient;

    public TwitterLoginButton(Context context) {
        this(context, null);
    }

    public TwitterLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        w = new java.lang.ref.WeakReference(context instanceof android.app.Activity ? context : null);
        setText("Log in with Twitter");
        setOnClickListener(this);
    }

    public void setCallback(f_2 callback) {
        this.callback = callback;
        this.z = callback;
    }

    public j_2 getTwitterAuthClient() {
        if (authClient == null) {
            authClient = new j_2(getContext());
        }
        return authClient;
    }

    @Override
    public void onClick(View view) {
        if (callback != null) {
            callback.a(new n_2("Twitter sign-in is not available"));
        }
    }
}
