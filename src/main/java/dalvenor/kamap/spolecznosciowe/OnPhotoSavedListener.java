/*
 * Callback that receives the Photo, possibly renamed, after PhotoSaveClickListener finishes a
 * save.
 */
package dalvenor.kamap.spolecznosciowe;

public interface OnPhotoSavedListener {
    void onPhotoSaved(Photo photo);
}
