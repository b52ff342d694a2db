// Stand-in for OkHttp's BasicCertificateChainCleaner under a readable name: keeps the trust root index.
package certificates;

public final class BasicCertificateChainCleaner extends android.support.v4.media.session.b_2 {
    public final Object trustRootIndex;

    public BasicCertificateChainCleaner(Object trustRootIndex) {
        this.trustRootIndex = trustRootIndex;
    }
}
