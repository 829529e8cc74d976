package guide;

import com.telmera.fsdapp.R;

/**
 * The onboarding guide's window animations: the guide slides in over the calling screen and out
 * again.
 */
public final class AnimRes {
    public static final int enter_animation_guide_activity = R.anim.enter_animation_guide_activity;
    public static final int exit_animation_calling_activity = R.anim.exit_animation_calling_activity;
    public static final int exit_animation_guide_activity = R.anim.exit_animation_guide_activity;

    private AnimRes() {
    }
}
