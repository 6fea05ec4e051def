/*
 * Binds a ModernPromoItemState to a promo item layout that has a button but no relative or upper
 * layouts, so null is passed for those two. The views are mapped into an array once, passed to the
 * base binding, and refreshed from the state on each bind, including the button's title and
 * visibility and the description's visibility. setState stores the state and sets dirty bit 1,
 * invalidateAll sets bit 2, and executeBindings takes and clears the bits, applying values only if
 * bit 1 or 2 was pending. The dirty-flag field is guarded by synchronizing on this.
 */
package ru.valvonex.screen.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import ru.valvonex.models.SimpleImageUrl
import ru.valvonex.models.screen.state.ModernPromoItemState
import ru.valvonex.screen.R
import ru.valvonex.uikit.UiKitAspectRatioLayout
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ViewUtils

open class PagesModernPromoItemBindingW600dpImpl : PagesModernPromoItemBinding {
    /**
     * Pending-change bits: 1 means a new state, 2 a full invalidation, and higher bits are only
     * set on executeBindings' local copy. Starts at -1 (all bits set) so the first pass rebinds
     * everything; every access is synchronized on this.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Collects the layout's views into an 11-slot array with mapBindings, which also uses the ID
     * table in sViewsWithIds (slots 9 and 10), then hands it to the private constructor.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(
            component,
            view,
            11,
            null,
            sViewsWithIds
        )
    )

    /**
     * Passes the mapped views in the base binding's parameter order. Slot 0 holds the root
     * FrameLayout, which is not passed on.
     */
    private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : super(
        component, view,
        0,
        os[8] as UiKitTextView?,
        os[7] as UiKitButton?,
        os[4] as UiKitTextView?,
        null as RelativeLayout?,
        os[6] as View?,
        os[10] as ImageView?,
        os[3] as UiKitTextView?,
        os[9] as UiKitAspectRatioLayout?,
        os[5] as UiKitTextView?,
        null as LinearLayout?,
        os[1] as UiKitTextView?,
        os[2] as ImageView?
    ) {
        // Clears the tags on the bound views, including the button, and on the root, marks the
        // root as owned by this binding, then schedules the first full bind.
        this.ageRating.setTag(null)
        this.button.setTag(null)
        this.dateShieldText.setTag(null)
        this.descText.setTag(null)
        this.matchShieldText.setTag(null)
        (os[0] as FrameLayout).setTag(null)
        this.shieldText.setTag(null)
        this.title.setTag(null)
        this.titleImage.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Reads the state once, computes texts and visibilities into locals, and writes them only if
     * bit 1 or 2 was pending. A null state leaves every text null, so the age rating, button,
     * description and title image are hidden and the plain title shown.
     */
    public final override fun executeBindings() {
        // Snapshot and clear under the lock: a setState arriving during this pass sets bit 1 again
        // and requests another pass instead of being lost.
        var j = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0L
            flags
        }
        val state = this.mState
        var ageRatingString: String? = null
        var title: String? = null
        var buttonText: String? = null
        var dateShieldText: String? = null
        var matchShieldText: String? = null
        var shieldText: String? = null
        var description: String? = null
        var isAgeRatingVisible = false
        var isButtonVisible = false
        var isDescriptionVisible = false
        var isTitleVisible = false
        var isTitleImageVisible = false
        var isShieldTextNonBlank = false
        var dateShieldVisibility = 0
        var matchShieldVisibility = 0
        if ((j and 3) != 0L) {
            var simpleImageUrl: SimpleImageUrl? = null
            if (state != null) {
                ageRatingString = state.ageRatingString
                title = state.title
                buttonText = state.buttonText
                dateShieldText = state.dateShieldText
                matchShieldText = state.matchShieldText
                shieldText = state.shieldText
                simpleImageUrl = state.simpleTitleImageUrl
                description = state.subtitle
            }
            isAgeRatingVisible = ageRatingString != null
            // Button and description are shown only for non-null text; an empty string still
            // counts as present here, unlike the shields' blankness tests.
            isButtonVisible = buttonText != null
            val isDateShieldNonBlank = StringUtils.nonBlank(dateShieldText)
            val isMatchShieldNonBlank = StringUtils.nonBlank(matchShieldText)
            isShieldTextNonBlank = StringUtils.nonBlank(shieldText)
            // Title text and title image are exclusive: the image shows when the state has a title
            // image URL, the text otherwise.
            isTitleVisible = simpleImageUrl == null
            isTitleImageVisible = simpleImageUrl != null
            isDescriptionVisible = description != null
            // Bits 256 to 2048 record on the local copy j which way each blankness test went; only
            // bit 2048 (shield text non-blank) is read again below.
            if ((j and 3) != 0L) {
                if (isDateShieldNonBlank) {
                    j = j or 512
                } else {
                    j = j or 256
                }
            }
            if ((j and 3) != 0L) {
                if (isMatchShieldNonBlank) {
                    j = j or 128
                } else {
                    j = j or 64
                }
            }
            if ((j and 3) != 0L) {
                if (isShieldTextNonBlank) {
                    j = j or 2048
                } else {
                    j = j or 1024
                }
            }
            dateShieldVisibility = if (isDateShieldNonBlank) View.VISIBLE else View.GONE
            matchShieldVisibility = if (isMatchShieldNonBlank) View.VISIBLE else View.GONE
        }
        var isDateShieldBlank = false
        // The date shield is tested only when the shield text is non-blank; bit 8 means the date
        // is blank, bit 4 that it has text.
        if ((j and 2048) != 0L) {
            isDateShieldBlank = StringUtils.isBlank(dateShieldText)
            if ((j and 2048) != 0L) {
                if (isDateShieldBlank) {
                    j = j or 8
                } else {
                    j = j or 4
                }
            }
        }
        // The shield is shown only when it has text and the date or match shield is empty
        var isShieldVisible = false
        // With date text present the shield depends on the match text alone. Example: date "x",
        // match blank, shield "y" gives true; with match "z" it stays false and the shield is
        // GONE.
        if ((j and 4) != 0L) {
            if (state != null) {
                matchShieldText = state.matchShieldText
            }
            isShieldVisible = StringUtils.isBlank(matchShieldText)
        }
        // A blank date forces the shield on; without bit 2048 it is forced off whatever was
        // computed above.
        if ((j and 2048) != 0L) {
            if (isDateShieldBlank) {
                isShieldVisible = true
            }
        } else {
            isShieldVisible = false
        }
        var shieldVisibility = 0
        if ((j and 3) != 0L) {
            // Blank shield text hides the shield whatever the other two shields hold.
            if (!isShieldTextNonBlank) {
                isShieldVisible = false
            }
            if ((j and 3) != 0L) {
                if (isShieldVisible) {
                    j = j or 32
                } else {
                    j = j or 16
                }
            }
            shieldVisibility = if (isShieldVisible) View.VISIBLE else View.GONE
        }
        // Every view write happens in this one block, so texts and visibilities change together.
        if ((j and 3) != 0L) {
            TextViewBindingAdapter.setText(this.ageRating, ageRatingString)
            ViewUtils.setViewVisible(this.ageRating, isAgeRatingVisible)

            // The button takes its text through setTitle rather than a text adapter.
            this.button.setTitle(buttonText)
            ViewUtils.setViewVisible(this.button, isButtonVisible)

            TextViewBindingAdapter.setText(this.dateShieldText, dateShieldText)
            this.dateShieldText.visibility = dateShieldVisibility

            TextViewBindingAdapter.setText(this.descText as UiKitTextView, description)
            ViewUtils.setViewVisible(this.descText as UiKitTextView, isDescriptionVisible)

            TextViewBindingAdapter.setText(this.matchShieldText, matchShieldText)
            this.matchShieldText.visibility = matchShieldVisibility

            TextViewBindingAdapter.setText(this.shieldText, shieldText)
            this.shieldText.visibility = shieldVisibility

            TextViewBindingAdapter.setText(this.title, title)
            ViewUtils.setViewVisible(this.title, isTitleVisible)
            ViewUtils.setViewVisible(this.titleImage, isTitleImageVisible)
        }
    }

    /**
     * Reports pending work whenever any dirty bit is set, including the initial -1 before the
     * first bind.
     */
    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Overwrites the flags with 2 rather than OR-ing; since bit 2 lies in the mask 3, the next
     * executeBindings rebinds every view.
     */
    final override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2
        }
        requestRebind()
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 62 is the id that setState passes to notifyPropertyChanged; any other id returns false
        // and changes nothing.
        if (variableId == 62) {
            setState(variable as ModernPromoItemState?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Always returns false, so field changes never mark this binding dirty; only setState and
     * invalidateAll do.
     */
    public final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Stores the state before setting bit 1, so the pass that requestRebind schedules reads the
     * new value; listeners are notified under id 62.
     */
    final override fun setState(state: ModernPromoItemState?) {
        this.mState = state
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(62)
        requestRebind()
    }

    /**
     * Maps view IDs to array slots for views that mapBindings finds by ID; filled once when the
     * companion is initialised, before any constructor reads it.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.relative, 9)
            sViewsWithIds.put(R.id.flex_linear_layout, 10)
        }
    }
}
