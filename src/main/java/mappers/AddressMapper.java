/*
 * Copies a visit Address's full address text, longitude and latitude into an AddressUiModel; a
 * null address is rejected by the parameter check before any getter runs.
 */
package mappers;

import com.telmera.fsdapp.domain.visits.model.Address;
import com.telmera.fsdapp.ui.model.AddressUiModel;

import kotlin.jvm.internal.Intrinsics;

public final class AddressMapper {

    public AddressMapper() {
        super();
    }

    public static final AddressUiModel toAddressUiModel(Address address) {
        Intrinsics.checkNotNullParameter(address, "a");
        return new AddressUiModel(address.getFullAddress(), address.getLongitude(), address.getLatitude());
    }
}
