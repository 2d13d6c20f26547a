/*
 * Base of the four info pages: onCreateView inflates a layout whose root is a TextView and fills
 * it with the text built by the subclass's info().
 */
package com.prisazo.callerlocation.appdata.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.prisazo.callerlocation.R;

/**
 * A pager page: one TextView of "Label: value" lines, which the subclass gives.
 */
public abstract class InfoPageFragment extends Fragment {

    abstract String info();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the root view of motgoapps_fragment_info to be a TextView.
        TextView text = (TextView) inflater.inflate(R.layout.motgoapps_fragment_info, container, false);
        text.setText(info());
        return text;
    }
}
