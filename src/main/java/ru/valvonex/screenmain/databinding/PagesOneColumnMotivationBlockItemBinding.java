/*
 * Binds a BlockState to a one-column block with a motivation area: title, description, informer
 * wrapper, recycler list and a button inside a frame. setState stores the state with dirty bit
 * 0x1, notifies property id 45 and requests a rebind. invalidateAll sets bit 0x2. executeBindings
 * swaps the flags out under the lock. When either bit is set, it writes the visibility, button
 * title, description, scroll switch and title from the state in one pass.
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

public final class PagesOneColumnMotivationBlockItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The button frame is located by resource id and placed in slot 6. It is kept as a public
        // field, but executeBindings never writes to it.
        sViewsWithIds.put(R.id.button_layout, 6);
    }
    public final UiKitControlWrapper aboutInformer;
    public final UiKitButton button;
    public final FrameLayout buttonLayout;
    public final UiKitTextView desc;
    public final UiKitRecyclerView list;
    private final LinearLayout boundView0;
    public final UiKitTextView title;
    private BlockState mState;

    /**
     * Starts at -1, so the binding reports pending work until the first pass. The constructor's
     * invalidateAll then sets it to exactly 0x2.
     */
    private long mDirtyFlags = -1L;

    public PagesOneColumnMotivationBlockItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are seven slots: 0 root, 1 title, 2 informer, 3 description, 4 list, 5 button and
        // 6 button frame.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.aboutInformer = (UiKitControlWrapper) bindings[2];
        this.aboutInformer.setTag(null);
        this.button = (UiKitButton) bindings[5];
        this.button.setTag(null);
        // Unlike the tagged views, the frame found by id keeps its tag untouched.
        this.buttonLayout = (FrameLayout) bindings[6];
        this.desc = (UiKitTextView) bindings[3];
        this.desc.setTag(null);
        this.list = (UiKitRecyclerView) bindings[4];
        this.list.setTag(null);
        this.boundView0 = (LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.title = (UiKitTextView) bindings[1];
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public final void setState(BlockState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean stateEnableBlockScroll = false;
        int aboutInformerVisibility = 0;
        boolean stateIsShowAboutInformer = false;
        BlockState state = mState;
        CharSequence stateTitle = null;
        // The button text and description come straight from the state's motivation fields. With a
        // null state both stay null and are pushed as null.
        CharSequence stateMotivationButtonText = null;
        CharSequence stateMotivationDescription = null;
        if ((dirtyFlags & 0x3L) != 0) {

            if (state != null) {
                stateEnableBlockScroll = state.enableBlockScroll;
                stateIsShowAboutInformer = state.isShowAboutInformer();
                stateTitle = state.title;
                stateMotivationButtonText = state.motivationButtonText;
                stateMotivationDescription = state.motivationDescription;
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (stateIsShowAboutInformer) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // VISIBLE when the informer is shown, GONE otherwise
            aboutInformerVisibility = ((stateIsShowAboutInformer) ? 0x0 : 0x8);
        }
        // Example: a state with a title, a null motivationButtonText and isShowAboutInformer()
        // false leaves the informer GONE and sets a null button title. It still updates the
        // description and title texts.
        if ((dirtyFlags & 0x3L) != 0) {
            this.aboutInformer.setVisibility(aboutInformerVisibility);
            this.button.setTitle(stateMotivationButtonText);
            TextViewBindingAdapter.setText(this.desc, stateMotivationDescription);
            this.list.setCanScroll(stateEnableBlockScroll);
            TextViewBindingAdapter.setText(this.title, stateTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/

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
