/*
 * Binds three state objects to the TV channel player's bottom panel. The player mode drives the
 * fullscreen-only views and the progress bar constraints, the controls state drives the quality
 * and subtitles buttons, and the screen state supplies the programme texts and progress. Each
 * setter stores its value, sets its own dirty bit (0x1 mode, 0x2 controls, 0x4 screen state) and
 * requests a rebind, while invalidateAll sets 0x8 to mark everything. executeBindings takes and
 * clears those bits, derives values for each group whose mask matches, and adds internal bits that
 * steer the fullscreen-and-controls decision. It then writes only the affected views.
 */
package ru.valvonex.screentvchannels.databinding

import ru.valvonex.screentvchannels.BR
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import ru.valvonex.client.screens.bindingutils.ConstraintLayoutBindingAdapter
import ru.valvonex.models.screen.state.TvChannelPlayerScreenState
import ru.valvonex.models.screen.state.TvPlayerModeState
import ru.valvonex.models.screen.state.vitrinatv.TvControlsState
import ru.valvonex.screentvchannels.R
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.UiKitTextView

public open class TvChannelPlayerBottomPanelBindingImpl : TvChannelPlayerBottomPanelBinding {

    /**
     * Pending-change bits guarded by synchronized(this). The value -1 marks everything dirty until
     * the constructor's invalidateAll sets only 0x8.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Maps 14 view slots with no included layouts. Slots 11 to 13 come from sViewsWithIds and the
     * rest from tagged views.
     */
    public constructor(bindingComponent: DataBindingComponent?, root: View) : this(
            bindingComponent, root,
            ViewDataBinding.mapBindings(
                    bindingComponent, root, 14, null, TvChannelPlayerBottomPanelBindingImpl.sViewsWithIds))

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
            bindingComponent, root, 0, bindings[8] as ImageView,
            bindings[10] as UiKitTextView,
            bindings[12] as ConstraintLayout,
            bindings[13] as UiKitTextView,
            null,
            bindings[3] as UiKitTextView,
            bindings[11] as ConstraintLayout,
            bindings[2] as UiKitTextView,
            bindings[1] as UiKitTextView,
            bindings[9] as ProgressBar,
            bindings[6] as ImageView,
            bindings[5] as ImageView,
            bindings[4] as ImageView,
            bindings[7] as UiKitButton,
            null) {

        currentCastDetailDescription.tag = null
        brandLogo.tag = null
        nextCastGenre.tag = null
        nextCastName.tag = null
        nextCastTime.tag = null
        progressBar.tag = null
        setQuality.tag = null
        setProgramMode.tag = null
        setSubtitles.tag = null
        showProgramLayout.tag = null
        (bindings[0] as LinearLayout).tag = null
        setRootTag(root)
        invalidateAll()
    }

    final override fun invalidateAll() {
        synchronized(this) {
            // A full invalidation sets only 0x8. Every mask tested in executeBindings includes
            // 0x8, so all view groups are rewritten.
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public final override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Sets bit 0x4, which only the text and progress group (mask 0xc) reads.
     */
    final override fun setTvChannelPlayerState(tvChannelPlayerState: TvChannelPlayerScreenState?) {
        this.mTvChannelPlayerState = tvChannelPlayerState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(70)
        requestRebind()
    }

    /**
     * Bit 0x2 reaches two groups: the enabled, alpha and icon updates (mask 0xa) and, through mask
     * 0xb, the visibility of the quality and subtitles buttons.
     */
    final override fun setValvoroState(valvoroState: TvControlsState?) {
        this.mValvoroState = valvoroState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(75)
        requestRebind()
    }

    /**
     * Bit 0x1 reaches the fullscreen-only views (mask 0x9) and the quality and subtitles
     * visibility (mask 0xb).
     */
    final override fun setTvPlayerMode(tvPlayerMode: TvPlayerModeState?) {
        this.mTvPlayerMode = tvPlayerMode
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(72)
        requestRebind()
    }

    /**
     * Copies and clears the bits under the lock. A setter that runs meanwhile sets fresh bits and
     * requests another pass, so its change still gets applied.
     */
    public final override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val tvPlayerMode = this.mTvPlayerMode
        val valvoroState = this.mValvoroState
        val tvChannelPlayerState = this.mTvChannelPlayerState

        var tvPlayerModeIsFullscreen = false
        var currentCastDetailDescription: String? = null
        var nextCastTime: String? = null
        var nextCastGenre: String? = null
        var nextCastName: String? = null
        var tvChannelPlayerStateProgress = 0
        var valvoroStateQualityVisible = false
        var valvoroStateAreSubsVisible = false
        var tvPlayerModeIsFullscreenViewGONEViewVISIBLE = 0
        var progressBarBottomTarget = 0
        var progressBarTopTarget = 0
        var valvoroStateQualityPresent = false
        var valvoroStateAreSubsPresent = false
        var valvoroStateAreSubsOn = false
        var valvoroStateQualityPresentAlpha = 0.0f
        var valvoroStateAreSubsPresentAlpha = 0.0f
        var valvoroStateAreSubsOnDrawable: Drawable? = null
        var fullscreenWithValvoroState = false
        var setQualityVisible = false
        var setSubtitlesVisible = false

        if (0L != dirtyFlags and 0xbL) {

            // A null mode counts as windowed.
            tvPlayerModeIsFullscreen =
                    if (tvPlayerMode != null) tvPlayerMode.isFullscreen else false
            if (0L != dirtyFlags and 0x9L) {
                if (tvPlayerModeIsFullscreen) {
                    dirtyFlags = dirtyFlags or 0x800a0L
                } else {
                    dirtyFlags = dirtyFlags or 0x40050L
                }
            }
            // Bit 0x20000 marks the fullscreen branch, where valvoroState is checked for null
            // below. 0x10000 marks the windowed branch.
            if (0L != dirtyFlags and 0xbL) {
                if (tvPlayerModeIsFullscreen) {
                    dirtyFlags = dirtyFlags or 0x20000L
                } else {
                    dirtyFlags = dirtyFlags or 0x10000L
                }
            }
            // In fullscreen, the brand logo and programme layout become GONE and the progress bar
            // targets become bottom 0, top -1. In windowed mode they are VISIBLE with bottom -1,
            // top 0.
            if (0L != dirtyFlags and 0x9L) {
                if (tvPlayerModeIsFullscreen) {
                    tvPlayerModeIsFullscreenViewGONEViewVISIBLE = View.GONE
                    progressBarBottomTarget = 0
                    progressBarTopTarget = -1
                } else {
                    tvPlayerModeIsFullscreenViewGONEViewVISIBLE = View.VISIBLE
                    progressBarBottomTarget = -1
                    progressBarTopTarget = 0
                }
            }
        }
        if (0L != dirtyFlags and 0xaL) {

            // A null controls state leaves all three flags false. Both buttons are then disabled
            // and dimmed to 0.32 alpha, and the subtitles-off icon is chosen.
            if (valvoroState != null) {
                valvoroStateQualityPresent = valvoroState.isQualityPresent
                valvoroStateAreSubsPresent = valvoroState.areSubsPresent
                valvoroStateAreSubsOn = valvoroState.areSubsOn
            }
            if (0L != dirtyFlags and 0xaL) {
                if (valvoroStateQualityPresent) {
                    dirtyFlags = dirtyFlags or 0x200L
                } else {
                    dirtyFlags = dirtyFlags or 0x100L
                }
            }
            if (0L != dirtyFlags and 0xaL) {
                if (valvoroStateAreSubsPresent) {
                    dirtyFlags = dirtyFlags or 0x200000L
                } else {
                    dirtyFlags = dirtyFlags or 0x100000L
                }
            }
            if (0L != dirtyFlags and 0xaL) {
                if (valvoroStateAreSubsOn) {
                    dirtyFlags = dirtyFlags or 0x800L
                } else {
                    dirtyFlags = dirtyFlags or 0x400L
                }
            }

            // A missing quality or subtitles option dims its button to 0.32 alpha rather than
            // hiding it.
            if (valvoroStateQualityPresent) {
                valvoroStateQualityPresentAlpha = 1.0f
            } else {
                valvoroStateQualityPresentAlpha = 0.32f
            }
            if (valvoroStateAreSubsPresent) {
                valvoroStateAreSubsPresentAlpha = 1.0f
            } else {
                valvoroStateAreSubsPresentAlpha = 0.32f
            }
            if (valvoroStateAreSubsOn) {
                valvoroStateAreSubsOnDrawable =
                        androidx.appcompat.content.res.AppCompatResources.getDrawable(setSubtitles.context,
                                R.drawable.tv_player_subtitles_on)
            } else {
                valvoroStateAreSubsOnDrawable =
                        androidx.appcompat.content.res.AppCompatResources.getDrawable(setSubtitles.context,
                                R.drawable.tv_player_subtitles_off)
            }
        }
        if (0L != dirtyFlags and 0xcL) {

            // A null screen state clears all four texts to null and resets progress to 0.
            if (tvChannelPlayerState != null) {
                currentCastDetailDescription =
                        tvChannelPlayerState.currentCastDetailDescription
                nextCastTime = tvChannelPlayerState.nextCastTime
                nextCastGenre = tvChannelPlayerState.nextCastGenre
                tvChannelPlayerStateProgress = tvChannelPlayerState.progress
                nextCastName = tvChannelPlayerState.nextCastName
            }
        }
        // Only set in the fullscreen branch, so windowed mode never checks valvoroState here.
        if (0L != dirtyFlags and 0x20000L) {
            fullscreenWithValvoroState = valvoroState != null
        }
        // Runs whenever the mode or the controls changed. For example, flags 0x2 with a fullscreen
        // mode and a non-null controls state give true and add 0xa000, while a null controls state
        // adds 0x5000 and both buttons end up hidden.
        if (0L != dirtyFlags and 0xbL) {
            // Quality and subtitles buttons are only shown in fullscreen with controls state present
            fullscreenWithValvoroState =
                    tvPlayerModeIsFullscreen && fullscreenWithValvoroState
            if (0L != dirtyFlags and 0xbL) {
                if (fullscreenWithValvoroState) {
                    dirtyFlags = dirtyFlags or 0xa000L
                } else {
                    dirtyFlags = dirtyFlags or 0x5000L
                }
            }
        } else {
            // Neither mode nor controls changed, so the visibility groups below are skipped and
            // this value is not read.
            fullscreenWithValvoroState = false
        }
        // 0xa000 is added only when fullscreenWithValvoroState is true, so in that case the
        // visibility flags are read from a non-null controls state.
        if (0L != dirtyFlags and 0xa000L) {
            valvoroStateQualityVisible =
                    if (0L != dirtyFlags and 0x2000L && valvoroState != null) valvoroState.isQualityVisible else false
            valvoroStateAreSubsVisible =
                    if (0L != dirtyFlags and 0x8000L && valvoroState != null) valvoroState.areSubsVisible else false
        }
        if (0L != dirtyFlags and 0xbL) {
            // Outside fullscreen, or with no controls state, both buttons stay hidden whatever the
            // state's own visibility flags say.
            setQualityVisible = if (fullscreenWithValvoroState) valvoroStateQualityVisible else false
            setSubtitlesVisible = if (fullscreenWithValvoroState) valvoroStateAreSubsVisible else false
        }
        // Only a mode change or a full invalidation repositions the progress bar and toggles these
        // views. setProgramMode is shown only in fullscreen, the opposite of brandLogo and
        // showProgramLayout.
        if (0L != dirtyFlags and 0x9L) {
            this.brandLogo.visibility = tvPlayerModeIsFullscreenViewGONEViewVISIBLE
            ConstraintLayoutBindingAdapter.applyConstraints(
                    progressBarBottomTarget,
                    4,
                    4,
                    this.progressBar)
            ConstraintLayoutBindingAdapter.applyConstraints(
                    progressBarTopTarget,
                    3,
                    3,
                    this.progressBar)
            ru.valvonex.utils.ViewUtils.setViewVisible(this.setProgramMode, tvPlayerModeIsFullscreen)
            this.showProgramLayout.visibility = tvPlayerModeIsFullscreenViewGONEViewVISIBLE
        }
        if (0L != dirtyFlags and 0xcL) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentCastDetailDescription,
                    currentCastDetailDescription)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextCastGenre,
                    nextCastGenre)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextCastName,
                    nextCastName)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextCastTime,
                    nextCastTime)
            this.progressBar.progress = tvChannelPlayerStateProgress
        }
        if (0L != dirtyFlags and 0xaL) {

            // Enabled follows presence, not visibility, so a button can be shown yet disabled and
            // dimmed.
            this.setQuality.isEnabled = valvoroStateQualityPresent
            this.setSubtitles.isEnabled = valvoroStateAreSubsPresent
            this.setSubtitles.setImageDrawable(valvoroStateAreSubsOnDrawable)
            // Alpha is written only when the SDK level reported by ViewDataBinding is 11 or
            // higher.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
                this.setQuality.alpha = valvoroStateQualityPresentAlpha
                this.setSubtitles.alpha = valvoroStateAreSubsPresentAlpha
            }
        }
        if (0L != dirtyFlags and 0xbL) {

            ru.valvonex.utils.ViewUtils.setViewVisible(this.setQuality, setQualityVisible)
            ru.valvonex.utils.ViewUtils.setViewVisible(this.setSubtitles, setSubtitlesVisible)
        }
    }


    /**
     * Sends a variable id to its setter and returns false for any other id, leaving all state
     * unchanged. A value of the wrong type makes the cast throw.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            BR.tvChannelPlayerState -> setTvChannelPlayerState(variable as TvChannelPlayerScreenState?)
            BR.valvoroState -> setValvoroState(variable as TvControlsState?)
            BR.tvPlayerMode -> setTvPlayerMode(variable as TvPlayerModeState?)
            else -> variableSet = false
        }
        return variableSet
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {

            // Views without binding expressions still get slots. Slots 11 and 12 hold the two
            // ConstraintLayouts passed to the superclass, and slot 13 is current_cast_name.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(2131363030, 11)
            sViewsWithIds.put(2131362324, 12)
            sViewsWithIds.put(R.id.current_cast_name, 13)
        }
    }

}
