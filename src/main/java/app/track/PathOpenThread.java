/*
 * Loads a path on a worker thread and hands the result back to the owner activity. Case 0 builds a
 * new Track and reads pendingPath as GPX or KML, depending on gpxButton. Any other case reloads
 * the existing route from its text file. After a successful load the points are reversed, and in
 * both cases selectedType receives either the success message or the failure message. A finally
 * block then dismisses the progress dialog, posts pickListener on the owner's handler and finishes
 * the activity, so the screen closes whether loading worked or not.
 */
package app.track;

import app.core2.OptionsManager;

import dalvenor.kamap.R;
import dalvenor.kamap.sciezka.c_act_sciezka_otworz;

public final class PathOpenThread extends Thread
{
    public final int caseIndex;
    public final c_act_sciezka_otworz owner;

    public PathOpenThread(c_act_sciezka_otworz owner, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        switch (caseIndex) {
        case 0: {
            try {
                // The new Track replaces OptionsManager.navState.route before loading, so even a
                // failed load leaves this new Track in place of the old route.
                OptionsManager.navState.route = new Track(owner.getApplicationContext(), "paths/", "sciezka1");
                if (owner.gpxButton.isChecked()) {
                    // loadGpx and loadKml report success as a boolean. Only on true are the points
                    // reversed and the success text chosen; false leaves the points untouched.
                    if (OptionsManager.navState.route.loadGpx(c_act_sciezka_otworz.pendingPath)) {
                        OptionsManager.navState.route.reversePoints();
                        owner.selectedType = owner.getString(R.string.plik_wczytany_prawidlowo);
                    } else {
                        owner.selectedType = owner.getString(R.string.blad_otwarcia_pliku);
                    }
                } else {
                    if (OptionsManager.navState.route.loadKml(c_act_sciezka_otworz.pendingPath)) {
                        OptionsManager.navState.route.reversePoints();
                        owner.selectedType = owner.getString(R.string.plik_wczytany_prawidlowo);
                    } else {
                        owner.selectedType = owner.getString(R.string.blad_otwarcia_pliku);
                    }
                }
                // pathDistance is reset only when no exception was thrown, because the catch block
                // skips this line.
                OptionsManager.navState.pathDistance = 0.0;
            } catch (Throwable th) {
                // Any Throwable, for example from reading the file, becomes the same user-facing
                // failure message as a false return.
                owner.selectedType = owner.getString(R.string.blad_otwarcia_pliku);
            } finally {
                String path = c_act_sciezka_otworz.pendingPath;
                // finally runs on every path, so progressDialog must have been set by the click
                // handler before this thread started.
                owner.applyOrientation();
                /*Ukrywamy dialog*/
                owner.progressDialog.dismiss();
                owner.handler.post(owner.pickListener);
                owner.cancelAndFinish();
            }
            break;
        }
        default: {
            try {
                // Rereads the route already held in navState; a failure here keeps the needHeader
                // value set earlier by the click handler.
                if (OptionsManager.navState.route.loadTextFile()) {
                    OptionsManager.navState.route.reversePoints();
                    owner.selectedType = owner.getString(R.string.plik_wczytany_prawidlowo);
                    // needHeader is cleared only after a successful text reload.
                    OptionsManager.navState.route.needHeader = false;
                } else {
                    owner.selectedType = owner.getString(R.string.blad_otwarcia_pliku);
                }
                OptionsManager.navState.pathDistance = 0.0;
                String path = c_act_sciezka_otworz.pendingPath;
            } catch (Throwable th2) {
                owner.selectedType = owner.getString(R.string.blad_otwarcia_pliku);
            } finally {
                owner.applyOrientation();
                /*Ukrywamy dialog*/
                owner.progressDialog.dismiss();
                // The result is handed over by posting pickListener to the owner's handler, and
                // the activity is closed right after.
                owner.handler.post(owner.pickListener);
                owner.cancelAndFinish();
            }
            break;
        }
        }
    }
}
