/*
 * Composes the same two children as PlayerScreenVideoPlayerWithSubsConstraintLayout1: a full-size
 * AndroidView for the video and a subtitle box constrained against it and drawn above it. Unlike
 * that class, it leaves the composition source untouched and records no side effect after
 * composing. Each lambda it hands to the layout is cached in its own replace group so that passes
 * with unchanged inputs reuse the same instances.
 */
package ru.valvonex.client.screensimpl.player

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.models.screen.state.player.PlayerSubtitlesState
import ru.valvonex.uikit.compose.ds.DsKitSubtitles
import ru.valvonex.uikit.compose.ds.DsKitSubtitlesSize
import ru.valvonex.uikit.compose.ds.DsKitSubtitlesStyle

/**
 * Opting in is needed for Composer.consume, which Compose marks as internal API.
 */
@OptIn(InternalComposeApi::class)
class PlayerScreenVideoPlayerWithSubsConstraintLayout5(
    val contentTracker: MutableState<Unit>,
    val layoutScope: ConstraintLayoutScope,
    val onHelpersChanged: Function0<Unit>,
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
            // Pairs with the contentTracker read in the measure policy; the write runs on every
            // pass that is not skipped, before any child is emitted.
            contentTracker.value = Unit
            // Resetting has to come before createRefs, so the references are taken from the scope
            // as it stands for this pass.
            layoutScope.reset()
            val constraintLayoutScope1 = layoutScope
            composer.startReplaceGroup(-472474733)
            val screenLocals = composer.consume(LocalScreen) as ScreenLocals
            // component1 becomes the player reference and component2 the subtitle reference, and
            // the rest of this pass depends on that order.
            val constrainedLayoutReferences = constraintLayoutScope1.createRefs()
            val playerRef = constrainedLayoutReferences.component1()
            val subtitlesRef = constrainedLayoutReferences.component2()
            val layoutModifier = recomposeTrafficLight(
                Modifier
            ).background(DsColor.osaka.color, shape = RectangleShape)
            composer.startReplaceGroup(538963929)
            // The constraint object has no inputs, so it is stored on the first pass only and read
            // back on every later pass.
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
            // If the caller passes a different size listener, or null replaces a listener, the
            // wrapper is rebuilt; otherwise the stored wrapper keeps the onSizeChanged callback
            // stable.
            val sizeListenerChanged = composer.changed(sizeListener)
            var rememberedValue1 = composer.rememberedValue()
            if (sizeListenerChanged || rememberedValue1 == Composer.Empty) {
                rememberedValue1 = PlayerScreenVideoPlayerWithSubsOnSizeChanged(sizeListener)
                composer.updateRememberedValue(rememberedValue1)
            }
            val onPlayerSizeChanged = rememberedValue1 as ((IntSize) -> Unit)
            composer.endReplaceGroup()
            val onSizeChanged = constrainedModifier.onSizeChanged(onPlayerSizeChanged)
            // Tags the player for tests with the name that the screen locals format.
            val format = screenLocals.format("Player")
            val videoPlayerModifier = onSizeChanged.testTag(format)

            composer.startReplaceGroup(538950618)
            // This is an identity check, so an equal but distinct ScreenLocals still rebuilds the
            // factory lambda.
            val factoryChanged = composer.changedInstance(screenLocals);
            var rememberedValue2 = composer.rememberedValue();
            if (factoryChanged || rememberedValue2 == Composer.Empty) {
                rememberedValue2 = PlayerScreenVideoPlayerWithSubs13(screenLocals)
                composer.updateRememberedValue(rememberedValue2)
            }
            val videoPlayerFactory = rememberedValue2 as ((Context) -> View)
            composer.endReplaceGroup()

            composer.startReplaceGroup(538959394)
            // The update lambda is cached in its own group under the same identity key, separately
            // from the factory.
            val updateChanged = composer.changedInstance(screenLocals);
            var rememberedValue3 = composer.rememberedValue();
            if (updateChanged || rememberedValue3 == Composer.Empty) {
                rememberedValue3 = PlayerScreenVideoPlayerWithSubs14(screenLocals)
                composer.updateRememberedValue(rememberedValue3)
            }

            composer.endReplaceGroup()

            // The background, the fill constraints, the size listener and the test tag all reach
            // the AndroidView through videoPlayerModifier.
            AndroidView(
                factory = videoPlayerFactory,
                modifier = videoPlayerModifier,
                update = (rememberedValue3 as ((View) -> Unit))
            )

            // Reading the state here subscribes this content to subtitle changes; each new text
            // recomposes it and is passed on to DsKitSubtitles.
            val value = subtitlesState.value.text
            val subtitlesBaseModifier =
                Modifier.recomposeTrafficLight().padding(start = 24.dp, end = 24.dp, bottom = 10.dp).wrapContentSize(
                    Alignment.Center
                )
            composer.startReplaceGroup(538980258)
            // Keyed on the player reference because the subtitle constraint block captures it.
            val playerRefChanged = composer.changed(playerRef)
            var rememberedValue4 = composer.rememberedValue()
            if (playerRefChanged || rememberedValue4 == Composer.Empty) {
                rememberedValue4 = PlayerScreenVideoPlayerWithSubs15(playerRef)
                composer.updateRememberedValue(rememberedValue4)
            }
            composer.endReplaceGroup()
            // The padding of 24 dp at each side and 10 dp at the bottom is applied before
            // constrainAs, and the zIndex of 10 applied after it keeps the subtitles above the
            // player.
            val subtitleModifier = with(constraintLayoutScope1) {
                subtitlesBaseModifier.constrainAs(
                    subtitlesRef,
                    rememberedValue4 as ((ConstrainScope) -> Unit)
                )
            }.zIndex(10F)

            // The size follows isTablet: MEDIUM when true and SMALL otherwise. The subtitles are
            // never marked live here and show at most five lines.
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


            // Closes the outer group; unlike PlayerScreenVideoPlayerWithSubsConstraintLayout1,
            // nothing follows it when the pass is not skipped.
            composer.endReplaceGroup()

        } else {
            // When the pass is skipped, the children from the previous pass stay as they were.
            composer.skipToGroupEnd()
        }
    }
}
