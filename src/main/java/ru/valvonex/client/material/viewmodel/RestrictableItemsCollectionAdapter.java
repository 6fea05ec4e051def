/*
 * Base for adapters whose items can show restriction text. It adds one static helper that puts
 * text into a TextView and hides the view when the text is empty.
 */
package ru.valvonex.client.material.viewmodel;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.widget.TextView;

import ru.valvonex.client.material.presenter.ActivityPresenter;
import ru.valvonex.utils.StringUtils;
import ru.valvonex.utils.ViewUtils;

public abstract class RestrictableItemsCollectionAdapter<P extends ActivityPresenter, VB extends ViewDataBinding> extends BasePresentableAdapter<P, VB> {
    protected RestrictableItemsCollectionAdapter(P presenter) {
        super(presenter);
    }

    protected static void applyRestrict(TextView textView, CharSequence text) {
        if (textView != null) {
            // Comparing first avoids calling setText, and so avoids a relayout, when the text is
            // unchanged. Null or empty text hides the view, while any other text shows it.
            if (!StringUtils.equals(text, textView.getText())) {
                textView.setText(text);
            }
            ViewUtils.setViewVisible(textView, !TextUtils.isEmpty(text));
        }
    }
}
