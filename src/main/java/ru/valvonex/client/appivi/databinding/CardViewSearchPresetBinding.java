/*
 * Base binding for a search preset card, exposing a LinearLayout as root and a title text view.
 * The root field is whatever LinearLayout the subclass passes, not necessarily the binding's own
 * root view.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;

public abstract class CardViewSearchPresetBinding extends ViewDataBinding {

    public final LinearLayout root;
    public final UiKitTextView title;

    public CardViewSearchPresetBinding(Object bindingComponent, View root, int localFieldCount,
                                          LinearLayout linearLayout, UiKitTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.root = linearLayout;
        this.title = title;
    }
}
