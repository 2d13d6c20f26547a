/*
 * Holds one bank's five values, in the order of the banks table's columns, and exposes them only
 * through getters, so they are fixed once the item is built.
 */
package com.prisazo.callerlocation.appdata.bankinfo;

/**
 * One bank row: its id, name, balance-enquiry and customer-care numbers, and its image name.
 */
public class BankItem {

    private String id;
    private String bankName;
    private String enquiry;
    private String customerCare;
    private String image;

    /**
     * Arguments follow the table's column order: id, name, enquiry, customer, image.
     */
    public BankItem(String id, String bankName, String enquiry, String customerCare, String image) {
        this.id = id;
        this.bankName = bankName;
        this.enquiry = enquiry;
        this.customerCare = customerCare;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public String getEnquiry() {
        return enquiry;
    }

    public String getCustomerCare() {
        return customerCare;
    }

    public String getImage() {
        return image;
    }
}
