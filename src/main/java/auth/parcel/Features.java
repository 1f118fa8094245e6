/*
 * Defines four shared Feature constants, each pairing a name string with a version number, in an
 * abstract class used only as a holder for these static instances.
 */
package auth.parcel;

import com.google.android.gms.common.Feature;

public abstract class Features {
    public static final Feature accountCapabilityApi = new Feature("account_capability_api", 1L);
    public static final Feature googleAuthServiceAccounts = new Feature("google_auth_service_accounts", 2L);
    public static final Feature googleAuthServiceToken = new Feature("google_auth_service_token", 3L);
    /**
     * The version numbers are set per name, not as one running sequence, so this one repeats 1.
     */
    public static final Feature workAccountClientIsWhitelisted = new Feature("work_account_client_is_whitelisted", 1L);
}
