/*
 * Binds three screen-state objects to the TV channel player's bottom panel in its w1024dp layout.
 * Each setter stores its object, ORs in a dirty bit and requests a rebind. executeBindings then
 * reads and clears all bits under the same lock and updates only the view groups whose bits are
 * set. Player mode drives the logo, the program layout, the program-mode button and the
 * progress-bar constraints. The controls state drives the quality and subtitle buttons, and the
 * channel state fills the program texts, progress and thumbnail. Quality and subtitle visibility
 * need both mode and controls state, so either change reapplies it.
 */
package ru.valvonex.screentvchannels.databinding

import ru.valvonex.screentvchannels.BR
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import ru.valvonex.models.screen.state.TvChannelPlayerScreenState
import ru.valvonex.models.screen.state.TvPlayerModeState
import ru.valvonex.models.screen.state.vitrinatv.TvControlsState
import ru.valvonex.screentvchannels.R
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.utils.ViewUtils

/**
 * The mapBindings slots go to the base class in its parameter order. Slot 0 is a LinearLayout that
 * init only uses to clear its tag, and slots 12 to 15 are filled through sViewsWithIds. The 0
 * after root means no observable fields are tracked, which is why onFieldChange returns false.
 */
class TvChannelPlayerBottomPanelBindingW1024dpImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : TvChannelPlayerBottomPanelBinding(bindingComponent, root, 0,
        bindings[8] as ImageView?,
        bindings[11] as UiKitTextView?,
        bindings[13] as ConstraintLayout?,
        bindings[15] as UiKitTextView?,
        bindings[14] as Guideline?,
        bindings[3] as UiKitTextView?,
        bindings[12] as ConstraintLayout?,
        bindings[2] as UiKitTextView?,
        bindings[1] as UiKitTextView?,
        bindings[9] as ProgressBar?,
        bindings[6] as ImageView?,
        bindings[5] as ImageView?,
        bindings[4] as ImageView?,
        bindings[7] as UiKitButton?,
        bindings[10] as ImageView?) {
    // 0x1 tvPlayerMode, 0x2 valvoroState, 0x4 tvChannelPlayerState changed, 0x8 rebind everything
    @JvmField
    var mDirtyFlags = -0x1L

    /**
     * mDirtyFlags is set to -1 first, and invalidateAll then replaces it with 0x8, so the first
     * executeBindings refreshes every view group. The tags on the mapped views are cleared, and
     * setRootTag links root to this binding instance.
     */
    init {
        brandLogo.setTag(null)
        currentCastDetailDescription.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        nextCastGenre.setTag(null)
        nextCastName.setTag(null)
        nextCastTime.setTag(null)
        progressBar.setTag(null)
        setProgramMode.setTag(null)
        setQuality.setTag(null)
        setSubtitles.setTag(null)
        showProgramLayout.setTag(null)
        tvCastThumb.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Public entry point. mapBindings walks root and returns a 16-slot view array, which the
     * private constructor hands to the base-class fields.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds))

    /**
     * Bit 0x1 makes the next pass re-read isFullscreen and reapply the logo, program layout,
     * constraints, program-mode button and both option-button visibilities.
     */
    override fun setTvPlayerMode(tvPlayerMode: TvPlayerModeState?) {
        mTvPlayerMode = tvPlayerMode
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(72)
        super.requestRebind()
    }

    /**
     * Bit 0x2 refreshes the enabled state, alpha and subtitle drawable. It also reapplies the
     * option-button visibility, which reads isFullscreen as well.
     */
    override fun setValvoroState(valvoroState: TvControlsState?) {
        mValvoroState = valvoroState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(75)
        super.requestRebind()
    }

    /**
     * Bit 0x4 only reaches the four program texts, the progress value and the thumbnail. No
     * visibility or enabled state is recomputed.
     */
    override fun setTvChannelPlayerState(tvChannelPlayerState: TvChannelPlayerScreenState?) {
        mTvChannelPlayerState = tvChannelPlayerState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(70)
        super.requestRebind()
    }

    /**
     * Flags are copied and zeroed under the lock, so a setter called during this pass sets a fresh
     * bit and causes another pass rather than being lost. Any bit above 0x8 is added only to the
     * local copy, to record which branch a condition took, and is never written back to
     * mDirtyFlags.
     */
    protected override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val tvPlayerMode = mTvPlayerMode
        val valvoroState = mValvoroState
        val tvChannelPlayerState = mTvChannelPlayerState
        var isFullscreen = false
        var visibility = 0
        var constraintBottom_toBottomOf: Int = 0
        var constraintTop_toTopOf = 0
        // 0xb means tvPlayerMode, valvoroState or a full rebind. isFullscreen is re-read even when
        // only valvoroState changed, because button visibility below depends on both. A null
        // tvPlayerMode counts as not fullscreen.
        if ((dirtyFlags and 0xbL) != 0L) {
            if (tvPlayerMode != null) {
                isFullscreen = tvPlayerMode.isFullscreen
            }

            // Of the branch bits added in this method, only 0x20000, 0x2000 and 0x8000 are tested
            // again later; the others do not change the result.
            if ((dirtyFlags and 0x9L) != 0L) {
                if (isFullscreen) {
                    dirtyFlags = dirtyFlags or 0x800A0L
                } else {
                    dirtyFlags = dirtyFlags or 0x40050L
                }
            }
            if ((dirtyFlags and 0xbL) != 0L) {
                if (isFullscreen) {
                    dirtyFlags = dirtyFlags or 0x20000L
                } else {
                    dirtyFlags = dirtyFlags or 0x10000L
                }
            }
            // Example: isFullscreen true gives GONE for the logo and program layout, 0 for the top
            // value and -1 for the bottom one; false gives VISIBLE, -1 and 0. The two constraint
            // values are always opposite.
            if ((dirtyFlags and 0x9L) != 0L) {
                if (isFullscreen) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                }
                if (isFullscreen) {
                    constraintTop_toTopOf = 0
                } else {
                    constraintTop_toTopOf = -1
                }
                if (isFullscreen) {
                    constraintBottom_toBottomOf = -1
                } else {
                    constraintBottom_toBottomOf = 0
                }
            }
        }
        var areSubsOn = false
        var areSubsOn_alpha: Float = 0.toFloat()
        var drawableTvPlayerEnableSubs: Drawable? = null
        var isQualityPresent = false
        var isQualityPresent_alpha: Float = 0.toFloat()
        var areSubsPresent = false
        // Only presence and on/off are read here. isQualityVisible and areSubsVisible are read
        // further down, and only when a button may be shown.
        if ((dirtyFlags and 0xaL) != 0L) {
            if (valvoroState != null) {
                isQualityPresent = valvoroState.isQualityPresent
                areSubsPresent = valvoroState.areSubsPresent
                areSubsOn = valvoroState.areSubsOn
            }
            if ((dirtyFlags and 0xaL) != 0L) {
                if (isQualityPresent) {
                    dirtyFlags = dirtyFlags or 0x200L
                } else {
                    dirtyFlags = dirtyFlags or 0x100L
                }
            }
            if ((dirtyFlags and 0xaL) != 0L) {
                if (areSubsPresent) {
                    dirtyFlags = dirtyFlags or 0x200000L
                } else {
                    dirtyFlags = dirtyFlags or 0x100000L
                }
            }
            if ((dirtyFlags and 0xaL) != 0L) {
                if (areSubsOn) {
                    dirtyFlags = dirtyFlags or 0x800L
                } else {
                    dirtyFlags = dirtyFlags or 0x400L
                }
            }
            if (isQualityPresent) {
                isQualityPresent_alpha = 1.0f
            } else {
                isQualityPresent_alpha = 0.32f
            }
            if (areSubsPresent) {
                areSubsOn_alpha = 1.0f
            } else {
                areSubsOn_alpha = 0.32f
            }
            // The drawable follows areSubsOn, while the enabled state and alpha follow
            // areSubsPresent. A null valvoroState leaves all three false, so both buttons are
            // disabled at 0.32 alpha.
            drawableTvPlayerEnableSubs = AppCompatResources.getDrawable(setSubtitles.getContext(), if (areSubsOn) R.drawable.tv_player_subtitles_on else R.drawable.tv_player_subtitles_off)
        }
        var currentCastDetailDescription: String? = null
        var nextCastGenre: String? = null
        var nextCastTime: String? = null
        var nextCastName: String? = null
        var thumbUrl: String? = null
        var progress = 0
        // With a null tvChannelPlayerState the strings stay null and progress stays 0. The texts
        // are then cleared and the bar reset, not left showing the previous program.
        if ((dirtyFlags and 0xcL) != 0L) {
            if (tvChannelPlayerState != null) {
                thumbUrl = tvChannelPlayerState.thumbUrl
                currentCastDetailDescription = tvChannelPlayerState.currentCastDetailDescription
                nextCastTime = tvChannelPlayerState.nextCastTime
                nextCastGenre = tvChannelPlayerState.nextCastGenre
                progress = tvChannelPlayerState.progress
                nextCastName = tvChannelPlayerState.nextCastName
            }
        }
        var twoWays = false

        // twoWays can only start true when bit 0x20000, the fullscreen branch, is set and
        // valvoroState is non-null.
        if ((dirtyFlags and 0x20000L) != 0L) {
            if (valvoroState != null) {
                twoWays = true
            }
        }

        if ((dirtyFlags and 0xbL) != 0L) {
            // Bit 0x20000 is already set when the flags start as -1, so twoWays can be true
            // outside fullscreen. This reset keeps the quality and subtitle buttons hidden unless
            // the player is fullscreen and valvoroState is non-null.
            if (!isFullscreen) {
                twoWays = false
            }
            // 0xa000 marks that both visible flags must be read, 0x2000 for quality and 0x8000 for
            // subtitles. 0x5000 marks that neither is read and both buttons will be hidden.
            if ((dirtyFlags and 0xbL) != 0L) {
                if (twoWays) {
                    dirtyFlags = dirtyFlags or 0xa000L
                } else {
                    dirtyFlags = dirtyFlags or 0x5000L
                }
            }
        }

        var oneWay = false
        var oneWay_1 = false
        // Example: fullscreen with isQualityVisible true and areSubsVisible false gives oneWay
        // true and oneWay_1 false, so only setQuality is shown.
        if ((dirtyFlags and 0xa000L) != 0L) {
            if ((dirtyFlags and 0x2000L) != 0L) {
                if (valvoroState != null) {
                    oneWay = valvoroState.isQualityVisible
                }
            }
            if ((dirtyFlags and 0x8000L) != 0L) {
                if (valvoroState != null) {
                    oneWay_1 = valvoroState.areSubsVisible
                }
            }
        }
        var twoWays_1 = false
        var twoWays_2 = false
        // Outside fullscreen twoWays is false, so both results stay false and both buttons are
        // hidden whatever valvoroState holds.
        if ((dirtyFlags and 0xbL) != 0L) {
            if (twoWays) {
                twoWays_1 = oneWay_1
            }
            if (twoWays) {
                twoWays_2 = oneWay
            }
        }

        // This block runs only on a mode change or full rebind; a change to valvoroState alone
        // leaves the logo, layout, constraints and program-mode button as they were.
        if ((dirtyFlags and 0x9L) != 0L) {

            brandLogo.setVisibility(visibility)

            // The BOTTOM-to-BOTTOM and TOP-to-TOP anchors of progressBar get opposite values, so
            // switching mode swaps which anchor carries 0.
            ru.valvonex.client.screens.bindingutils.ConstraintLayoutBindingAdapter.applyConstraints(constraintTop_toTopOf, ConstraintSet.BOTTOM, ConstraintSet.BOTTOM, progressBar)

            ru.valvonex.client.screens.bindingutils.ConstraintLayoutBindingAdapter.applyConstraints(constraintBottom_toBottomOf, ConstraintSet.TOP, ConstraintSet.TOP, progressBar)

            ViewUtils.setViewVisible(setProgramMode, isFullscreen)


            showProgramLayout.setVisibility(visibility)
        }
        if ((dirtyFlags and 0xcL) != 0L) {

            TextViewBindingAdapter.setText(this.currentCastDetailDescription, currentCastDetailDescription)

            TextViewBindingAdapter.setText(this.nextCastGenre, nextCastGenre)

            TextViewBindingAdapter.setText(this.nextCastName, nextCastName)

            TextViewBindingAdapter.setText(this.nextCastTime, nextCastTime)

            progressBar.setProgress(progress)

            // thumbUrl is null whenever no channel state is set.
            ru.valvonex.client.screens.bindingutils.ImageViewBindings.setImageUrl(thumbUrl, tvCastThumb)
        }
        // Enabled state and alpha follow presence only, and visibility is set separately below. A
        // present option that is not visible is therefore enabled but hidden.
        if ((dirtyFlags and 0xaL) != 0L) {
            setQuality.setEnabled(isQualityPresent)
            setSubtitles.setEnabled(areSubsPresent)

            setSubtitles.setImageDrawable(drawableTvPlayerEnableSubs)
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                setQuality.setAlpha(isQualityPresent_alpha)
                setSubtitles.setAlpha(areSubsOn_alpha)
            }
        }
        // This step comes last and runs for any of bits 0xb, so it uses both the current mode and
        // the controls state.
        if ((dirtyFlags and 0xbL) != 0L) {
            ViewUtils.setViewVisible(setQuality, twoWays_2)
            ViewUtils.setViewVisible(setSubtitles, twoWays_1)
        }
    }

    /**
     * Returns true for any set bit, including the 0x8 left by invalidateAll, until executeBindings
     * zeroes the flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * The flags are overwritten, not ORed. 0x8 alone passes every mask tested in executeBindings
     * (0xb, 0x9, 0xa, 0xc), so no other bit is needed.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        super.requestRebind()
    }

    /**
     * No observable fields are registered, so there is no field change to handle.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }


    /**
     * Routes a variable to its typed setter by BR id. An unknown id returns false and changes
     * nothing, while a value of the wrong type fails at the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            BR.tvPlayerMode -> setTvPlayerMode(variable as TvPlayerModeState?)
            BR.valvoroState -> setValvoroState(variable as TvControlsState?)
            BR.tvChannelPlayerState -> setTvChannelPlayerState(variable as TvChannelPlayerScreenState?)
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * Maps view resource ids to slots 12 to 15 of the array that mapBindings fills.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray
        init {
            sViewsWithIds = SparseIntArray();
            sViewsWithIds.put(2131363030, 12);
            sViewsWithIds.put(2131362324, 13);
            sViewsWithIds.put(2131362645, 14);
            sViewsWithIds.put(R.id.current_cast_name, 15);
        }
    }
}
