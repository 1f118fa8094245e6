// Stand-in for a Google Mobile Ads internal service object that a Dagger factory (ServiceProvider)
// builds; nothing in this build uses it beyond creating it.
package factory;

public final class AdService {
}
