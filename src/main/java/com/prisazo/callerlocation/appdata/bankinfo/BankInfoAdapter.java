/*
 * Adapter that shows each BankItem as a row with its bank name and reports taps to the
 * BankSelectListener passed in at construction. The owning screen replaces the list through
 * updateItems, which asks the attached view to redraw. Rows are recycled, and a ViewHolder stored
 * in each row's tag caches the row's child views.
 */
package com.prisazo.callerlocation.appdata.bankinfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.callerlocation.R;

import java.util.List;

public class BankInfoAdapter extends BaseAdapter {
    /**
     * Static, so all adapter instances share one inflater, and each new adapter replaces it with
     * one from its own activity.
     */
    private static LayoutInflater inflater = null;
    private List<BankItem> items;
    BankSelectListener selectListener;

    public interface BankSelectListener {

        public void onBankSelected(int position, BankItem item);

    }

    @SuppressLint("WrongConstant")
    public BankInfoAdapter(Activity activity, List<BankItem> items,
                           BankSelectListener selectListener) {

        this.items=items;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.selectListener=selectListener;

    }

    /**
     * Keeps the given list reference without copying it; notifyDataSetChanged makes the grid call
     * getCount and getView again for the new contents.
     */
    public void updateItems(List<BankItem> updatedItems) {
        this.items = updatedItems;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index itself, not the BankItem; the item reaches callers through
        // onBankSelected instead.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // A row is inflated only when no recycled view is offered; otherwise the cached holder is
        // read back from the view's tag.
        if(convertView == null){

            convertView = inflater.inflate(R.layout.motgoapps_bank_list_adapter, null);

            holder = new ViewHolder();

            holder.titleView = convertView.findViewById(R.id.textView1);
            holder.layoutMain = convertView.findViewById(R.id.layoutMain);
            convertView.setTag(holder);

        }else {

            holder = (ViewHolder) convertView.getTag();

        }

        // The listener is set again on every bind because a recycled row may now show a different
        // position; position indexes the current list, which may be a filtered one.
        holder.layoutMain.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectListener.onBankSelected(position,items.get(position));
            }

        });

        String bankName = items.get(position).getBankName();
        // A null name skips setText, so the row keeps whatever text the inflated or recycled view
        // already had.
        if (bankName != null) {
            holder.titleView.setText(bankName);
        }
        return convertView;

    }

    static class ViewHolder {

        public TextView titleView;
        LinearLayout layoutMain;
    }

}
