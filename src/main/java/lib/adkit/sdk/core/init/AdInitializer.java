package lib.adkit.sdk.core.init;

/**
 * The same ad life-cycle singleton as app.sdk.ads.mediation.init.AdInitializer, under the name the
 * screens' base activity uses.
 */
public class AdInitializer extends app.sdk.ads.mediation.init.AdInitializer {
}
