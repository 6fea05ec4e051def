/*
 * Binds the default account screen layout to an AccountState and a BalanceState. The constructor
 * resolves twenty view slots from the inflated tree, stores them in fields and calls
 * invalidateAll. Each setter records its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object's lock and refreshes only the
 * views whose source changed. Balance values feed four text views; account state feeds titles,
 * text colours, button titles and visibilities; the app bar padding is applied only on a full
 * rebind.
 */
package ru.valvonex.screenaccount.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.screenaccount.BR;
import ru.valvonex.screenaccount.R;

public class AccountScreenLayoutBindingImpl extends AccountScreenLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.cashback_scale, 19);
  }
  @NonNull
  public final ru.valvonex.uikit.UiKitTextView mboundView10;
  @NonNull
  public final ru.valvonex.uikit.UiKitTextView mboundView11;
  @NonNull
  public final ru.valvonex.uikit.UiKitTextView mboundView13;
  @NonNull
  public final ru.valvonex.uikit.UiKitTextView mboundView14;
  @NonNull
  public final android.widget.FrameLayout mboundView15;
  @NonNull
  public final android.widget.FrameLayout mboundView17;
  @NonNull
  public final ru.valvonex.uikit.UiKitTextView mboundView2;
  @NonNull
  public final ru.valvonex.uikit.UiKitTextView mboundView3;
  @NonNull
  public final ru.valvonex.uikit.UiKitTextView mboundView4;
  @NonNull
  public final ru.valvonex.uikit.UiKitTextView mboundView5;
  @NonNull
  public final ru.valvonex.uikit.UiKitTextView mboundView6;
  @NonNull
  public final ru.valvonex.uikit.UiKitTextView mboundView7;
  @NonNull
  public final ru.valvonex.uikit.UiKitTextView mboundView9;

  public AccountScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of 20 slots, indices 0 to 19, which the private constructor then
    // casts to concrete view types.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private AccountScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 observable fields, and null for backButton and backButtonContainer, since this
    // variant has no such views. appBar comes from slot 1 and toolbar from slot 8.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , null
        , null
        , (ru.valvonex.uikit.UiKitButton) bindings[16]
        , (ru.valvonex.uikit.UiKitButton) bindings[18]
        , (android.widget.FrameLayout) bindings[19]
        , (ru.valvonex.uikit.UiKitButton) bindings[12]
        , (ru.valvonex.uikit.toolbar.UiKitToolbar) bindings[8]
        );
    this.appBar.setTag(null);
    this.bottomButton1.setTag(null);
    this.bottomButton2.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.mboundView10 = (ru.valvonex.uikit.UiKitTextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (ru.valvonex.uikit.UiKitTextView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView13 = (ru.valvonex.uikit.UiKitTextView) bindings[13];
    this.mboundView13.setTag(null);
    this.mboundView14 = (ru.valvonex.uikit.UiKitTextView) bindings[14];
    this.mboundView14.setTag(null);
    this.mboundView15 = (android.widget.FrameLayout) bindings[15];
    this.mboundView15.setTag(null);
    this.mboundView17 = (android.widget.FrameLayout) bindings[17];
    this.mboundView17.setTag(null);
    this.mboundView2 = (ru.valvonex.uikit.UiKitTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (ru.valvonex.uikit.UiKitTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (ru.valvonex.uikit.UiKitTextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (ru.valvonex.uikit.UiKitTextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (ru.valvonex.uikit.UiKitTextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (ru.valvonex.uikit.UiKitTextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView9 = (ru.valvonex.uikit.UiKitTextView) bindings[9];
    this.mboundView9.setTag(null);
    this.middleButton1.setTag(null);
    this.toolbar.setTag(null);
    // Tags the root with this binding. invalidateAll then replaces the all-ones initial flags with
    // 0x4, so the first pass runs every block.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 on its own selects every block of executeBindings, since it falls inside both masks
        // 0x5 and 0x6 as well as the 0x4 check.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the full-rebind bit, counts as pending. There are no included
        // layouts whose bindings would also need checking.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.balanceState == variableId) {
      setBalanceState((ru.valvonex.models.screen.state.BalanceState) variable);
    }
    else if (BR.state == variableId) {
      setState((ru.valvonex.models.screen.state.AccountState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBalanceState(@Nullable ru.valvonex.models.screen.state.BalanceState BalanceState) {
    // The field is written before the bit is set under the lock, so a binding pass that sees 0x1
    // reads the new value when it copies mBalanceState.
    this.mBalanceState = BalanceState;
    synchronized(this) {
      // 0x1 marks balance data only. The next pass runs the balance block and skips both the state
      // block and the app bar padding.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.balanceState);
    super.requestRebind();
  }
  @Override
  public void setState(@Nullable ru.valvonex.models.screen.state.AccountState State) {
    this.mState = State;
    synchronized(this) {
      // 0x2 marks account state only, which selects the blocks guarded by mask 0x6 and leaves the
      // balance text views untouched.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.state);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable objects are watched, so a field change never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a setter called while this pass runs sets
      // bits for a later pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int stateMiddleInformer2Color = 0;
    java.lang.String stateNotificationTitle = null;
    java.lang.String stateHeaderTitle = null;
    int middleButton2TitleVisibility = 0;
    java.lang.String stateHeaderDescription = null;
    boolean stateHasBurnOutCashback = false;
    java.lang.String stateNotificationLeftText = null;
    boolean stateHasProblemWithCashback = false;
    ru.valvonex.models.screen.state.BalanceState balanceState = mBalanceState;
    ru.valvonex.models.screen.state.AccountState state = mState;
    java.lang.String balanceStateBalanceCurrency = null;
    java.lang.String balanceStateBalanceValue = null;
    java.lang.String stateMiddleInformer2 = null;
    java.lang.String stateNotificationRightText = null;
    java.lang.String stateContentTitle = null;
    int uiKitButton1TitleVisibility = 0;
    java.lang.String balanceStateCashbackCurrency = null;
    int uiKitButton2TitleVisibility = 0;
    java.lang.String balanceStateCashbackValue = null;
    int headerColor = 0;
    java.lang.String stateNotificationSubtitle = null;
    java.lang.String stateCashbackDescription = null;
    String stateToolbarTitle = null;

    // Mask 0x5 matches a balance change (0x1) or a full rebind (0x4). With a null balanceState,
    // all four strings stay null and the text views receive null.
    if ((dirtyFlags & 0x5L) != 0) {



        if (balanceState != null) {
          // read balanceState.balanceCurrency
          balanceStateBalanceCurrency = balanceState.balanceCurrency;
          // read balanceState.balanceValue
          balanceStateBalanceValue = balanceState.balanceValue;
          // read balanceState.cashbackCurrency
          balanceStateCashbackCurrency = balanceState.cashbackCurrency;
          // read balanceState.cashbackValue
          balanceStateCashbackValue = balanceState.cashbackValue;
        }
    }
    // Mask 0x6 matches a state change (0x2) or a full rebind. Some local names differ from the
    // fields they hold: stateNotificationLeftText holds bottomButton1Title, stateContentTitle
    // holds bottomInformer1, and stateHeaderTitle holds contentTitle.
    if ((dirtyFlags & 0x6L) != 0) {



        // With a null state, every string stays null and both booleans stay false. mboundView7
        // then gets the axum colour, mboundView11 gets tbilisi, and the views sized by the three
        // title checks become gone (8).
        if (state != null) {
          // read state.cashbackDescription
          stateCashbackDescription = state.cashbackDescription;
          // read state.title
          stateToolbarTitle = state.title;
          // read state.hasBurnOutCashback()
          stateHasBurnOutCashback = state.hasBurnOutCashback();
          // read state.bottomButton1Title
          stateNotificationLeftText = state.bottomButton1Title;
          // read state.bottomButton2Title
          stateNotificationRightText = state.bottomButton2Title;
          // read state.middleInformer1
          stateNotificationTitle = state.middleInformer1;
          // read state.getHeaderDescription()
          stateHeaderDescription = state.getHeaderDescription();
          // read state.bottomInformer1
          stateContentTitle = state.bottomInformer1;
          // read state.bottomInformer2
          stateMiddleInformer2 = state.bottomInformer2;
          // read state.contentTitle
          stateHeaderTitle = state.contentTitle;
          // read state.hasProblemWithCashback
          stateHasProblemWithCashback = state.hasProblemWithCashback;
          // read state.middleButton1Title
          stateNotificationSubtitle = state.middleButton1Title;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (stateHasBurnOutCashback) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (stateHasProblemWithCashback) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }


        // read stateHasBurnOutCashback ? @color/hanoi : @color/axum
        headerColor = stateHasBurnOutCashback ? getColorFromResource(mboundView7, ru.valvonex.uikit.R.color.hanoi) : getColorFromResource(mboundView7, ru.valvonex.uikit.R.color.axum);


        // read stateHasProblemWithCashback ? @color/hanoi : @color/tbilisi
        stateMiddleInformer2Color = stateHasProblemWithCashback ? getColorFromResource(mboundView11, ru.valvonex.uikit.R.color.hanoi) : getColorFromResource(mboundView11, ru.valvonex.uikit.R.color.tbilisi);


        if ((dirtyFlags & 0x6L) != 0) {
            if (stateNotificationLeftText != null) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (stateNotificationRightText != null) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (stateNotificationSubtitle != null) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }


        // read state.bottomButton1Title != null
        uiKitButton1TitleVisibility = (stateNotificationLeftText) != (null) ? 0 : 8;
        // read state.middleButton1Title != null
        middleButton2TitleVisibility = (stateNotificationSubtitle) != (null) ? 0 : 8;
        // read state.bottomButton2Title != null
        uiKitButton2TitleVisibility = (stateNotificationRightText) != (null) ? 0 : 8;
    }
    // Only a full rebind sets 0x4, so the status-bar padding plus the toolbar height is applied
    // after construction or invalidateAll, never after a plain setter call.
    if ((dirtyFlags & 0x4L) != 0) {
        ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopPaddingWithExtra(this.appBar, appBar.getResources().getDimension(ru.valvonex.uikit.R.dimen.toolbar_height));
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // Each bottom button gets its title string, which may be null; the matching frames in
        // slots 15 and 17 are shown or hidden from the same null checks.
        this.bottomButton1.setTitle(stateNotificationLeftText);
        this.bottomButton2.setTitle(stateNotificationRightText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, stateCashbackDescription);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, stateNotificationTitle);
        // The text colour is hanoi when hasProblemWithCashback is true and tbilisi otherwise,
        // while the text itself is middleInformer1.
        this.mboundView11.setTextColor(stateMiddleInformer2Color);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, stateContentTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, stateMiddleInformer2);
        // The value 0 is View.VISIBLE and 8 is View.GONE. mboundView15 shows only when
        // bottomButton1Title is non-null, and mboundView17 only when bottomButton2Title is
        // non-null.
        this.mboundView15.setVisibility(uiKitButton1TitleVisibility);
        this.mboundView17.setVisibility(uiKitButton2TitleVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stateToolbarTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, stateHeaderDescription);
        // mboundView7 shows getHeaderDescription() in hanoi when hasBurnOutCashback() returns true
        // and in axum otherwise.
        this.mboundView7.setTextColor(headerColor);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, stateHeaderTitle);
        // middleButton1 is visible only when middleButton1Title is non-null. Its title is still
        // set when it is null.
        this.middleButton1.setVisibility(middleButton2TitleVisibility);
        this.middleButton1.setTitle(stateNotificationSubtitle);
        // The same title string goes to both mboundView2 and the toolbar.
        this.toolbar.setTitle(stateToolbarTitle);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // Cashback value and currency go to slots 3 and 4, and balance value and currency go to
        // slots 5 and 6. A setState call alone (flag 0x2) skips this block, because 0x2 & 0x5 is
        // 0.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, balanceStateCashbackValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, balanceStateCashbackCurrency);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, balanceStateBalanceValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, balanceStateBalanceCurrency);
    }
  }
  // dirty flag: 0x1 balanceState, 0x2 state, 0x4 full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
