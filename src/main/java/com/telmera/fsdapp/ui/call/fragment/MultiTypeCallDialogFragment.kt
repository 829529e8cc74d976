/*
 * Bottom sheet variant whose rows each carry their own contact action. A tap dispatches that row's
 * action with its value, and rows without an action do nothing. newInstance stores the list under
 * the key the base class reads.
 */
package com.telmera.fsdapp.ui.call.fragment

import android.os.Bundle
import com.telmera.fsdapp.ui.model.ContactMethodUiModel
import contactlist.FullContactAdapter

class MultiTypeCallDialogFragment : CallDialogFragment() {
    override fun setupAdapter() {
        contactListAdapter = FullContactAdapter().also {
            it.setOnItemClickListener { contactMethod ->
                contactMethod.contactAction?.let { action -> dispatchAction(action, contactMethod.value) }
            }
        }
    }

    companion object {
        fun newInstance(contactMethods: ArrayList<ContactMethodUiModel>) = MultiTypeCallDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList("contactMethods", contactMethods)
            }
        }
    }
}
