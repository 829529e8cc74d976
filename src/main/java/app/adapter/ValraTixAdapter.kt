package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.telmera.fsdapp.R
import com.telmera.fsdapp.ui.model.ValraTixUiModel

/**
 * The rows of the feature overrides screen: each feature's name, a switch with its value and the
 * "overridden" mark. Flipping the switch overrides the feature with the new value; tapping the mark
 * drops the override. Both are handed to onChange.
 */
class ValraTixAdapter(
    private val context: Context,
    private val onChange: (ValraTixUiModel) -> Unit
) : RecyclerView.Adapter<ValraTixAdapter.FeatureHolder>() {

    private var items: List<ValraTixUiModel> = emptyList()

    fun setItems(features: List<ValraTixUiModel>) {
        items = features
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FeatureHolder(LayoutInflater.from(context).inflate(R.layout.feature_override_item, parent, false))

    override fun onBindViewHolder(holder: FeatureHolder, position: Int) {
        val model = items[position]
        holder.name.text = model.name.displayName
        holder.toggle.setOnCheckedChangeListener(null)
        holder.toggle.isChecked = model.enabled
        holder.toggle.setOnCheckedChangeListener { _, isChecked -> onChange(model.copy(enabled = isChecked, overridden = true)) }
        holder.overridden.visibility = if (model.overridden) View.VISIBLE else View.GONE
        holder.overridden.setOnClickListener { onChange(model.copy(overridden = false)) }
    }

    class FeatureHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(R.id.featureName)!!
        val toggle: SwitchCompat = view.findViewById<SwitchCompat>(R.id.toggle)!!
        val overridden: TextView = view.findViewById<TextView>(R.id.overridden_label)!!
    }
}
