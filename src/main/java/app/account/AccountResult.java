package app.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

/** The Google account on the device: its e-mail, or null when no account can be read. */
public final class AccountResult {
    public final Context context;

    public AccountResult(Context context) {
        this.context = context;
    }

    public String getAccountEmail() {
        try {
            Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
            if (accounts.length > 0) {
                return accounts[0].name;
            }
        } catch (Throwable e) {
        }
        return null;
    }

    /** Tekst do pola nazwy: e-mail konta albo pusty. */
    public String getText() {
        String email = getAccountEmail();
        return email == null ? "" : email;
    }
}
