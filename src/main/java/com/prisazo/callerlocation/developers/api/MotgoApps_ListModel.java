/*
 * Gson fills the private fields by name from the server's JSON, so each field name must match its
 * JSON key. getSuccess tells whether data is meant to be read.
 */
package com.prisazo.callerlocation.developers.api;

/**
 * The ad-config server's answer: a success flag and, on success, the ad unit ids and the network
 * to show.
 */
public class MotgoApps_ListModel {

    private boolean success;
    private Data data;

    public boolean getSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    /**
     * Ad ids come in pairs: banner, popUp and mnative beside fbBanner, fbPopUp and fbnative, plus
     * displayAd; any key missing from the JSON stays null.
     */
    public static class Data {
        private String banner;
        private String fbBanner;
        private String popUp;
        private String fbPopUp;
        private String mnative;
        private String fbnative;
        private String displayAd;

        public String getBanner() {
            return banner;
        }

        public String getFbBanner() {
            return fbBanner;
        }

        public String getPopUp() {
            return popUp;
        }

        public String getFbPopUp() {
            return fbPopUp;
        }

        public String getMnative() {
            return mnative;
        }

        public String getFbnative() {
            return fbnative;
        }

        public String getDisplayAd() {
            return displayAd;
        }
    }
}
