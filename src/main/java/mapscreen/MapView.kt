package mapscreen

import com.telmera.fsdapp.ui.model.BaseWorkUiModel
import com.telmera.fsdapp.ui.model.ContactMethodUiModel
import com.telmera.fsdapp.ui.model.MapPinUiModel

/**
 * The map container (MapContainerFragment) as its presenter (MapPresenter) sees it.
 */
interface MapView {
    fun showPins(pins: List<MapPinUiModel>)

    fun setWorkUiModels(workUiModelList: List<BaseWorkUiModel>)

    fun showWorkCard(workUiModel: BaseWorkUiModel)

    fun onPinSelected(pin: MapPinUiModel)

    fun onPinsUpdated(pins: List<MapPinUiModel>)

    fun navigateToLocation(latitude: Float, longitude: Float)

    fun onContactMethodsSelected(contactMethods: ArrayList<ContactMethodUiModel>)

    fun updateMapPadding()

    fun hideRecenterButton()

    fun showRecenterButton()

    /** The map was closed: its listener takes the screen back. */
    fun notifyListener()
}
