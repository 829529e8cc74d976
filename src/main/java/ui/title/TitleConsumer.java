package ui.title;

/**
 * Accepts a Titled source and reads its title through getTitle.
 */
public interface TitleConsumer {
  void attachTitle(Titled titled);

  /**
   * The name FSDBottomSheetDialog calls.
   */
  default void consume(Titled titled) {
    attachTitle(titled);
  }
}
