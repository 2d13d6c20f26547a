/*
 * Reacts to connectivity broadcasts by refetching the ad configuration from a remote list service,
 * once each time connectivity returns. It uses AdsUtility.adsEnabled as the trigger flag: losing
 * the network sets it, and the next broadcast that finds a connection clears it and starts one
 * request. A successful response overwrites the ad unit ids and the chosen ad network in
 * AdsUtility's static fields, which the activities read when they next show ads.
 */
package com.prisazo.callerlocation.developers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.prisazo.callerlocation.developers.api.MotgoApps_ListApiService;
import com.prisazo.callerlocation.developers.api.MotgoApps_ListModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MotgoApps_NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {

        if(AdsUtility.isNetworkConnected(context)){
            if(AdsUtility.adsEnabled){

                // Clearing the flag before the request starts means later broadcasts while
                // connected do not start a second request, even if this one fails.
                AdsUtility.adsEnabled=false;
                fetchBannerConfig(context);


            }

        }
        else{
            AdsUtility.adsEnabled=true;
        }

    }
    private void fetchBannerConfig(Context context){
        MotgoApps_ListApiService listApiService=new MotgoApps_ListApiService();
        // enqueue runs the call asynchronously; on Android, Retrofit delivers the callbacks on the
        // main thread, so the static writes and the Toast run there.
        listApiService.getList(context.getPackageName(), "12345678").enqueue(new Callback<MotgoApps_ListModel>() {
            @Override
            public void onResponse(Call<MotgoApps_ListModel> call, Response<MotgoApps_ListModel> response) {
                // A null body or a false success flag leaves every previous id in place.
                if(response.body()!=null){
                    if(response.body().getSuccess()) {
                        AdsUtility.adMobBannerUnitId = response.body().getData().getBanner();
                        AdsUtility.facebookBannerId = response.body().getData().getFbBanner();
                        AdsUtility.adMobInterstitialUnitId = response.body().getData().getPopUp();
                        AdsUtility.facebookInterstitialId = response.body().getData().getFbPopUp();
                        AdsUtility.adMobNativeUnitId = response.body().getData().getMnative();
                        AdsUtility.facebookNativeId = response.body().getData().getFbnative();
                        AdsUtility.adNetwork=response.body().getData().getDisplayAd();
                        // Runs only after a successful response, once all ids and the network
                        // choice have been stored.
                        AdsUtility.loadFacebookInterstitial(context);
                    }
                }

            }

            @Override
            public void onFailure(Call<MotgoApps_ListModel> call, Throwable t) {
                // A failure only shows a toast; the flag stays cleared, so no new request starts
                // until the network drops and returns.
                Toast.makeText(context,"Cannot connect to Server!",Toast.LENGTH_SHORT).show();

            }
        });
    }


}
