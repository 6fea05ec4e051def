/*
 * Binds the recommendations page layout by placing three included sub-bindings (continue button,
 * loader and watch-all block) and several plain views into the parent's fields, then pushing two
 * state objects onto those views. Each setter stores its state, raises a bit in mDirtyFlags and
 * asks for a rebind. executeBindings later reads and clears those bits under the instance lock and
 * applies only the parts they select: the header's visibility follows headerState, and the loader
 * receives processingState. It then runs each included binding. Changes reported by the included
 * bindings also raise bits, through onFieldChange.
 */
package ru.valvonex.screensubscriptiononboarding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screensubscriptiononboarding.BR;
import ru.valvonex.screensubscriptiononboarding.R;

public class RecommendsPageLayoutBindingImpl extends RecommendsPageLayoutBinding  {

    /**
     * Tells mapBindings which layouts are included inside which parent view slots. Its size of 11
     * matches the slot count passed to mapBindings in the public constructor.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The include inside the view in slot 1 becomes binding slot 4. In the same way, the
        // loader sits in slot 5 under slot 2 and the watch-all block in slot 6 under slot 3. These
        // numbers must agree with the casts in the private constructor.
        sIncludes.setIncludes(1,
            new String[] {"recommends_continue_button"}, new int[] {4}, new int[] {R.layout.recommends_continue_button});
        sIncludes.setIncludes(2,
            new String[] {"recommends_loader_layout"}, new int[] {5}, new int[] {R.layout.recommends_loader_layout});
        sIncludes.setIncludes(3,
            new String[] {"recommends_watch_all_layout"}, new int[] {6}, new int[] {R.layout.recommends_watch_all_layout});
        // These views are found by their ids rather than by binding tags, and they get the fixed
        // slots 7 to 10. For example, the header is slot 10, which is why bindings[10] is cast to
        // the header text view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.horizontal_list, 7);
        sViewsWithIds.put(R.id.recommend_wrap, 8);
        sViewsWithIds.put(R.id.rv_recommends, 9);
        sViewsWithIds.put(R.id.header, 10);
    }

    public RecommendsPageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills an 11-entry array, indexed by the slot
        // numbers above. The private constructor then casts that array into the parent's fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RecommendsPageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, one for each included binding, matching
        // localFieldId 0 to 2 in onFieldChange. The argument order must follow the parent
        // constructor's parameter order exactly.
        super(bindingComponent, root, 3
            , (ru.valvonex.screensubscriptiononboarding.databinding.RecommendsWatchAllLayoutBinding) bindings[6]
            , (ru.valvonex.screensubscriptiononboarding.databinding.RecommendsContinueButtonBinding) bindings[4]
            , (ru.valvonex.uikit.UiKitTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[9]
            , (ru.valvonex.screensubscriptiononboarding.databinding.RecommendsLoaderLayoutBinding) bindings[5]
            , (ru.valvonex.client.screensimpl.screensubscriptiononboarding.ScrolledDisabledNestedScrollView) bindings[8]
            , (ru.valvonex.uikit.UiKitTextView) bindings[7]
            );
        // Links each included binding to this one, so that its changes arrive through
        // onFieldChange and its pending work is counted here.
        setContainedBinding(this.allRecommendsBlock);
        setContainedBinding(this.continueBlock);
        this.header.setTag(null);
        setContainedBinding(this.loader);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[2]).setTag(null);
        ((android.widget.LinearLayout) bindings[3]).setTag(null);
        // The marker tags used to locate views are cleared once mapping is done, and the root is
        // then tagged with this binding.
        setRootTag(root);
        // Marks everything dirty at the end, so the first executeBindings pass applies every
        // value.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The value 0x40 overlaps both masks tested in executeBindings: 0x40 & 0x60 = 0x40
                // and 0x40 & 0x50 = 0x40. So after a full invalidation, both the header branch and
                // the loader branch run.
                mDirtyFlags = 0x40L;
        }
        // The included bindings are invalidated as well, so their own views are refreshed on the
        // next pass.
        continueBlock.invalidateAll();
        loader.invalidateAll();
        allRecommendsBlock.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding's flags are nonzero or if any included binding
            // still needs to run. The own flags are checked first, under the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (continueBlock.hasPendingBindings()) {
            return true;
        }
        if (loader.hasPendingBindings()) {
            return true;
        }
        if (allRecommendsBlock.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setHeaderState(@Nullable ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.RecommendsHeaderState HeaderState) {
        // Bit 0x20 selects only the header branch, because 0x20 & 0x60 is nonzero while 0x20 &
        // 0x50 is 0. Observers are then notified with this property's id, and a rebind is
        // scheduled.
        this.mHeaderState = HeaderState;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public final void setProcessingState(@Nullable ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.ProcessingState ProcessingState) {
        // Bit 0x10 selects only the loader branch: 0x10 & 0x50 = 0x10, but 0x10 & 0x60 = 0.
        this.mProcessingState = ProcessingState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0, 1 and 2 are the watch-all block, the continue block and the loader, in
        // that order. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAllRecommendsBlock((ru.valvonex.screensubscriptiononboarding.databinding.RecommendsWatchAllLayoutBinding) object, fieldId);
            case 1 :
                return onChangeContinueBlock((ru.valvonex.screensubscriptiononboarding.databinding.RecommendsContinueButtonBinding) object, fieldId);
            case 2 :
                return onChangeLoader((ru.valvonex.screensubscriptiononboarding.databinding.RecommendsLoaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAllRecommendsBlock(ru.valvonex.screensubscriptiononboarding.databinding.RecommendsWatchAllLayoutBinding AllRecommendsBlock, int fieldId) {
        // Only a whole-object change counts. Bits 0x1, 0x2 and 0x4 fall outside both masks, so
        // they do not rerun the header or loader branches, but the included bindings are still
        // executed at the end of every pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContinueBlock(ru.valvonex.screensubscriptiononboarding.databinding.RecommendsContinueButtonBinding ContinueBlock, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoader(ru.valvonex.screensubscriptiononboarding.databinding.RecommendsLoaderLayoutBinding Loader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step. A setter that runs during this
            // pass therefore leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean headerStateIsVisible = false;
        int headerStateIsVisibleViewVISIBLEViewGONE = 0;
        // The states are read into locals once, so the whole pass works from one consistent
        // snapshot.
        ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.ProcessingState processingState = mProcessingState;
        ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.RecommendsHeaderState headerState = mHeaderState;

        if ((dirtyFlags & 0x60L) != 0) {

                // A null headerState leaves headerStateIsVisible false, which makes the header
                // GONE.
                if (headerState != null) {
                    // read headerState.isVisible
                    headerStateIsVisible = headerState.isVisible;
                }

                // Bits 0x100 and 0x80 record which branch was taken. They are set only in the
                // local copy and are not read later in this method.
                if((dirtyFlags & 0x60L) != 0) {
                    if(headerStateIsVisible) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read headerState.isVisible ? View.VISIBLE : View.GONE
                headerStateIsVisibleViewVISIBLEViewGONE = ((headerStateIsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // For example, if only setHeaderState ran, dirtyFlags is 0x20: the header visibility is
        // updated and the loader is left alone.
        if ((dirtyFlags & 0x60L) != 0) {
            this.header.setVisibility(headerStateIsVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The loader receives processingState as it is, including null.
            this.loader.setState(processingState);
        }
        // The included bindings run after this layout's own views, in the same order in which they
        // were invalidated.
        executeBindingsOn(continueBlock);
        executeBindingsOn(loader);
        executeBindingsOn(allRecommendsBlock);
    }
    /**
     * Starts with all bits set. The constructor's call to invalidateAll then replaces this with
     * 0x40.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): allRecommendsBlock._all
        flag 1 (0x2L): continueBlock._all
        flag 2 (0x4L): loader._all
        flag 4 (0x10L): processingState
        flag 5 (0x20L): headerState
        flag 6 (0x40L): null
        flag 7 (0x80L): isVisible?View.VISIBLE:View.GONE
        flag 8 (0x100L): isVisible?View.VISIBLE:View.GONE
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable by its id to the matching typed setter. It returns false for any other
        // id, so the caller can tell the variable does not belong to this layout. A value of the
        // wrong type fails at the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.headerState == variableId) {
            setHeaderState((ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.RecommendsHeaderState) variable);
        }
        else if (BR.processingState == variableId) {
            setProcessingState((ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.ProcessingState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
