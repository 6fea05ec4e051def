/*
 * Holds the state, title, subtitle, price and informer for two content buttons, plus a stub flag
 * and a loading flag. The query methods derive what to show from these fields. The second button
 * is shown with its subtitle, shown without one, or hidden. It is enabled only when shown and its
 * state is not NONE.
 */
package ru.valvonex.models.screen.state;

import androidx.annotation.DrawableRes;

import ru.valvonex.models.screen.ContentButtonState;
import ru.valvonex.processor.Value;

public class ButtonsState extends ScreenState {

    @Value public ContentButtonState firstButtonState;
    @Value public ContentButtonState secondButtonState;
    @Value public InformerState firstButtonInformerState;
    @Value public InformerState secondButtonInformerState;

    @Value public String firstButtonTitle;
    @DrawableRes
    @Value public int secondButtonIcon = -1;
    @Value public String secondButtonTitle;
    @Value public String priceForFirstButton;
    @Value public String priceForSecondButton;
    @Value public String firstButtonSubTitle;
    @Value public String secondButtonSubTitle;
    /**
     * Starts true, so both second-button queries return false until the stub is turned off.
     */
    @Value public boolean isButtonsStubVisible = true;

    @Value public boolean isLoading;

    /**
     * Requires a second title, a hidden stub, and either a second subtitle or a first subtitle
     * while the first state is one of the four subscription watch states. For example, with second
     * title set, stub off, no second subtitle, a first subtitle, and WATCH_WITH_SUBSCRIPTION, the
     * result is true. Any other first state gives false.
     */
    public final boolean showSecondButtonWithSubtitle() {
        if (secondButtonTitle != null && !isButtonsStubVisible
                && (secondButtonSubTitle != null || (firstButtonSubTitle != null &&
                (firstButtonState == ContentButtonState.WATCH_WITH_SUBSCRIPTION
                        || firstButtonState == ContentButtonState.CONTINUE_WATCH_WITH_SUBSCRIPTION
                        || firstButtonState == ContentButtonState.CONTINUE_WATCH_WITH_SUBSCRIPTION_SEASON
                        || firstButtonState == ContentButtonState.CONTINUE_WATCH_WITH_SUBSCRIPTION_EPISODE)))) {
            return true;
        }
        return false;
    }

    public final ContentButtonState getFirstButtonState() {
        return firstButtonState;
    }

    /**
     * The second button without a subtitle: never true together with showSecondButtonWithSubtitle.
     */
    public final boolean showSecondButton() {
        return secondButtonTitle != null && !isButtonsStubVisible && !showSecondButtonWithSubtitle();
    }

    /**
     * A NONE state keeps a shown second button disabled.
     */
    public final boolean isSecondButtonEnabled() {
        return showSecondButton() && secondButtonState != ContentButtonState.NONE;
    }

    /**
     * Needs both the title and the subtitle of the first button; either being null gives false.
     */
    public final boolean isShowFirstButtonWithSubtitle() {
        return firstButtonTitle != null && firstButtonSubTitle != null;
    }
}
