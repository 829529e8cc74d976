// Stand-in for the Apptentive SDK's configuration (no registry serves the SDK): the app's key and signature.
package u2;

public final class d_2 {
    public final String key;
    public final String signature;

    public d_2(String key, String signature) {
        this.key = key;
        this.signature = signature;
    }
}
