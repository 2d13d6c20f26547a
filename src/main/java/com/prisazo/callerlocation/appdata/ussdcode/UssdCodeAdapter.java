/*
 * Lists carrier codes as rows of name, code and a call button, reading from the list that
 * MotgoApps_UssdInformation passes in. A tap on the button opens the phone dialer with the code
 * filled in, so the user still confirms the call.
 */
package com.prisazo.callerlocation.appdata.ussdcode;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisazo.callerlocation.R;

import java.util.ArrayList;
import java.util.List;

public class UssdCodeAdapter extends BaseAdapter {
    /**
     * The constructor replaces this empty list with the caller's list, so later changes to that
     * list appear after notifyDataSetChanged.
     */
    private List<UssdCode> codes = new ArrayList<>();
    private Context context;

    public UssdCodeAdapter(Context context, ArrayList<UssdCode> codes) {
        this.context = context;
        this.codes = codes;

    }

    @Override
    public UssdCode getItem(int i) {
        return codes.get(i);
    }

    @Override
    public int getCount() {
        return codes.size();
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            // A recycled row is reused when given, but its three child views are looked up again
            // on every bind.
            view = LayoutInflater.from(context).inflate(R.layout.motgoapps_item_quotes_list, viewGroup, false);
        }

        TextView nameText = view.findViewById(R.id.tv_name);
        TextView codeText = view.findViewById(R.id.tv_code);
        ImageView listCall = view.findViewById(R.id.callBtn);

        nameText.setText(codes.get(position).getName());
        codeText.setText(codes.get(position).getCode());
        listCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uri.encode escapes characters that would break a tel: URI. For a code "*123#",
                // the '#' becomes %23, giving "tel:*123%23", while '*' passes through. ACTION_DIAL
                // only fills in the dialer and needs no call permission.
                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(codes.get(position).getCode())));
                context.startActivity(callIntent);
            }
        });


        return view;
    }


}
