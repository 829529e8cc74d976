/*
 * Bottom sheet variant that applies one action, passed as an Int argument, to every row that is
 * tapped.
 */
package com.telmera.fsdapp.ui.call.fragment

import android.os.Bundle
import com.telmera.fsdapp.ui.model.ContactAction
import com.telmera.fsdapp.ui.model.ContactMethodUiModel
import contactlist.SimpleContactAdapter

class SingleTypeCallDialogFragment : CallDialogFragment() {

    private var action: Int = 0

    override fun setupAdapter() {
        contactListAdapter = SimpleContactAdapter().also {
            // The action field is read at click time and mapped to a ContactAction through
            // getAction.
            it.setOnItemClickListener { contactMethod ->
                dispatchAction(ContactAction.getAction(action), contactMethod.value)
            }
        }
    }

    override fun readArguments(args: Bundle?) {
        // Throws if the bundle or the action key is missing; newInstance always writes both keys.
        action = args?.get("action") as Int
        super.readArguments(args)
    }

    companion object {
        fun newInstance(contactMethods: ArrayList<ContactMethodUiModel>, action: Int) = SingleTypeCallDialogFragment().apply {
            arguments = Bundle().apply {
                putInt("action", action)
                putParcelableArrayList("contactMethods", contactMethods)
            }
        }
    }
}
