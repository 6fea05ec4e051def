/*
 * Screen state grouping language and subtitle text with a nested quality block; with no
 * constructor, all three start null.
 */
package ru.valvonex.client.screensimpl.fadedcontent.state;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public class LanguageSubtitleAndQualityState extends ScreenState{
    @Value
    public String languages;

    @Value
    public String subtitles;

    @Value
    public QualityBlockState qualityBlockState;
}
