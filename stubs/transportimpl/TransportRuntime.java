// Stand-in for Firebase transport's TransportRuntime under a readable name: its transports send nothing; only the members the app calls.
package transportimpl;

import lambdas.TransformerLambda;
import transport.PayloadEncoding;
import transport.Transport;

public class TransportRuntime implements transport.EventTransportFactory {
    public Transport getTransport(String name, PayloadEncoding encoding, TransformerLambda transformer) {
        return new Transport();
    }
}
