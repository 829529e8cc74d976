/*
 * Supplies an int title, which TitleConsumer receives through attachTitle or consume.
 */
package ui.title;

public interface Titled {
  int getTitle();
}
