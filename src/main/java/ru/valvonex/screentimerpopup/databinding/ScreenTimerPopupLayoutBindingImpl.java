/*
 * Binds the timer popup layout to a TimerState. When a timer is set, the set button is disabled,
 * its grid column spec comes from one pair of integer resources, and the stop button is shown.
 * Otherwise the set button is enabled, the other resource pair is used, and the stop button is
 * gone. Bit 0x1 marks a new state from setState and bit 0x2 a full invalidation. executeBindings
 * applies the state-driven values when either bit is set, and adds status-bar padding to the popup
 * only for bit 0x2. setState can be called directly or through setVariable with the BR.state id.
 */
package ru.valvonex.screentimerpopup.databinding;

import ru.valvonex.screentimerpopup.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.bindingutils.GridLayoutBindingAdapter;
import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.models.screen.state.TimerState;
import ru.valvonex.screentimerpopup.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.seekbar.UiKitSeekBar;

public class ScreenTimerPopupLayoutBindingImpl extends ScreenTimerPopupLayoutBinding {

  /**
   * Views reached by id: the close button in slot 3 and the seek bar in slot 4. Slots 0 to 2 are
   * found without this map.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close_button, 3);
    sViewsWithIds.put(R.id.set_timer_seekbar, 4);
  }

  public ScreenTimerPopupLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Resolves 5 slots: the popup, set button and stop button at indices 0 to 2, and the close
    // button and seek bar at 3 and 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private ScreenTimerPopupLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (UiKitSimpleControlButton) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (UiKitButton) bindings[1]
        , (UiKitSeekBar) bindings[4]
        , (UiKitButton) bindings[2]
        );
    // Clears tags on the three views found without an id entry.
    this.popup.setTag(null);
    this.setTimerButton.setTag(null);
    this.stopTimerButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x2. The 0x3 mask in executeBindings covers that bit, so a full pass
        // rebinds the state-driven views as well as the padding.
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

  public final void setState(@Nullable TimerState State) {
    // Stores the state before marking bit 0x1, so the pass started by requestRebind reads the new
    // value. A null state binds the same as isTimerSet false.
    this.mState = State;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells property listeners about the change, using a fixed property id.
    notifyPropertyChanged(78);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears all bits together. A setState that arrives during this pass sets 0x1 again
    // and causes another pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Reads mState once, so a single pass works on one state.
    TimerState state = mState;
    boolean stateIsTimerSet = false;
    boolean setTimerButtonEnabled = false;
    int setTimerButtonLayoutColumnSpan = 0;
    int stopTimerButtonVisibility = 0;
    int setTimerButtonLayoutColumnSpan1 = 0;

    // Example: after setState with isTimerSet true, the flags are 0x1. The button's enabled value
    // becomes false, both column values come from the first resource id of each ternary, and the
    // stop button becomes VISIBLE. With a null state, isTimerSet stays false: enabled is true, the
    // second resource ids are used, and the button is GONE.
    if ((dirtyFlags & 0x3L) != 0) {


        if (state != null) {
            // read state.isTimerSet
            stateIsTimerSet = state.isTimerSet;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // These bits only record the chosen branch in the local copy of the flags. The tests
            // below check only masks 0x2 and 0x3.
            if(stateIsTimerSet) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x4L;
            }
        }
        // read !state.isTimerSet
        setTimerButtonEnabled = !stateIsTimerSet;


        // column spec values come from integer resources chosen by state.isTimerSet
        setTimerButtonLayoutColumnSpan = this.setTimerButton.getResources().getInteger(stateIsTimerSet ? 2131428357 : 2131428360);
        setTimerButtonLayoutColumnSpan1 = this.setTimerButton.getResources().getInteger(stateIsTimerSet ? 2131428363 : 2131428361);
        // read state.isTimerSet ? View.VISIBLE : View.GONE
        stopTimerButtonVisibility = ((stateIsTimerSet) ? (View.VISIBLE) : (View.GONE));
    }
    // Padding is applied only on a full invalidation, not on each state change.
    if ((dirtyFlags & 0x2L) != 0) {

        ViewBindings.addStatusBarTopPaddingWithExtra(this.popup, 0.0F);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.setTimerButton.setEnabled(setTimerButtonEnabled);
        // setTimerButtonLayoutColumnSpan1 is passed before setTimerButtonLayoutColumnSpan. Keep
        // this argument order when editing either value.
        GridLayoutBindingAdapter.setLayoutColumnSpec(this.setTimerButton, setTimerButtonLayoutColumnSpan1, setTimerButtonLayoutColumnSpan);
        this.stopTimerButton.setVisibility(stopTimerButtonVisibility);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for the BR.state id, after casting the object to TimerState. An object
        // of another type fails that cast.
        if (BR.state == variableId) {
            setState((TimerState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
