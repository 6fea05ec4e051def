/*
 * Pushes a FilterItemState into the layout's UiKitFilterTile through the AndroidX data-binding
 * cycle. setState stores the state, sets the state dirty bit and requests a rebind. The library
 * then calls executeBindings, which reads and clears the flags, copies seven state fields and
 * passes them to the tile's setters. The setters, invalidateAll, hasPendingBindings and
 * executeBindings all access mDirtyFlags inside synchronized(this).
 */
package ru.valvonex.screen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.FilterItemState;
import ru.valvonex.screen.BR;
import ru.valvonex.uikit.UiKitFilterTile;

public class PagesFilterItemBindingImpl extends PagesFilterItemBinding  {

    /**
     * There are no included layouts and no extra views with IDs; the tile is the only view this
     * binding maps.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    /**
     * mapBindings is asked for one view. Slot 0 is the root and is cast to UiKitFilterTile, so the
     * layout's root element must be that tile.
     */
    public PagesFilterItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PagesFilterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitFilterTile) bindings[0]
            );
        // Clears the tag that data binding uses to find bound views, then tags the root with this
        // binding so later bind calls return it. invalidateAll schedules the first full bind.
        this.filter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which replaces the all-ones start value of -1L.
                // executeBindings tests 0x3, so all seven tile setters run even if state was never
                // set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, which tells the caller this layout does not declare
        // it.
        if (BR.state == variableId) {
            setState((FilterItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable FilterItemState State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x1 marks the state as changed. notifyPropertyChanged then tells observers of
            // BR.state before the rebind is queued.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and no field change
        // marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset inside the lock, so a setState that arrives during this
        // bind sets a fresh bit and gets its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateCategory = null;
        boolean stateIsYearSelected = false;
        boolean stateIsCountrySelected = false;
        java.lang.String stateCountry = null;
        boolean stateIsGenreSelected = false;
        java.lang.String stateYear = null;
        java.lang.String stateGenre = null;
        ru.valvonex.models.screen.state.FilterItemState state = mState;

        // Either bit triggers the reads. A null state leaves the strings null and the booleans
        // false, and the tile receives those values.
        if ((dirtyFlags & 0x3L) != 0) {



                if (state != null) {
                    // read state.category
                    stateCategory = state.category;
                    // read state.isYearSelected
                    stateIsYearSelected = state.isYearSelected;
                    // read state.isCountrySelected
                    stateIsCountrySelected = state.isCountrySelected;
                    // read state.country
                    stateCountry = state.country;
                    // read state.isGenreSelected
                    stateIsGenreSelected = state.isGenreSelected;
                    // read state.year
                    stateYear = state.year;
                    // read state.genre
                    stateGenre = state.genre;
                }
        }
        // All seven setters run whenever either bit was set: first the category, country, genre
        // and year texts, then the three selected flags.
        if ((dirtyFlags & 0x3L) != 0) {

            this.filter.setCategory(stateCategory);
            this.filter.setCountry(stateCountry);
            this.filter.setGenre(stateGenre);
            this.filter.setYear(stateYear);
            this.filter.setIsGenreSelected(stateIsGenreSelected);
            this.filter.setIsCountrySelected(stateIsCountrySelected);
            this.filter.setIsYearSelected(stateIsYearSelected);
        }
    }
}
