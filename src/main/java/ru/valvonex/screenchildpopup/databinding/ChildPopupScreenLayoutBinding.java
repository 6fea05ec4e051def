/*
 * Declares typed references to the child popup layout's background image, title, description and
 * primary button, each fixed once at construction.
 */
package ru.valvonex.screenchildpopup.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public abstract class ChildPopupScreenLayoutBinding extends ViewDataBinding {

    public final ImageView backgroundImage;

    public final UiKitButton primaryButton;

    public final UiKitTextView popupDescription;

    public final UiKitTextView popupTitle;

    /**
     * The subclass chooses which mapped view fills each parameter. Both text views share one type,
     * so swapped arguments would compile and silently exchange title and description.
     */
    public ChildPopupScreenLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView backgroundImage, UiKitButton primaryButton,
            UiKitTextView popupDescription, UiKitTextView popupTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.popupDescription = popupDescription;
        this.popupTitle = popupTitle;
        this.backgroundImage = backgroundImage;
        this.primaryButton = primaryButton;
    }
}
