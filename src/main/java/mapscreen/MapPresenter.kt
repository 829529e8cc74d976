package mapscreen

import com.telmera.fsdapp.ui.model.BaseWorkUiModel
import com.telmera.fsdapp.ui.model.MapPinUiModel

/**
 * The map's presenter (app.map.presenter.MapPinPresenter) as the map container
 * (MapContainerFragment) drives it.
 */
interface MapPresenter {
    fun attachView(view: MapView)

    fun destroy()

    /** The jobs of the list the map shows: their pins and their cards. */
    fun setWorkList(workUiModelList: List<BaseWorkUiModel>)

    /** The job with this id gets its card and its pin focused. */
    fun selectVisit(visitId: String)

    /** The pins again, the current card's one selected. */
    fun zoomToPins()

    /** Only this job, focused (the full-screen map). */
    fun showSingleWork(workUiModelList: BaseWorkUiModel)

    fun clearSelection()

    fun onBackPressed(): Boolean

    /** Directions to the job. */
    fun showWorkLocation(workUiModel: BaseWorkUiModel)

    fun getMapPin(workUiModel: BaseWorkUiModel): MapPinUiModel

    /** The job's primary contact's methods, e-mail left out. */
    fun showPrimaryContactMethods(workUiModel: BaseWorkUiModel)
}
