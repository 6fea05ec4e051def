/*
 * Binds four state objects to the TV channel player layout: channel info, player mode, control
 * state and screen state. Each setter stores its object, sets one bit in mDirtyFlags and asks for
 * a rebind. executeBindings then takes and clears those bits under the lock, recomputes only the
 * values whose input bits are set, writes them to the views, and finally runs the bindings of the
 * three included layouts. Fullscreen mode rearranges the player area's constraints, size and
 * visibilities. The landing state swaps the cast info for the landing layout, and the control
 * state enables, dims and shows the quality and subtitle buttons.
 */
package ru.valvonex.screentvchannels.databinding

import ru.valvonex.screentvchannels.BR
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Space
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import ru.valvonex.client.screens.bindingutils.ConstraintLayoutBindingAdapter
import ru.valvonex.client.uikit.WatermarkImageView
import ru.valvonex.models.screen.state.TvChannelInfoState
import ru.valvonex.models.screen.state.TvChannelPlayerScreenState
import ru.valvonex.models.screen.state.TvPlayerModeState
import ru.valvonex.models.screen.state.vitrinatv.TvControlsState
import ru.valvonex.screentvchannels.R
import ru.valvonex.tools.view.CheckVisibleItemsNestedScrollView
import ru.valvonex.tools.view.FixedExoplayerPlayerView
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.recycler.UiKitRecyclerView
import ru.valvonex.uikit.toolbar.UiKitToolbar
import ru.valvonex.utils.Assert
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ViewUtils

/**
 * Bit layout of mDirtyFlags: 0x1, 0x2 and 0x4 are the included bottom panel, landing and program
 * bindings. 0x8 is channelInfo, 0x10 tvPlayerMode, 0x20 valvoroState, 0x40 tvChannelPlayerState,
 * and 0x80 is the full refresh set by invalidateAll. Higher bits are set inside executeBindings to
 * record which branch of a condition was taken.
 */
class TvChannelPlayerScreenLayoutBindingImpl : TvChannelPlayerScreenLayoutBinding {

    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces this with 0x80
     * before any binding runs.
     */
    private var mDirtyFlags: Long = -1

