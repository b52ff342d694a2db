// Stand-in for Play services' ClientSettings, renamed by R8 (A = optional APIs' settings).
package D3;

import android.accounts.Account;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class t_2 {
    public final Account account;
    public final Set requiredScopes;
    public final Object A;
    public final String realClientPackageName;
    public final String realClientClassName;
    public final Object signInOptions;

    /**
     * The stub only stores its arguments, while Play services' ClientSettings also gathers every
     * requested scope into one set.
     */
    public t_2(Account account, Set requiredScopes, Map optionalApiSettings, String realClientPackageName, String realClientClassName, Object signInOptions) {
        this.account = account;
        this.requiredScopes = requiredScopes;
        this.A = optionalApiSettings == null ? new HashMap() : optionalApiSettings;
        this.realClientPackageName = realClientPackageName;
        this.realClientClassName = realClientClassName;
        this.signInOptions = signInOptions;
    }
}
