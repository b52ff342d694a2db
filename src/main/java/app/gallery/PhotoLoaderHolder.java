/*
 * Creates one PhotoLoader with an empty list at class initialization and exposes it through the
 * static instance, which RegisteredItem reads under the class lock.
 */
package app.gallery;

import java.util.ArrayList;

public final class PhotoLoaderHolder {
    public static final PhotoLoaderHolder instance;

    static {
        PhotoLoaderHolder photoLoaderHolder = new PhotoLoaderHolder();
        synchronized (PhotoLoaderHolder.class) {
            instance = photoLoaderHolder;
        }
    }

    public final PhotoLoader loader;

    public PhotoLoaderHolder() {
        PhotoLoader photoLoader = new PhotoLoader();
        photoLoader.photos = new ArrayList();
        new ArrayList();
        new ArrayList();
        this.loader = photoLoader;
    }
}
