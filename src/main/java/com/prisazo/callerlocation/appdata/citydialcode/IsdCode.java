/*
 * Holds one entry from isdcodes.json: a display name, a dial code and a code. All three are set
 * only by the constructor, and code has no getter, so it appears only in toString.
 */
package com.prisazo.callerlocation.appdata.citydialcode;

public class IsdCode {

    private String dialCode;
    private String code;
    private String name;

    public IsdCode() {
    }

    public IsdCode(String name, String dialCode, String code) {
        this.name = name;
        this.dialCode = dialCode;
        this.code = code;
    }

    public String getDialCode() {
        return dialCode;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "ISD{" +
                "name='" + name + '\'' +
                ", dialCode='" + dialCode + '\'' +
                ", code='" + code + '\'' +
                '}';
    }
}
