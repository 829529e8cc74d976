package guide;

import com.telmera.fsdapp.R;

/**
 * The view ids of the onboarding guide's layouts (guide_base, guide_content).
 */
public final class ViewIds {
    public static final int slides_container = R.id.slides_container;
    public static final int tab_layout = R.id.tab_layout;
    public static final int next_slide = R.id.next_slide;
    public static final int skip_slide = R.id.skip_slide;
    public static final int finishButton = R.id.finishButton;
    public static final int header_image = R.id.header_image;
    public static final int body = R.id.body;
    public static final int title = R.id.title;

    private ViewIds() {
    }
}
