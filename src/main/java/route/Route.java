/*
 * Bundles a k8.a_2 address, a Proxy and the InetSocketAddress to connect to into an immutable
 * value that is compared by all three fields.
 */
package route;

import kotlin.jvm.internal.Intrinsics;
import java.net.InetSocketAddress;
import java.net.Proxy;

/**
 * A route: an address, the proxy used to reach it and the socket address to connect to.
 */
public final class Route {
    public final InetSocketAddress socketAddress;
    public final k8.a_2 address;
    public final Proxy proxy;

    public Route(k8.a_2 address, Proxy proxy, InetSocketAddress socketAddress) {
        // The intrinsic checks throw when address or socketAddress is null.
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(socketAddress, "socketAddress");
        this.address = address;
        this.proxy = proxy;
        this.socketAddress = socketAddress;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Route) {
            Route that = (Route)other;
            // areEqual is a null-safe equals, so two routes are equal only when address, proxy and
            // socket address all match.
            return Intrinsics.areEqual(that.address, this.address) && Intrinsics.areEqual(that.proxy, this.proxy) && Intrinsics.areEqual(that.socketAddress, this.socketAddress);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Mixes the same three fields as equals with the 17/31 scheme, so equal routes give equal
        // hashes.
        int result = 17;
        result = result * 31 + this.address.hashCode();
        result = result * 31 + this.proxy.hashCode();
        result = result * 31 + this.socketAddress.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Only the socket address appears in the text, so routes that differ in address or proxy
        // print alike.
        return "Route{" + this.socketAddress + '}';
    }
}
