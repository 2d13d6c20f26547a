/*
 * Binds history strings to list rows, each showing the number, a call button and a tappable row.
 * The call button opens the dialer with the number. A tap on the row passes the string to the
 * OnItemClickListener supplied by the activity. The constructor stores the list reference it is
 * given, so this is the same list the activity holds.
 */
package com.prisazo.callerlocation.appdata.searchhistory;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisazo.callerlocation.R;

import java.util.ArrayList;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.ViewHolder> {

    public Context context;
    public ArrayList<String> items;
    OnItemClickListener listener;

    public SearchHistoryAdapter(MotgoApps_SearchHistoryActivity context, ArrayList<String> items, OnItemClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener=listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.motgoapps_list_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Both listeners capture the bound position and read items only when clicked, so they act
        // on whatever entry is at that index at tap time.
        holder.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself. The entry goes into the tel: URI unchanged, spaces included.
                context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + items.get(position))));
            }
        });

        holder.numberText.setText(items.get(position));
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(items.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView numberText;
        public LinearLayout container;
        ImageView callButton;

        public ViewHolder(View itemView) {
            super(itemView);

            numberText = itemView.findViewById(R.id.txtNumber);
            container = itemView.findViewById(R.id.llMain);
            callButton = itemView.findViewById(R.id.call);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String num);
    }
}
