// Stand-in for the Apptentive SDK's ApptentiveActivityInfo (no registry serves the SDK): the activity the SDK shows its interactions over.
package u2;

import android.app.Activity;

public interface b {
    Activity getActivity();
}
