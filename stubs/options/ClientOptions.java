package options;

/** Billing stand-in: the client's builder options (pending purchases); the stand-in reads none. */
public final class ClientOptions {
    public final int flags;

    public ClientOptions(int flags) {
        this.flags = flags;
    }
}
