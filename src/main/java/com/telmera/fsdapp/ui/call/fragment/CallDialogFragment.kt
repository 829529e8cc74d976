/*
 * Shows a bottom sheet listing contact methods and turns a tapped entry into an email, link or
 * call request on the injected presenter. Arguments are read in onCreateView, so contactMethods
 * exists before onViewCreated builds the list through the subclass's setupAdapter. The list is
 * then handed to the presenter, which answers through showContacts or the error callbacks. Errors
 * go to the hosting context as a string resource when it implements ContactIndexListener, and
 * dismissing tears down the presenter and drops the host.
 */
package com.telmera.fsdapp.ui.call.fragment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.constants.ViewIds
import app.contacts.ui.ContactIndexListener
import app.contacts.ui.ContactMethodPresenter
import app.contacts.ui.ContactMethodsScreen
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telmera.fsdapp.R
import com.telmera.fsdapp.ui.model.ContactAction
import com.telmera.fsdapp.ui.model.ContactMethodUiModel
import contactlist.ContactListAdapter
import org.koin.android.ext.android.inject

abstract class CallDialogFragment : BottomSheetDialogFragment(), ContactMethodsScreen {
    protected lateinit var contactListAdapter: ContactListAdapter
    private var host: ContactIndexListener? = null
    private val presenter: ContactMethodPresenter by inject()
    protected abstract fun setupAdapter()
    /**
     * Filled from the arguments bundle in readArguments; loadContacts reads it in onViewCreated,
     * so it must be set before the view is created.
     */
    protected lateinit var contactMethods: ArrayList<ContactMethodUiModel>

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A context without ContactIndexListener leaves host null, and showError then does
        // nothing.
        if (context is ContactIndexListener) {
            host = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        readArguments(arguments)

        return inflater.inflate(R.layout.call_fragment, container)
    }

    override fun onDestroyView() {
        // Drops the click listener, whose lambda calls back into this fragment, before the view
        // goes away.
        contactListAdapter.setOnItemClickListener(null)
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        presenter.destroy()
        host = null
        super.onDismiss(dialog)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupList()
        loadContacts()
    }

    private fun setupList() {
        // The subclass must assign contactListAdapter here before it is attached to the
        // RecyclerView below.
        setupAdapter()
        requireView().findViewById<RecyclerView>(ViewIds.call_container)!!.apply {
            layoutManager = LinearLayoutManager(this@CallDialogFragment.context)
            adapter = contactListAdapter
        }
    }

    protected fun dispatchAction(
        action: ContactAction,
        contactMethod: String
    ) {
        when (action) {
            ContactAction.EMAIL -> presenter.sendEmail(contactMethod)
            // SMS entries are opened as links; any other action is ignored.
            ContactAction.SMS -> presenter.openLink(contactMethod)
            ContactAction.CALL -> presenter.callNumber(contactMethod)
            else -> Unit
        }
    }

    override fun showNoSmsApp() {
        showError(R.string.no_sms_app_available)
    }

    override fun hideLoading() {
        showError(R.string.no_email_app_available)
    }

    override fun close() {
        dismissAllowingStateLoss()
    }

    override fun showEmpty() {
        showError(R.string.no_call_app_available)
    }

    private fun loadContacts() {
        // Passes this fragment as the screen so the presenter can call back into showContacts or
        // the error methods.
        presenter.showContactMethods(this, contactMethods)
    }

    override fun showContacts(contactMethods: ArrayList<ContactMethodUiModel>) {
        contactListAdapter.setContactMethods(contactMethods)
    }

    protected open fun readArguments(args: Bundle?) {
        // A null bundle or a missing key makes the cast to a non-null list throw.
        this.contactMethods =
            args?.getParcelableArrayList<ContactMethodUiModel>("contactMethods") as ArrayList<ContactMethodUiModel>
    }

    private fun showError(messageRes: Int) {
        // The message resource id is passed through the host's index callback.
        host?.onIndexSelected(messageRes)
    }
}
