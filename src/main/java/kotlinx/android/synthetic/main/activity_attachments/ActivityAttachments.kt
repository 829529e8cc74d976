package kotlinx.android.synthetic.main.activity_attachments

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.telmera.fsdapp.R
import kotlinx.android.synthetic.SyntheticViews

val Activity.attachments_recycler_view get() = SyntheticViews.find<RecyclerView>(this, R.id.attachments_recycler_view)
val Activity.empty_attachments_list_holder get() = SyntheticViews.find<View>(this, R.id.empty_attachments_list_holder)
val Activity.fab get() = SyntheticViews.find<FloatingActionButton>(this, R.id.fab)
val Activity.swipe_refresh_layout get() = SyntheticViews.find<SwipeRefreshLayout>(this, R.id.swipe_refresh_layout)
val Activity.toolbar get() = SyntheticViews.find<Toolbar>(this, R.id.toolbar)
