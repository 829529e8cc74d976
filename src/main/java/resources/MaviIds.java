package resources;

import com.telmera.fsdapp.R;

/**
 * View ids of the version-check screens (com/telmera/mavi/ui/mavi).
 */
public final class MaviIds {
    public static final int whats_new_text = R.id.whats_new_text;

    private MaviIds() {
    }
}
