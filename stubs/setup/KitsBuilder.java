// Stand-in for Fabric.Builder, under the invented name the app uses.
package setup;

import android.content.Context;

import kits.Kit;
import kits.KitRegistry;

public class KitsBuilder {
    public final Context context;
    public final int kind;
    public Object kits;

    public KitsBuilder(Context context, int kind) {
        this.context = context.getApplicationContext();
        this.kind = kind;
    }

    public KitRegistry build() {
        return new KitRegistry(context, kits == null ? new Kit[0] : (Kit[]) kits);
    }
}
