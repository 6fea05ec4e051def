/*
 * Binds four state objects (header, filters, sort selection and sort data) onto a collection
 * screen's title, about text, branding image, subtitle, sort anchor and toolbar. Each setter
 * stores its object, ORs its own bit into mDirtyFlags, notifies a property id and requests a
 * rebind. executeBindings takes and clears the bits under the lock, reads only the dirty state and
 * writes views in blocks guarded by masks. Bit 0x20, set by invalidateAll, is in every mask, so
 * the first pass writes everything, including the resource-driven scale type and title margin.
 */
package ru.valvonex.screenbasecollection.databinding

import ru.valvonex.screenbasecollection.BR
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.appbar.AppBarLayout
import ru.valvonex.client.screens.bindingutils.ImageViewBindings
import ru.valvonex.client.screens.bindingutils.ViewBindings
import ru.valvonex.models.screen.state.CollectionFiltersInfoState
import ru.valvonex.models.screen.state.CollectionHeaderState
import ru.valvonex.models.screen.state.CollectionSortCheckedState
import ru.valvonex.models.screen.state.CollectionSortDataState
import ru.valvonex.screenbasecollection.R
import ru.valvonex.uikit.UiKitArrowButton
import ru.valvonex.uikit.UiKitAspectRatioLayout
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.grid.UiKitGridLayout
import ru.valvonex.uikit.recycler.UiKitRecyclerView
import ru.valvonex.uikit.toolbar.UiKitToolbar
import ru.valvonex.utils.ViewUtils