    /**
     * mapBindings walks the inflated root into a 30-slot array, using sIncludes for the included
     * layouts and sViewsWithIds for views found by id. The private constructor then hands each
     * slot to the superclass.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View): this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds)
    ) {
    }

    /**
     * The 3 passed to super is the number of local field ids, matching the cases 0, 1 and 2
     * handled in onFieldChange. Slot 0 of the array is the root FrameLayout.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>)
        : super(bindingComponent, root, 3
        , bindings[18] as TvChannelPlayerBottomPanelBinding?
        , bindings[16] as FrameLayout?
        , bindings[15] as UiKitTextView?
        , bindings[11] as ConstraintLayout?
        , bindings[13] as UiKitTextView?
        , bindings[14] as UiKitTextView?
        , bindings[12] as UiKitTextView?
        , bindings[26] as ImageView?
        , bindings[5] as FixedExoplayerPlayerView?
        , bindings[10] as View?
        , bindings[4] as RelativeLayout?
        , bindings[19] as TvChannelProgramLayoutBinding?
        , bindings[27] as UiKitTextView?
        , bindings[25] as View?
        , bindings[8] as ImageView?
        , bindings[7] as ImageView?
        , bindings[6] as ImageView?
        , bindings[29] as Space?
        , bindings[22] as TabLayout?
        , bindings[1] as UiKitToolbar?
        , bindings[9] as ConstraintLayout?
        , bindings[17] as TvChannelsLandingLayoutBinding?
        , bindings[23] as RecyclerView?
        , bindings[3] as ConstraintLayout?
        , bindings[2] as CheckVisibleItemsNestedScrollView?
        , bindings[28] as UiKitRecyclerView?
        , bindings[24] as ConstraintLayout?
        , bindings[20] as FrameLayout?
        , bindings[21] as WatermarkImageView?
        ) {
        // Included bindings are attached to this binding as contained bindings only when present;
        // plain views below are dereferenced with !! and must exist in the layout.
        if(bottomPanel != null) {
            setContainedBinding(bottomPanel)
        }
        // Clearing each bound view's tag removes the marker mapBindings used to locate it, so the
        // tag is free for other use.
        bottomPanelWrap!!.setTag(null)
        channelCastGenre!!.setTag(null)
        channelCastInfo!!.setTag(null)
        channelCastName!!.setTag(null)
        channelCastTime!!.setTag(null)
        channelName!!.setTag(null)
        exoplayerView!!.setTag(null)
        leftBg!!.setTag(null)
        (bindings[0] as FrameLayout).setTag(null)
        playerContainer!!.setTag(null)
        if(programLayout != null) {
            setContainedBinding(programLayout)
        }
        setFullscreen!!.setTag(null)
        setQuality!!.setTag(null)
        setSubtitles!!.setTag(null)
        toolBar!!.setTag(null)
        topPanel!!.setTag(null)
        if(tvChannelLandingLayout != null) {
            setContainedBinding(tvChannelLandingLayout)
        }
        tvChannelsPlayer!!.setTag(null)
        tvPlayerLayoutProgram!!.setTag(null)
        // Ties the root view to this binding; invalidateAll then schedules the first full bind.
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Values are computed in groups keyed by dirty masks: 0x88 for channelInfo, 0x90 and 0xb0 for
     * the player mode, 0xa0 for control state, and 0xc0 for screen state. Each mask also includes
     * 0x80, so a full refresh recomputes every group.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Taking and zeroing the flags under the lock means a setter called while this pass runs
        // marks its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Fields are copied into locals once so the whole pass uses one consistent set of inputs
        // even if a setter replaces a field meanwhile.
        val channelInfo = mChannelInfo
        val tvPlayerMode = mTvPlayerMode
        val valvoroState = mValvoroState
        val tvChannelPlayerState = mTvChannelPlayerState
        var channelInfoChannelName: String? = null
        var tvPlayerModeFullscreenBoolean: Boolean = false
        var channelNameVisibility: Int = 0
        var topPanelTopTarget: Int = 0
        var bottomPanelWrapBottomTarget: Int = 0
        var playerContainerHeight: Float = 0.toFloat()
        var toolBarVisibility: Int = 0
        var bottomPanelWrapTopTarget: Int = 0
        var exoplayerViewResizeMode: Int = 0
        var playerContainerWidth: Float = 0.toFloat()
        var valvoroStateQualityPresent: Boolean = false
        var valvoroStateAreSubsPresent: Boolean = false
        var valvoroStateAreSubsOn: Boolean = false
        var setQualityAlpha: Float = 0.toFloat()
        var setSubtitlesAlpha: Float = 0.toFloat()
        var setSubtitlesDrawableFromResource: Drawable? = null
        var tvChannelPlayerStateCastVisibility: Int = 0
        var tvChannelLandingLayoutVisibility: Int = 0
        var channelCastGenreBottomPanelWrapLandingVisibleTvChannelPlayerStateChannelCastGenre: String? = null
        var channelCastNameTvPlayerLayoutProgramAndroidColorTransparentTvPlayerLayoutProgramAndroidColorWhite: Int = 0
        var channelCastNameBottomPanelWrapLandingGoneTvChannelPlayerStateChannelCastName: String? = null
        var channelCastTimeBottomPanelWrapVisibleTvChannelPlayerStateChannelCastTime: String? = null
        var tvChannelPlayerStateHasToShowLanding: Boolean = false
        var tvChannelPlayerStateCurrentCastDetailDescription: String? = null
        var valvoroVisibilityQualityVisibleValvoroStateIsQualityVisibleSetQualityVisibilityBoolean: Boolean = false
        var valvoroVisibilityAreSubsVisibleValvoroStateAreSubsVisibleSetSubtitlesVisibilityBoolean: Boolean = false
        var setQualityVisible: Boolean = false
        var setSubtitlesVisible: Boolean = false
        // channelName is read only when channelInfo changed or on a full refresh; a null
        // channelInfo yields a null title.
        if ((dirtyFlags and 0x88L) != 0L) {
            channelInfoChannelName = channelInfo?.channelName
        }
        if ((dirtyFlags and 0xb0L) != 0L) {
            // A null player mode counts as not fullscreen.
            tvPlayerModeFullscreenBoolean = if(tvPlayerMode != null) tvPlayerMode!!.isFullscreen else false
            if((dirtyFlags and 0x90L) != 0L) {
                // Records which branch was taken as extra dirty bits.
                if(tvPlayerModeFullscreenBoolean) {
                    dirtyFlags = dirtyFlags or 0xa2a0008a00L
                } else {
                    dirtyFlags = dirtyFlags or 0x5150004500L
                }
            }
            if((dirtyFlags and 0x90L) != 0L) {
                // Example, fullscreen true: channel name visible, top panel tied to
                // R.id.exoplayer_view, bottom wrap bottom to PARENT_ID and top UNSET, height -1,
                // toolbar gone, RESIZE_MODE_FIT. Fullscreen false: channel name gone, top panel
                // tied to PARENT_ID, bottom wrap bottom target -1 and top tied to
                // R.id.exoplayer_view, height from the tv_channel_player_player_container_height
                // dimension, toolbar visible, RESIZE_MODE_FIXED_HEIGHT.
                channelNameVisibility = if(tvPlayerModeFullscreenBoolean) View.VISIBLE else View.GONE
                topPanelTopTarget = if(tvPlayerModeFullscreenBoolean) R.id.exoplayer_view else ConstraintSet.PARENT_ID
                bottomPanelWrapBottomTarget = if(tvPlayerModeFullscreenBoolean) ConstraintSet.PARENT_ID else -1
                // -1.0f becomes -1 after toInt, the value of ViewGroup.LayoutParams.MATCH_PARENT.
                // The width below is -1 in both modes.
                playerContainerHeight = if(tvPlayerModeFullscreenBoolean) -1.0f else playerContainer!!.getResources().getDimension(R.dimen.tv_channel_player_player_container_height)
                toolBarVisibility = if(tvPlayerModeFullscreenBoolean) View.GONE else View.VISIBLE
                bottomPanelWrapTopTarget = if(tvPlayerModeFullscreenBoolean) ConstraintSet.UNSET else R.id.exoplayer_view
                exoplayerViewResizeMode = if(tvPlayerModeFullscreenBoolean) AspectRatioFrameLayout.RESIZE_MODE_FIT else AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
                playerContainerWidth = -1.0f
            }
            // Bit 0x800000 marks non-fullscreen and 0x400000 fullscreen. The first of these bits
            // is what later lets the quality and subtitle buttons be shown.
            if(!tvPlayerModeFullscreenBoolean) {
                dirtyFlags = dirtyFlags or 0x800000L
            } else {
                dirtyFlags = dirtyFlags or 0x400000L
            }
        }
        if ((dirtyFlags and 0xa0L) != 0L) {

                // With a null control state all three flags stay false. Both buttons are then
                // disabled, drawn at 0.32 alpha, and the subtitles button shows the subtitles-off
                // drawable.
                if(valvoroState != null) {
                    valvoroStateQualityPresent = valvoroState!!.isQualityPresent
                    valvoroStateAreSubsPresent = valvoroState!!.areSubsPresent
                    valvoroStateAreSubsOn = valvoroState!!.areSubsOn
                }

                        if(valvoroStateQualityPresent) {
                                dirtyFlags = dirtyFlags or 0x80000L
                        } else {
                                dirtyFlags = dirtyFlags or 0x40000L
                        }
                        if(valvoroStateAreSubsPresent) {
                                dirtyFlags = dirtyFlags or 0x20000000000L
                        } else {
                                dirtyFlags = dirtyFlags or 0x10000000000L
                        }
                        if(valvoroStateAreSubsOn) {
                                dirtyFlags = dirtyFlags or 0x200000L
                        } else {
                                dirtyFlags = dirtyFlags or 0x100000L
                        }
                    // Buttons for absent features are dimmed to 0.32 alpha; present ones are fully
                    // opaque.
                    setQualityAlpha = if(valvoroStateQualityPresent) 1.0f else 0.32f
                    setSubtitlesAlpha = if(valvoroStateAreSubsPresent) 1.0f else 0.32f
                    // The drawable is resolved through AppCompatResources with the button's own
                    // context each time the control state changes.
                    setSubtitlesDrawableFromResource = AppCompatResources.getDrawable(setSubtitles!!.getContext(), if(valvoroStateAreSubsOn) R.drawable.tv_player_subtitles_on else R.drawable.tv_player_subtitles_off)
        }
        if ((dirtyFlags and 0xc0L) != 0L) {

                // A null screen state leaves hasToShowLanding false and all cast texts null. The
                // cast info therefore stays visible, with empty texts, and the landing stays
                // hidden.
                if(tvChannelPlayerState != null) {
                    tvChannelPlayerStateHasToShowLanding = tvChannelPlayerState!!.hasToShowLanding
                    channelCastGenreBottomPanelWrapLandingVisibleTvChannelPlayerStateChannelCastGenre = tvChannelPlayerState!!.channelCastGenre
                    channelCastNameBottomPanelWrapLandingGoneTvChannelPlayerStateChannelCastName = tvChannelPlayerState!!.channelCastName
                    channelCastTimeBottomPanelWrapVisibleTvChannelPlayerStateChannelCastTime = tvChannelPlayerState!!.channelCastTime
                    tvChannelPlayerStateCurrentCastDetailDescription = tvChannelPlayerState!!.currentCastDetailDescription
                }
                        if(tvChannelPlayerStateHasToShowLanding) {
                                dirtyFlags = dirtyFlags or 0x800020000L
                        } else {
                                dirtyFlags = dirtyFlags or 0x400010000L
                        }
                    // The landing replaces the cast info and the bottom panel
                    tvChannelPlayerStateCastVisibility = if(tvChannelPlayerStateHasToShowLanding) View.GONE else View.VISIBLE
                    tvChannelLandingLayoutVisibility = if(tvChannelPlayerStateHasToShowLanding) View.VISIBLE else View.GONE
                    // Whether the detail description is non-blank picks one of two color resources
                    // for tvPlayerLayoutProgram's background.
                    val currentCastDetailDescriptionNonBlank = StringUtils.nonBlank(tvChannelPlayerStateCurrentCastDetailDescription)
                        if(currentCastDetailDescriptionNonBlank) {
                                dirtyFlags = dirtyFlags or 0x2000000L
                        } else {
                                dirtyFlags = dirtyFlags or 0x1000000L
                        }
                        // getColorFromResource resolves the chosen resource id against
                        // tvPlayerLayoutProgram.
                        channelCastNameTvPlayerLayoutProgramAndroidColorTransparentTvPlayerLayoutProgramAndroidColorWhite = ViewDataBinding.getColorFromResource(tvPlayerLayoutProgram!!, if(currentCastDetailDescriptionNonBlank) 2131104385 else 2131102343)
        }
        // The quality and subtitle buttons are only available outside fullscreen
        var valvoroShowBoolean: Boolean = false
        // The show flag starts true only for non-fullscreen mode with a non-null control state.
        if ((dirtyFlags and 0x800000L) != 0L && valvoroState != null) {
            valvoroShowBoolean = true
        }
        // Example: non-fullscreen with a control state sets show true and records bits 0x8000000
        // and 0x2000. Fullscreen forces show false and records 0x4000000 and 0x1000. When neither
        // mode nor control state is dirty, show is false, but the block that applies it is skipped
        // as well.
        if ((dirtyFlags and 0xb0L) != 0L) {
                if(tvPlayerModeFullscreenBoolean) {
                        valvoroShowBoolean = false
                }
                        if(valvoroShowBoolean) {
                                dirtyFlags = dirtyFlags or 0x8002000L
                        } else {
                                dirtyFlags = dirtyFlags or 0x4001000L
                        }
        } else {
            valvoroShowBoolean = false
        }
        // Per-button visibility is read from the control state only when the show branch was
        // taken. Otherwise both values stay false.
        if ((dirtyFlags and 0x8002000L) != 0L) {
                if((dirtyFlags and 0x8000000L) != 0L && valvoroState != null) {
                        valvoroVisibilityQualityVisibleValvoroStateIsQualityVisibleSetQualityVisibilityBoolean = valvoroState!!.isQualityVisible
                }
                if((dirtyFlags and 0x2000L) != 0L && valvoroState != null) {
                        valvoroVisibilityAreSubsVisibleValvoroStateAreSubsVisibleSetSubtitlesVisibilityBoolean = valvoroState!!.areSubsVisible
                }
        }
        if ((dirtyFlags and 0xb0L) != 0L) {
            // A button is visible only if showing is allowed and the control state asks for it.
            // For example, non-fullscreen with isQualityVisible true and areSubsVisible false
            // shows only the quality button.
            setQualityVisible = if(valvoroShowBoolean) valvoroVisibilityQualityVisibleValvoroStateIsQualityVisibleSetQualityVisibilityBoolean else false
            setSubtitlesVisible = if(valvoroShowBoolean) valvoroVisibilityAreSubsVisibleValvoroStateAreSubsVisibleSetSubtitlesVisibilityBoolean else false
        }
        if ((dirtyFlags and 0x90L) != 0L) {
            // The int arguments 4 and 3 equal ConstraintSet.BOTTOM and ConstraintSet.TOP. The
            // computed target ids come from the fullscreen branch above.
            ConstraintLayoutBindingAdapter.applyConstraints(bottomPanelWrapBottomTarget.toInt(), 4, 4, bottomPanelWrap)
            ConstraintLayoutBindingAdapter.applyConstraints(bottomPanelWrapTopTarget.toInt(), 3, 4, bottomPanelWrap)
            channelName!!.setVisibility(channelNameVisibility)
            // If the player view is missing, the failure is reported through Assert.fail and the
            // resize mode is not set.
            if(exoplayerView != null) {
                exoplayerView!!.setResizeMode(exoplayerViewResizeMode)
            } else {
                Assert.fail("View should be Exoplayer's PlayerView")
            }
            // leftBg shares the channel name's visibility, so both appear only in fullscreen.
            leftBg!!.setVisibility(channelNameVisibility)
            val playerContainerheight: Float = playerContainerHeight
            val playerContainerwidth: Float = playerContainerWidth
            // The layout params are changed in place and then set back, because setLayoutParams is
            // what makes the view request a new layout with the new size.
            val playerContainerviewPlayerContainerLayoutParams = playerContainer!!.getLayoutParams()
            playerContainerviewPlayerContainerLayoutParams.height = playerContainerheight.toInt()
            playerContainerviewPlayerContainerLayoutParams.width = playerContainerwidth.toInt()
            playerContainer!!.setLayoutParams(playerContainerviewPlayerContainerLayoutParams)
            // The fullscreen button is shown only while not in fullscreen.
            ViewUtils.setViewVisible(
                setFullscreen, !tvPlayerModeFullscreenBoolean
            )
            toolBar!!.setVisibility(toolBarVisibility)
            ConstraintLayoutBindingAdapter.applyConstraints(topPanelTopTarget.toInt(), 3, 3, topPanel)
        }
        if ((dirtyFlags and 0x88L) != 0L) {
            // The same channel name feeds both the fullscreen label and the toolbar title.
            TextViewBindingAdapter.setText(channelName, channelInfoChannelName)
            toolBar!!.setTitle(channelInfoChannelName)
        }
        if ((dirtyFlags and 0xa0L) != 0L) {
            // Buttons for absent features are disabled as well as dimmed.
            setQuality!!.setEnabled(valvoroStateQualityPresent)
            setSubtitles!!.setEnabled(valvoroStateAreSubsPresent)
            setSubtitles!!.setImageDrawable(setSubtitlesDrawableFromResource)
            // The SDK check guards View.setAlpha, which needs API level 11.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                setQuality!!.setAlpha(setQualityAlpha)
                setSubtitles!!.setAlpha(setSubtitlesAlpha)
            }
        }
        // Quality and subtitle visibility depend on both mode and control state, so they are
        // applied under the combined 0xb0 mask.
        if ((dirtyFlags and 0xb0L) != 0L) {

            ViewUtils.setViewVisible(setQuality, setQualityVisible)
                    ViewUtils.setViewVisible(
                        setSubtitles,
                        setSubtitlesVisible
                    )
        }
        if ((dirtyFlags and 0xc0L) != 0L) {
            // The bottom wrap and cast info share one visibility, the opposite of the landing
            // layout's visibility.
            bottomPanelWrap!!.setVisibility(tvChannelPlayerStateCastVisibility)
            TextViewBindingAdapter.setText(channelCastGenre, channelCastGenreBottomPanelWrapLandingVisibleTvChannelPlayerStateChannelCastGenre)
            channelCastInfo!!.setVisibility(tvChannelPlayerStateCastVisibility)
            TextViewBindingAdapter.setText(channelCastName, channelCastNameBottomPanelWrapLandingGoneTvChannelPlayerStateChannelCastName)
            TextViewBindingAdapter.setText(channelCastTime, channelCastTimeBottomPanelWrapVisibleTvChannelPlayerStateChannelCastTime)
            tvChannelLandingLayout!!.getRoot().setVisibility(tvChannelLandingLayoutVisibility)
            // The resolved color is wrapped in a ColorDrawable and set as the program area's
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(tvPlayerLayoutProgram, androidx.databinding.adapters.Converters.convertColorToDrawable(channelCastNameTvPlayerLayoutProgramAndroidColorTransparentTvPlayerLayoutProgramAndroidColorWhite))
        }
        // Included bindings run after the parent so they see views the parent has already laid out
        // and shown or hidden.
        ViewDataBinding.executeBindingsOn(tvChannelLandingLayout)
        ViewDataBinding.executeBindingsOn(bottomPanel)
        ViewDataBinding.executeBindingsOn(programLayout)
    }
    /**
     * Pending if this binding has any dirty bit or any of the three included bindings has its own
     * pending work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (tvChannelLandingLayout!!.hasPendingBindings()) {
            return true
        }
        if (bottomPanel!!.hasPendingBindings()) {
            return true
        }
        if (programLayout!!.hasPendingBindings()) {
            return true
        }
        return false
    }
    /**
     * 0x80 is part of every input mask, so the next executeBindings recomputes all groups. The
     * included bindings are invalidated too, and requestRebind schedules the pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L
        }
        tvChannelLandingLayout!!.invalidateAll()
        bottomPanel!!.invalidateAll()
        programLayout!!.invalidateAll()
        requestRebind()
    }
    /**
     * localFieldId 0, 1 and 2 identify the observed bottom panel, landing and program bindings.
     * Unknown ids report no change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeBottomPanel(`object` as TvChannelPlayerBottomPanelBinding, fieldId)
            }
            1 -> {
                return onChangeTvChannelLandingLayout(`object` as TvChannelsLandingLayoutBinding, fieldId)
            }
            2 -> {
                return onChangeProgramLayout(`object` as TvChannelProgramLayoutBinding, fieldId)
            }
        }
        return false
    }
    /**
     * Only a BR._all notification marks bit 0x1 and reports a change; other field ids are ignored.
     * The included binding's own views are refreshed by executeBindingsOn at the end of
     * executeBindings.
     */
    private fun onChangeBottomPanel(BottomPanel: TvChannelPlayerBottomPanelBinding?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    /**
     * Same pattern as onChangeBottomPanel, using bit 0x2 for the landing layout.
     */
    private fun onChangeTvChannelLandingLayout(TvChannelLandingLayout: TvChannelsLandingLayoutBinding?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }
    /**
     * Same pattern as onChangeBottomPanel, using bit 0x4 for the program layout.
     */
    private fun onChangeProgramLayout(ProgramLayout: TvChannelProgramLayoutBinding?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }
    /**
     * Each setter follows one order: store the field, mark its dirty bit under the lock, notify
     * observers with the numeric field id, then request a rebind. Marking the bit before the
     * rebind request ensures the scheduled pass sees it.
     */
    override fun setChannelInfo(ChannelInfo: TvChannelInfoState?) {
        this.mChannelInfo = ChannelInfo
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }
    /**
     * Bit 0x10 feeds both the 0x90 layout group and the 0xb0 button-visibility group.
     */
    override fun setTvPlayerMode(TvPlayerMode: TvPlayerModeState?) {
        this.mTvPlayerMode = TvPlayerMode
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(72)
        super.requestRebind()
    }
    /**
     * Bit 0x20 feeds the 0xa0 enable and alpha group and the 0xb0 button-visibility group.
     */
    override fun setValvoroState(ValvoroState: TvControlsState?) {
        this.mValvoroState = ValvoroState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(75)
        super.requestRebind()
    }
    /**
     * Bit 0x40 feeds the 0xc0 group for cast texts, landing visibility and program background.
     */
    override fun setTvChannelPlayerState(TvChannelPlayerState: TvChannelPlayerScreenState?) {
        this.mTvChannelPlayerState = TvChannelPlayerState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(70)
        super.requestRebind()
    }

    /**
     * Returns false for ids this layout does not declare, so the caller can tell the variable was
     * not accepted. A value of the wrong type fails at the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            BR.channelInfo -> setChannelInfo(variable as TvChannelInfoState?)
            BR.tvPlayerMode -> setTvPlayerMode(variable as TvPlayerModeState?)
            BR.valvoroState -> setValvoroState(variable as TvControlsState?)
            BR.tvChannelPlayerState -> setTvChannelPlayerState(variable as TvChannelPlayerScreenState?)
            else -> variableSet = false
        }
        return variableSet
    }

    companion object {
        /**
         * sIncludes tells mapBindings which layouts are included where, and sViewsWithIds maps
         * view ids to array slots 20 through 29. These are views bound by id rather than by tag.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray?
        init {
            sIncludes = ViewDataBinding.IncludedLayouts(30)
            // setIncludes takes the slot of the host view, then the include names, their target
            // slots and layout resources. Here the landing layout goes into slot 17 inside the
            // view at slot 3.
            sIncludes!!.setIncludes(3
                , arrayOf("tv_channels_landing_layout")
                , intArrayOf(17)
                , intArrayOf(R.layout.tv_channels_landing_layout)
            )
            // The program layout is included directly under the root (slot 0) and stored in slot
            // 19.
            sIncludes!!.setIncludes(0
                , arrayOf("tv_channel_program_layout")
                , intArrayOf(19)
                , intArrayOf(R.layout.tv_channel_program_layout)
            )
            // The bottom panel is included inside the view at slot 16 and stored in slot 18.
            sIncludes!!.setIncludes(16
                , arrayOf("tv_channel_player_bottom_panel")
                , intArrayOf(18)
                , intArrayOf(R.layout.tv_channel_player_bottom_panel)
            )
            sViewsWithIds = SparseIntArray()
            sViewsWithIds!!.put(R.id.valvoro_root, 20)
            sViewsWithIds!!.put(2131363903, 21)
            sViewsWithIds!!.put(R.id.tabs_channels_categories, 22)
            sViewsWithIds!!.put(2131363781, 23)
            sViewsWithIds!!.put(R.id.valvoro_quality_root, 24)
            sViewsWithIds!!.put(R.id.right_bg, 25)
            sViewsWithIds!!.put(R.id.close_image, 26)
            sViewsWithIds!!.put(R.id.text_view, 27)
            sViewsWithIds!!.put(2131363871, 28)
            sViewsWithIds!!.put(2131363498, 29)
        }
    }

}
