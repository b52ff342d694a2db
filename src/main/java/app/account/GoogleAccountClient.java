package app.account;

import android.content.Context;

import app.callback.MultiTargetAdapter;
import app.core.AppHelper;
import tasks.IdProvider;

/**
 * A plain holder of up to four parts. Built without arguments it holds the main screen's views
 * (control frame, map frame, bottom and top ad); built for a context it holds the licence helper
 * (fourth, also helper), the installation id provider and an adapter that leads back to itself.
 */
public final class GoogleAccountClient {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public Object context;
    public Object helper;
    public Object idProvider;
    public Object adapter;

    public GoogleAccountClient() {
    }

    public GoogleAccountClient(Context context) {
        this.context = context;
        this.helper = new AppHelper(this);
        this.fourth = this.helper;
        this.idProvider = new IdProvider(context);
        this.adapter = new MultiTargetAdapter(5, this);
    }
}