open class CollectionScreenLayoutBindingImpl : CollectionScreenLayoutBinding {
    /**
     * Bits are 0x1 header, 0x2 filters, 0x4 sort selection, 0x10 sort and 0x20 full invalidation.
     * executeBindings may add 0x40/0x80 and 0x100/0x200, but only to its local copy. Starting at
     * -1 leaves a pass pending.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Maps 13 views from the root; sViewsWithIds supplies slots 9 to 12 for the views looked up by
     * id.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, ViewDataBinding.mapBindings(component, root, 13, null, sViewsWithIds))

    private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(component, root, 0,
            bindings[4] as UiKitTextView,bindings[9] as AppBarLayout,bindings[1] as UiKitAspectRatioLayout,bindings[2] as ImageView,bindings[5] as RelativeLayout,bindings[11] as UiKitButton,bindings[10] as UiKitGridLayout,bindings[0] as CoordinatorLayout,bindings[12] as UiKitRecyclerView,bindings[6] as UiKitArrowButton,bindings[7] as UiKitTextView,bindings[3] as UiKitTextView,bindings[8] as UiKitToolbar) {
        this.about.setTag(null)
        this.brandingContainer.setTag(null)
        this.brandingImage.setTag(null)
        this.filterSortContainer.setTag(null)
        this.layoutSaveStateId.setTag(null)
        this.sortPopupAnchor.setTag(null)
        this.subtitle.setTag(null)
        // Only the title keeps a tag, "title-header"; the other views listed here have their tags
        // cleared.
        this.title.setTag("title-header")
        this.toolbar.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    final override fun invalidateAll() {
        synchronized(this) {
            // Assignment drops any pending setter bits, but 0x20 alone satisfies every mask in
            // executeBindings.
            mDirtyFlags = 0x20L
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

    public final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    final override fun setHeader(header: CollectionHeaderState?) {
        this.mHeader = header
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(38)
        super.requestRebind()
    }
    final override fun setFilters(filters: CollectionFiltersInfoState?) {
        this.mFilters = filters
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(37)
        super.requestRebind()
    }
    final override fun setSortSelection(sortSelection: CollectionSortCheckedState?) {
        this.mSortSelection = sortSelection
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(77)
        super.requestRebind()
    }
    final override fun setSort(sort: CollectionSortDataState?) {
        this.mSort = sort
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(76)
        super.requestRebind()
    }

    public final override fun executeBindings() {
        var title: String? = null
        var isAboutVisible: Boolean = false
        var hasBranding: Boolean = false
        var image: String? = null
        var about: String? = null
        var subtitle: String? = null
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val header = mHeader
        val filters = mFilters
        val sortSelection = mSortSelection
        val sort = mSort
        var headerField = false
        var filtersField = false
        var isSortControlVisible = false
        var isSubtitleVisible = false
        var brandingImageFitCenter = false
        val sortSelectionTitle: String?
        if (dirtyFlags and 0x21L != 0L) {
            if (header != null) {
                // read header.title
                title = header.title
                // read header.isAboutVisible
                isAboutVisible = header.isAboutVisible
                // read header.image
                image = header.image
                // read header.hasBranding
                hasBranding = header.hasBranding
                // read header.about
                about = header.about
            }
            headerField = !hasBranding
        }
        // Subtitle visibility depends on both filters and header, hence mask 0x23. The 0x200 bit
        // records that the subtitle wants to show, so the header's branding is read below.
        if (dirtyFlags and 0x23L != 0L) {
            if (filters != null) {
                // read filters.isSubtitleVisible
                isSubtitleVisible = filters.isSubtitleVisible
            }
            if (dirtyFlags and 0x23L != 0L) {
                if (isSubtitleVisible) {
                    dirtyFlags = dirtyFlags or 0x200L
                } else {
                    dirtyFlags = dirtyFlags or 0x100L
                }
            }
            if (dirtyFlags and 0x22L != 0L) {
                if (filters != null) {
                    // read filters.subtitle
                    subtitle = filters.subtitle
                }
            }
        }
        // Fit-center comes from a boolean resource, so it is only read on full invalidation; the
        // choice is noted in bit 0x80 or 0x40.
        if (dirtyFlags and 0x20L != 0L) {
            brandingImageFitCenter = this.brandingImage.getResources().getBoolean(R.bool.collection_branding_image_fit_center)
            if (dirtyFlags and 0x20L != 0L) {
                if (brandingImageFitCenter) {
                    dirtyFlags = dirtyFlags or 0x80L
                } else {
                    dirtyFlags = dirtyFlags or 0x40L
                }
            }
        }
        // sortSelectionTitle is a val, so every path must assign it. Outside mask 0x24 it stays
        // null and is not written.
        if (dirtyFlags and 0x24L != 0L) {
            if (sortSelection != null) {
                // read sortSelection.title
                sortSelectionTitle = sortSelection.title
            } else {
                sortSelectionTitle = null
            }
        } else {
            sortSelectionTitle = null
        }
        if (dirtyFlags and 0x30L != 0L) {
            if (sort != null) {
                // read sort.isVisible
                isSortControlVisible = sort.isVisible
            }
        }
        // Entered when 0x200 was set above, meaning filters asked to show the subtitle. Example:
        // isSubtitleVisible true and header.hasBranding true give filtersField false, so the
        // subtitle gets false. With no branding or a null header, it gets true.
        if (dirtyFlags and 0x200L != 0L) {
            if (header != null) {
                // read header.hasBranding
                hasBranding = header.hasBranding
            }
            filtersField = !hasBranding
        }
        // Narrows visibility to the case where filters want the subtitle and there is no branding;
        // false stays false.
        if (dirtyFlags and 0x23L != 0L) {
            if (isSubtitleVisible) {
                isSubtitleVisible = filtersField
            }
        }
        if (dirtyFlags and 0x21L != 0L) {
            TextViewBindingAdapter.setText(this.about, about)
            ViewUtils.setViewVisible(this.about, isAboutVisible)
            ViewUtils.setViewVisible(this.brandingContainer, hasBranding)
            ImageViewBindings.setImageUrl(image, this.brandingImage)
            // filterSortContainer receives the opposite of brandingContainer, so it shows only
            // when the header has no branding.
            ViewUtils.setViewVisible(this.filterSortContainer, headerField)
            TextViewBindingAdapter.setText(this.title, title)
            // The toolbar title mirrors the text title from the same header read.
            this.toolbar.setTitle(title)
        }
        if (dirtyFlags and 0x20L != 0L) {
            // Reads the resource again: true gives FIT_CENTER and false gives CENTER_CROP. The
            // title margin call receives a dimension read from resources, converted to a double.
            this.brandingImage.setScaleType(if (this.brandingImage.getResources().getBoolean(R.bool.collection_branding_image_fit_center)) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP)
            ViewBindings.addStatusBarTopMarginWithExtra(this.title, this.title.getResources().getDimension(2131167849).toDouble())
        }
        if (dirtyFlags and 0x24L != 0L) {
            // A null selection, or one with a null title, passes a null caption.
            this.sortPopupAnchor.setCaption(sortSelectionTitle)
        }
        if (dirtyFlags and 0x30L != 0L) {
            // Mask 0x30 means the sort changed or everything was invalidated. A null sort passes
            // false for the anchor's visibility.
            ViewUtils.setViewVisible(this.sortPopupAnchor, isSortControlVisible)
        }
        if (dirtyFlags and 0x22L != 0L) {
            TextViewBindingAdapter.setText(this.subtitle, subtitle)
            // Subtitle text and the toolbar subtitle come from filters alone under mask 0x22,
            // unlike the subtitle's visibility.
            this.toolbar.setSubtitle(subtitle)
        }
        if (dirtyFlags and 0x23L != 0L) {
            ViewUtils.setViewVisible(this.subtitle, isSubtitleVisible)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // Each BR constant routes to its setter; unknown ids return false and leave the
            // binding unchanged.
            BR.header -> setHeader(variable as CollectionHeaderState?)
            BR.filters -> setFilters(variable as CollectionFiltersInfoState?)
            BR.sortSelection -> setSortSelection(variable as CollectionSortCheckedState?)
            BR.sort -> setSort(variable as CollectionSortDataState?)
            else -> variableSet = false
        }
        return variableSet
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray
        init {
            sViewsWithIds = SparseIntArray()
            // Values are slots in the mapped views array. The app bar, grid, header button and
            // recycler view take slots 9 to 12, matching the casts in the private constructor.
            sViewsWithIds.put(R.id.dropdown_collapsable_toolbar, 9)
            sViewsWithIds.put(R.id.grid_layout_container, 10)
            sViewsWithIds.put(R.id.header_toolbar, 11)
            sViewsWithIds.put(R.id.layout_page_state_screen, 12)
        }
    }
}
