/*
 * Block state grouping the languages, qualities and subtitles item states into one tech shields
 * block.
 */
package ru.valvonex.models.screen.state.contentcard;

import ru.valvonex.processor.Value;

public final class TechShieldsBlockState extends PapirusBlockState {

    @Value public LanguagesItemState languagesItemState;
    @Value public QualitiesItemState qualitiesItemState;
    @Value public SubtitlesItemState subtitlesItemState;
}
