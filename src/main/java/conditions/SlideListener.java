package conditions;

/**
 * Notifies the parent if the slide is finished
 */
public interface SlideListener {
    /**
     * Called by SlideAnimator only after the view has been set to GONE.
     */
    void onSlideFinished();
}
