/*
 * Holds the audio language and subtitle texts plus a quality block, and decides whether the
 * combined block should be shown.
 */
package ru.valvonex.client.screensimpl.content.state;

import android.text.TextUtils;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public class LanguageSubtitleAndQualityState extends ScreenState {

    @Value public String languages;
    @Value public String subtitles;
    @Value public QualityBlockState qualityBlockState;

    public boolean hasLanguages() {
        return !TextUtils.isEmpty(languages);
    }

    public boolean hasSubtitles() {
        return !TextUtils.isEmpty(subtitles);
    }

    public boolean isQualitiesAndAudioBlockVisible() {
        // A null quality block counts as nothing to show, so one non-empty language or subtitle
        // text is enough to make the block visible.
        final boolean qualityVisible = (qualityBlockState != null) && qualityBlockState.showAvailableQualities();
        return hasLanguages() || hasSubtitles() || qualityVisible;
    }

}
