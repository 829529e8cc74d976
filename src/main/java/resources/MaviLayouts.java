package resources;

import com.telmera.fsdapp.R;

/**
 * Layouts of the version-check screens (com/telmera/mavi/ui/mavi).
 */
public final class MaviLayouts {
    public static final int mavi_eol = R.layout.mavi_eol;
    public static final int mavi_new_version = R.layout.mavi_new_version;
    public static final int mavi_offline = R.layout.mavi_offline;
    public static final int mavi_whats_new = R.layout.mavi_whats_new;

    private MaviLayouts() {
    }
}
