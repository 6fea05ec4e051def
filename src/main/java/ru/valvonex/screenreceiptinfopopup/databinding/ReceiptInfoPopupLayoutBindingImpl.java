/*
 * Binds a ReceiptInfoScreenState to the receipt info popup and drives the nested buttons-row
 * binding. Dirty bits are used as follows: 0x1 is set when the child binding reports a change, 0x2
 * by setState and 0x4 by invalidateAll. executeBindings reads the state's loading and link flags
 * and its receipt item fields, then sets the texts, the background image and the visibilities. It
 * passes the same state to the child and finishes by running the child's bindings in the same
 * pass, so both always show one state.
 */
package ru.valvonex.screenreceiptinfopopup.databinding;

import ru.valvonex.screenreceiptinfopopup.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.models.screen.state.ReceiptInfoScreenState;
import ru.valvonex.models.screen.state.ReceiptItemState;
import ru.valvonex.screenreceiptinfopopup.R;
import ru.valvonex.tools.view.RoundedFrameLayout;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public class ReceiptInfoPopupLayoutBindingImpl extends ReceiptInfoPopupLayoutBinding {
  /**
   * Describes the include: the view at binding index 4 holds receipt_info_buttons_layout, whose
   * binding lands at index 11 of the 13-slot array.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    // 2131558921: receipt_info_buttons_layout
    sIncludes.setIncludes(4,
        new String[] {"receipt_info_buttons_layout"}, new int[] {11}, new int[] {R.layout.receipt_info_buttons_layout});
    sViewsWithIds = new SparseIntArray();
    // The close control is found by its view id, not by a tag, and stored at binding index 12.
    sViewsWithIds.put(R.id.close, 12);
  }

  /**
   * Every bit is set at first, so the popup counts as dirty until invalidateAll in the constructor
   * sets the value to 4.
   */
  public long mDirtyFlags = -1L;

  public final RoundedFrameLayout mboundView1;

  public final LinearLayout mboundView10;

  public final FrameLayout mboundView2;

  public final UiKitTextView mboundView5;

  public final UiKitTextView mboundView6;

  public final UiKitTextView mboundView7;

  public final UiKitTextView mboundView8;

  public final UiKitTextView mboundView9;

  public ReceiptInfoPopupLayoutBindingImpl(@Nullable DataBindingComponent component,
      @NonNull View view) {
    // mapBindings fills 13 slots: the tagged views, the include binding at 11 and the close view
    // at 12, using the two static tables.
    this(component, view, mapBindings(component, view, 13, sIncludes, sViewsWithIds));
  }

  private ReceiptInfoPopupLayoutBindingImpl(DataBindingComponent component, View view,
      Object[] bindings) {
    // A local field count of 1 reserves field 0 for the included buttons binding, which
    // onFieldChange handles.
    super(component, view, 1, (ImageView) bindings[3], (ReceiptInfoButtonsLayoutBinding) bindings[11], (UiKitSimpleControlButton) bindings[12]
        );
    this.background.setTag(null);
    ViewDataBinding containedBinding = this.buttonsLayout;
    if (containedBinding != null) {
      // Makes this binding the container of the child, so the child's changes reach onFieldChange
      // here instead of being scheduled on their own.
      setContainedBinding(containedBinding);
    }
    ((UiKitGridLayout) bindings[0]).setTag(null);
    this.mboundView1 = (RoundedFrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView10 = (LinearLayout) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView2 = (FrameLayout) bindings[2];
    this.mboundView2.setTag(null);
    ((LinearLayout) bindings[4]).setTag(null);
    this.mboundView5 = (UiKitTextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (UiKitTextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (UiKitTextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (UiKitTextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (UiKitTextView) bindings[9];
    this.mboundView9.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4;
    }
    // The child is invalidated too, so a full rebind of the popup also fully rebinds the buttons
    // row.
    this.buttonsLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
          return true;
        }
    }
    // Pending work in the child counts as pending for the popup, even when the popup's own flags
    // are 0.
    if (this.buttonsLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void setState(ReceiptInfoScreenState State) {
    this.mState = State;
    synchronized(this) {
      // Bit 0x2 makes the next executeBindings reread every value taken from the state, without
      // reapplying the corner radius.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeButtonsLayout((ReceiptInfoButtonsLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeButtonsLayout(ReceiptInfoButtonsLayoutBinding ButtonsLayout, int fieldId) {
    // Field id 0 stands for the whole child binding; bit 0x1 is recorded and true asks for a
    // rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are taken and cleared under one lock, so changes that arrive while binding set
      // fresh bits for the next pass.
      mDirtyFlags = 0;
    }
    ReceiptInfoScreenState state = mState;
    String stateReceiptItemStateStatus = null;
    String stateReceiptItemStateDate = null;
    String stateReceiptItemStateBackgroundImageUrl = null;
    String stateReceiptItemStateTitle = null;
    String stateReceiptItemStatePrice = null;
    int stateIsLoadingViewGONEViewVISIBLE = 0;
    int stateIsLoadingViewVISIBLEViewGONE = 0;
    int stateIsLinkAvailableViewGONEViewVISIBLE = 0;
    // read state != null ? state.receiptItemState : null
    ReceiptItemState stateReceiptItemState = null;
    // read state != null ? state.isLoading : false
    boolean stateIsLoading = false;
    // read state != null ? state.isLinkAvailable : false
    boolean stateIsLinkAvailable = false;
    // Mask 0x6 covers a new state and a full invalidation. After setState alone the flags are 0x2,
    // and 0x2 & 0x6 is not 0, so all state values are read again.
    if ((dirtyFlags & 0x6L) != 0) {
      // A null state leaves isLoading and isLinkAvailable false and every text null, so the texts
      // are cleared, mboundView2 and mboundView9 are shown and mboundView10 is hidden.
      if (state != null) {
        // read state.receiptItemState
        stateReceiptItemState = state.receiptItemState;
        // read state.isLoading
        stateIsLoading = state.isLoading;
        // read state.isLinkAvailable
        stateIsLinkAvailable = state.isLinkAvailable;
      }
      if(stateIsLoading) {
          dirtyFlags |= 0x40L;
          dirtyFlags |= 0x100L;
      }
      else {
          dirtyFlags |= 0x20L;
          dirtyFlags |= 0x80L;
      }
      if(stateIsLinkAvailable) {
          dirtyFlags |= 0x10L;
      }
      else {
          dirtyFlags |= 0x8L;
      }
      // Without a receipt item the five strings stay null, and the texts and the background image
      // receive null.
      if (stateReceiptItemState != null) {
        // read state.receiptItemState.price
        stateReceiptItemStatePrice = stateReceiptItemState.price;
        // read state.receiptItemState.status
        stateReceiptItemStateStatus = stateReceiptItemState.status;
        // read state.receiptItemState.date
        stateReceiptItemStateDate = stateReceiptItemState.date;
        // read state.receiptItemState.backgroundImageUrl
        stateReceiptItemStateBackgroundImageUrl = stateReceiptItemState.backgroundImageUrl;
        // read state.receiptItemState.title
        stateReceiptItemStateTitle = stateReceiptItemState.title;
      }
      // read state.isLoading ? View.GONE : View.VISIBLE
      stateIsLoadingViewGONEViewVISIBLE = stateIsLoading ? View.GONE : View.VISIBLE;
      // read state.isLoading ? View.VISIBLE : View.GONE
      stateIsLoadingViewVISIBLEViewGONE = stateIsLoading ? View.VISIBLE : View.GONE;
      // read state.isLinkAvailable ? View.GONE : View.VISIBLE
      stateIsLinkAvailableViewGONEViewVISIBLE = stateIsLinkAvailable ? View.GONE : View.VISIBLE;
    }

    // dimen resource used as the corner radius of the rounded frame
    int mboundView1RadiusResId = 0;
    // The radius is applied only on a full invalidation (bit 0x4), so with the flags at 0x2 from
    // setState alone, 0x2 & 0x4 is 0 and the radius is left as it was.
    if ((dirtyFlags & 0x4L) != 0) {
      mboundView1RadiusResId = 2131167458;
    }

    // The image, texts and visibilities are updated only on bits 0x2 or 0x4; bit 0x1 from the
    // child alone skips them.
    if ((dirtyFlags & 0x6L) != 0) {
      ImageViewBindings.setImageUrl(stateReceiptItemStateBackgroundImageUrl, this.background);
      // The child gets the same state here. Its own executeBindingsOn call below binds it in
      // this same pass.
      this.buttonsLayout.setState(state);
      this.mboundView10.setVisibility(stateIsLoadingViewVISIBLEViewGONE);
      this.mboundView2.setVisibility(stateIsLoadingViewGONEViewVISIBLE);
      TextViewBindingAdapter.setText(this.mboundView5, stateReceiptItemStateTitle);
      TextViewBindingAdapter.setText(this.mboundView6, stateReceiptItemStateStatus);
      TextViewBindingAdapter.setText(this.mboundView7, stateReceiptItemStateDate);
      TextViewBindingAdapter.setText(this.mboundView8, stateReceiptItemStatePrice);
      this.mboundView9.setVisibility(stateIsLinkAvailableViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView1.setRadiusResId(mboundView1RadiusResId);
    }
    // Runs the child's pending bindings from inside this pass, which its container link routes
    // through this binding.
    executeBindingsOn(this.buttonsLayout);
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.state is accepted; any other id returns false and leaves the state unchanged.
        if (BR.state == variableId) {
            setState((ReceiptInfoScreenState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
