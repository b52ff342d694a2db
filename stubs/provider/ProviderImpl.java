// Stand-in for lifecycle's ViewModelProvider impl (and, for old APIs, the input content info), under the invented name the app uses.
package provider;

import android.content.ClipDescription;
import android.net.Uri;

import androidx.lifecycle.Q;
import androidx.lifecycle.T_2;
import androidx.lifecycle.U_2;

import extras.CreationExtras;
import intrinsics.ClassReference;
import kclasses.KotlinClass;

public class ProviderImpl {
    public final Object first;
    public final Object second;
    public final Object third;

    public ProviderImpl(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.first = contentUri;
        this.second = description;
        this.third = linkUri;
    }

    public ProviderImpl(U_2 store, T_2 factory, CreationExtras extras) {
        this.first = store;
        this.second = factory;
        this.third = extras;
    }

    /** The stored model under the key, made by the factory when missing. */
    public Q getViewModel(KotlinClass modelClass, String key) {
        U_2 store = (U_2) first;
        Q model = store.get(key);
        if (model == null) {
            model = ((T_2) second).create(((ClassReference) modelClass).jClass);
            store.put(key, model);
        }
        return model;
    }
}
