package kotlinx.android.synthetic.main.map_container

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.telmera.fsdapp.R
import com.telmera.fsdapp.ui.map.view.GestureFrameLayout
import kotlinx.android.synthetic.SyntheticViews

val Fragment.closesFullMapButton get() = SyntheticViews.find<View>(this, R.id.closesFullMapButton)
val Fragment.mapLayout get() = SyntheticViews.find<GestureFrameLayout>(this, R.id.mapLayout)
val Fragment.mapCardHolder get() = SyntheticViews.find<View>(this, R.id.mapCardHolder)
val Fragment.recenterButton get() = SyntheticViews.find<View>(this, R.id.recenterButton)
val Fragment.visitCardViewPager get() = SyntheticViews.find<ViewPager2>(this, R.id.visitCardViewPager)
