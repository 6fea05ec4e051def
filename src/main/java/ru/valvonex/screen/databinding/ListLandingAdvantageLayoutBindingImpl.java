/*
 * Binds a ListLandingAdvantageState to the title and subtitle texts of an advantage row. setState
 * or invalidateAll sets a dirty bit and requests a rebind. executeBindings later takes and clears
 * the bits under the lock, reads the state once, and pushes text and visibility to the views. The
 * icon is only mapped for callers and gets no bound value here.
 */
package ru.valvonex.screen.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.models.screen.state.landing.ListLandingAdvantageState;

public class ListLandingAdvantageLayoutBindingImpl extends ListLandingAdvantageLayoutBinding {

  /**
   * Maps the id key to slot 3 of the bindings array, so mapBindings places that view after root,
   * title and subtitle in slots 0 to 2; the constructor casts slot 3 to the icon.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Bit 0x1 marks a new state and 0x2 a full invalidate; executeBindings does work only when a bit
   * in the 0x3 mask is set.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(2131362675, 3);
  }

  public ListLandingAdvantageLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4,null, sViewsWithIds));
  }

  private ListLandingAdvantageLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (ru.valvonex.uikit.UiKitTextView) bindings[2]
        , (ru.valvonex.uikit.UiKitTextView) bindings[1]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    this.subtitle.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (62 == variableId) {
            setState((ListLandingAdvantageState) variable);
        } else {
            return false;
        }
        return true;
    }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void setState(@Nullable ListLandingAdvantageState State) {
    // Only marks bit 0x1 and requests a rebind; the views change later, in executeBindings, not in
    // this call.
    this.mState = State;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String State_subtitle = null;
    ru.valvonex.models.screen.state.landing.ListLandingAdvantageState State = mState;
    // Visibility is 0 (View.VISIBLE) when the subtitle has text and View.GONE otherwise; a
    // subtitle of "" or null hides the view, while "Free" shows it.
    int viewVisibilityGONEVISIBLE = 0;
    boolean State_hasSubtitle = false;
    java.lang.String State_title = null;

    if ((dirtyFlags & 0x3L) != 0) {

      // A null state leaves title and subtitle null and hasSubtitle false, so a cleared row shows
      // no text and hides the subtitle.
      if (State != null) {
        // read !TextUtils.isEmpty(State.subtitle)
        State_hasSubtitle = !TextUtils.isEmpty(State.subtitle);
        // read State.title
        State_title = State.title;
        // read State.subtitle
        State_subtitle = State.subtitle;
      }

      if ((dirtyFlags & 0x3L) != 0) {
        if (State_hasSubtitle) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }

      // read !TextUtils.isEmpty(State.subtitle) ? View.VISIBLE : View.GONE
      viewVisibilityGONEVISIBLE = ((State_hasSubtitle) ? (0) : (android.view.View.GONE));
    }

    // Text and visibility are written only on a dirty pass, so a rebind with no new state or
    // invalidate leaves the views untouched.
    if ((dirtyFlags & 0x3L) != 0) {

      // update UiKitTextView.text
      TextViewBindingAdapter.setText(this.subtitle, State_subtitle);
      // update UiKitTextView.visibility
      this.subtitle.setVisibility(viewVisibilityGONEVISIBLE);
      // update UiKitTextView.text
      TextViewBindingAdapter.setText(this.title, State_title);
    }
  }
}
