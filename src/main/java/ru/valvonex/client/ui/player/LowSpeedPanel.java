/*
 * A player panel whose content comes entirely from the low_speed_view layout, inflated into
 * itself.
 */
package ru.valvonex.client.ui.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import ru.valvonex.client.R;

public class LowSpeedPanel extends PlayerPanel {
    public LowSpeedPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        LayoutInflater lf =
            (LayoutInflater)context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        lf.inflate(R.layout.low_speed_view, this);
    }
}
