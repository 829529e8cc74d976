package ui.title;

/**
 * Accepts a Titled source and reads its title through getTitle.
 */
public interface TitleConsumer {
  void attachTitle(Titled titled);
}
