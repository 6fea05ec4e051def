/*
 * Applies screen state to a ContentScreen's views from an RxJava stream, with one class serving
 * two streams picked by classId. Value 0 takes a ButtonsState and sets the column layout, titles,
 * icon and styles of the watch buttons; any other value takes a QualityTooltipState and either
 * dismisses or shows the quality tooltip. Titles that carry a price go through the screen's
 * mDiscountString builder, and the same two titles are shared by the film and serial button pairs.
 */
package ru.valvonex.client.screensimpl.content;

import android.content.res.Resources;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

import ru.valvonex.client.screensimpl.content.state.QualityTooltipState;
import ru.valvonex.models.screen.state.ButtonsState;
import ru.valvonex.screencontent.databinding.ContentScreenLayoutBinding;
import ru.valvonex.uikit.R;
import ru.valvonex.uikit.tooltip.UiKitToolTip;

public final class ContentScreenButtonsTooltipConsumer implements Consumer {
    /**
     * Chooses the branch taken in accept; it is set once at construction and never changed.
     */
    public final int classId;
    public final ContentScreen screen;

    public ContentScreenButtonsTooltipConsumer(ContentScreen contentScreen, int i) {
        this.classId = i;
        this.screen = contentScreen;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        CharSequence firstTitle;
        CharSequence secondTitle;
        int i = this.classId;
        // The cast follows classId, so the stream feeding classId 0 must emit ButtonsState and the
        // other stream QualityTooltipState, or the cast throws ClassCastException.
        if (i == 0) {
            ContentScreen contentScreen = this.screen;
            ButtonsState buttonsState = (ButtonsState) obj;
            ContentScreenLayoutBinding layoutBinding = contentScreen.getLayoutBinding();
            layoutBinding.setButtonsState(buttonsState);
            layoutBinding.seasonsBlock.setButtonsState(buttonsState);
            Resources resources = layoutBinding.getRoot().getContext().getResources();
            // The column spec is reapplied only when neither form of the second button is shown,
            // passing whether the button stub is visible.
            if (!buttonsState.showSecondButton() && !buttonsState.showSecondButtonWithSubtitle()) {
                contentScreen.applyButtonsColumnSpec(resources, buttonsState.isButtonsStubVisible);
            }
            // A non-null price turns the title into a discount string built from the title and
            // that price; a null price keeps the plain title.
            if (buttonsState.priceForFirstButton != null) {
                firstTitle = contentScreen.mDiscountString.build(buttonsState.firstButtonTitle, buttonsState.priceForFirstButton);
            } else {
                firstTitle = buttonsState.firstButtonTitle;
            }
            if (buttonsState.priceForSecondButton != null) {
                secondTitle = contentScreen.mDiscountString.build(buttonsState.secondButtonTitle, buttonsState.priceForSecondButton);
            } else {
                secondTitle = buttonsState.secondButtonTitle;
            }
            // The first title goes to both watchButton and watchSerialButton and the second to
            // both ad buttons, so both layouts show the same text.
            layoutBinding.watchButton.setTitle(firstTitle);
            layoutBinding.watchWithAdsButton.setTitle(secondTitle);
            layoutBinding.watchSerialButton.setTitle(firstTitle);
            layoutBinding.watchWithAdsSerialButton.setTitle(secondTitle);
            layoutBinding.watchWithAdsButton.setIcon(buttonsState.secondButtonIcon);
            // The primary branch returns early, so the ran_ styles below apply only when the
            // second button is not primary.
            if (buttonsState.isSecondButtonPrimary()) {
                ((ContentScreenLayoutBinding) contentScreen.getLayoutBinding()).watchWithAdsSerialButton.setStyle(R.style.kioshi_motaro);
                ((ContentScreenLayoutBinding) contentScreen.getLayoutBinding()).watchWithAdsButton.setStyle(R.style.kioshi_shinnok);
                return;
            }
            ((ContentScreenLayoutBinding) contentScreen.getLayoutBinding()).watchWithAdsSerialButton.setStyle(R.style.ran_motaro);
            ((ContentScreenLayoutBinding) contentScreen.getLayoutBinding()).watchWithAdsButton.setStyle(R.style.ran_shinnok);
        } else {
            ContentScreen contentScreen = this.screen;
            QualityTooltipState qualityTooltipState = (QualityTooltipState) obj;
            Objects.requireNonNull(contentScreen);
            // When isTurned is set, any held tooltip is dismissed and its reference cleared, so a
            // repeated isTurned state does nothing; when it is not set, showQualityTooltip is
            // called.
            if (qualityTooltipState.isTurned) {
                UiKitToolTip uiKitToolTip = contentScreen.mRealQualityTooltip;
                if (uiKitToolTip != null) {
                    uiKitToolTip.dismiss();
                    contentScreen.mRealQualityTooltip = null;
                    return;
                }
                return;
            }
            contentScreen.showQualityTooltip();
        }
    }
}
