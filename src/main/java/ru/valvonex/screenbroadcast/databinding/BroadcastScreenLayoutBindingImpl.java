/*
 * Binds state objects to the broadcast screen layout and drives ten included block bindings. The
 * constructor casts the mapped view array into the base class fields, links each included block to
 * this binding, clears view tags and schedules a first full bind. Five setters each store a state
 * object, OR its bit into mDirtyFlags and request a rebind, and onFieldChange sets a block's bit
 * when an included block reports a whole-object change. executeBindings snapshots and clears the
 * flags under the lock, reads only the states whose bits are set, writes text, colour, enabled
 * state and visibility onto the views, and then runs each included block's bindings. Bit 0x8000
 * stands for a full invalidation and is part of every mask tested.
 */
package ru.valvonex.screenbroadcast.databinding;

import ru.valvonex.screenbroadcast.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.BroadcastButtonState;
import ru.valvonex.models.screen.state.BroadcastDescriptionState;
import ru.valvonex.models.screen.state.BroadcastInfoState;
import ru.valvonex.models.screen.state.InformerState;
import ru.valvonex.screenbroadcast.R;

@SuppressWarnings("unchecked")
public class BroadcastScreenLayoutBindingImpl extends BroadcastScreenLayoutBinding {

    /**
     * Describes which child layouts are inflated inside which parent view: the first argument of
     * each setIncludes call is the binding slot of the parent view group, and the int array gives
     * the slots where the included bindings land, so the teams logo binding goes to slot 12 under
     * the container in slot 2.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 is the total number of binding slots, and it must match the count passed to
        // mapBindings in the public constructor, or the include slots 11 to 20 would fall outside
        // the array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0,
            new String[] {"broadcast_screen_background_layout"}, new int[] {11}, new int[] {R.layout.broadcast_screen_background_layout});
        sIncludes.setIncludes(2,
            new String[] {"broadcast_screen_teams_logo_layout", "broadcast_screen_stage_tournament_layout", "broadcast_screen_materials_layout", "broadcast_screen_else_block_layout"}, new int[] {12, 15, 19, 20}, new int[] {R.layout.broadcast_screen_teams_logo_layout, R.layout.broadcast_screen_stage_tournament_layout, R.layout.broadcast_screen_materials_layout, R.layout.broadcast_screen_else_block_layout});
        sIncludes.setIncludes(3,
            new String[] {"broadcast_screen_status_layout", "broadcast_screen_title_layout"}, new int[] {13, 14}, new int[] {R.layout.broadcast_screen_status_layout, R.layout.broadcast_screen_title_layout});
        sIncludes.setIncludes(6,
            new String[] {"broadcast_screen_time_layout", "broadcast_screen_channels_layout"}, new int[] {16, 17}, new int[] {R.layout.broadcast_screen_time_layout, R.layout.broadcast_screen_channels_layout});
        sIncludes.setIncludes(7,
            new String[] {"broadcast_screen_place_referee_layout"}, new int[] {18}, new int[] {R.layout.broadcast_screen_place_referee_layout});
        // Maps view ids to binding slots for views that take no binding expression; screen_stub
        // lands in slot 10, which the constructor casts to a plain View.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.screen_stub, 10);
    }
    // views
    @Nullable
    public final ru.valvonex.uikit.UiKitTextView mboundView5;
    /**
     * Description text view from slot 8, kept because executeBindings writes its text.
     */
    @Nullable
    public final ru.valvonex.uikit.UiKitTextView mboundView8;

