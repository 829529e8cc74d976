package kotlinx.android.synthetic.main.offline_hint_first_time

import android.widget.Button
import androidx.fragment.app.Fragment
import com.telmera.fsdapp.R
import kotlinx.android.synthetic.SyntheticViews

val Fragment.offline_hint_ok get() = SyntheticViews.find<Button>(this, R.id.offline_hint_ok)
