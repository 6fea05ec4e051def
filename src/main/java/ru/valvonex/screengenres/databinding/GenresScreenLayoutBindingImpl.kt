/*
 * Binds five screen-state objects to the genres screen views: the banner image, the title, the
 * filter subtitle, and the sort button's caption and visibility. Each typed setter stores its
 * state, sets one bit in mDirtyFlags under the object lock and requests a rebind. executeBindings
 * later reads and clears the bits in one locked step, then updates only the views whose bits are
 * set. invalidateAll, which the constructor calls, sets bit 0x20, so the first pass writes every
 * view and also applies the status-bar margin to the title.
 */
package ru.valvonex.screengenres.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import com.google.android.material.appbar.AppBarLayout

import ru.valvonex.client.screens.bindingutils.ImageViewBindings
import ru.valvonex.client.screens.bindingutils.ViewBindings
import ru.valvonex.models.screen.state.BannerState
import ru.valvonex.models.screen.state.CollectionFiltersInfoState
import ru.valvonex.models.screen.state.CollectionSortCheckedState
import ru.valvonex.models.screen.state.CollectionSortDataState
import ru.valvonex.models.screen.state.HeaderState
import ru.valvonex.screengenres.R
import ru.valvonex.tools.view.RoundedImageView
import ru.valvonex.uikit.UiKitArrowButton
import ru.valvonex.uikit.UiKitAspectRatioLayout
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.grid.UiKitGridLayout
import ru.valvonex.uikit.recycler.UiKitRecyclerView
import ru.valvonex.uikit.toolbar.UiKitToolbar
import ru.valvonex.utils.ViewUtils

