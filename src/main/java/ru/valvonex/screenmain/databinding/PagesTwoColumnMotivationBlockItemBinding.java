/*
 * Binds a BlockState to a two-column motivation block with a title, an informer wrapper, a
 * description, a recycler list and a button inside a button layout. The constructor finds six
 * views by binding tag and the button layout by id, then invalidates so a first bind is pending.
 * setState stores the state, sets dirty bit 0x1 and asks for a rebind, and invalidateAll sets the
 * flags to 0x2. executeBindings takes and clears the flags under the object lock, reads five
 * values from the state and writes them to the title, description, button, list and informer.
 */
package ru.valvonex.screenmain.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ru.valvonex.client.R;
import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitControlWrapper;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public final class PagesTwoColumnMotivationBlockItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The button layout is found by its view id rather than by a binding tag, and this table
        // places it in slot 6, the last of the 7 slots.
        sViewsWithIds.put(R.id.button_layout, 6);
    }

    public final UiKitControlWrapper aboutInformer;
    public final UiKitButton button;
    public final FrameLayout buttonLayout;
    public final UiKitTextView desc;
    private BlockState mState;
    private final LinearLayout rootLayout;
    public final UiKitRecyclerView list;
    public final UiKitTextView title;
    // bit 0x1: state changed, bit 0x2: everything invalidated
    private long mDirtyFlags = -1L;

    public PagesTwoColumnMotivationBlockItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 5 hold the tagged views in the order root, title, informer, description,
        // list, button, and slot 6 holds the button layout found through the id table.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.aboutInformer = (UiKitControlWrapper) bindings[2];
        this.aboutInformer.setTag(null);
        this.button = (UiKitButton) bindings[5];
        this.button.setTag(null);
        // The button layout is found by id, so unlike the other views its tag is left as it is,
        // and executeBindings never writes to it.
        this.buttonLayout = (FrameLayout) bindings[6];
        this.desc = (UiKitTextView) bindings[3];
        this.desc.setTag(null);
        this.list = (UiKitRecyclerView) bindings[4];
        this.list.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (UiKitTextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned, not ORed, so 0x2 replaces any pending 0x1, and both bits
            // lead to the same full rebind.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setState(BlockState State) {
        // The state is stored before the dirty bit is set, so the rebind reads the new value.
        this.mState = State;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and zeroed in one locked step, so a setState that comes in
            // mid-bind sets a new bit and causes a second pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean stateEnableBlockScroll = false;
        java.lang.CharSequence stateMotivationButtonText = null;
        int stateAboutInformerVisibility = 0;
        boolean stateIsShowAboutInformer = false;
        java.lang.CharSequence stateTitle = null;
        java.lang.CharSequence stateMotivationDescription = null;
        BlockState state= mState;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null state every text stays null, scrolling is turned off and the informer
            // flag stays false, so the informer becomes GONE and the title, description and button
            // title are cleared.
            if (state != null) {
                // read state.enableBlockScroll
                stateEnableBlockScroll = state.enableBlockScroll;
                // read state.isShowAboutInformer()
                stateIsShowAboutInformer = state.isShowAboutInformer();
                // read state.title
                stateTitle = state.title;
                // read state.motivationButtonText
                stateMotivationButtonText = state.motivationButtonText;
                // read state.motivationDescription
                stateMotivationDescription = state.motivationDescription;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateIsShowAboutInformer) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read isShowAboutInformer() ? View.VISIBLE : View.GONE
                stateAboutInformerVisibility = ((stateIsShowAboutInformer) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Mask 0x3 matches both setState (0x1) and invalidateAll (0x2), so each bind rewrites
            // all five views together.
            this.aboutInformer.setVisibility(stateAboutInformerVisibility);
            this.button.setTitle(stateMotivationButtonText);
            TextViewBindingAdapter.setText(this.desc, stateMotivationDescription);
            this.list.setCanScroll(stateEnableBlockScroll);
            TextViewBindingAdapter.setText(this.title, stateTitle);
        }
    }

  /**
   * Every variable id is reported as unhandled, so the state reaches this binding only through
   * setState.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change is ever reported.
    return false;
  }
}
