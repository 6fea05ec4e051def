/*
 * Abstract binding base whose constructor receives two UiKitTextView arguments, subtitle then
 * title, and forwards only the component, root and field count.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;

public abstract class UikitItemSearchEmptyBinding extends ViewDataBinding {

    public UikitItemSearchEmptyBinding(Object bindingComponent, View root, int localFieldCount
            , UiKitTextView subtitleTxt 
            , UiKitTextView titleTxt  ) {
        super(bindingComponent, root, localFieldCount);
    }

}
