package rsaerrors;

/**
 * The server has no roadside-assistance info for this technician (404 on GET rsa).
 */
public final class RsaNotFoundException extends Exception {

    public RsaNotFoundException() {
        super("No RSA info");
    }
}
