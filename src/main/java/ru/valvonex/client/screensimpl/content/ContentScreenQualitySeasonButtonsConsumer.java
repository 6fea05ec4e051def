/*
 * Pushes two kinds of content-screen state into the layout, chosen by classId. Value 0 takes a
 * LanguageSubtitleAndQualityState for the quality-and-audio block; any other value takes an
 * EpisodesButtonsState for the two season buttons. The season branch styles each button through
 * the screen's setSeasonButtonStyle and then sets its title, building a discount string with
 * mDiscountString when a minimum price is present.
 */
package ru.valvonex.client.screensimpl.content;

import android.content.res.Resources;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

import ru.valvonex.client.screensimpl.content.state.EpisodesButtonsState;
import ru.valvonex.client.screensimpl.content.state.LanguageSubtitleAndQualityState;
import ru.valvonex.screencontent.R;
import ru.valvonex.screencontent.databinding.ContentScreenLayoutBinding;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.utils.ViewUtils;

public final class ContentScreenQualitySeasonButtonsConsumer implements Consumer {
    public final int classId;
    public final ContentScreen screen;

    public ContentScreenQualitySeasonButtonsConsumer(ContentScreen contentScreen, int i) {
        this.classId = i;
        this.screen = contentScreen;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        int i = this.classId;
        // The object is cast according to classId, so the stream feeding classId 0 must emit
        // LanguageSubtitleAndQualityState.
        if (i == 0) {
            ContentScreen contentScreen = this.screen;
            LanguageSubtitleAndQualityState languageSubtitleAndQualityState = (LanguageSubtitleAndQualityState) obj;
            Objects.requireNonNull(contentScreen);
            // The block's state is updated only while the block is visible; a hidden block keeps
            // the state it last received.
            if (languageSubtitleAndQualityState.isQualitiesAndAudioBlockVisible()) {
                ((ContentScreenLayoutBinding) contentScreen.getLayoutBinding()).qualityAndAudio.setState(languageSubtitleAndQualityState);
            }
            // Without languages, the subtitles title and text are re-laid out in the grid. Both
            // are passed the content_card_column value as their column; the title gets span 1 and
            // the text gets content_card_column_span.
            if (!languageSubtitleAndQualityState.hasLanguages()) {
                ContentScreenLayoutBinding contentScreenLayoutBinding = (ContentScreenLayoutBinding) contentScreen.getLayoutBinding();
                Resources resources = ((ContentScreenLayoutBinding) contentScreen.getLayoutBinding()).getRoot().getContext().getResources();
                int column = resources.getInteger(R.integer.content_card_column);
                int columnSpan = resources.getInteger(R.integer.content_card_column_span);
                ViewUtils.applyColumnSpec(contentScreenLayoutBinding.qualityAndAudio.subtitlesTitle, column, 1);
                ViewUtils.applyColumnSpec(contentScreenLayoutBinding.qualityAndAudio.subtitlesText, column, columnSpan);
            }
        } else {
            ContentScreen contentScreen = this.screen;
            EpisodesButtonsState episodesButtonsState = (EpisodesButtonsState) obj;
            UiKitButton seasonFirstButton = ((ContentScreenLayoutBinding) contentScreen.getLayoutBinding()).seasonsBlock.seasonFirstButton;
            UiKitButton seasonSecondButton = ((ContentScreenLayoutBinding) contentScreen.getLayoutBinding()).seasonsBlock.seasonSecondButton;
            // The first button's style depends on whether it has a subtitle and on
            // isNotAvailableForDrm, and its enabled state comes from isFirstButtonEnabled.
            contentScreen.setSeasonButtonStyle(episodesButtonsState.episodesFirstButtonSubTitle != null, episodesButtonsState.isNotAvailableForDrm, seasonFirstButton);
            seasonFirstButton.setEnabled(episodesButtonsState.isFirstButtonEnabled());
            String firstButtonTitle = episodesButtonsState.episodesFirstButtonTitle;
            // A null title leaves the button's text untouched. With a price, the title becomes a
            // discount string and no subtitle is set; without one, the plain title is set together
            // with the subtitle, which may be null.
            if (firstButtonTitle != null) {
                String firstMinPrice = episodesButtonsState.firstMinPrice;
                if (firstMinPrice != null) {
                    seasonFirstButton.setTitle(contentScreen.mDiscountString.build(firstButtonTitle, firstMinPrice));
                } else {
                    seasonFirstButton.setTitle(firstButtonTitle);
                    seasonFirstButton.setSubtitle(episodesButtonsState.episodesFirstButtonSubTitle);
                }
            }
            // For the second button, the second style argument is whether the first button has a
            // title.
            contentScreen.setSeasonButtonStyle(episodesButtonsState.episodesSecondButtonSubTitle != null, episodesButtonsState.episodesFirstButtonTitle != null, seasonSecondButton);
            String secondButtonTitle = episodesButtonsState.episodesSecondButtonTitle;
            // The second button follows the same title rules: a null title changes nothing, a
            // price gives a discount string, and otherwise the plain title and subtitle are set.
            if (secondButtonTitle != null) {
                String secondMinPrice = episodesButtonsState.secondMinPrice;
                if (secondMinPrice != null) {
                    seasonSecondButton.setTitle(contentScreen.mDiscountString.build(secondButtonTitle, secondMinPrice));
                } else {
                    seasonSecondButton.setTitle(secondButtonTitle);
                    seasonSecondButton.setSubtitle(episodesButtonsState.episodesSecondButtonSubTitle);
                }
            }
        }
    }
}
