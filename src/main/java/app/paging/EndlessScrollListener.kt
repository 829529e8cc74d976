/*
 * Requests the next page when the user scrolls within three data items of the end. The loading
 * flag blocks further requests until the data item count grows past the count recorded at the last
 * request, and the page number passed to onLoadMore starts at 1.
 */
package app.paging

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telmera.fsdapp.R

abstract class EndlessScrollListener : RecyclerView.OnScrollListener() {
    private var previousTotal = 0
    private var loading = true
    private var currentPage = 1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Throws ClassCastException if the RecyclerView uses any other kind of layout manager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val itemCount = countDataItems(recyclerView, layoutManager.itemCount)
        if (itemCount == 0) return

        if (itemCount > previousTotal) loading = false

        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        val visibleThreshold = 3
        // With 20 items and last visible position 17, 17 + 3 >= 20 fires page 1 and records 20;
        // nothing fires again until the count exceeds 20.
        if (lastVisibleItem + visibleThreshold >= itemCount && !loading) {
            previousTotal = itemCount
            loading = true
            onLoadMore(currentPage)
            currentPage++
        }
    }

    // The loading spinner row is not a data item
    private fun countDataItems(recyclerView: RecyclerView, itemCount: Int): Int {
        // Only searches the currently attached child views, so an off-screen spinner row is
        // counted as data.
        return if (recyclerView.findViewById<View>(R.id.loading_spinner) != null) itemCount - 1 else itemCount
    }

    protected abstract fun onLoadMore(currentPageCount: Int)
}
