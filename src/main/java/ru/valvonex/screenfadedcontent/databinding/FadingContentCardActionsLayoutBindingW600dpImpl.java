/*
 * Binds an ActionsState onto the card actions views with logic that matches
 * FadingContentCardActionsLayoutBindingImpl line for line, including slot numbers, resource
 * choices and dirty bits. A change made to one of the two classes is not picked up by the other.
 * setState and invalidateAll set bits 0x1 and 0x2 under the object's lock and request a rebind.
 * executeBindings then maps upcoming visibility, watch-later state and series notification state
 * onto one row's visibility, two icons and a label, all recomputed on every pass.
 */
package ru.valvonex.screenfadedcontent.databinding;

import ru.valvonex.screenfadedcontent.BR;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.models.screen.state.ActionsState;
import ru.valvonex.screenfadedcontent.R;
import ru.valvonex.uikit.UiKitTextView;

public class FadingContentCardActionsLayoutBindingW600dpImpl extends FadingContentCardActionsLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The upcoming_chevron view is found by id and placed in slot 5 of the bindings array, not
    // found through a layout tag.
    sViewsWithIds.put(R.id.upcoming_chevron, 5);
  }
  // views
  @NonNull
  public final ImageView mboundView1;
  @NonNull
  public final ImageView mboundView3;
  @NonNull
  public final UiKitTextView mboundView4;

  public FadingContentCardActionsLayoutBindingW600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for six slots: a LinearLayout at 0, ImageViews at 1 and 3, the text view at 4, and 2
    // and 5 handed to the base class in upcoming, watchLater order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FadingContentCardActionsLayoutBindingW600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[5]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (UiKitTextView) bindings[4];
    this.mboundView4.setTag(null);
    this.upcoming.setTag(null);
    setRootTag(root);
    // The field initializer has already set all dirty bits by this point; this call cuts them down
    // to 0x2 and schedules the first full bind.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Overwriting rather than OR-ing folds any pending 0x1 into this bit, since 0x2 already
        // satisfies the 0x3 check.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void setState(@Nullable ActionsState State) {
    this.mState = State;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the flags together keeps a state change that arrives mid-bind from being
    // swallowed; it sets a new bit and triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean stateIsUpcomingVisible = false;
    int stateIsUpcomingVisibleViewVisibility = 0;
    Drawable stateWatchLaterCheckedMboundView1AndroidDrawableCS = null;
    boolean stateWatchLaterChecked = false;
    Drawable stateNotificationSeriesCheckedMboundView3AndroidDrawableCS = null;
    boolean stateNotificationSeriesChecked = false;
    String stateNotificationSeriesCheckedMboundView4AndroidStringSeriesNotificationForUpcomingMboundView4AndroidStringEpisodesNotificationForUpcoming = null;
    ActionsState state = mState;

    if ((dirtyFlags & 0x3L) != 0) {



        // When the state is null, isUpcomingVisible, watchLaterChecked and
        // notificationSeriesChecked all stay false, so the row is GONE and the false-branch
        // resources are used.
        if (state != null) {
          // read state.isUpcomingVisible
          stateIsUpcomingVisible = state.isUpcomingVisible;
          // read state.watchLaterChecked
          stateWatchLaterChecked = state.watchLaterChecked;
          // read state.notificationSeriesChecked
          stateNotificationSeriesChecked = state.notificationSeriesChecked;
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(stateIsUpcomingVisible) {
                dirtyFlags |= 0x200L;
          }
          else {
                dirtyFlags |= 0x100L;
          }
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(stateWatchLaterChecked) {
                dirtyFlags |= 0x80L;
          }
          else {
                dirtyFlags |= 0x40L;
          }
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(stateNotificationSeriesChecked) {
                dirtyFlags |= 0x28L;
          }
          else {
                dirtyFlags |= 0x14L;
          }
        }


        // read state.isUpcomingVisible ? VISIBLE : GONE
        stateIsUpcomingVisibleViewVisibility = stateIsUpcomingVisible ? View.VISIBLE : View.GONE;
        // icon chosen by state.watchLaterChecked
        stateWatchLaterCheckedMboundView1AndroidDrawableCS = AppCompatResources.getDrawable(mboundView1.getContext(), stateWatchLaterChecked ? 2131232197 : 2131232192);
        // icon chosen by state.notificationSeriesChecked
        stateNotificationSeriesCheckedMboundView3AndroidDrawableCS = AppCompatResources.getDrawable(mboundView3.getContext(), stateNotificationSeriesChecked ? 2131232311 : 2131232304);
        // text chosen by state.notificationSeriesChecked
        stateNotificationSeriesCheckedMboundView4AndroidStringSeriesNotificationForUpcomingMboundView4AndroidStringEpisodesNotificationForUpcoming = mboundView4.getResources().getString(stateNotificationSeriesChecked ? 2131953766 : 2131953809);
    }
    // Example: with watchLaterChecked false and notificationSeriesChecked true, mboundView1 gets
    // the second watch-later drawable, while mboundView3 and mboundView4 get the first drawable
    // and first string of their pairs.
    if ((dirtyFlags & 0x3L) != 0) {

        this.mboundView1.setImageDrawable(stateWatchLaterCheckedMboundView1AndroidDrawableCS);
        this.mboundView3.setImageDrawable(stateNotificationSeriesCheckedMboundView3AndroidDrawableCS);
        TextViewBindingAdapter.setText(this.mboundView4, stateNotificationSeriesCheckedMboundView4AndroidStringSeriesNotificationForUpcomingMboundView4AndroidStringEpisodesNotificationForUpcoming);
        // GONE takes the upcoming row out of the layout entirely instead of leaving blank space.
        this.upcoming.setVisibility(stateIsUpcomingVisibleViewVisibility);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): state
      flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than the state id are refused with false and leave the binding as it was.
        if (BR.state == variableId) {
            setState((ActionsState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
