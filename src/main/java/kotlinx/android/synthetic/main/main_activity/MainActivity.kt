package kotlinx.android.synthetic.main.main_activity

import android.app.Activity
import android.widget.ProgressBar
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.telmera.fsdapp.R

val Activity.drawerLayout get() = findViewById<DrawerLayout>(R.id.drawerLayout)
val Activity.navView get() = findViewById<NavigationView>(R.id.navView)
val Activity.progressBar get() = findViewById<ProgressBar>(R.id.progressBar)
