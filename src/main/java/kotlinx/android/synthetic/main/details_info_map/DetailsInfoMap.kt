package kotlinx.android.synthetic.main.details_info_map

import androidx.fragment.app.Fragment
import com.google.android.gms.maps.MapView
import com.telmera.fsdapp.R
import kotlinx.android.synthetic.SyntheticViews

val Fragment.map get() = SyntheticViews.find<MapView>(this, R.id.map)
