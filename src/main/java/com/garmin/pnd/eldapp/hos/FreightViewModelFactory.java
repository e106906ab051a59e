package com.garmin.pnd.eldapp.hos;

import com.garmin.pnd.eldapp.eld.EntryType;

/**
 * The two freight lists, each shared by every screen that shows or adds to it. At most three
 * trailers are listed at once: the ELD file's trailer field (32 characters) holds three trailer
 * numbers.
 */
public class FreightViewModelFactory extends IFreightViewModelFactory {
    private static final FreightViewModel sShipments =
            new FreightViewModel(FreightViewModel.SHIPMENT, "ADD_SHIPMENT", "SHIPPING_DOCUMENT_NUMBER", EntryType.SHIPPING_DOC, 0);
    private static final FreightViewModel sTrailers =
            new FreightViewModel(FreightViewModel.TRAILER, "ADD_TRAILER", "TRAILER_NUMBER", EntryType.TRAILER, 3);

    static IFreightViewModel shipments() {
        return sShipments;
    }

    static IFreightViewModel trailers() {
        return sTrailers;
    }
}
