/*
 * Holds the display values of the audio variant of the main content-card block: a poster, title,
 * duration, nested shield state, dominant color string and tones array. All of these are nullable
 * except tones.
 */
package ru.valvonex.models.screen.state.newcontentcard.mainaudio

import androidx.compose.runtime.Immutable
import ru.valvonex.models.beerka.BeerkaShieldState
import ru.valvonex.models.screen.state.newcontentcard.BaseContentCardBlockState
import ru.valvonex.models.screen.state.newcontentcard.ContentCardBlockType
import ru.valvonex.processor.Value

@Immutable
class MainAudioBlockState : BaseContentCardBlockState() {
    override val type: ContentCardBlockType = ContentCardBlockType.MAIN_AUDIO
    override val recomposeKey: String = "MainAudioBlock"

    @Value
    var posterUrl: String? = null

    @Value
    var title: String? = null

    @Value
    var duration: String? = null

    @Value
    var beerkaShield: BeerkaShieldState? = null

    @Value
    var dominantColor: String? = null

    /**
     * Empty by default and never null.
     */
    @Value
    var tones: Array<String> = arrayOf()
}
