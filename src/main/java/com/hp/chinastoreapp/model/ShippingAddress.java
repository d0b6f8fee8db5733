/*
 * Adds an address id, customer name, telephone and street to the fields of AddressItem. The three
 * strings start as empty strings rather than null, so reading one before its setter runs gives "".
 * A setter given null still stores null. address_id is an Integer and stays null until set.
 */
package com.hp.chinastoreapp.model;

public class ShippingAddress extends AddressItem {
    private Integer address_id;
    private String customer_name = "";
    private String telephone = "";
    private String street = "";

    public Integer getAddress_id() {
        return address_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getStreet() {
        return street;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setAddress_id(Integer address_id) {
        this.address_id = address_id;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

}
