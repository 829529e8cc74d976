package kotlinx.android.synthetic.main.main_activity

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.telmera.fsdapp.R
import kotlinx.android.synthetic.SyntheticViews

val Activity.drawerLayout get() = SyntheticViews.find<DrawerLayout>(this, R.id.drawerLayout)
val Activity.navView get() = SyntheticViews.find<NavigationView>(this, R.id.navView)
val Activity.progressBar get() = SyntheticViews.find<ProgressBar>(this, R.id.progressBar)
val Activity.fragmentContainer get() = SyntheticViews.find<FrameLayout>(this, R.id.fragmentContainer)
val Activity.versionInfo get() = SyntheticViews.find<TextView>(this, R.id.versionInfo)
