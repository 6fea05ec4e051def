/*
 * Binds a subscription-category list item: a grid root holding a title text view and a recycler,
 * driven by one nullable category state. Setting the state or invalidating everything records a
 * bit in mDirtyFlags and schedules a rebind. executeBindings then takes and clears those bits
 * under the instance lock. When either the state bit (0x1) or the full-refresh bit (0x2) was set,
 * it pushes background color, visibility and title into the views. Inside that pass the method ORs
 * extra bits into its local copy only to steer which derived values get computed; those bits never
 * reach mDirtyFlags.
 */
package ru.valvonex.screen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import ru.valvonex.models.screen.state.SubscriptionsManagementCategoryState;
import ru.valvonex.screen.BR;
import ru.valvonex.screen.R;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

  public class SubscriptionsManagementCategoryItemBindingImpl extends SubscriptionsManagementCategoryItemBinding {

  /**
   * Maps the recycler's view id to slot 2 of the bindings array, so mapBindings finds it by id
   * while slots 0 and 1 are filled from the layout's binding tags.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.subscriptions_recycler, 2);
  }
  @NonNull
  public final UiKitGridLayout mboundView0;
  @NonNull
  public final UiKitTextView mboundView1;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2 before any
   * binding pass.
   */
  public long mDirtyFlags = -1L;

  public SubscriptionsManagementCategoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the root grid, 1 the title text, 2 the recycler.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private SubscriptionsManagementCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are tracked, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (UiKitRecyclerView) bindings[2]
        );
    this.mboundView0 = (UiKitGridLayout) bindings[0];
    // Clears the tag used to locate the view during mapping; the same is done for the title below.
    this.mboundView0.setTag(null);
    this.mboundView1 = (UiKitTextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass fills all views even if no state is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs: 0x2 alone already satisfies the 0x3 mask tested in
        // executeBindings.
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
    // Only the state variable is accepted; any other id returns false and leaves the binding
    // unchanged.
    if (BR.state == variableId) {
      setState((SubscriptionsManagementCategoryState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setState(@Nullable SubscriptionsManagementCategoryState State) {
    // The field is written before the lock is taken; the 0x1 bit set afterwards is what makes the
    // next pass reread it.
    this.mState = State;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.state);
    // The views are updated later on the scheduled pass, not inside this call.
    super.requestRebind();
  }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear happen together under the lock, so a setState arriving mid-pass sets its
    // bit for the following pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String stateTitle = null;
    boolean stateIsOneCategory = false;
    SubscriptionsManagementCategoryState state = mState;

    boolean stateIsOtherCategory = false;
    boolean stateIsNotOneCategory = false;
    boolean stateIsNotOtherCategory = false;
    boolean stateIsNotOneCategoryAndNotOtherCategory = false;
    boolean stateUsesMetzBackground = false;
    int mboundView0AndroidColorStateIsOneCategoryMetzIbiza = 0;
    int stateIsOneCategoryViewGONEViewVISIBLE = 0;
    int stateIsNotNullViewVISIBLEViewGONE = 0;
    boolean stateIsNotNull = false;

    if ((dirtyFlags & 0x3L) != 0) {

                // A null state leaves the title null and isOneCategory false.
                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                    // read state.isOneCategory
                    stateIsOneCategory = state.isOneCategory;
                }
        // Bits 0x80/0x40 and 0x800/0x400 record which side of isOneCategory was taken; of these
        // only 0x400 is tested later, to gate the other-category chain.
        if((dirtyFlags & 0x3L) != 0) {
            if(stateIsOneCategory) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
            }
        }

            // read (state) != (null)
            stateIsNotNull = (state) != (null);
        if((dirtyFlags & 0x3L) != 0) {
            if(stateIsNotNull) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

        // read state.isOneCategory ? View.GONE : View.VISIBLE
        stateIsOneCategoryViewGONEViewVISIBLE = ((stateIsOneCategory) ? (View.GONE) : (View.VISIBLE));
        // read (state) != (null) ? View.VISIBLE : View.GONE
        stateIsNotNullViewVISIBLEViewGONE = ((stateIsNotNull) ? (View.VISIBLE) : (View.GONE));
    }
    // Runs only when isOneCategory was false, because 0x400 is set only on that branch. Trace:
    // isOneCategory false and isOtherCategory true give notOne true, so 0x200 is set, notOther
    // becomes false, the combined flag is false and the background is ibiza.
    if ((dirtyFlags & 0x400L) != 0) {

        stateIsNotOneCategory = !stateIsOneCategory;
        if((dirtyFlags & 0x400L) != 0) {
            if(stateIsNotOneCategory) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
    }
    if ((dirtyFlags & 0x200L) != 0) {

        // With a null state isOtherCategory stays false, so notOther is true and a null state gets
        // metz, though the root is GONE anyway.
        if (state != null) {
            // read state.isOtherCategory
            stateIsOtherCategory = state.isOtherCategory;
        }
        stateIsNotOtherCategory = !stateIsOtherCategory;
    }
    if ((dirtyFlags & 0x400L) != 0) {
        stateIsNotOneCategoryAndNotOtherCategory = (stateIsNotOneCategory) ? stateIsNotOtherCategory : false;
    }
    // A single category takes metz directly without reading isOtherCategory.
    if ((dirtyFlags & 0x3L) != 0) {
        if(stateIsOneCategory) {
                stateUsesMetzBackground = true;
        }
        else {
                stateUsesMetzBackground = stateIsNotOneCategoryAndNotOtherCategory;
        }
    if((dirtyFlags & 0x3L) != 0) {
        if(stateUsesMetzBackground) {
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }
    }

        // single categories and categories that are neither single nor "other" use the metz background
        mboundView0AndroidColorStateIsOneCategoryMetzIbiza = getColorFromResource(mboundView0,
                (stateUsesMetzBackground) ? (ru.valvonex.uikit.R.color.metz) : (ru.valvonex.uikit.R.color.ibiza));
    }
        // Views are touched only when 0x1 or 0x2 was dirty. The color is converted to a drawable
        // for the background, the root shows only for a non-null state, and the title hides for a
        // single category.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(mboundView0AndroidColorStateIsOneCategoryMetzIbiza));
            this.mboundView0.setVisibility(stateIsNotNullViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView1, stateTitle);
            this.mboundView1.setVisibility(stateIsOneCategoryViewGONEViewVISIBLE);
        }
  }
}
