/*
 * Binds a pincode screen's state and loading state onto its views and writes the typed code back
 * into the state. Each setter stores its variable, sets a dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits under the object lock. It derives visibility,
 * enablement and text only for the variable that changed, and applies them to the views. The code
 * input's change listener and the root padding call run only on a full rebind, which the
 * constructor starts through invalidateAll.
 */
package ru.valvonex.screenpincode.databinding;

import ru.valvonex.screenpincode.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.client.screensimpl.pincode.states.PincodeScreenState;
import ru.valvonex.models.screen.state.LoadingState;
import ru.valvonex.screenpincode.R;
import ru.valvonex.uikit.UiKitIconedText;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.informer.InformerContainer;
import ru.valvonex.uikit.input.UiKitCodeInput;

public class PincodeScreenLayoutBindingImpl extends PincodeScreenLayoutBinding  {

  /**
   * Maps view ids to binding slots 7 to 11 so mapBindings can find views that carry no binding
   * tag. These slot numbers must match the indexes the private constructor casts from.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 7);
    sViewsWithIds.put(R.id.close_button, 8);
    sViewsWithIds.put(R.id.send_reminder, 9);
    sViewsWithIds.put(R.id.cancel_send_reminder, 10);
    sViewsWithIds.put(R.id.pincode_informer_container, 11);
  }
  // views
  @NonNull
  public final FrameLayout mboundView0;
  @NonNull
  public final FrameLayout mboundView4;
  @NonNull
  public final LinearLayout mboundView6;
  // Inverse Binding Event Handlers
  // Writes the typed code back into state.getTypedText()
  public final InverseBindingListener codeInputcodeAttrChanged = new InverseBindingListener() {
    @Override
    public final void onChange() {
      // Reads the text straight from the inner EditText at the moment of the change, not from any
      // bound value.
      String callbackArg_0 = codeInput.getEditText().getText().toString();
      // localize variables for thread safety
      PincodeScreenState state = mState;
      // Without a bound state the typed text is dropped, because nothing else keeps it.
      if (state != null) {
        state.setTypedText(callbackArg_0);
      }
    }
  };


  public PincodeScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Fills 12 slots: the ones listed in sViewsWithIds are found by id, and the rest are found by
    // their binding tags, which the private constructor then clears.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }
  private PincodeScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments are positional: bindings[7] is the toolbar and becomes toolbarRoot, and
    // bindings[3] is the code input. Zero local fields means no observable objects are tracked.
    super(bindingComponent, root, 0
        , (UiKitTextView) bindings[10]
        , (UiKitSimpleControlButton) bindings[8]
        , (UiKitCodeInput) bindings[3]
        , (UiKitIconedText) bindings[5]
        , (InformerContainer) bindings[11]
        , (UiKitTextView) bindings[2]
        , (UiKitTextView) bindings[1]
        , (UiKitTextView) bindings[9]
        , (RelativeLayout) bindings[7]
        );
    this.codeInput.setTag(null);
    this.iForgotPincode.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (FrameLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView6 = (LinearLayout) bindings[6];
    this.mboundView6.setTag(null);
    this.pincodeScreenSubtitle.setTag(null);
    this.pincodeScreenTitle.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings applies every binding, including the
    // one-time listener and padding.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs. The full-rebind bit 0x4 alone passes both the 0x5 and 0x6
        // masks in executeBindings, so every view is refreshed.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // True while a setter or invalidateAll has left a bit that executeBindings has not yet
        // cleared.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void setLoadingState(@Nullable LoadingState LoadingState) {
    this.mLoadingState = LoadingState;
    synchronized(this) {
        // Bit 0x2 selects the loading block. Two calls before a rebind apply only the last value.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }
  @Override
  public final void setState(@Nullable PincodeScreenState State) {
    this.mState = State;
    synchronized(this) {
        // Bit 0x1 selects the state block, under the same last-value-wins rule.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields registered there is never a field change to handle.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setter running during the rebind sets fresh
      // bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    PincodeScreenState state = mState;
    LoadingState loadingState = mLoadingState;
    // state.getScreenSubtitle()
    String stateScreenSubtitle = null;
    // state.getTypedText()
    String stateTypedText = null;
    // state.getScreenTitle()
    String stateScreenTitle = null;
    // state.isError()
    boolean stateIsError = false;
    // state.isInputVisible() ? View.GONE : View.VISIBLE
    int stateIsInputVisibleGONEVISIBLE = 0;
    // state.isInputVisible() ? View.VISIBLE : View.GONE
    int stateIsInputVisibleVISIBLEGONE = 0;
    // loadingState.isLoading ? View.VISIBLE : View.GONE
    int loadingStateIsLoadingVISIBLEGONE = 0;
    // !loadingState.isLoading
    boolean loadingStateIsLoadingInverse = false;

    // Runs when the state changed or on a full rebind. A null state keeps every default, so the
    // input is hidden, mboundView6 is shown and both titles are cleared.
    if ((dirtyFlags & 0x5L) != 0) {
        boolean stateIsInputVisible = false;
        if (state != null) {
            stateScreenSubtitle = state.getScreenSubtitle();
            stateTypedText = state.getTypedText();
            stateIsInputVisible = state.isInputVisible();
            stateScreenTitle = state.getScreenTitle();
            stateIsError = state.isError();
        }
        if (stateIsInputVisible) {
                dirtyFlags |= 0x410L;
        }
        else {
                dirtyFlags |= 0x208L;
        }
        // For example, isInputVisible true makes the code input and iForgotPincode VISIBLE and
        // mboundView6 GONE. False gives the reverse, so exactly one of the two areas is shown.
        stateIsInputVisibleGONEVISIBLE = ((stateIsInputVisible) ? (View.GONE) : (View.VISIBLE));
        stateIsInputVisibleVISIBLEGONE = ((stateIsInputVisible) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x6L) != 0) {
        boolean loadingStateIsLoading = false;
        // A null loadingState counts as not loading.
        if (loadingState != null) {
            loadingStateIsLoading = loadingState.isLoading;
        }
        if (loadingStateIsLoading) {
                dirtyFlags |= 0x140L;
        }
        else {
                dirtyFlags |= 0xa0L;
        }
        loadingStateIsLoadingVISIBLEGONE = ((loadingStateIsLoading) ? (View.VISIBLE) : (View.GONE));
        // While loading, the input is disabled and mboundView4 is VISIBLE. With isLoading false,
        // the input is enabled and mboundView4 is GONE.
        loadingStateIsLoadingInverse = !loadingStateIsLoading;
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {
        this.codeInput.setEnabled(loadingStateIsLoadingInverse);
        this.mboundView4.setVisibility(loadingStateIsLoadingVISIBLEGONE);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        this.codeInput.setVisibility(stateIsInputVisibleVISIBLEGONE);
        // Pushes the state's typed text into the input. Together with the listener, this keeps the
        // field and state.getTypedText() linked in both directions.
        this.codeInput.setCode(stateTypedText);
        this.codeInput.setError(stateIsError);
        this.iForgotPincode.setVisibility(stateIsInputVisibleVISIBLEGONE);
        this.mboundView6.setVisibility(stateIsInputVisibleGONEVISIBLE);
        TextViewBindingAdapter.setText(this.pincodeScreenSubtitle, stateScreenSubtitle);
        TextViewBindingAdapter.setText(this.pincodeScreenTitle, stateScreenTitle);
    }
    // Only the full-rebind bit reaches here, so the listener and the root's padding are set once
    // per invalidateAll, not on every state change.
    if ((dirtyFlags & 0x4L) != 0) {
        UiKitCodeInput.setListener(this.codeInput, codeInputcodeAttrChanged);
        ViewBindings.addStatusBarTopPaddingWithExtra(this.mboundView0, 0f);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): state
      flag 1 (0x2L): loadingState
      flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller that the variable is not part of this
        // layout.
        if (BR.loadingState == variableId) {
            setLoadingState((LoadingState) variable);
        }
        else if (BR.state == variableId) {
            setState((PincodeScreenState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