    /**
     * Walks the root's view tree into a 21-slot array using the include table and id table, then
     * hands the array to the private constructor.
     */
    public BroadcastScreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private BroadcastScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 passed as local field count gives one observable slot to each included block,
        // matching localFieldIds 0 to 9 handled in onFieldChange; the cast order must match the
        // base constructor's parameters.
        super(bindingComponent, root, 10
            , (ru.valvonex.screenbroadcast.databinding.BroadcastScreenBackgroundLayoutBinding) bindings[11]
            , (ru.valvonex.uikit.UiKitButton) bindings[4]
            , (ru.valvonex.screenbroadcast.databinding.BroadcastScreenChannelsLayoutBinding) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (ru.valvonex.screenbroadcast.databinding.BroadcastScreenElseBlockLayoutBinding) bindings[20]
            , (android.widget.RelativeLayout) bindings[3]
            , (ru.valvonex.screenbroadcast.databinding.BroadcastScreenMaterialsLayoutBinding) bindings[19]
            , (ru.valvonex.screenbroadcast.databinding.BroadcastScreenPlaceRefereeLayoutBinding) bindings[18]
            , (android.view.View) bindings[10]
            , (ru.valvonex.client.screens.ElasticNestedScrollView) bindings[1]
            , (ru.valvonex.screenbroadcast.databinding.BroadcastScreenStageTournamentLayoutBinding) bindings[15]
            , (ru.valvonex.screenbroadcast.databinding.BroadcastScreenStatusLayoutBinding) bindings[13]
            , (ru.valvonex.screenbroadcast.databinding.BroadcastScreenTeamsLogoLayoutBinding) bindings[12]
            , (ru.valvonex.screenbroadcast.databinding.BroadcastScreenTimeLayoutBinding) bindings[16]
            , (ru.valvonex.screenbroadcast.databinding.BroadcastScreenTitleLayoutBinding) bindings[14]
            , (ru.valvonex.uikit.toolbar.UiKitToolbar) bindings[9]
            );
        // Links the included binding to this one so its rebind requests go through this parent;
        // each block is checked for null before linking.
        if (this.backgroundBlock != null) {
            setContainedBinding(this.backgroundBlock);
        }
        // Clears the tag the layout used to locate this view while mapping, so the view's tag is
        // free again.
        this.broadcastButton.setTag(null);
        if (this.channelsBlock != null) {
            setContainedBinding(this.channelsBlock);
        }
        this.container.setTag(null);
        if (this.elseBlock != null) {
            setContainedBinding(this.elseBlock);
        }
        this.header.setTag(null);
        if (this.materialsBlock != null) {
            setContainedBinding(this.materialsBlock);
        }
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        // Stores the informer text view and clears its mapping tag; slots 6 and 7 are only
        // cleared, since no binding writes to those layouts.
        this.mboundView5 = (ru.valvonex.uikit.UiKitTextView) bindings[5];
        this.mboundView5.setTag(null);
        ((android.widget.LinearLayout) bindings[6]).setTag(null);
        ((android.widget.LinearLayout) bindings[7]).setTag(null);
        this.mboundView8 = (ru.valvonex.uikit.UiKitTextView) bindings[8];
        this.mboundView8.setTag(null);
        if (this.placeRefereeBlock != null) {
            setContainedBinding(this.placeRefereeBlock);
        }
        this.scrollView.setTag(null);
        if (this.stageTournamentBlock != null) {
            setContainedBinding(this.stageTournamentBlock);
        }
        if (this.statusBlock != null) {
            setContainedBinding(this.statusBlock);
        }
        if (this.teamsLogoBlock != null) {
            setContainedBinding(this.teamsLogoBlock);
        }
        if (this.timeBlock != null) {
            setContainedBinding(this.timeBlock);
        }
        if (this.titleBlock != null) {
            setContainedBinding(this.titleBlock);
        }
        this.toolbar.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first pass with every section marked dirty, so each view gets its initial
        // values even if no setter is ever called.
        invalidateAll();
    }

    /**
     * Replaces the flags with only bit 0x8000 rather than ORing; every mask in executeBindings
     * includes 0x8000, so the next pass re-reads all five states and rewrites all views.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // Each included block is invalidated too, because this binding's flags do not cover the
        // blocks' own views.
        backgroundBlock.invalidateAll();
        teamsLogoBlock.invalidateAll();
        statusBlock.invalidateAll();
        titleBlock.invalidateAll();
        stageTournamentBlock.invalidateAll();
        timeBlock.invalidateAll();
        channelsBlock.invalidateAll();
        placeRefereeBlock.invalidateAll();
        materialsBlock.invalidateAll();
        elseBlock.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's flags are non-zero or any included block still has
     * pending bindings, checking the blocks in order and stopping at the first that does.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (backgroundBlock.hasPendingBindings()) {
            return true;
        }
        if (teamsLogoBlock.hasPendingBindings()) {
            return true;
        }
        if (statusBlock.hasPendingBindings()) {
            return true;
        }
        if (titleBlock.hasPendingBindings()) {
            return true;
        }
        if (stageTournamentBlock.hasPendingBindings()) {
            return true;
        }
        if (timeBlock.hasPendingBindings()) {
            return true;
        }
        if (channelsBlock.hasPendingBindings()) {
            return true;
        }
        if (placeRefereeBlock.hasPendingBindings()) {
            return true;
        }
        if (materialsBlock.hasPendingBindings()) {
            return true;
        }
        if (elseBlock.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores the state first, then sets bit 0x1000 under the lock so a binding pass on another
     * thread sees the flag; calls made before the next pass merge, so setInfo then setButton leave
     * 0x5000 and one executeBindings call handles both.
     */
    @Override
    public final void setInfo(@Nullable BroadcastInfoState Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Notifies property observers with id 34, then schedules a binding pass.
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public final void setDescription(@Nullable BroadcastDescriptionState Description) {
        // Stores the description, marks bit 0x2000 and notifies observers with id 23 before
        // scheduling a rebind.
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public final void setButton(@Nullable BroadcastButtonState Button) {
        // Stores the button state, marks bit 0x4000 and notifies observers with id 10 before
        // scheduling a rebind.
        this.mButton = Button;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public final void setLoading(@Nullable ru.valvonex.models.screen.state.LoadingState Loading) {
        // Stores the loading state, marks bit 0x400 and notifies observers with id 40 before
        // scheduling a rebind.
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public final void setInformer(@Nullable InformerState Informer) {
        // Stores the informer state, marks bit 0x800 and notifies observers with id 35 before
        // scheduling a rebind.
        this.mInformer = Informer;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * Routes a change from observed local field 0 to 9 to the matching block bit from 0x1 to
     * 0x200, following the flag mapping below; any other id returns false and marks nothing, and a
     * true result leads the base class to request a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBlock((BroadcastScreenTeamsLogoLayoutBinding) object, fieldId, 0x1L);
            case 1 :
                return onChangeBlock((BroadcastScreenChannelsLayoutBinding) object, fieldId, 0x2L);
            case 2 :
                return onChangeBlock((BroadcastScreenElseBlockLayoutBinding) object, fieldId, 0x4L);
            case 3 :
                return onChangeBlock((BroadcastScreenStageTournamentLayoutBinding) object, fieldId, 0x8L);
            case 4 :
                return onChangeBlock((BroadcastScreenTimeLayoutBinding) object, fieldId, 0x10L);
            case 5 :
                return onChangeBlock((BroadcastScreenBackgroundLayoutBinding) object, fieldId, 0x20L);
            case 6 :
                return onChangeBlock((BroadcastScreenTitleLayoutBinding) object, fieldId, 0x40L);
            case 7 :
                return onChangeBlock((BroadcastScreenPlaceRefereeLayoutBinding) object, fieldId, 0x80L);
            case 8 :
                return onChangeBlock((BroadcastScreenStatusLayoutBinding) object, fieldId, 0x100L);
            case 9 :
                return onChangeBlock((BroadcastScreenMaterialsLayoutBinding) object, fieldId, 0x200L);
        }
        return false;
    }

    // Marks the included block dirty when the whole block (field id 0) changed.
    private boolean onChangeBlock(ViewDataBinding block, int fieldId, long flag) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass from the flags gathered since the last pass; each section runs only
     * when its own bit or the full-invalidation bit 0x8000 is set.
     */
    @Override
    public final void executeBindings() {
        // Copies and zeroes the flags under the lock, so setter calls that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxLoadingIsLoading = false;
        int androidxDatabindingViewDataBindingSafeUnboxLoadingIsLoadingViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxLoadingIsLoadingViewGONEViewVISIBLE = 0;
        // Each state field is read once into a local, so a setter running during the pass cannot
        // change a value halfway through a section.
        ru.valvonex.models.screen.state.LoadingState loading = mLoading;
        InformerState informer = mInformer;
        BroadcastInfoState info = mInfo;
        ru.valvonex.models.screen.state.TitleState infoTitleState = null;
        int InformerIsVisibleViewVISIBLEViewGONE = 0;
        int InformerTextColor = 0;
        java.lang.CharSequence infoTitleStateTitle = null;
        java.lang.String ButtonText = null;
        boolean buttonIsVisible = false;
        java.lang.String DescriptionText = null;
        int ButtonIsVisibleViewVISIBLEViewGONE = 0;
        java.lang.String informerText = null;
        BroadcastButtonState button = mButton;
        BroadcastDescriptionState description = mDescription;
        boolean buttonIsEnabled = false;
        boolean informerIsVisible = false;

        // 0x8400 is the loading bit 0x400 plus 0x8000; with a null loading state isLoading stays
        // false, so the screen shows its content rather than the stub.
        if ((dirtyFlags & 0x8400L) != 0) {



                if (loading != null) {
                    // read loading.isLoading
                    androidxDatabindingViewDataBindingSafeUnboxLoadingIsLoading = loading.isLoading;
                }
            // Records in the local flag copy which branch of isLoading was taken; mDirtyFlags
            // itself is not changed.
            if((dirtyFlags & 0x8400L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxLoadingIsLoading) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x40000L;
                }
            }


                // read androidxDatabindingViewDataBindingSafeUnboxLoadingIsLoading ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxLoadingIsLoadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxLoadingIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidxDatabindingViewDataBindingSafeUnboxLoadingIsLoading ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxLoadingIsLoadingViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxLoadingIsLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x8800 covers the informer bit 0x800 and 0x8000; a null informer leaves the text null,
        // the colour 0 and the view GONE.
        if ((dirtyFlags & 0x8800L) != 0) {



                if (informer != null) {
                    // read informer.textColor
                    InformerTextColor = informer.textColor;
                    // read informer.text
                    informerText = informer.text;
                    // read informer.isVisible
                    informerIsVisible = informer.isVisible;
                }
            // Records in the local flag copy whether the informer is visible, in the same way as
            // the loading branch above.
            if((dirtyFlags & 0x8800L) != 0) {
                if(informerIsVisible) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }


                // read informer.isVisible ? View.VISIBLE : View.GONE
                InformerIsVisibleViewVISIBLEViewGONE = ((informerIsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x9000 covers the info bit 0x1000 and 0x8000; a null info or a null titleState leaves
        // the toolbar title null.
        if ((dirtyFlags & 0x9000L) != 0) {



                if (info != null) {
                    // read info.titleState
                    infoTitleState = info.titleState;
                }


                if (infoTitleState != null) {
                    // read info.titleState.title
                    infoTitleStateTitle = infoTitleState.title;
                }
        }
        // 0xa000 covers the description bit 0x2000 and 0x8000; a null description leaves the text
        // null.
        if ((dirtyFlags & 0xa000L) != 0) {



                if (description != null) {
                    // read description.text
                    DescriptionText = description.text;
                }
        }
        // 0xc000 covers the button bit 0x4000 and 0x8000; a null button leaves it disabled, GONE
        // and with a null title.
        if ((dirtyFlags & 0xc000L) != 0) {



                if (button != null) {
                    // read button.text
                    ButtonText = button.text;
                    // read button.isEnabled
                    buttonIsEnabled = button.isEnabled;
                    // read button.isVisible
                    buttonIsVisible = button.isVisible;
                }
            // Records in the local flag copy which visibility branch the button took.
            if((dirtyFlags & 0xc000L) != 0) {
                if(buttonIsVisible) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read button.isVisible ? View.VISIBLE : View.GONE
                ButtonIsVisibleViewVISIBLEViewGONE = ((buttonIsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished

        if ((dirtyFlags & 0x8400L) != 0) {

                // api target 1
                backgroundBlock.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxLoadingIsLoadingViewGONEViewVISIBLE);
                // The stub and the content are opposites: with isLoading true the stub is VISIBLE
                // while the background block and scroll view are GONE, and with isLoading false it
                // is the reverse.
                this.screenStub.setVisibility(androidxDatabindingViewDataBindingSafeUnboxLoadingIsLoadingViewVISIBLEViewGONE);
                this.scrollView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxLoadingIsLoadingViewGONEViewVISIBLE);
        }
        // Applies enabled state, visibility and title together, since all three come from the same
        // button state.
        if ((dirtyFlags & 0xc000L) != 0) {

                // api target 1
                this.broadcastButton.setEnabled(buttonIsEnabled);
                this.broadcastButton.setVisibility(ButtonIsVisibleViewVISIBLEViewGONE);
                this.broadcastButton.setTitle(ButtonText);
        }
        if ((dirtyFlags & 0x8800L) != 0) {

                // api target 1
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, informerText);
                // The informer colour is passed on as a colour value, so a null informer sets 0 as
                // the text colour.
                this.mboundView5.setTextColor(InformerTextColor);
                this.mboundView5.setVisibility(InformerIsVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa000L) != 0) {

                // api target 1
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, DescriptionText);
        }
        // Sets the toolbar title from the title state's CharSequence.
        if ((dirtyFlags & 0x9000L) != 0) {

                // api target 1
                this.toolbar.setTitle(infoTitleStateTitle);
        }
        // batch finished
        executeBindingsOn(backgroundBlock);
        // After this binding's own views are written, each included block runs its own pending
        // bindings in the same order they are invalidated.
        executeBindingsOn(teamsLogoBlock);
        executeBindingsOn(statusBlock);
        executeBindingsOn(titleBlock);
        executeBindingsOn(stageTournamentBlock);
        executeBindingsOn(timeBlock);
        executeBindingsOn(channelsBlock);
        executeBindingsOn(placeRefereeBlock);
        executeBindingsOn(materialsBlock);
        executeBindingsOn(elseBlock);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): teams_logo_block
        flag 1 (0x2L): channels_block
        flag 2 (0x4L): else_block
        flag 3 (0x8L): stage_tournament_block
        flag 4 (0x10L): time_block
        flag 5 (0x20L): background_block
        flag 6 (0x40L): title_block
        flag 7 (0x80L): place_referee_block
        flag 8 (0x100L): status_block
        flag 9 (0x200L): materials_block
        flag 10 (0x400L): loading
        flag 11 (0x800L): informer
        flag 12 (0x1000L): info
        flag 13 (0x2000L): description
        flag 14 (0x4000L): button
        flag 15 (0x8000L): invalidate all
        flag 16 (0x10000L): button.isVisible is false
        flag 17 (0x20000L): button.isVisible is true
        flag 18 (0x40000L): loading.isLoading is false
        flag 19 (0x80000L): loading.isLoading is true
        flag 20 (0x100000L): loading.isLoading is false
        flag 21 (0x200000L): loading.isLoading is true
        flag 22 (0x400000L): informer.isVisible is false
        flag 23 (0x800000L): informer.isVisible is true
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches a generic variable by comparing its id with the BR constants and casting to
        // the setter's type; an object of the wrong type throws ClassCastException, and an unknown
        // id stores nothing and returns false.
        boolean variableSet = true;
        if (BR.info == variableId) {
            setInfo((BroadcastInfoState) variable);
        }
        else if (BR.description == variableId) {
            setDescription((BroadcastDescriptionState) variable);
        }
        else if (BR.button == variableId) {
            setButton((BroadcastButtonState) variable);
        }
        else if (BR.loading == variableId) {
            setLoading((ru.valvonex.models.screen.state.LoadingState) variable);
        }
        else if (BR.informer == variableId) {
            setInformer((InformerState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
