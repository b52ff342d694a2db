package tasks;

import app.core2.OptionsManager;
import app.request.RequestBuilder;
import app.tasks2.HtmlBridge;
import dalvenor.kamap.wycieczki.c_act_wycieczki_utworz_dodaj_sciezke;
import dalvenor.kamap.wycieczki.c_act_wycieczki_web;

/**
 * Work posted to the main thread; code picks it: 22 selects the saved file in the trip path
 * screen's spinner, 23 reads the trips-service page handed over by the web screen's JavaScript
 * bridge.
 */
public final class MainThreadRunnable implements Runnable {
    public final Object owner;
    public final int code;
    public final Object value;

    public MainThreadRunnable(Object owner, int code, Object value) {
        this.owner = owner;
        this.code = code;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 22: {
                c_act_wycieczki_utworz_dodaj_sciezke screen = (c_act_wycieczki_utworz_dodaj_sciezke) this.owner;
                String saved = (String) this.value;
                if (saved == null || screen.pliki == null) {
                    return;
                }
                for (int i = 0; i < screen.pliki.length; i++) {
                    if (screen.pliki[i].equals(saved)) {
                        screen.spinner.setSelection(i);
                        screen.wybranySciezka = saved;
                        return;
                    }
                }
                return;
            }
            case 23: {
                c_act_wycieczki_web web = ((HtmlBridge) this.owner).activity;
                String html = (String) this.value;
                if (html == null) {
                    return;
                }
                // A page shown after logging in carries the account in hidden fields, saved like
                // the settings under the same names.
                String login = c_act_wycieczki_web.extractHtmlValue("Wycieczki_login", html);
                String userCode = c_act_wycieczki_web.extractHtmlValue("Wycieczki_skrut", html);
                if (login != null && userCode != null) {
                    String surname = c_act_wycieczki_web.extractHtmlValue("Wycieczki_nazwisko", html);
                    String name = c_act_wycieczki_web.extractHtmlValue("Wycieczki_imie", html);
                    RequestBuilder account = OptionsManager.tourManager.draft;
                    account.setCredentials(login, surname, name, userCode);
                    OptionsManager.savePreferences(false);
                }
                // A trip page offers its zip file and size; downloading starts after the terms
                // are accepted.
                String file = c_act_wycieczki_web.extractHtmlValue("Wycieczki_plik", html);
                String size = c_act_wycieczki_web.extractHtmlValue("Wycieczki_rozmiar", html);
                if (file != null && size != null) {
                    try {
                        web.showTermsDialog(Integer.parseInt(size.trim()), file);
                    } catch (NumberFormatException e) {
                    }
                }
                return;
            }
            default:
                return;
        }
    }
}
