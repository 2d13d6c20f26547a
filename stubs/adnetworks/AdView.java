package adnetworks;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ad networks' (AdMob, Facebook Audience Network) banner and native ad views:
 * a plain placeholder that names the kind of ad and its unit id. It fetches nothing.
 */
public class AdView extends TextView {

    public AdView(Context context, String kind, String unitId) {
        super(context);
        setText(kind + " ad " + unitId);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.DKGRAY);
        setGravity(Gravity.CENTER);
        setPadding(8, 16, 8, 16);
    }
}
