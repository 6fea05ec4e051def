/*
 * Composes the content of the player screen's constraint layout: an AndroidView for the video with
 * a background colour, constrained to fill the parent, and a subtitle box constrained by a block
 * built from the player reference and drawn above it. Each pass resets the layout scope, creates
 * two references and caches the lambdas it hands out in remember slots. The write to the content
 * state at the top pairs with the read in the measure policy. The side effect recorded at the end
 * receives the scope, the start and end states and the channel once the composition is applied.
 */
package ru.valvonex.client.screensimpl.player

import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.Channel
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.models.screen.state.player.PlayerSubtitlesState
import ru.valvonex.uikit.compose.ds.DsKitSubtitles
import ru.valvonex.uikit.compose.ds.DsKitSubtitlesSize
import ru.valvonex.uikit.compose.ds.DsKitSubtitlesStyle
import kotlin.jvm.functions.Function2

/**
 * Opting in is needed because consume and recordSideEffect on Composer are marked as internal
 * Compose API. The start, end and channel fields are only handed to the recorded effect.
 */
@OptIn(InternalComposeApi::class)
class PlayerScreenVideoPlayerWithSubsConstraintLayout1(
    val contentTracker: MutableState<Unit>,
    val compositionSource: Ref<CompositionSource>,
    val layoutScope: ConstraintLayoutScope,
    val channel: Channel<Any?>,
    val start: MutableState<Any?>,
    val end: MutableState<Any?>,
    val onVideoSizeChanged: ((IntSize) -> Unit)?,
    val subtitlesState: State<PlayerSubtitlesState>,
    val isTablet: Boolean,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Skip only when nothing changed and the composer allows skipping
        if (changed and 0b11 != 0b10 || !composer.skipping) {
            // The measure policy reads this same state, which links measuring to each run of this
            // content. Whether writing Unit again notifies readers depends on the policy the state
            // was created with.
            contentTracker.value = Unit

            // Sets the source to Content only while it is still Unknown, so any other value
            // already stored is never overwritten here.
            compositionSource.let {
                if (it.value == CompositionSource.Unknown) {
                    it.value = CompositionSource.Content
                }
            }
            // Clears what the scope held from the previous pass, so createRefs below starts from a
            // clean scope rather than adding to old references.
            layoutScope.reset()
            val constraintLayoutScope1 = layoutScope
            composer.startReplaceGroup(-472474733)
            val screenLocals = composer.consume(LocalScreen) as ScreenLocals
            // Only the first two references are used: the first for the video player and the
            // second for the subtitles. Swapping the component calls would swap which child each
            // constraint block is attached to.
            val constrainedLayoutReferences = constraintLayoutScope1.createRefs()
            val playerRef = constrainedLayoutReferences.component1()
            val subtitlesRef = constrainedLayoutReferences.component2()
            val layoutModifier = recomposeTrafficLight(
                Modifier
            ).background(DsColor.osaka.color, shape = RectangleShape)
            composer.startReplaceGroup(538963929)
            // Remembered without a key, because the constraint object captures nothing; the first
            // stored instance stays valid for as long as this slot exists.
            var rememberedValue = composer.rememberedValue()
            if (rememberedValue == Composer.Empty) {
                rememberedValue = PlayerScreenVideoPlayerWithSubsConstrain
                composer.updateRememberedValue(rememberedValue)
            }
            val playerConstraints = rememberedValue as (ConstrainScope) -> Unit
            composer.endReplaceGroup()
            val constrainedModifier = with(constraintLayoutScope1) {
                layoutModifier.constrainAs(
                    playerRef,
                    playerConstraints
                )
            }
            composer.startReplaceGroup(538968799)
            val sizeListener = onVideoSizeChanged
            // changed compares the listener with the one stored on the last pass. A different
            // lambda, or a switch to or from null, builds a new wrapper; an equal one reuses the
            // cached wrapper, so onSizeChanged keeps the same callback.
            val sizeListenerChanged = composer.changed(sizeListener)
            var rememberedValue1 = composer.rememberedValue()
            if (sizeListenerChanged || rememberedValue1 == Composer.Empty) {
                rememberedValue1 = PlayerScreenVideoPlayerWithSubsOnSizeChanged(sizeListener)
                composer.updateRememberedValue(rememberedValue1)
            }
            val onPlayerSizeChanged = rememberedValue1 as ((IntSize) -> Unit)
            composer.endReplaceGroup()
            val onSizeChanged = constrainedModifier.onSizeChanged(onPlayerSizeChanged)
            // The player's test tag comes from the screen locals read at the start of this pass.
            val format = screenLocals.format("Player")
            val videoPlayerModifier = onSizeChanged.testTag(format)

            composer.startReplaceGroup(538950618)
            // changedInstance compares by identity, so the factory is rebuilt only when a
            // different ScreenLocals object is provided. AndroidView calls the factory when it
            // creates its view, not on every pass.
            val factoryChanged = composer.changedInstance(screenLocals);
            var rememberedValue2 = composer.rememberedValue();
            if (factoryChanged || rememberedValue2 == Composer.Empty) {
                rememberedValue2 = PlayerScreenVideoPlayerWithSubs13(screenLocals)
                composer.updateRememberedValue(rememberedValue2)
            }
            val videoPlayerFactory = rememberedValue2 as ((Context) -> View)
            composer.endReplaceGroup()

            composer.startReplaceGroup(538959394)
            // The update callback is keyed the same way and cached in its own group; it is cast to
            // (View) -> Unit only where it is passed in.
            val updateChanged = composer.changedInstance(screenLocals);
            var rememberedValue3 = composer.rememberedValue();
            if (updateChanged || rememberedValue3 == Composer.Empty) {
                rememberedValue3 = PlayerScreenVideoPlayerWithSubs14(screenLocals)
                composer.updateRememberedValue(rememberedValue3)
            }

            composer.endReplaceGroup()

            AndroidView(
                factory = videoPlayerFactory,
                modifier = videoPlayerModifier,
                update = (rememberedValue3 as ((View) -> Unit))
            )

            // Reading the state value inside this lambda subscribes it, so new subtitle text
            // recomposes this content.
            val value = subtitlesState.value.text
            val subtitlesBaseModifier =
                Modifier.recomposeTrafficLight().padding(start = 24.dp, end = 24.dp, bottom = 10.dp).wrapContentSize(
                    Alignment.Center
                )
            composer.startReplaceGroup(538980258)
            // The subtitle constraint block is built from the player reference, so a different
            // reference has to rebuild it.
            val playerRefChanged = composer.changed(playerRef)
            var rememberedValue4 = composer.rememberedValue()
            if (playerRefChanged || rememberedValue4 == Composer.Empty) {
                rememberedValue4 = PlayerScreenVideoPlayerWithSubs15(playerRef)
                composer.updateRememberedValue(rememberedValue4)
            }
            composer.endReplaceGroup()
            // zIndex 10 puts the subtitles above the player, which keeps the default zIndex of 0,
            // so the subtitles are drawn on top where the two overlap.
            val subtitleModifier = with(constraintLayoutScope1) {
                subtitlesBaseModifier.constrainAs(
                    subtitlesRef,
                    rememberedValue4 as ((ConstrainScope) -> Unit)
                )
            }.zIndex(10F)

            // The testTag reads LocalScreen again instead of reusing screenLocals. Tablets get the
            // MEDIUM size and every other device gets SMALL. The text is capped at five lines and
            // uses the background style.
            DsKitSubtitles(
                text = value,
                testTag = (composer.consume(LocalScreen) as ScreenLocals).format("Subtitles"),
                modifier = subtitleModifier,
                style = DsKitSubtitlesStyle.WITH_BG,
                size = if (isTablet) DsKitSubtitlesSize.MEDIUM else DsKitSubtitlesSize.SMALL,
                isLive = false,
                maxLines = 5,
                alignCompensation = 0.0f,
                composer = composer,
                changed = 1575936,
                mask = 160,
            )

            // Closes the outer replace group opened right after the scope reset, so every remember
            // slot above sits inside it.
            composer.endReplaceGroup()
            val scopeChanged = composer.changedInstance(layoutScope)
            // The non-short-circuit or makes both changedInstance calls run on every pass, which
            // keeps the composer's stored slots in step. With || the second check would be skipped
            // whenever the scope changed.
            val effectChanged = scopeChanged or composer.changedInstance(channel)
            var rememberedValue5 = composer.rememberedValue()
            // Only the identities of the scope and the channel are keys. The start and end states
            // are captured when the effect is built and are not part of the key.
            if (effectChanged || rememberedValue5 == Composer.Empty) {
                rememberedValue5 =
                    PlayerScreenVideoPlayerWithSubs1InlinedEffect(
                        layoutScope,
                        start,
                        end,
                        channel
                    )
                composer.updateRememberedValue(rememberedValue5)
            }
            // recordSideEffect runs the effect after this composition is applied, not while the
            // content is being composed.
            composer.recordSideEffect(rememberedValue5 as () -> Unit)
        } else {
            // Skipping leaves everything emitted on the previous pass in place.
            composer.skipToGroupEnd()
        }
    }
}
