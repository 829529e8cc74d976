package wl;

/**
 * Network helpers of the gateway session: the correlation id each position message carries.
 */
public interface NetworkInfo {
    String generateCorrelationId();
}
