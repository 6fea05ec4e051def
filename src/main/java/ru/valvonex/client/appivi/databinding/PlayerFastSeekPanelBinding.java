/*
 * Holds typed references to the fast-seek panel's views: two FastSeekGradient areas, the back and
 * forward icons, and the value and description texts. A subclass collects the views from the
 * inflated layout and passes them in through the constructor, and the final fields keep them for
 * the binding's lifetime.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.view.FastSeekGradient;
import ru.valvonex.uikit.UiKitTextView;

@SuppressWarnings("unchecked")
public abstract class PlayerFastSeekPanelBinding extends ViewDataBinding {
    @NonNull
    public final FastSeekGradient fastSeekBack;
    @NonNull
    public final UiKitTextView fastSeekDesc;
    @NonNull
    public final FastSeekGradient fastSeekForward;
    @NonNull
    public final UiKitTextView fastSeekValue;
    @NonNull
    public final ImageView iconBack;
    @NonNull
    public final ImageView iconForward;

    /**
     * Arguments arrive in a fixed order that the subclass's casts must follow; swapping two views
     * of the same type, such as the two gradient areas, would compile but wire the wrong view.
     */
    public PlayerFastSeekPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FastSeekGradient fastSeekBack
        , UiKitTextView fastSeekDesc
        , FastSeekGradient fastSeekForward
        , UiKitTextView fastSeekValue
        , Guideline leftGuideline
        , Guideline rightGuideline
        , ImageView iconBack
        , ImageView iconForward
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fastSeekBack = fastSeekBack;
        this.fastSeekDesc = fastSeekDesc;
        this.fastSeekForward = fastSeekForward;
        this.fastSeekValue = fastSeekValue;
        this.iconBack = iconBack;
        this.iconForward = iconForward;
    }

}
