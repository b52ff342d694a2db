package app.ui;

import android.content.DialogInterface;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import app.core2.MapAlias;
import app.core2.OptionsManager;

import app.trail.RouteLoadTask;

import dalvenor.kamap.R;
import dalvenor.kamap.miejsca.c_act_miesca_opis_miesca;
import dalvenor.kamap.spolecznosciowe.MediaUtils;
import dalvenor.kamap.spolecznosciowe.Photo;
import dalvenor.kamap.menu.c_act_usunMapa;
import dalvenor.kamap.sciezka.c_act_punkty_skasuj;
import dalvenor.kamap.sciezka.c_act_sciezka_skasuj;
import dalvenor.kamap.sciezka.c_act_trasy_skasuj;
import gallery.ui.PhotoFragment;

/**
 * Positive button of the delete confirmations. Action 0 deletes the map picked on c_act_usunMapa,
 * 3 the points file, 4 the path file and 5 the route file picked on their delete screens. Each
 * shows a toast and refreshes its list. Action 1 turns the trip shown on the place screen into the
 * route. Action 6 deletes the photo shown on the gallery's photo page.
 */
public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    public final int action;
    public final Object target;

    public ConfirmDeleteListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0: {
                c_act_usunMapa activity = (c_act_usunMapa) this.target;
                MapAlias map = (MapAlias) OptionsManager.maps.get(activity.selectedIndex);
                // the description file, then the map and calibration files it names
                boolean deleted = new File(map.path).delete();
                if (map.mapFile != null) {
                    new File(map.directory + map.mapFile).delete();
                }
                if (map.calibrationFile != null) {
                    new File(map.directory + map.calibrationFile).delete();
                }
                Toast.makeText(activity.getApplicationContext(), deleted ? R.string.plik_skasowany : R.string.file_deletion_failure, Toast.LENGTH_SHORT).show();
                // onCreate scans the maps again and rebuilds the list
                activity.recreate();
                return;
            }
            case 1: {
                // place screen: the shown trip becomes the route
                new RouteLoadTask((c_act_miesca_opis_miesca) this.target, 1).execute(new String[]{""});
                return;
            }
            case 3: {
                c_act_punkty_skasuj activity = (c_act_punkty_skasuj) this.target;
                boolean deleted = activity.wybrano != null && new File(activity.wybrano).delete();
                Toast.makeText(activity.getApplicationContext(), deleted ? R.string.plik_skasowany : R.string.punkt_skasuj_niepowodzenie, Toast.LENGTH_SHORT).show();
                activity.refreshFileList();
                return;
            }
            case 4: {
                c_act_sciezka_skasuj activity = (c_act_sciezka_skasuj) this.target;
                boolean deleted = activity.selectedName != null && new File(activity.selectedName).delete();
                Toast.makeText(activity.getApplicationContext(), deleted ? R.string.plik_skasowany : R.string.sciezka_skasuj_niepowodzenie, Toast.LENGTH_SHORT).show();
                activity.reloadTrackList();
                return;
            }
            case 5: {
                c_act_trasy_skasuj activity = (c_act_trasy_skasuj) this.target;
                boolean deleted = activity.selectedFile != null && new File(activity.selectedFile).delete();
                Toast.makeText(activity.getApplicationContext(), deleted ? R.string.plik_skasowany : R.string.trasa_skasuj_niepowodzenie, Toast.LENGTH_SHORT).show();
                activity.updateFileList();
                return;
            }
            case 6: {
                // the photo shown on the gallery's photo page; the page moves on to its neighbour
                PhotoFragment fragment = (PhotoFragment) this.target;
                Photo photo = fragment.photo;
                if (!photo.delete()) {
                    if (photo.uri != null) {
                        ArrayList<Uri> uris = new ArrayList<Uri>();
                        uris.add(photo.uri);
                        MediaUtils.deleteMedia(uris, fragment.requireActivity());
                    }
                    return;
                }
                fragment.photos.remove(photo);
                if (fragment.galleryFragment != null) {
                    fragment.galleryFragment.adapter.removePhoto(photo);
                }
                if (fragment.photos.isEmpty()) {
                    fragment.galleryActivity.onBackPressed();
                    return;
                }
                fragment.position = Math.min(fragment.position, fragment.photos.size() - 1);
                fragment.photo = (Photo) fragment.photos.get(fragment.position);
                fragment.loadPhoto();
                fragment.updateTitle();
                return;
            }
            default:
                dialog.cancel();
        }
    }
}
