package app.gallery;

public abstract class RegisteredItem {

    public Object payload;

    public RegisteredItem() {
        // Every new instance is added to the list of the shared loader.
        PhotoLoaderHolder holder;
        // Reading the instance under the class lock pairs with the holder's static initializer.
        synchronized (PhotoLoaderHolder.class) {
            holder = PhotoLoaderHolder.instance;
        }
        holder.loader.photos.add(this);
    }
}
