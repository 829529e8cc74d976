package guide;

/**
 * What the guide's skip button does: close the guide, or jump to the last slide.
 */
public enum GuideAction {
    CLOSE_TUTORIAL,
    SHOW_LAST_SLIDE
}
