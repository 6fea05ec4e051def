/*
 * Base binding for a recommendation settings action card, holding an icon, a title, a stub view
 * for each, and a LinearLayout root. A concrete subclass maps these and passes them in constructor
 * order.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitStub;
import ru.valvonex.uikit.UiKitTextView;

public abstract class CardViewRecommendationSettingsActionBinding extends ViewDataBinding {

    public final ImageView icon;
    public final UiKitStub iconStub;
    public final LinearLayout root;
    public final UiKitTextView title;
    public final UiKitStub titleStub;

    public CardViewRecommendationSettingsActionBinding(Object bindingComponent, View root, int localFieldCount,
                                                          ImageView icon, UiKitStub iconStub, LinearLayout linearLayout, UiKitTextView title,
                                                          UiKitStub titleStub) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.iconStub = iconStub;
        // The LinearLayout parameter fills the root field; the View parameter named root goes only
        // to the superclass.
        this.root = linearLayout;
        this.title = title;
        this.titleStub = titleStub;
    }
}
