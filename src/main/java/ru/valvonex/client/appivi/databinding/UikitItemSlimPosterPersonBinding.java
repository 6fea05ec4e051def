/*
 * Base binding for a layout with one bound slim poster block, held in the final personBlock field
 * that the constructor sets once after the base class setup.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public abstract class UikitItemSlimPosterPersonBinding extends ViewDataBinding {

    public final UiKitSlimPosterBlock personBlock;

    public UikitItemSlimPosterPersonBinding(Object _bindingComponent, View _root, int _localFieldCount, UiKitSlimPosterBlock personBlock) {
        super(_bindingComponent, _root, _localFieldCount);
        this.personBlock = personBlock;
    }
}
