// Stand-in for androidx.browser's CustomTabsIntent inside Play services ads, renamed by R8.
package com.google.android.gms.internal.ads;

import android.content.Intent;
import android.os.Bundle;

public class xt implements graph.RequestBatch {
    public final Intent intent;
    public final Bundle startAnimationBundle;

    public xt(Intent intent, int kind, Bundle startAnimationBundle) {
        this.intent = intent;
        this.startAnimationBundle = startAnimationBundle;
    }

    // The merged class's kind 19: an Open Graph object and the JSON its values go into, as a Facebook share request batch.
    public Object content;
    public Object values;

    public xt(Object content, int kind, Object values) {
        this.intent = null;
        this.startAnimationBundle = null;
        this.content = content;
        this.values = values;
    }
}
