/*
 * Bank list screen backed by a bundled bank database. On creation it copies every row from
 * BankDatabase into BankItem objects, then closes the cursor and the database, so later filtering
 * works only on the in-memory list. A text watcher filters that list by a case-insensitive
 * substring of the bank name and gives the result to BankInfoAdapter. Tapping a row arrives
 * through the BankSelectListener callback and opens the balance-check screen, with the item's
 * fields as extras, through showAdThenLaunch.
 */
package com.prisazo.callerlocation.appdata.bankinfo;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.prisazo.callerlocation.R;
import com.prisazo.callerlocation.developers.AdsUtility;
import com.prisazo.callerlocation.developers.AdGateActivity;

import java.util.ArrayList;
import java.util.List;

public class MotgoApps_BankInfoActivity extends AdGateActivity implements BankInfoAdapter.BankSelectListener{

    /**
     * Full list loaded once in onCreate; filterBanks only reads it, so clearing the search brings
     * back every bank.
     */
    private List<BankItem> bankList;
    Cursor cursor;
    BankDatabase dbHelper;
    private GridView gridView;
    BankInfoAdapter bankAdapter;
    public static int openCount;
    Context context;
    EditText searchEditText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.motgoapps_activity_bank_info);

        LinearLayout linearLayout=findViewById(R.id.adview);
        if (AdsUtility.adNetwork.contains("Facebook"))
            AdsUtility.showFacebookBanner(MotgoApps_BankInfoActivity.this,linearLayout);
        else
            AdsUtility.showAdMobBanner(MotgoApps_BankInfoActivity.this,linearLayout);

        bankList = new ArrayList<>();
        dbHelper = new BankDatabase(this);
        // createDatabase runs before openDatabase. If opening or querying throws, the error is
        // only printed, cursor stays null and the list stays empty.
        dbHelper.createDatabase();

        try {
            dbHelper.openDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            cursor = dbHelper.getAllBanks();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (cursor != null && cursor.getCount() > 0) {

                int count = cursor.getCount();
                System.out.println("Length " + count);

                cursor.moveToFirst();

                // Counting down from getCount reads exactly that many rows; with 3 rows, the body
                // runs at count 3, 2 and 1. Columns 0 to 4 map to id, name, enquiry, customer care
                // and image, the same order filterBanks uses.
                while (count > 0) {
                    --count;
                    bankList.add(new BankItem(cursor.getString(0).trim(), cursor.getString(1).trim(), cursor.getString(2).trim(),
                            cursor.getString(3).trim(), cursor.getString(4).trim()));
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            // An exception partway through, for example trim on a null column, keeps the rows
            // already added and shows a toast.
            Toast.makeText(this, "Please Try Again!!", Toast.LENGTH_SHORT).show();
        }
        if (cursor != null) {
            cursor.close();
        }
        dbHelper.close();

        searchEditText=findViewById(R.id.editSearches);
        gridView = findViewById(R.id.gridView);
        bankAdapter = new BankInfoAdapter(this, bankList, this);

        // The search box filters on every change, lower-casing the text first so it matches the
        // lower-cased names in filterBanks.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterBanks(s.toString().toLowerCase());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        gridView.setAdapter(bankAdapter);
    }

    /**
     * Matching uses contains, so "ax" matches "Axis Bank", and an empty string matches every item
     * and restores the full list.
     */
    void filterBanks(String text) {
        List<BankItem> matchingItems = new ArrayList<>();
        for (BankItem item : bankList) {
            if (item.getBankName().toLowerCase().contains(text)) {
                matchingItems.add(new BankItem(item.getId(), item.getBankName(), item.getEnquiry(), item.getCustomerCare(), item.getImage()));
            }
        }
        // The adapter gets a new list of copies, so bankList itself never changes.
        bankAdapter.updateItems(matchingItems);
    }

    @Override
    public void onBankSelected(int position,BankItem item) {
        Intent intent = new Intent(this, MotgoApps_CheckBankBalance.class);
        // pos is the row index in the list currently shown, which after filtering differs from the
        // bank's index in bankList.
        intent.putExtra("pos", position);
        intent.putExtra("enquiry", item.getEnquiry());
        intent.putExtra("customer", item.getCustomerCare());
        intent.putExtra("image", item.getImage());
        intent.putExtra("bankName", item.getBankName());
        showAdThenLaunch(intent);
    }

    @Override
    public void onBackPressed() {
            super.onBackPressed();
            // Called after super.onBackPressed so the exit animations replace the default
            // transition for this finish.
            overridePendingTransition(R.anim.exit1, R.anim.exit2);
    }
}
