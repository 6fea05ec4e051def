/*
 * Compound title row for a banner. It inflates banner_title_view into itself and keeps the title
 * text, HD badge, age-restriction badge and paid badge, which callers fill and show or hide
 * through the setters. Both constructors run the same inflation, so the fields are set however the
 * view is created.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.valvonex.client.R;

public class BannerTitleView extends LinearLayout {

    protected TextView mText;
    protected TextView mIconHd;
    protected TextView mIconRestrict;
    protected View mIconPaid;

    public BannerTitleView(Context context) {
        super(context);
        init(context);
    }

    public BannerTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.banner_title_view, this);
        mText = (TextView)findViewById(R.id.banner_title);
        mIconHd = (TextView)findViewById(R.id.icon_hd);
        mIconRestrict = (TextView)findViewById(R.id.icon_restrict);
        mIconPaid = findViewById(R.id.icon_paid);
    }

    public void setText(String title) {
        mText.setText(title);
    }

    public void setIsPaid(boolean paid, boolean isPromo) {
        // The badge image is chosen before visibility is applied, so it is set even when the badge
        // ends up hidden.
        mIconPaid.setBackgroundResource(isPromo ? R.drawable.icon_promo_blockbusters : R.drawable.ic_iviplus);
        mIconPaid.setVisibility(paid ? View.VISIBLE : View.GONE);
    }

    public void setTextColor(int color) {
        mText.setTextColor(color);
    }

    public void setHdAvailable(boolean availeble) {
        mIconHd.setVisibility(availeble ? View.VISIBLE : View.GONE);
    }

    public void setRestrict(int restrictValue) {
        // The value is right-aligned to width two: 6 gives " 6+" and 18 gives "18+". Zero hides
        // the badge.
        String restrictLabel = String.format("%1$2s+", restrictValue);
        mIconRestrict.setText(restrictLabel);
        mIconRestrict.setVisibility(restrictValue == 0 ? View.GONE : View.VISIBLE);
    }
}
