/*
 * Button styled for catalog selection: left-aligned, vertically centred text with a fixed size,
 * horizontal padding, a default background and colour, and focusable.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;

import ru.valvonex.client.R;

public class ChooseCatalogView extends RobotoButton {
    public static final int DEFAULT_BG_RES = R.drawable.choose_catalog_s_normal;
    public static final int DEFAULT_COLOR = Color.parseColor("#3d3d3d");

    public ChooseCatalogView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        Resources res = context.getResources();
        setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        // getDimension already returns pixels, so the size is applied in PX units to avoid a
        // second scaling.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.button_choose_catalog));
        int padding = res.getDimensionPixelSize(R.dimen.base_left_padding);
        // Only left and right padding is set; top and bottom are zero.
        setPadding(padding, 0, padding, 0);
        setBackgroundResource(DEFAULT_BG_RES);
        setTextColor(DEFAULT_COLOR);
        setFocusable(true);
    }
}
