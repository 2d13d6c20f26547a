/*
 * Backs the carrier grid: nine cells, each showing the name from simNames and the icon from icons
 * at the same position. A tap on a cell's card notifies the listener given to the constructor. It
 * also stores the cell's position as the static selectedNetwork in MotgoApps_UssdCodeActivity,
 * where the information screen turns it into a JSON key. The context must be an Activity because
 * getView casts it to inflate cells.
 */
package com.prisazo.callerlocation.appdata.ussdcode;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisazo.callerlocation.R;

public class SimGridAdapter extends BaseAdapter {
    private Context context;
    OnSimSelectedListener listener;
    /**
     * Display names whose order must stay aligned with icons and with the index-to-key mapping in
     * MotgoApps_UssdInformation, since only the position travels between screens.
     */
    public static String[] simNames = {
            "Airtel",
            "Aircel",
            "Idea",
            "Vodafone",
            "Telenor",
            "Tata Docomo",
            "Bsnl",
            "Reliance",
            "VI",

    };

    /**
     * Its length sets getCount, so simNames needs at least as many entries.
     */
    public Integer[] icons = {
            R.drawable.ic_sim,
            R.drawable.ic_sim,
            R.drawable.ic_sim,
            R.drawable.ic_sim,
            R.drawable.ic_sim,
            R.drawable.ic_sim,
            R.drawable.ic_sim,
            R.drawable.ic_sim,
            R.drawable.ic_sim



    };

    public SimGridAdapter(Context c, OnSimSelectedListener listener) {
        context = c;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return icons.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the drawable resource id at that position, not the carrier name.
        return icons[position];
    }

    @Override
    public long getItemId(int position) {
        // Every cell reports id 0, so ids cannot tell cells apart.
        return 0;
    }

    /**
     * Caches a cell's three child views on the cell through setTag, so recycled cells skip
     * findViewById.
     */
    public static class ViewHolder {
        TextView name;
        ImageView image;
        FrameLayout card;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        SimGridAdapter.ViewHolder viewHolder;
        if (convertView == null) {

            convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.motgoapps_simitem, parent, false);

            viewHolder = new SimGridAdapter.ViewHolder();

            viewHolder.card = convertView.findViewById(R.id.card_view1);
            viewHolder.name = convertView.findViewById(R.id.txtName);
            viewHolder.image = convertView.findViewById(R.id.iv_img);
            // The icon is set only when a cell is inflated, so a recycled cell keeps its first
            // icon; that shows correctly only while every entry in icons is the same drawable.
            viewHolder.image.setImageResource(icons[position]);

            convertView.setTag(viewHolder);
        } else {

            viewHolder = (SimGridAdapter.ViewHolder) convertView.getTag();

        }


        viewHolder.name.setText(simNames[position]);
        // A new listener is attached on every bind so that a recycled card captures the position
        // it now shows, not the one it was inflated for.
        viewHolder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSimSelected();
                // The position is stored as its decimal string; for example, position 3 becomes
                // "3", which the information screen maps to "Vodafone".
                MotgoApps_UssdCodeActivity.selectedNetwork = String.valueOf(position);

            }
        });

        return convertView;
    }

    public interface OnSimSelectedListener {
        public void onSimSelected();
    }
}
