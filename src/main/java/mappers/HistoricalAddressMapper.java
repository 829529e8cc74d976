/*
 * Copies a historical appointment address's full address, longitude and latitude into the same
 * AddressUiModel used for current visits; a null input fails the parameter check.
 */
package mappers;

import com.telmera.fsdapp.domain.contacthistory.model.HistoricalAppointmentAddress;
import com.telmera.fsdapp.ui.model.AddressUiModel;

import kotlin.jvm.internal.Intrinsics;

public final class HistoricalAddressMapper {

    public HistoricalAddressMapper() {
        super();
    }

    public static final AddressUiModel toAddressUiModel(HistoricalAppointmentAddress toConvert) {
        Intrinsics.checkNotNullParameter(toConvert, "toConvert");
        return new AddressUiModel(toConvert.getFullAddress(), toConvert.getLongitude(), toConvert.getLatitude());
    }
}
