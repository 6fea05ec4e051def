/*
 * Binds a BlockState to a two-column block made of a LinearLayout root, a title text, an informer
 * wrapper and a recycler list. The constructor looks the views up once and then invalidates, so a
 * first bind is pending. setState stores the state, sets dirty bit 0x1 and asks for a rebind,
 * while invalidateAll replaces the flags with 0x2. executeBindings then takes and clears the flags
 * under the object lock, reads the title, scroll flag and informer flag, and writes them to the
 * three views.
 */
package ru.valvonex.screenmain.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.uikit.UiKitControlWrapper;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public final class PagesTwoColumnBlockItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final UiKitControlWrapper aboutInformer;
    private BlockState mState;
    private final LinearLayout rootLayout;
    public final UiKitRecyclerView list;
    public final UiKitTextView title;
    // bit 0x1: state changed, bit 0x2: everything invalidated
    private long mDirtyFlags = -1L;

    public PagesTwoColumnBlockItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings collects 4 tagged views by index: 0 is the root layout, 1 the title, 2 the
        // informer and 3 the list, and the casts below rely on that order.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.aboutInformer = (UiKitControlWrapper) bindings[2];
        this.aboutInformer.setTag(null);
        this.list = (UiKitRecyclerView) bindings[3];
        this.list.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (UiKitTextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        // This call must come after the view fields are assigned, because the bind it schedules
        // reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than ORed: 0x2 replaces a pending 0x1, and
            // executeBindings treats both bits the same way.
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
        // The state is stored before the dirty bit is set, so the bind that the bit causes reads
        // the new value.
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
            // The flags are read and zeroed together under the lock, so a setState arriving during
            // this bind sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean stateEnableBlockScroll = false;
        int stateAboutInformerVisibility = 0;
        boolean stateIsShowAboutInformer = false;
        CharSequence stateTitle = null;
        BlockState state= mState;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null state the defaults stand: the title is cleared, scrolling is turned off
            // and, because the informer flag stays false, the informer is set to GONE.
            if (state != null) {
                // read state.enableBlockScroll
                stateEnableBlockScroll = state.enableBlockScroll;
                // read state.isShowAboutInformer()
                stateIsShowAboutInformer = state.isShowAboutInformer();
                // read state.title
                stateTitle = state.title;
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

            // Either trigger bit passes mask 0x3, for example 0x1 after setState or 0x2 after
            // invalidateAll, and each pass rewrites all three views.
            this.aboutInformer.setVisibility(stateAboutInformerVisibility);
            this.list.setCanScroll(stateEnableBlockScroll);
            TextViewBindingAdapter.setText(this.title, stateTitle);
        }
    }

  /**
   * Every variable id, 45 included, is reported as unhandled, so the state can only be supplied
   * through setState.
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
