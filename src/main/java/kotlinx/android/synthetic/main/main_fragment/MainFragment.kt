package kotlinx.android.synthetic.main.main_fragment

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.telmera.fsdapp.R
import kotlinx.android.synthetic.SyntheticViews

val Fragment.appBar get() = SyntheticViews.find<AppBarLayout>(this, R.id.appBar)
val Fragment.closesFullMapButton get() = SyntheticViews.find<View>(this, R.id.closesFullMapButton)
val Fragment.dashboardViewPager get() = SyntheticViews.find<ViewPager>(this, R.id.dashboardViewPager)
val Fragment.filterTabs get() = SyntheticViews.find<TabLayout>(this, R.id.filterTabs)
val Fragment.toolBar get() = SyntheticViews.find<Toolbar>(this, R.id.toolBar)
