/*
 * Turns a comma-separated record into a CallerInfo with a number and a location, or returns null
 * for text of ten characters or fewer.
 */
package com.prisazo.callerlocation.appdata.numberlocator;

public class CallerInfo {
    public String number;
    public String location;

    public CallerInfo parse(String info){
        if(info.length() <= 10) return null;
        CallerInfo call = new CallerInfo();
        int i = info.indexOf(",1");
        // Keeps the text before the first ",1": "5551234567,Delhi,1" gives number 5551234567 and
        // location Delhi.
        info = info.substring(0,i);
        String info_split[] = info.split(",");
        if(info_split != null & info_split.length > 0){
            call.number = info_split[0];
        }else {
            call.number = "Unknown";
        }
        if(info_split != null & info_split.length > 1){
            call.location = info_split[1];
        }else{
            call.location = "Unknown";
        }

        return call;
    }
}
