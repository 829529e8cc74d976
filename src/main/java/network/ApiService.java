package network;

/**
 * Where the app keeps whether the onboarding guide has been shown on this device.
 */
public interface ApiService {

    boolean isOnboardingShown();

    void setOnboardingShown(boolean shown);
}
