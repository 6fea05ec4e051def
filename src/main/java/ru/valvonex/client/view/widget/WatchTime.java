/*
 * List item that shows how long bought content stays watchable. getView inflates or recycles a row
 * holding one TextView. When an ExpiryTime has been set through setExpiryTime, it fills the
 * TextView with a localized string and sets its margins for tablet or phone. The margin is worked
 * out once, in the constructor, as 8dp in pixels.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.R;
import ru.valvonex.client.model.ExpiryTime;
import ru.valvonex.framework.utils.BaseUtils;

public class WatchTime extends RemoteControlAdapter {

    public static final String PRODUCT_KEY_TOVD = "tvod";

    private ExpiryTime expiryTime;
    private int margin;
    private int type;

    public WatchTime(Context context, int type) {
        super();
        margin = getMargin(context);
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView) {

        Tag tag;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_watch_time, null);
            tag = new Tag();
            tag.textView = (TextView) convertView.findViewById(R.id.wath_time);
            convertView.setTag(tag);
        } else {
            tag = (Tag) convertView.getTag();
        }

        // With no ExpiryTime the view is returned unchanged, so a recycled row keeps whatever text
        // it held before.
        if (expiryTime != null) {
            tag.textView.setText(getText());
            // The cast requires the TextView to sit inside a LinearLayout in item_watch_time.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tag.textView.getLayoutParams();
            if (BaseUtils.isTablet()) {
                params.bottomMargin = margin;
                params.topMargin = margin;
                params.gravity = Gravity.CENTER_HORIZONTAL;
            } else {
                // Phones get twice the bottom margin, e.g. 16px top and 32px bottom at a density
                // of 2.
                params.bottomMargin = margin * 2;
                params.topMargin = margin;
            }
            tag.textView.setLayoutParams(params);
        }
        return convertView;
    }

    public void setExpiryTime(ExpiryTime expiryTime) {
        this.expiryTime = expiryTime;
    }


    /**
     * Converts 8dp to pixels and truncates, e.g. 8 at density 1.5 gives 12.
     */
    private int getMargin(Context context) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        return (int) px;
    }

    private String getText() {
        return getExpiryText(expiryTime);
    }

    private String getExpiryText(ExpiryTime expiryTime) {
        final Context context = Presenter.getInst().getApplicationContext();
        String s = null;
        // The after-buy deadline is used when present. Otherwise the after-watch deadline is used,
        // and when both are null the result is null.
        if (expiryTime.getExpiresAfterBuy() == null) {
            String time = expiryTime.getExpiresAfterWatch();
            s = time == null ? null : context.getString(R.string.end_watch_to, time);
        } else {
            String time = expiryTime.getExpiresAfterBuy();
            s = context.getString(R.string.start_watch_to, time);
        }
        return s;
    }


    private class Tag {
        TextView textView;
    }


}
