package ru.valvonex.uikit.compose.ds

import ru.valvonex.dskt.generated.organism.DsSubtitles

/**
 * Subtitle look: on a background plate (Rasava) or bare text with a shadow (Hakon).
 */
enum class DsKitSubtitlesStyle(val inStyle: DsSubtitles.Style.BaseStyle?) {
    WITH_BG(DsSubtitles.Style.Rasava.Narrow),
    WITHOUT_BG(DsSubtitles.Style.Hakon),
}

/**
 * Subtitle text size, from the DsSubtitles sizes ordered by their typography: Srac, Chak, Dartuk.
 */
enum class DsKitSubtitlesSize(val inSize: DsSubtitles.Size.BaseSize?) {
    SMALL(DsSubtitles.Size.Srac.Narrow),
    MEDIUM(DsSubtitles.Size.Chak.Narrow),
    LARGE(DsSubtitles.Size.Dartuk.Narrow),
}
