// Stand-in for Play services' AccountPicker (renamed by R8): w = newChooseAccountIntent; hands on to the platform's AccountManager chooser.
package g3;

import android.accounts.AccountManager;
import android.content.Intent;

import U5.s;

public class f_2 {
    public static Intent w(s options) {
        String[] types = options.d == null ? null : options.d.toArray(new String[0]);
        return AccountManager.newChooseAccountIntent(null, null, types, null, null, null, null);
    }
}
