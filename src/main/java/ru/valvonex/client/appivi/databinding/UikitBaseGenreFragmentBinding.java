/*
 * Base binding for the genre fragment layout, built by UikitBaseGenreFragmentBindingImpl, which
 * passes the buttons, tab container, title texts and header root to the constructor in a fixed
 * order.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public abstract class UikitBaseGenreFragmentBinding extends ViewDataBinding {

    public UikitBaseGenreFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UiKitButton filterButton
        , FrameLayout genreTabLayout
        , UiKitButton sortButton
        , UiKitTextView genreSubtitle
        , UiKitTextView genreTitle
        , RelativeLayout headerRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
