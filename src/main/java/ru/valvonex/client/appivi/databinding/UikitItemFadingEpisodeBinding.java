/*
 * Abstract binding base holding two final public view fields, a UiKitBroadPosterBlock and a
 * UiKitTextView for warning text, both assigned in the constructor after the component, root view
 * and local field count go to ViewDataBinding.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.poster.UiKitBroadPosterBlock;

public abstract class UikitItemFadingEpisodeBinding extends ViewDataBinding {

    public UikitItemFadingEpisodeBinding(Object bindingComponent, View root, int localFieldCount
            , UiKitBroadPosterBlock posterBlock
            , UiKitTextView warningTxt ) {
        super(bindingComponent, root, localFieldCount);
        this.posterBlock = posterBlock;
        this.warningTxt = warningTxt;
    }

    public final UiKitBroadPosterBlock posterBlock;
    public final UiKitTextView warningTxt;

}
