/*
 * Builds a vertical, horizontally centred placeholder made of a logo image above a light grey text
 * line, all in code with no layout resource. The optional top spacing is fixed at construction:
 * only the two-argument Context constructor can turn it on, and the XML constructors always leave
 * it off.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.utils.ResourceUtils;

public class SearchLogoView extends LinearLayout {
    /**
     * Kept so callers can find out later which top spacing the view was built with.
     */
    private final boolean paddingTopEnable;

    public SearchLogoView(Context context, boolean paddingTopEnable) {
        super(context);
        this.paddingTopEnable = paddingTopEnable;
        init(context, paddingTopEnable);
    }

    public SearchLogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paddingTopEnable = false;
        init(context, paddingTopEnable);
    }

    public SearchLogoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paddingTopEnable = false;
        init(context, paddingTopEnable);
    }

    private void init(Context context, boolean paddingTopEnable) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        // 30dp converted to pixels for the current screen density, used for both sides.
        int paddingLeft = ResourceUtils.dipToPx(context, 30);
        int paddingRight = paddingLeft;
        int paddingTop = 0;
        if (paddingTopEnable) {
            paddingTop = ResourceUtils.dipToPx(context, 50);
        }

        ImageView searchLogo = new ImageView(context);
        searchLogo.setBackgroundResource(R.drawable.logo_light_gray);
        LayoutParams ivParam = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The spacing is applied as margins on the logo, not as padding on this layout.
        ivParam.setMargins(paddingLeft, paddingTop, paddingRight, 0);
        addView(searchLogo, ivParam);

        TextView defaultTv = new TextView(context);
        defaultTv.setText(R.string.splash_text);
        // A dip unit keeps the text at 18 density-independent pixels.
        defaultTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        defaultTv.setTextColor(Color.parseColor("#e5e5e5"));

        LayoutParams tvParam = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        addView(defaultTv, tvParam);
    }

    public boolean isPaddingTopEnable() {
        return paddingTopEnable;
    }
}
