/*
 * Binds a FilterItemState onto the filter tile at the layout root: category, country, genre and
 * year texts, and whether each of genre, country and year is selected. setState stores the state
 * and sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings copies and clears the bits
 * under the object lock, then applies every value whenever either bit is set.
 */
package ru.valvonex.screenmain.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.screensimpl.main.state.FilterItemState;
import ru.valvonex.uikit.UiKitFilterTile;

public final class PagesFilterItemBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  public final UiKitFilterTile filter;
  // variables
  private FilterItemState mState;

  public PagesFilterItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.filter = (UiKitFilterTile) bindings[0];
    this.filter.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Also replaces the all-ones start value of mDirtyFlags.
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

  public void setState(FilterItemState State) {
    this.mState = State;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Listeners are notified before the rebind is scheduled; the tile changes only when
    // executeBindings runs.
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean isYearSelected = false;
    boolean isCountrySelected = false;
    ru.valvonex.client.screensimpl.main.state.FilterItemState state = mState;
    java.lang.CharSequence category = null;
    java.lang.CharSequence year = null;
    boolean isGenreSelected = false;
    java.lang.CharSequence genre = null;
    java.lang.CharSequence country = null;

    // Either bit rereads all seven fields, so any change to the state rewrites the whole tile.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null state gives null texts and leaves all three selections false.
        if (state != null) {
            // read state.isYearSelected
            isYearSelected = state.isYearSelected;
            // read state.isCountrySelected
            isCountrySelected = state.isCountrySelected;
            // read state.category
            category = state.category;
            // read state.year
            year = state.year;
            // read state.isGenreSelected
            isGenreSelected = state.isGenreSelected;
            // read state.genre
            genre = state.genre;
            // read state.country
            country = state.country;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The texts are set before the selection flags; genre, country and year each have a flag,
        // and category has none.
        this.filter.setCategory(category);
        this.filter.setCountry(country);
        this.filter.setGenre(genre);
        this.filter.setYear(year);
        this.filter.setIsGenreSelected(isGenreSelected);
        this.filter.setIsCountrySelected(isCountrySelected);
        this.filter.setIsYearSelected(isYearSelected);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only the state id is handled; any other id returns false.
    if (ru.valvonex.screenmain.BR.state == variableId) {
      setState((FilterItemState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change is ever reported.
    return false;
  }
}