class GenresScreenLayoutBindingImpl : GenresScreenLayoutBinding {
    // Bits: 0x1 banner, 0x2 header, 0x4 filters, 0x8 sortSelection, 0x10 sort, 0x20 initial bind
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Maps the inflated hierarchy into 12 slots, with indices 7 to 11 coming from the ids
     * registered in sViewsWithIds; the private constructor then casts each slot to its view type.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component, view, ViewDataBinding.mapBindings(
            component, view, 12, null, sViewsWithIds
        )
    )

    /**
     * Passes 0 as the count of observed fields, which matches onFieldChange never reacting to a
     * change.
     */
    private constructor(
        bindingComponent: DataBindingComponent?, root_: View, bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root_,
        0,
        bindings[7] as AppBarLayout?,
        bindings[2] as UiKitAspectRatioLayout?,
        bindings[3] as RoundedImageView?,
        bindings[9] as RelativeLayout?,
        bindings[10] as UiKitButton?,
        bindings[8] as UiKitGridLayout?,
        bindings[0] as CoordinatorLayout?,
        bindings[11] as UiKitRecyclerView?,
        bindings[4] as UiKitArrowButton?,
        bindings[5] as UiKitTextView?,
        bindings[1] as UiKitTextView?,
        bindings[6] as UiKitToolbar?
    ) {
        // Tags used during mapping are cleared on the bound views, while title gets the fixed tag
        // title-header instead.
        this.bannerContainer.setTag(null)
        this.bannerImage.setTag(null)
        this.layoutSaveStateId.setTag(null)
        this.sortPopupAnchor.setTag(null)
        this.subtitle.setTag(null)
        this.title.setTag("title-header")
        this.toolbar.setTag(null)
        setRootTag(root_)
        // Must run last so that the first executeBindings sees the initial-bind bit and fills
        // every view.
        invalidateAll()
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so the constructor's starting -1 is replaced by the
            // initial-bind bit alone; that one bit still makes every block in executeBindings run.
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True from construction until a pass of executeBindings clears the flags, and true
            // again after any setter.
            return mDirtyFlags != 0L
        }
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Every setter keeps the same order: store the field, set its bit under the lock, notify the
     * property id, then request a rebind, so a pass that follows the request sees both the new
     * value and its bit.
     */
    override fun setBanner(Banner: BannerState?) {
        this.mBanner = Banner
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(9)
        super.requestRebind()
    }

    override fun setHeader(Header: HeaderState?) {
        this.mHeader = Header
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(38)
        super.requestRebind()
    }

    override fun setFilters(Filters: CollectionFiltersInfoState?) {
        this.mFilters = Filters
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(37)
        super.requestRebind()
    }

    override fun setSortSelection(SortSelection: CollectionSortCheckedState?) {
        this.mSortSelection = SortSelection
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(77)
        super.requestRebind()
    }

    override fun setSort(Sort: CollectionSortDataState?) {
        this.mSort = Sort
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(76)
        super.requestRebind()
    }

    override fun executeBindings() {
        var bannerUrl: String? = null
        var isBannerPresent = false
        var subtitle: String? = null
        var subtitleVisible = false
        var title: String? = null
        var caption: String? = null
        var isVisible = false
        val dirtyFlags: Long
        // Reading and clearing the flags together means a setter called during this pass sets a
        // fresh bit for the next pass instead of having it lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Local copies keep each block working on one snapshot of the states, even if a setter
        // replaces a field mid-pass.
        val mBanner = mBanner
        val mHeader = mHeader
        val mFilters = mFilters
        val mSortSelection = mSortSelection
        val mSort = mSort
        // Each mask pairs one setter's bit with 0x20; for example, after only setHeader the flags
        // are 0x2, so just the 0x22 blocks run and the banner, subtitle and sort views stay
        // untouched.
        if (dirtyFlags and 0x21 != 0L) {
            if (mBanner != null) {
                bannerUrl = mBanner.imageUrl
            }
            // A null banner state and a null imageUrl both leave bannerUrl null, which hides the
            // banner container.
            isBannerPresent = bannerUrl != null
        }
        if (dirtyFlags and 0x22 != 0L) {
            if (mHeader != null) {
                title = mHeader.title
            }
        }
        if (dirtyFlags and 0x24 != 0L) {
            // With no filters state, the subtitle stays null and is hidden.
            if (mFilters != null) {
                subtitleVisible = mFilters.isSubtitleVisible
                subtitle = mFilters.subtitle
            }
        }
        if (dirtyFlags and 0x28 != 0L) {
            if (mSortSelection != null) {
                caption = mSortSelection.title
            }
        }
        // sortPopupAnchor is driven by two separate bits: 0x8 sets its caption and 0x10 its
        // visibility, so changing the sort selection never changes whether the button is shown.
        if (dirtyFlags and 0x30 != 0L) {
            if (mSort != null) {
                isVisible = mSort.isVisible
            }
        }
        if (dirtyFlags and 0x21 != 0L) {
            ViewUtils.setViewVisible(bannerContainer, isBannerPresent)
            ImageViewBindings.setImageUrl(bannerUrl, bannerImage)
        }
        if (dirtyFlags and 0x28 != 0L) {
            sortPopupAnchor.setCaption(caption)
        }
        if (dirtyFlags and 0x30 != 0L) {
            ViewUtils.setViewVisible(sortPopupAnchor, isVisible)
        }
        // The same subtitle text goes to both the inline view and the toolbar, which keeps the two
        // in step.
        if (dirtyFlags and 0x24 != 0L) {
            TextViewBindingAdapter.setText(this.subtitle, subtitle)
            ViewUtils.setViewVisible(this.subtitle, subtitleVisible)
            toolbar.setSubtitle(subtitle)
        }
        if (dirtyFlags and 0x22 != 0L) {
            TextViewBindingAdapter.setText(this.title, title)
            toolbar.setTitle(title)
        }
        // Runs only when bit 0x20 is set, meaning on the first pass or after a later
        // invalidateAll, and never on an ordinary setter call.
        if (dirtyFlags and 0x20 != 0L) {
            ViewBindings.addStatusBarTopMarginWithExtra(
                this@GenresScreenLayoutBindingImpl.title,
                this@GenresScreenLayoutBindingImpl.title.getResources()
                    .getDimension(2131167849).toDouble()
            )
        }
    }


    /**
     * Rejects every variable id, so state reaches this binding only through the typed setters.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * Registers the views found by id, giving them slots 7 to 11 of the mapped array.
         */
        init {
            sViewsWithIds.put(R.id.btn_sort_top, 7)
            sViewsWithIds.put(R.id.layout_tile_options, 8)
            sViewsWithIds.put(R.id.option_view_anchor, 9)
            sViewsWithIds.put(R.id.option_view_info, 10)
            sViewsWithIds.put(R.id.tile_list, 11)
        }
    }

}
