/*
 * Holds a city name and its dial code as read from a city-list JSON asset. Both values are set
 * only by the two-argument constructor, and the no-argument one leaves them null.
 */
package com.prisazo.callerlocation.appdata.citydialcode;

import java.io.Serializable;

public class City implements Serializable {

    private String code;
    private String cityName;

    public City() {
    }

    public City(String cityName, String code) {
        this.cityName = cityName;
        this.code = code;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "City{" +
                "cityName='" + cityName + '\'' +
                ", code='" + code + '\'' +
                '}';
    }
}
