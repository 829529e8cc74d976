package kotlinx.android.synthetic.main.contact_history_list_activity

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import com.telmera.fsdapp.R

val Activity.toolbar get() = findViewById<Toolbar>(R.id.toolbar)
