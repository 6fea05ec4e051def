/*
 * Draws up to two design-system buttons from the screen state: the primary one with a fixed size
 * and style, and the secondary one sized and styled by isTablet. Each button's click lambda is a
 * SuperVpkFullScreenClickHandler kept in the composer's remembered slots and rebuilt only when
 * screen changes, so recomposition reuses it. The returned Unit? tells only whether the secondary
 * button was composed.
 */
package ru.valvonex.client.screensimpl.supervpkfullscreen

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import ru.valvonex.client.arch.screen.baseFormatTestTag
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.models.screen.state.supervpk.SuperVpkFullScreenState
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.ds.DsKitButton

/**
 * Primary and secondary buttons of the buttons block; each one is shown only when its title is set.
 */
internal class ButtonsBlockButtons(
    @JvmField val data: SuperVpkFullScreenState,
    @JvmField val screen: SuperVpkFullScreenScreen,
    @JvmField val isTablet: Boolean,
) : Function3<Modifier, Composer, Int, Unit?> {

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Unit? {
        // Each startReplaceGroup below is paired with an endReplaceGroup inside this outer group,
        // which closes just before return; any new branch has to keep that pairing on every path.
        composer.startReplaceGroup(1789288577)
        val primaryButton = data.primaryButton
        // This group wraps only the primary branch and closes after it whether or not the button
        // was drawn, so both paths leave the same group structure.
        composer.startReplaceGroup(2059599856)
        if (primaryButton != null) {
            composer.startReplaceGroup(802589899)
            val screenChanged = composer.changed(screen)
            var onClick = composer.rememberedValue()
            // Composer.Empty means nothing is remembered yet, as on the first composition; a
            // changed screen also forces a new handler, so events go to the current screen. Action
            // id 4 fires PrimaryButtonClick.
            if (screenChanged || onClick === Composer.Empty) {
                onClick = SuperVpkFullScreenClickHandler(screen, 4)
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val function = onClick as () -> Unit
            composer.endReplaceGroup()
            val handler = describedInteractionHandler(null, null, function)
            val string = AnnotatedString(primaryButton)
            val kabal = DsButton.Size.Kabal
            val kioshi = DsButton.Style.Kioshi
            val testTag = baseFormatTestTag(screen, "PrimaryButton")
            DsKitButton(
                handler, testTag, modifier, string, null, null, false, null, false, null, kabal,
                kioshi, null, null, null, null, null, false, false, false, false, false, null, false, null, null,
                0L, null, composer, (changed shl 6) and 0x380, 432, 0, 0, 2147477488, 3
            )
        }
        composer.endReplaceGroup()
        val secondaryButton = data.secondaryButton
        // unit stays null when secondaryButton is null, so the caller gets null here even when the
        // primary button was drawn.
        val unit: Unit?
        if (secondaryButton == null) {
            unit = null
        } else {
            composer.startReplaceGroup(802603181)
            val screenChanged = composer.changed(screen)
            var onClick = composer.rememberedValue()
            if (screenChanged || onClick === Composer.Empty) {
                // Action id 5 falls into the handler's else branch, which fires
                // SecondaryButtonClick.
                onClick = SuperVpkFullScreenClickHandler(screen, 5)
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val function = onClick as () -> Unit
            composer.endReplaceGroup()
            val handler = describedInteractionHandler(null, null, function)
            val string = AnnotatedString(secondaryButton)
            // With isTablet true the result is Kabal with Makoto, the same size as the primary
            // button; with false it is Cast with Betane.
            val size: DsButton.Size.BaseSize = if (isTablet) DsButton.Size.Kabal else DsButton.Size.Cast
            val style: DsButton.Style.BaseStyle = if (isTablet) DsButton.Style.Makoto else DsButton.Style.Betane
            val testTag = baseFormatTestTag(screen, "SecondaryButton")
            DsKitButton(
                handler, testTag, modifier, string, null, null, false, null, false, null, size,
                style, null, null, null, null, null, false, false, false, false, false, null, false, null, null, 0L,
                null, composer, (changed shl 6) and 0x380, 0, 0, 0, 2147477488, 3
            )
            unit = Unit
        }
        composer.endReplaceGroup()
        return unit
    }
}
