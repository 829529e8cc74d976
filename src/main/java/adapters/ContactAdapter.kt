package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.constants.ViewIds
import com.telmera.fsdapp.R
import com.telmera.fsdapp.ui.model.ContactUiModel

/**
 * The contacts of a job, one row with the name each; a tap hands the contact to clickListener.
 */
class ContactAdapter : RecyclerView.Adapter<ContactAdapter.ContactViewHolder>() {

    var clickListener: ((ContactUiModel) -> Unit)? = null

    private var contacts: List<ContactUiModel> = emptyList()

    fun setContacts(contacts: List<ContactUiModel>) {
        this.contacts = contacts
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder =
        ContactViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.contact_item_component, parent, false)
        )

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        holder.bind(contacts[position], clickListener)
    }

    override fun getItemCount(): Int = contacts.size

    class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(contact: ContactUiModel, listener: ((ContactUiModel) -> Unit)?) {
            itemView.findViewById<TextView>(ViewIds.title_contact)!!.text = contact.name
            itemView.setOnClickListener { listener?.invoke(contact) }
        }
    }
}
