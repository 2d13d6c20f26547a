/*
 * Holds one USSD code's label and the code string to dial, both fixed once constructed; getCode
 * returns the code as dialled, e.g. "*124#".
 */
package com.prisazo.callerlocation.appdata.ussdcode;

/**
 * One USSD code of a network: what it does and the code to dial.
 */
public class UssdCode {

    private String name;
    private String code;

    public UssdCode(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
