package com.selbevex.xec.event;

import com.selbevex.xec.data.model.Address;

/**
 * An address of the list was chosen.
 */
public class OnAddressSelectedEvent {

    private final Address address;

    public OnAddressSelectedEvent(Address address) {
        this.address = address;
    }

    public Address getAddress() {
        return address;
    }
}
