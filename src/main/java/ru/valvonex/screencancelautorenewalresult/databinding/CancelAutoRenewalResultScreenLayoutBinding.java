/*
 * Abstract binding holder for the cancel-auto-renewal result screen, with two constructors for two
 * layout variants. The default variant fills the grid container, title, description and success
 * icon and leaves closeButton and infoBlock null. The w880dp variant does the reverse, and only
 * the button and container are common to both. Code using this class must null-check whichever
 * views its variant lacks.
 */
package ru.valvonex.screencancelautorenewalresult.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.CancelAutoRenewalResultScreenState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitInfoBlock;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public abstract class CancelAutoRenewalResultScreenLayoutBinding extends ViewDataBinding {
    @NonNull
    public final UiKitButton cancelAutoRenewalButton;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final UiKitTextView description;
    @NonNull
    public final ImageView successIcon;
    @NonNull
    public final UiKitTextView title;
    /**
     * Holds the state last given to setState, which the subclass reads when it binds.
     */
    public CancelAutoRenewalResultScreenState mState;

    public final UiKitGridLayout contentContainer;

    public final UiKitSimpleControlButton closeButton;

    public final UiKitInfoBlock infoBlock;

    public CancelAutoRenewalResultScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, UiKitGridLayout contentContainer, UiKitButton cancelAutoRenewalButton, RelativeLayout container, UiKitTextView description, ImageView successIcon, UiKitTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.cancelAutoRenewalButton = cancelAutoRenewalButton;
        this.container = container;
        this.description = description;
        this.successIcon = successIcon;
        this.title = title;
        this.closeButton = null;
        this.infoBlock = null;
    }

    /**
     * The w880dp layout: a close button and an info block in place of the texts and the icon.
     */
    public CancelAutoRenewalResultScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, UiKitButton cancelAutoRenewalButton, UiKitSimpleControlButton closeButton, RelativeLayout container, UiKitInfoBlock infoBlock) {
        super(_bindingComponent, _root, _localFieldCount);
        // This variant has no grid container, texts or success icon, so those fields are null
        // here.
        this.contentContainer = null;
        this.cancelAutoRenewalButton = cancelAutoRenewalButton;
        this.closeButton = closeButton;
        this.container = container;
        this.description = null;
        this.infoBlock = infoBlock;
        this.successIcon = null;
        this.title = null;
    }

    /**
     * Accepts null; implementations record the state and schedule a rebind.
     */
    public abstract void setState(@Nullable CancelAutoRenewalResultScreenState state);
}
