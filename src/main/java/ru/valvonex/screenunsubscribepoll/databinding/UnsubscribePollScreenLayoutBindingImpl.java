/*
 * Binds the unsubscribe poll screen from two separate inputs. An UnsubscribePollState supplies the
 * texts, the answer list and the other-answer controls. An UnsubscribePollNextStepState sets
 * whether the default button is enabled. Bit 0x1 marks a new next-step state, 0x2 a new poll state
 * and 0x4 a full invalidation. executeBindings uses mask 0x5 for the next-step group and 0x6 for
 * the poll group, so a full pass rebinds both groups while a single setter updates only its own.
 * Status-bar padding is added to the popup only for bit 0x4.
 */
package ru.valvonex.screenunsubscribepoll.databinding;

import ru.valvonex.screenunsubscribepoll.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.client.screens.bindingutils.RecyclerBindings;
import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.models.screen.state.UnsubscribePollAnswerState;
import ru.valvonex.models.screen.state.UnsubscribePollNextStepState;
import ru.valvonex.models.screen.state.UnsubscribePollState;
import ru.valvonex.screenunsubscribepoll.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitCheckBox;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.input.UiKitTextArea;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public class UnsubscribePollScreenLayoutBindingImpl extends UnsubscribePollScreenLayoutBinding {

  /**
   * Views reached by id rather than by tag: the scroll layout, close button and accent button in
   * slots 8 to 10. Slots 0 to 7 come from the layout's tagged views.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scroll, 8);
    sViewsWithIds.put(R.id.close_button, 9);
    sViewsWithIds.put(R.id.accent_button, 10);
  }
  /**
   * The title text view (slot 1), reached only through this binding. mboundView2 is the
   * description view (slot 2).
   */
  @NonNull
  public final UiKitTextView mboundView1;
  @NonNull
  public final UiKitTextView mboundView2;

  public UnsubscribePollScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Resolves 11 slots under root and hands the array to the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  private UnsubscribePollScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (UiKitButton) bindings[10]
        , (UiKitRecyclerView) bindings[3]
        , (UiKitGridLayout) bindings[6]
        , (UiKitSimpleControlButton) bindings[9]
        , (UiKitButton) bindings[7]
        , (UiKitCheckBox) bindings[4]
        , (UiKitTextArea) bindings[5]
        , (RelativeLayout) bindings[0]
        , (RelativeLayout) bindings[8]
        );
    // Clears tags on the views found by tag. The id-mapped views in slots 8 to 10 are left as they
    // are.
    this.answers.setTag(null);
    this.buttons.setTag(null);
    this.defaultButton.setTag(null);
    this.mboundView1 = (UiKitTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (UiKitTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.otherAnswer.setTag(null);
    this.otherAnswerText.setTag(null);
    this.popup.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Sets only 0x4. Both masks, 0x5 and 0x6, include that bit, so a full pass rebinds every
        // group and also adds the padding.
        mDirtyFlags = 0x4L;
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

  public final void setNextStepState(@Nullable UnsubscribePollNextStepState NextStepState) {
    // The field is updated before bit 0x1 is set, so the requested pass reads the new value.
    this.mNextStepState = NextStepState;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(52);
    super.requestRebind();
  }
  public final void setState(@Nullable UnsubscribePollState State) {
    // Sets bit 0x2 only. The default button keeps its enabled value until a new next-step state or
    // a full invalidation arrives.
    this.mState = State;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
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
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Both inputs are read once into locals, so a pass works on one pair of values. If a setter
    // runs mid-pass, its own flag causes another pass.
    UnsubscribePollNextStepState nextStepState = mNextStepState;
    int buttonsVisibility = 0;
    boolean stateIsOtherAnswerChecked = false;
    String stateTitle = null;
    UnsubscribePollAnswerState[] stateItems = null;
    int otherAnswerTextVisibility = 0;
    boolean nextStepStateCanGoToNextStep = false;
    UnsubscribePollState state = mState;
    String stateDescription = null;

    // A null next-step state leaves canGoToNextStep false, which disables the default button.
    if ((dirtyFlags & 0x5L) != 0) {
        if (nextStepState != null) {
            // read nextStepState.canGoToNextStep
            nextStepStateCanGoToNextStep = nextStepState.canGoToNextStep;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // These bits only record the chosen branch in the local copy of the flags. Later tests
            // use masks 0x4, 0x5 and 0x6.
            if(nextStepStateCanGoToNextStep) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
    }
    // Example: setState(null) alone gives flags 0x2. The items, title and description become null
    // and the checked value is false, so the grid, checkbox and text area all become GONE. The
    // default button is not touched, because 0x5 does not match.
    if ((dirtyFlags & 0x6L) != 0) {
        if (state != null) {
            // read state.items
            stateItems = state.items;
            // read state.isOtherAnswerChecked
            stateIsOtherAnswerChecked = state.isOtherAnswerChecked;
            // read state.title
            stateTitle = state.title;
            // read state.description
            stateDescription = state.description;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if(stateIsOtherAnswerChecked) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        // The grid's visibility depends only on whether the state is null, not on its contents. A
        // state with an empty items array still shows it.
        if ((dirtyFlags & 0x6L) != 0) {
            if(state != null) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


        // read state.isOtherAnswerChecked ? View.VISIBLE : View.GONE
        otherAnswerTextVisibility = ((stateIsOtherAnswerChecked) ? (View.VISIBLE) : (View.GONE));

        // read state != null ? View.VISIBLE : View.GONE
        buttonsVisibility = ((state != null) ? (View.VISIBLE) : (View.GONE));
    }
    // Padding is applied only on a full invalidation.
    if ((dirtyFlags & 0x4L) != 0) {

        ViewBindings.addStatusBarTopPaddingWithExtra(this.popup, 0.0F);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // RecyclerBindings.setItems receives null when the state is null.
        RecyclerBindings.setItems(this.answers, stateItems);
        this.buttons.setVisibility(buttonsVisibility);
        TextViewBindingAdapter.setText(this.mboundView1, stateTitle);
        TextViewBindingAdapter.setText(this.mboundView2, stateDescription);
        this.otherAnswer.setChecked(stateIsOtherAnswerChecked);
        // The checkbox reuses the grid's visibility. It is shown whenever a poll state exists,
        // whatever the value of isOtherAnswerChecked.
        this.otherAnswer.setVisibility(buttonsVisibility);
        this.otherAnswerText.setVisibility(otherAnswerTextVisibility);
    }
    // Runs for a new next-step state or a full pass, but never for a poll-state change alone.
    if ((dirtyFlags & 0x5L) != 0) {

        this.defaultButton.setEnabled(nextStepStateCanGoToNextStep);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches by BR id to the matching setter. A value of the wrong type fails the cast,
        // and an unknown id returns false.
        if (BR.nextStepState == variableId) {
            setNextStepState((UnsubscribePollNextStepState) variable);
        }
        else if (BR.state == variableId) {
            setState((UnsubscribePollState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
