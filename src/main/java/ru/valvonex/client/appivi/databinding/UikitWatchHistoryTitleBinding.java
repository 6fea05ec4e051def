/*
 * Abstract base for a watch-history title binding that keeps the registration button and two
 * variables, the motivation type and a show flag. The subclass implements the two setters, which
 * store the values and trigger a rebind.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class UikitWatchHistoryTitleBinding extends ViewDataBinding {
    @NonNull
    public final ru.valvonex.uikit.UiKitButton regButton;
    /**
     * Last values given to the setters, read by the subclass when it rebinds.
     */
    public ru.valvonex.client.tv.ui.fragment.profile.userlists.MotivationType mMotivationType;
    public boolean mShowMotivation;

    /**
     * The title and subtitle views are accepted here but are not kept as fields.
     */
    public UikitWatchHistoryTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.UiKitButton regButton
        , ru.valvonex.uikit.UiKitTextView title
        , ru.valvonex.uikit.UiKitTextView subtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.regButton = regButton;
    }
    public abstract void setMotivationType(@Nullable ru.valvonex.client.tv.ui.fragment.profile.userlists.MotivationType motivationType);
    public abstract void setShowMotivation(boolean showMotivation);
}
