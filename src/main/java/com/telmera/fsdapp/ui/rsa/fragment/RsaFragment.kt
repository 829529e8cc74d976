package com.telmera.fsdapp.ui.rsa.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.platform.IntentHelper
import com.telmera.fsdapp.R
import com.telmera.fsdapp.ui.model.RsaInfoUiModel
import com.telmera.fsdapp.ui.obdaBex.activity.VehicleListActivity
import mappers.RsaInfoMapper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import rsa.usecases.GetRsaInfoUseCase

/**
 * The roadside-assistance screen of the drawer: whether RSA is active, the assigned vehicle with
 * its VIN (or a way to assign one) and the provider's number to call. It opens with the info
 * MainActivity hands it; loadData reads the stored info again.
 */
class RsaFragment : Fragment(), KoinComponent {

    private val getRsaInfo: GetRsaInfoUseCase by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_rsa, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.find<View>(R.id.rsa_vehicle_empty_state_cta).setOnClickListener {
            VehicleListActivity.start(requireContext())
        }
        @Suppress("DEPRECATION")
        bind(arguments?.getParcelable(ARG_RSA_INFO))
    }

    /** Shows the stored RSA info again (after a refresh); nothing changes when none is stored. */
    fun loadData() {
        val root = view ?: return
        root.find<View>(R.id.rsa_progress).visibility = View.VISIBLE
        getRsaInfo.execute(Unit, { info ->
            view?.find<View>(R.id.rsa_progress)?.visibility = View.GONE
            RsaInfoMapper.toRsaInfoUiModel(info)?.let { bind(it) }
            Unit
        }, {
            view?.find<View>(R.id.rsa_progress)?.visibility = View.GONE
            Unit
        })
    }

    private fun bind(info: RsaInfoUiModel?) {
        val root = view ?: return
        root.find<View>(R.id.rsa_progress).visibility = View.GONE
        if (info == null) return
        root.find<TextView>(R.id.rsa_availability_label).setText(
            if (info.rsaEnabled && info.isActivated) R.string.rsa_available else R.string.rsa_not_activated
        )
        root.find<View>(R.id.rsa_vehicle_content).visibility = if (info.hasVehicleAssigned) View.VISIBLE else View.GONE
        root.find<View>(R.id.rsa_vehicle_empty_state).visibility = if (info.hasVehicleAssigned) View.GONE else View.VISIBLE
        root.find<TextView>(R.id.rsa_vehicle_name).text = info.vehicleName.orEmpty()
        root.find<TextView>(R.id.rsa_vehicle_vin).text = info.vin.orEmpty()
        val number = root.find<TextView>(R.id.rsa_call_number)
        number.text = info.providerPhoneNumber
        number.setOnClickListener {
            IntentHelper.tryStartActivity(requireContext(), IntentHelper.createDialIntent(info.providerPhoneNumber))
        }
    }

    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    companion object {
        private const val ARG_RSA_INFO = "rsaInfo"

        @JvmStatic
        fun newInstance(rsaInfo: RsaInfoUiModel): RsaFragment = RsaFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_RSA_INFO, rsaInfo) }
        }
    }
}
