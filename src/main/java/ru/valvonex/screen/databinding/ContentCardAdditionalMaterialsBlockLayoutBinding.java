/*
 * Declares the binding base for the additional materials block. It holds a container layout, the
 * additionalMaterialsList view, a body RelativeLayout, start and end gradient views and a subtitle
 * label, plus the AdditionalMaterialsBlockState that a subclass binds.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.contentcard.AdditionalMaterialsBlockState;

public abstract class ContentCardAdditionalMaterialsBlockLayoutBinding extends ViewDataBinding {

    /**
     * Holds the block state last given to setState, which subclasses implement.
     */
    public AdditionalMaterialsBlockState mState;
    public final android.widget.LinearLayout additionalMaterials;
    public final ru.valvonex.client.screens.view.contentcard.NestedScrollableInSameDirectionRecyclerView additionalMaterialsList;
    public final android.widget.RelativeLayout body;
    /**
     * Gradient views at both ends of the block, exposed separately from the list.
     */
    public final android.view.View endGradient;
    public final android.view.View startGradient;
    public final ru.valvonex.uikit.UiKitTextView subtitle;

    public ContentCardAdditionalMaterialsBlockLayoutBinding(Object _bindingComponent,
    View _root, int _localFieldCount, android.widget.LinearLayout additionalMaterials,
    ru.valvonex.client.screens.view.contentcard.NestedScrollableInSameDirectionRecyclerView additionalMaterialsList,
    android.widget.RelativeLayout body, android.view.View endGradient, android.view.View startGradient,
    ru.valvonex.uikit.UiKitTextView subtitle, ru.valvonex.uikit.UiKitTextView title) {
        // Each stored view becomes a public final field, reachable directly by users of the
        // binding without a view lookup.
        super(_bindingComponent, _root, _localFieldCount);
        this.additionalMaterials = additionalMaterials;
        this.additionalMaterialsList = additionalMaterialsList;
        this.body = body;
        this.endGradient = endGradient;
        this.startGradient = startGradient;
        this.subtitle = subtitle;
    }

    public abstract void setState(AdditionalMaterialsBlockState state);

}
