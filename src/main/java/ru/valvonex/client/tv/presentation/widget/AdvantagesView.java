/*
 * Compound view that inflates a one-text layout into itself and, when built from XML, fills that
 * text from the android:text attribute.
 */
package ru.valvonex.client.tv.presentation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.valvonex.client.appivi.R;

public class AdvantagesView extends FrameLayout {

    private TextView tvAdvantages;

    /**
     * Instances created in code show no text, since the class has no setter.
     */
    public AdvantagesView(Context context) {
        super(context);
        init();
    }

    public AdvantagesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        // Attributes are read after init() so tvAdvantages already exists; recycling in finally
        // releases the TypedArray even if reading throws.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AdvantagesView, 0, 0);
        try {
            CharSequence data = ta.getText(R.styleable.AdvantagesView_android_text);
            tvAdvantages.setText(data);
        } finally {
            ta.recycle();
        }
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With attachToRoot true, this FrameLayout becomes the parent of the inflated layout.
        View view = inflater.inflate(R.layout.view_item_advantages, this, true);
        findViews(view);
    }

    private void findViews(View view) {
        tvAdvantages = view.findViewById(R.id.tvAdvantages);
    }
}
