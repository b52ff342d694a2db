/*
 * Routes a click on a trip gallery button by its code, either switching views on the gallery
 * activity or calling its photo or map method.
 */
package gallery;

import android.view.View;

import dalvenor.kamap.wycieczki.galeria.c_act_wycieczki_galeria;

/**
 * Buttons of the trip gallery: 0 shows the description, 1 the photos, 2 the chosen point on the
 * map.
 */
public final class GalleryClickListener implements View.OnClickListener {
    public final c_act_wycieczki_galeria activity;
    public final int code;

    public GalleryClickListener(c_act_wycieczki_galeria activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        final c_act_wycieczki_galeria activity = this.activity;
        switch (code) {
            case 0:
                // The photo pager and its tabs are hidden before the description is shown, and the
                // selected state of the two buttons is swapped so that they mark the shown tab.
                activity.pager.setVisibility(View.GONE);
                activity.tabStrip.setVisibility(View.GONE);
                activity.descriptionLayout.setVisibility(View.VISIBLE);
                activity.descriptionButton.setSelected(true);
                activity.photosButton.setSelected(false);
                break;
            case 1:
                activity.showPhotos();
                break;
            // Any code other than 0 and 1 ends up here.
            default:
                activity.openPointOnMap();
                break;
        }
    }
}
