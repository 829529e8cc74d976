package contactlisteners

import com.telmera.fsdapp.ui.model.ContactMethodUiModel

/**
 * An activity that shows a job's contact methods for the map container in it (the call dialog of
 * FullScreenMapActivity).
 */
interface ContactMethodHost {
    fun onContactMethodsSelected(contactMethods: ArrayList<ContactMethodUiModel>)
}
