/*
 * Binds one QualityItemState to a quality row. setState and invalidateAll set dirty bits 0x1 and
 * 0x2 under the instance lock and request a rebind. executeBindings takes a snapshot of the bits
 * and clears them; if either bit is set, it copies the title, subtitle, selection and enabled flag
 * into the radio button and shows or hides the subscription button.
 */
package ru.valvonex.screenplayervideoqualityselection.databinding;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import ru.valvonex.models.screen.state.QualityItemState;
import ru.valvonex.screenplayervideoqualityselection.BR;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitRadioButton;

public final class QualityItemBindingImpl extends QualityItemBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No view is looked up by id; all three slots of the bindings array come from mapBindings
    // alone.
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;

  private final LinearLayout mboundView0;
  public QualityItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private QualityItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is the radio button, slot 2 the subscription button, and slot 0 the root
    // LinearLayout.
    super(bindingComponent, root
      , (UiKitButton) bindings[2]
      , (UiKitRadioButton) bindings[1]
      );
    this.addSubscriptionButton.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.qualityButton.setTag(null);
    setRootTag(root);
    // Overwrites the starting -1 with 0x2, so the first pass binds every view from whatever mState
    // holds.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR: a pending 0x1 bit is dropped, yet 0x2 alone passes the 0x3 check and
        // rebinds every view.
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

  public void setState(QualityItemState State) {
    this.mState = State;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.state);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taken and cleared atomically, so a setState during binding leaves 0x1 set for the next
      // pass.
      mDirtyFlags = 0;
    }
    java.lang.String stateTitle = null;
    java.lang.String stateSubTitle = null;
    boolean boolean_ = false;
    int addSubscriptionButtoncommonVisibility = 0;
    QualityItemState state = mState;
    boolean stateShowSubscribeButton = false;
    boolean stateIsSelected = false;
    boolean stateIsEnabled = false;

    if ((dirtyFlags & 0x3L) != 0) {

        // With a null state every value keeps its default: null texts, the subscription button
        // GONE, and the radio button unchecked and disabled.
        if (state != null) {
          // read state.title
          stateTitle = state.title;
          // read state.showSubscribeButton
          stateShowSubscribeButton = state.showSubscribeButton;
          // read state.subTitle
          stateSubTitle = state.subTitle;
          // read state.isSelected
          stateIsSelected = state.isSelected;
          // read state.isEnabled
          stateIsEnabled = state.isEnabled;
        }
      // These bits record which branch each boolean took. They go only into the local copy, never
      // back into mDirtyFlags, and the view updates below test only the 0x3 mask.
      if((dirtyFlags & 0x3L) != 0) {
        if(stateShowSubscribeButton) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(stateIsSelected) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(stateIsEnabled) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
      }


        // read state.isEnabled
        boolean_ = stateIsEnabled;
      // read state.showSubscribeButton ? View.VISIBLE : View.GONE
      addSubscriptionButtoncommonVisibility = ((stateShowSubscribeButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // All views are updated together whenever the state changes or the whole binding is
    // invalidated.
    if ((dirtyFlags & 0x3L) != 0) {

      this.addSubscriptionButton.setVisibility(addSubscriptionButtoncommonVisibility);
      this.qualityButton.setTitle(stateTitle);
      this.qualityButton.setSubtitle(stateSubTitle);
      this.qualityButton.setCheckedState(stateIsSelected);
      this.qualityButton.setEnabled(boolean_);
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((QualityItemState) variable);
        }
        else {
            // Any id other than BR.state is reported back as not handled.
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
