package kotlinx.android.synthetic.main.activity_attachments

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.telmera.fsdapp.R

val Activity.attachments_recycler_view get() = findViewById<RecyclerView>(R.id.attachments_recycler_view)
val Activity.empty_attachments_list_holder get() = findViewById<View>(R.id.empty_attachments_list_holder)
val Activity.fab get() = findViewById<FloatingActionButton>(R.id.fab)
val Activity.swipe_refresh_layout get() = findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
val Activity.toolbar get() = findViewById<Toolbar>(R.id.toolbar)
