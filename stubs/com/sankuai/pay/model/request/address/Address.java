// Stand-in for the payment library's address: region text and street.
package com.sankuai.pay.model.request.address;

public class Address {
    private final String regionName;
    private final String address;

    public Address(String regionName, String address) {
        this.regionName = regionName;
        this.address = address;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getAddress() {
        return address;
    }
}
