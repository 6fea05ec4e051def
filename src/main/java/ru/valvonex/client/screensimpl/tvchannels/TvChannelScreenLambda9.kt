/*
 * Serves as a one-argument function in two unrelated modes chosen by the constructor: building the
 * view that hosts a Valvoro fragment from a Context, or reporting a context menu click on a
 * horizontal video block. The eight Int and Any slots are shared, so each holds a different type
 * per kind, and invoke casts them back according to kind. In the view mode, the returned
 * FragmentContainerView carries the given container id and a listener that receives that same id.
 * The context menu mode ignores its input and returns Unit.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.client.screensimpl.tvchannels

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.screensimpl.infinity.ContextMenuClickEvent
import ru.valvonex.client.screensimpl.infinity.blocks.InfinityBlockSettings
import ru.valvonex.client.screensimpl.infinity.blocks.video.HorizontalVideoPlayerBlockConstants
import ru.valvonex.models.ViewProperties
import ru.valvonex.models.papirus.infinity.InfinityPostWrapper
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.vitrinatv.ValvoroTvImpl

// kind 0 creates the Valvoro fragment container, kind 1 opens the context menu of a video block;
// both share the captured slots, so slots hold different types per kind
internal class TvChannelScreenLambda9 : Function1<Any?, Any?> {
    /**
     * 0 builds the Valvoro fragment container, 1 sends a context menu event. The casts in invoke
     * follow this value.
     */
    private val kind: Int
    /**
     * The Valvoro container id for kind 0 and the block's position for kind 1.
     */
    private val containerIdOrPosition: Int
    /**
     * Each Any slot pairs one kind 0 value with one kind 1 value, matched by the two halves of its
     * name; here that is the screen state or the ScreenLocals.
     */
    private val screenStateOrLocals: Any
    private val orientationChangedOrBlockState: Any
    private val screenOrDensity: Any
    private val valvoroOrSettings: Any
    private val fragmentManagerOrConstants: Any
    private val screenVisibleOrPost: Any
    private val playedOnceOrViewProperties: Any

    /**
     * Valvoro constructor: sets kind to 0 and fills every slot with a value the container view
     * needs.
     */
    constructor(
        valvoroContainerId: Int,
        screenState: State<*>,
        isOrientationChanged: MutableState<Boolean?>,
        screen: TvChannelScreen,
        valvoro: ValvoroTvImpl,
        fragmentManager: FragmentManager,
        isScreenVisible: State<Boolean?>,
        playerHasPlayedVideoOnce: MutableState<Boolean?>
    ) {
        this.kind = 0
        this.containerIdOrPosition = valvoroContainerId
        this.screenStateOrLocals = screenState
        this.orientationChangedOrBlockState = isOrientationChanged
        this.screenOrDensity = screen
        this.valvoroOrSettings = valvoro
        this.fragmentManagerOrConstants = fragmentManager
        this.screenVisibleOrPost = isScreenVisible
        this.playedOnceOrViewProperties = playerHasPlayedVideoOnce
    }

    /**
     * Context menu constructor: sets kind to 1 and stores position in the Int slot that kind 0
     * uses for the container id.
     */
    constructor(
        screenLocals: ScreenLocals,
        post: InfinityPostWrapper,
        infinityBlockState: InfinityBlockState,
        composeViewProperties: ComposeViewProperties,
        density: Density,
        position: Int,
        infinityBlockSettings: InfinityBlockSettings,
        horizontalVideoPlayerBlockConstants: HorizontalVideoPlayerBlockConstants
    ) {
        this.kind = 1
        this.screenStateOrLocals = screenLocals
        this.screenVisibleOrPost = post
        this.orientationChangedOrBlockState = infinityBlockState
        this.playedOnceOrViewProperties = composeViewProperties
        this.screenOrDensity = density
        this.containerIdOrPosition = position
        this.valvoroOrSettings = infinityBlockSettings
        this.fragmentManagerOrConstants = horizontalVideoPlayerBlockConstants
    }

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val screenState = screenStateOrLocals as State<*>
                val isOrientationChanged = orientationChangedOrBlockState as MutableState<Boolean?>
                val screen = screenOrDensity as TvChannelScreen
                val valvoro = valvoroOrSettings as ValvoroTvImpl
                val fragmentManager = fragmentManagerOrConstants as FragmentManager
                val isScreenVisible = screenVisibleOrPost as State<Boolean?>
                val playerHasPlayedVideoOnce = playedOnceOrViewProperties as MutableState<Boolean?>
                val valvoroContainerId = containerIdOrPosition
                // input must be a Context here, or the cast throws. The view id is set before the
                // listener is added and before the view is returned.
                val fragmentContainerView = FragmentContainerView(input as Context).apply {
                    id = valvoroContainerId
                }
                // The listener gets the same container id and this view instance, along with the
                // screen state, the visibility and orientation flags, the Valvoro instance and the
                // fragment manager.
                fragmentContainerView.addOnAttachStateChangeListener(
                    TvChannelScreenValvoro2111(
                        screenState,
                        isOrientationChanged,
                        screen,
                        valvoro,
                        fragmentManager,
                        valvoroContainerId,
                        fragmentContainerView,
                        isScreenVisible,
                        playerHasPlayedVideoOnce
                    )
                )
                return fragmentContainerView
            }
            else -> {
                val screenLocals = screenStateOrLocals as ScreenLocals
                val post = screenVisibleOrPost as InfinityPostWrapper
                val infinityState = orientationChangedOrBlockState as InfinityBlockState
                val composeViewProperties = playedOnceOrViewProperties as ComposeViewProperties
                val density = screenOrDensity as Density
                val settings = valvoroOrSettings as InfinityBlockSettings
                val constants = fragmentManagerOrConstants as HorizontalVideoPlayerBlockConstants
                val title = post.title()
                val isVideo = post.isVideo()
                val id = infinityState.id
                val spacingStartEnd = settings.spacingStartEnd
                // Position and size in pixels: left, right and top truncated with toInt, then a
                // width from itemWidth, a height from itemWidth divided by aspectRatio, and the
                // start and end spacing given twice. With itemWidth 160 dp, aspectRatio 1.6 and
                // density 2, width is 320 px, and height is 100 dp, so 200 px.
                val viewProperties = ViewProperties(
                    intArrayOf(
                        composeViewProperties.left.toInt(),
                        composeViewProperties.right.toInt(),
                        composeViewProperties.top.toInt()
                    ),
                    with(density) { settings.itemWidth.roundToPx() },
                    with(density) { (settings.itemWidth / constants.aspectRatio).roundToPx() },
                    with(density) { spacingStartEnd.roundToPx() },
                    with(density) { spacingStartEnd.roundToPx() }
                )
                // The event takes the post's video flag and title, the block state id and the
                // stored position; once screenLocals.event has been called, the function returns
                // Unit.
                screenLocals.event(
                    ContextMenuClickEvent(
                        isVideo,
                        title,
                        id,
                        containerIdOrPosition,
                        post,
                        viewProperties = viewProperties
                    )
                )
                return Unit
            }
        }
    }
}
