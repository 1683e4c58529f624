package stubs.backend;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import okhttp3.mockwebserver.MockWebServer;

/**
 * Local stand-in for the app's backend API (the server behind the Retrofit *Api interfaces, which
 * can't be had). A MockWebServer on a free port of 127.0.0.1 answers every endpoint the app names,
 * in the JSON its entity classes read; see Api for the base URL, status codes and the paths
 * invented for interfaces missing from the tree.
 *
 * Sign-in and billing are plain stand-ins: a sign-in code is made per phone number and printed to
 * stdout (and given by lastCode); gateway payments stay unpaid unless a test calls markPaid, and
 * only a wallet charge settled so fills the wallet. Every request is logged to stdout.
 *
 * Start by hand: java -cp ... stubs.backend.BackendStub [port]  (prints the base URL).
 */
public final class BackendStub {
    final State state = new State();
    private final Api api = new Api(this);
    private final MockWebServer server = new MockWebServer();
    private volatile String url;

    public BackendStub() {
        AccountRoutes.register(api);
        CarRoutes.register(api);
        PaymentRoutes.register(api);
        ContentRoutes.register(api);
        SdkRoutes.register(api);
        server.setDispatcher(api);
    }

    /** Starts on a free port of 127.0.0.1. */
    public BackendStub start() {
        return start(0);
    }

    public BackendStub start(int port) {
        try {
            server.start(InetAddress.getByName("127.0.0.1"), port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        url = "http://127.0.0.1:" + server.getPort() + "/";
        return this;
    }

    /** The base URL for the app's Retrofit, ending in "/": http://127.0.0.1:PORT/ */
    public String url() {
        if (url == null) throw new IllegalStateException("start() first");
        return url;
    }

    public void shutdown() {
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The last code texted to this phone number (sign-in, police-penalty inquiry or document bag recovery), or null. */
    public String lastCode(String phone) {
        return state.sentCodes.get(phone);
    }

    /**
     * The billing stand-in's only way to settle an invoice: marks it paid, and with it the debts,
     * police-penalty inquiry and clearance items it covers, or for a wallet charge (whose invoice
     * id the charge's payment carries) puts its amount into the wallet. Returns false for an unknown id.
     */
    public boolean markPaid(int invoiceId) {
        synchronized (api) {
            return PaymentRoutes.settle(state, invoiceId);
        }
    }

    /** The parcels the attribution SDK posted, oldest first, as the JSON it sent. */
    public java.util.List<java.util.Map<String, Object>> sdkParcels() {
        synchronized (SdkRoutes.parcels) {
            return new java.util.ArrayList<>(SdkRoutes.parcels);
        }
    }

    public static void main(String[] args) {
        BackendStub stub = new BackendStub().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[backend] listening at " + stub.url());
        Runtime.getRuntime().addShutdownHook(new Thread(stub::shutdown));
    }
}
