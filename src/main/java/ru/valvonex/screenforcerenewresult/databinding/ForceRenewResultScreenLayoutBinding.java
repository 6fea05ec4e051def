/*
 * Holds the typed views of the force renew result screen and the ForceRenewResultState shown in
 * them. The views are set once in the constructor. mState is written by the subclass's setState,
 * which also schedules a rebind.
 */
package ru.valvonex.screenforcerenewresult.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.ForceRenewResultState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public abstract class ForceRenewResultScreenLayoutBinding extends ViewDataBinding {

    public final UiKitButton forceRenewResultButton;

    public final UiKitTextView forceRenewResultDescription;

    public final ImageView forceRenewResultIcon;

    public final UiKitTextView forceRenewResultTitle;

    /**
     * Read by executeBindings and may be null, in which case the title, description and button
     * caption all receive null.
     */
    public ForceRenewResultState mState;

    public ForceRenewResultScreenLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, UiKitButton forceRenewResultButton,
            UiKitTextView forceRenewResultDescription, ImageView forceRenewResultIcon,
            UiKitTextView forceRenewResultTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.forceRenewResultButton = forceRenewResultButton;
        this.forceRenewResultDescription = forceRenewResultDescription;
        this.forceRenewResultIcon = forceRenewResultIcon;
        this.forceRenewResultTitle = forceRenewResultTitle;
    }

    public abstract void setState(ForceRenewResultState state);
}
