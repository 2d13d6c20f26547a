/*
 * Shows the saved search history as a list and opens a details screen for a tapped entry. onCreate
 * shows a banner ad, loads the list through HistoryStore, sets the empty message and hands the
 * same list to SearchHistoryAdapter, with this activity as its click listener. A tap comes back
 * through onItemClick, which checks the digit count and launches the details screen through
 * showAdThenLaunch.
 */
package com.prisazo.callerlocation.appdata.searchhistory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisazo.callerlocation.R;
import com.prisazo.callerlocation.developers.AdGateActivity;
import com.prisazo.callerlocation.developers.AdsUtility;

import java.util.ArrayList;

public class MotgoApps_SearchHistoryActivity extends AdGateActivity
        implements View.OnClickListener, SearchHistoryAdapter.OnItemClickListener {

    RecyclerView recyclerView;
    SearchHistoryAdapter adapter;
    ArrayList<String> history = new ArrayList<>();
    HistoryStore historyStore;
    TextView emptyText;

    public void initViews() {
        recyclerView = findViewById(R.id.rvHistory);
        emptyText = findViewById(R.id.txtMessage);
    }

    public void setupExtras() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.motgoapps_activity_search_history);

        LinearLayout adView = findViewById(R.id.adview);
        // The banner network depends on whether AdsUtility.adNetwork contains "Facebook"; any
        // other value falls through to AdMob.
        if (AdsUtility.adNetwork.contains("Facebook")) {
            AdsUtility.showFacebookBanner(this, adView);
        } else {
            AdsUtility.showAdMobBanner(this,adView);
        }

        initViews();
        setupExtras();

        historyStore = new HistoryStore();
        history = historyStore.loadHistory(this);

        // Whether the empty message shows is decided only here, from the list as it was loaded.
        if (history.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.GONE);
        }

        adapter = new SearchHistoryAdapter(this, history, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the default closing animation with exit1 and exit2 for the screen being
        // finished.
        overridePendingTransition(R.anim.exit1, R.anim.exit2);
    }

    @Override
    public void onClick(View view) {
        this.onBackPressed();
    }

    @Override
    public void onItemClick(String num) {

        Intent intent = new Intent(MotgoApps_SearchHistoryActivity.this, MotgoApps_TrackerHistoryDetails.class);

        // Spaces are removed before counting. For example, "98765 43210" becomes "9876543210",
        // which has ten characters, so "9876" is sent as "number"; an entry of four characters is
        // sent whole.
        String numberAll = num.replace(" ","");

        // Any other length, such as 7 or 12, does nothing: no screen opens and no message is
        // shown.
        if (numberAll.length()==4 || numberAll.length()==10) {

            if (numberAll.length() == 10) {
                intent.putExtra("number", numberAll.substring(0, 4));
            } else {
                intent.putExtra("number", numberAll);
            }
            // The unstripped text goes along as "original". The details screen displays that value
            // and looks it up without spaces.
            intent.putExtra("original", num);

            showAdThenLaunch(intent);
        }
    }
}
