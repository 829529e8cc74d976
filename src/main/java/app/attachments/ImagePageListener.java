/*
 * Image pager callbacks for moving to the next page and reporting the current page number.
 */
package app.attachments;

public interface ImagePageListener {
    void onNext();
    void onPageChanged(int pageNumber);
}
