/*
 * Binds a popup question screen's layout to two inputs, a SimpleQuestionPopupState and a
 * CloseButtonState, turning their fields into texts, visibilities, gravities, grid column
 * placements and a button-row orientation. The constructor locates and stores the views, then
 * calls invalidateAll. setState and setCloseButtonState each store their object, set one bit in
 * the shared mDirtyFlags and request a rebind. executeBindings later consumes those bits and
 * writes only the views that depend on what changed. Bit 0x1 stands for the state, 0x2 for the
 * close button state and 0x4 for a full rebind, and every method here that reads or writes
 * mDirtyFlags does so inside synchronized(this).
 */
package ru.valvonex.screensimplequestionpopup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screensimplequestionpopup.BR;
import ru.valvonex.screensimplequestionpopup.R;

/**
 * Besides the views it hands to its superclass, it keeps private references to views that are
 * addressed only by their slot in the bindings array. Every view write happens in executeBindings.
 */
public class SimpleQuestionPopupScreenLayoutBindingImpl extends SimpleQuestionPopupScreenLayoutBinding  {

    /**
     * Null because this layout passes no included layouts to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings-array slots for views that are found by id rather than by a
     * binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 25 and 26 are the last two of the 27 slots that mapBindings fills, so they do not
        // collide with the tagged views in slots 0 to 24.
        sViewsWithIds.put(R.id.background_image, 25);
        sViewsWithIds.put(R.id.buttons_block, 26);
    }
    // views
    @NonNull
    private final ru.valvonex.uikit.UiKitTextView mboundView10;
    @NonNull
    private final ru.valvonex.uikit.UiKitTextView mboundView11;
    @NonNull
    private final ru.valvonex.uikit.UiKitTextView mboundView12;
    @NonNull
    private final ru.valvonex.uikit.UiKitTextView mboundView13;
    @NonNull
    private final ru.valvonex.uikit.UiKitTextView mboundView14;
    @NonNull
    private final ru.valvonex.uikit.UiKitTextView mboundView15;
    @NonNull
    private final ru.valvonex.uikit.UiKitTextView mboundView20;
    /**
     * A plain View whose only binding is its grid column start and span.
     */
    @NonNull
    private final android.view.View mboundView22;
    /**
     * Hidden when the state reports a single button, and visible otherwise, including when the
     * state is null.
     */
    @NonNull
    private final android.widget.Space mboundView4;
    /**
     * Gets status-bar top padding plus the toolbar height, but only on a full rebind.
     */
    @NonNull
    private final ru.valvonex.uikit.grid.UiKitGridLayout mboundView7;
    /**
     * Its only binding is its grid column start and span, taken from the player or constructor
     * integer resources.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;

    /**
     * mapBindings walks the root view and fills an array of 27 slots, indexed 0 to 26. The private
     * constructor then consumes that array once, both for the superclass call and for the private
     * fields.
     */
    public SimpleQuestionPopupScreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private SimpleQuestionPopupScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from a fixed slot, in the order the superclass constructor
        // declares its parameters. If the layout changes and the slots are renumbered, a cast
        // fails with ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitButton) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[25]
            , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[21]
            , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[1]
            , (ru.valvonex.uikit.UiKitCloseButton) bindings[23]
            , (ru.valvonex.uikit.UiKitButton) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.RelativeLayout) bindings[0]
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[16]
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[17]
            , (ru.valvonex.uikit.toolbar.UiKitToolbar) bindings[24]
            );
        // Clears the tag each bound view carried in the layout, which mapBindings used to place it
        // in the array, so no view keeps that marker.
        this.accentButton.setTag(null);
        this.accentButtonContainer.setTag(null);
        this.actionIcon.setTag(null);
        this.buttonShadow.setTag(null);
        this.buttonsContainer.setTag(null);
        this.closeButton.setTag(null);
        this.defaultButton.setTag(null);
        this.defaultButtonContainer.setTag(null);
        this.footer.setTag(null);
        this.iconsDetails.setTag(null);
        this.mboundView10 = (ru.valvonex.uikit.UiKitTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ru.valvonex.uikit.UiKitTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ru.valvonex.uikit.UiKitTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (ru.valvonex.uikit.UiKitTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (ru.valvonex.uikit.UiKitTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (ru.valvonex.uikit.UiKitTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView20 = (ru.valvonex.uikit.UiKitTextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.view.View) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView4 = (android.widget.Space) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.popup.setTag(null);
        this.recycler.setTag(null);
        this.recyclerSingleLine.setTag(null);
        this.toolbar.setTag(null);
        // Links the root view to this binding, so the binding can be found again from the view.
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with 0x4 and schedules the first pass. Because
        // 0x4 passes every 0x5 and 0x7 test, that pass writes every view even if setState was
        // never called, using the null-state defaults.
        invalidateAll();
    }

    /**
     * Forces the next pass to recompute everything, including the one-time status-bar padding that
     * is tied only to bit 0x4.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending 0x1 or 0x2 bits are dropped.
                // Nothing is lost: for example, a pending 0x2 becomes 0x4, and 0x4 & 0x7 is
                // nonzero, so the close button is still rebuilt.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, which includes the all-ones initial value before the
            // constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point keyed by BR id. It returns false for ids this layout does not declare,
     * so the caller can tell that the variable was ignored. A null value is accepted, but a
     * non-null object of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Delegates to the typed setter, so the dirty bit, the property notification and the
        // rebind request happen exactly as for a direct call.
        if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.SimpleQuestionPopupState) variable);
        }
        else if (BR.closeButtonState == variableId) {
            setCloseButtonState((ru.valvonex.models.screen.state.CloseButtonState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference as given. The views read its fields only during executeBindings, so
     * mutating the same object does not refresh the screen until setState or invalidateAll is
     * called again.
     */
    @Override
    public void setState(@Nullable ru.valvonex.models.screen.state.SimpleQuestionPopupState State) {
        this.mState = State;
        synchronized(this) {
            // ORs rather than assigns, so a pending close-button bit or full-rebind bit survives
            // and several setter calls before the pass merge into one pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that BR.state changed. This happens before the views
        // catch up, because the view writes are deferred to executeBindings.
        notifyPropertyChanged(BR.state);
        // Only schedules executeBindings, so the views change later, not inside this call.
        super.requestRebind();
    }
    /**
     * Marks bit 0x2. Because of this, the next pass skips the 0x5 state section and recomputes
     * only the close-button visibility, unless other bits are also pending.
     */
    @Override
    public void setCloseButtonState(@Nullable ru.valvonex.models.screen.state.CloseButtonState CloseButtonState) {
        this.mCloseButtonState = CloseButtonState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.closeButtonState);
        super.requestRebind();
    }

    /**
     * Works in two phases. First it derives every value from the two captured objects, widening
     * the local dirtyFlags with branch bits as it goes. Then it writes the views under the same
     * masks, so each view is touched only when an input it depends on changed.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock. A setter that runs during this pass then
        // sets a fresh bit, which triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies mean the whole pass uses one consistent pair of objects, even if a setter
        // replaces a field midway.
        ru.valvonex.models.screen.state.SimpleQuestionPopupState state = mState;
        ru.valvonex.models.screen.state.CloseButtonState closeButtonState = mCloseButtonState;
        // Every derived value starts at a default and keeps it when the state is null. Texts stay
        // null, booleans false and the color 0, so most optional views become GONE, the text
        // gravity is LEFT, the column specs come from the constructor integers and the spacer
        // stays VISIBLE.
        java.lang.String stateAccentButtonTitle = null;
        boolean stateDefaultButtonShadow = false;
        java.lang.String stateFooter = null;
        boolean stateIsPlayerGrid = false;
        java.lang.String stateDefaultButtonTitle = null;
        boolean stateHasBackButton = false;
        boolean stateHasFooter = false;
        boolean stateHasDetail = false;
        ru.valvonex.models.screen.ContentTextAlign stateTextAlign = null;
        boolean stateHasIconsDetail = false;
        boolean stateButtonsHorizontal = false;
        int stateFormattedTextColor = 0;
        java.lang.String stateDescription = null;
        java.lang.String stateDetailTitle = null;
        ru.valvonex.models.screen.ActionIconAlign stateActionIconAlign = null;
        boolean stateOnlyOneButton = false;
        boolean stateHasFormattedText = false;
        boolean stateHasDefaultSubtitle = false;
        java.lang.String stateSubtitle = null;
        java.lang.String stateFormattedText = null;
        java.lang.String stateTitle = null;
        boolean stateHasAccentSubtitle = false;
        boolean stateAccentButtonVisible = false;
        boolean stateHasDescription = false;
        boolean stateHasActionIcon = false;
        boolean stateDefaultButtonVisible = false;
        boolean stateHasNotCloseButton = false;
        boolean stateButtonsVertical = false;
        boolean closeButtonStateHide = false;
        boolean stateDetailTitleNotNull = false;
        boolean showDetailTitle = false;
        boolean closeButtonHidden = false;
        boolean textAlignCenter = false;
        boolean actionIconAlignCenter = false;
        int buttonShadowVisibility = 0;
        int buttonsContainerColumnSpan = 0;
        int buttonsContainerStartColumn = 0;
        int mboundView20StartColumn = 0;
        int mboundView20ColumnSpan = 0;
        int mboundView22StartColumn = 0;
        int mboundView22ColumnSpan = 0;
        int mboundView8StartColumn = 0;
        int mboundView8ColumnSpan = 0;
        int toolbarVisibility = 0;
        int footerVisibility = 0;
        int recyclerVisibility = 0;
        int iconsDetailsVisibility = 0;
        int spaceVisibility = 0;
        int formattedTextVisibility = 0;
        int defaultSubtitleVisibility = 0;
        int accentSubtitleVisibility = 0;
        int accentButtonContainerVisibility = 0;
        int descriptionVisibility = 0;
        int actionIconVisibility = 0;
        int defaultButtonContainerVisibility = 0;
        int textGravity = 0;
        int actionIconGravity = 0;
        int buttonsOrientation = 0;
        int detailTitleVisibility = 0;
        int closeButtonVisibility = 0;

        // No derivation at all unless at least one of the three input bits is set.
        if ((dirtyFlags & 0x7L) != 0) {


            // State fields are read only when the state changed or a full rebind is pending. A
            // change to the close button state alone (0x2) skips this whole section.
            if ((dirtyFlags & 0x5L) != 0) {

                // With a null state nothing is read, and the defaults above flow into all the
                // following branches.
                if (state != null) {
                    // read state.accentButtonTitle
                    stateAccentButtonTitle = state.accentButtonTitle;
                    // read state.defaultButtonShadow
                    stateDefaultButtonShadow = state.defaultButtonShadow;
                    // read state.footer
                    stateFooter = state.footer;
                    // read state.isPlayerGrid
                    stateIsPlayerGrid = state.isPlayerGrid;
                    // read state.defaultButtonTitle
                    stateDefaultButtonTitle = state.defaultButtonTitle;
                    // read state.hasBackButton
                    stateHasBackButton = state.hasBackButton;
                    // read state.hasFooter
                    stateHasFooter = state.hasFooter;
                    // read state.hasDetail
                    stateHasDetail = state.hasDetail;
                    // read state.textAlign
                    stateTextAlign = state.textAlign;
                    // read state.hasIconsDetail
                    stateHasIconsDetail = state.hasIconsDetail;
                    // read state.isButtonsHorizontal
                    stateButtonsHorizontal = state.isButtonsHorizontal();
                    // read state.formattedTextColor
                    stateFormattedTextColor = state.formattedTextColor;
                    // read state.description
                    stateDescription = state.description;
                    // read state.detailTitle
                    stateDetailTitle = state.detailTitle;
                    // read state.actionIconAlign
                    stateActionIconAlign = state.actionIconAlign;
                    // read state.isOnlyOneButton
                    stateOnlyOneButton = state.isOnlyOneButton();
                    // read state.hasFormattedText
                    stateHasFormattedText = state.hasFormattedText;
                    // read state.hasDefaultSubtitle
                    stateHasDefaultSubtitle = state.hasDefaultSubtitle;
                    // read state.subtitle
                    stateSubtitle = state.subtitle;
                    // read state.formattedText
                    stateFormattedText = state.formattedText;
                    // read state.title
                    stateTitle = state.title;
                    // read state.hasAccentSubtitle
                    stateHasAccentSubtitle = state.hasAccentSubtitle;
                    // read state.accentButtonVisible
                    stateAccentButtonVisible = state.accentButtonVisible;
                    // read state.hasDescription
                    stateHasDescription = state.hasDescription;
                    // read state.hasActionIcon
                    stateHasActionIcon = state.hasActionIcon;
                    // read state.defaultButtonVisible
                    stateDefaultButtonVisible = state.defaultButtonVisible;
                }
            // Each following if/else ORs one of two bits into the local dirtyFlags to record which
            // branch a boolean took. Later blocks test 0x400 (detail shown), 0x20000000 (not
            // horizontal) and 0x80000 (close button not forbidden) to decide whether dependent
            // values must be read.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (stateDefaultButtonShadow) {
                                dirtyFlags |= 0x10L;
                    }
                    else {
                                dirtyFlags |= 0x8L;
                    }
            }
            if ((dirtyFlags & 0x5L) != 0) {

                    // isPlayerGrid picks between the popup_player and popup_constructor integer
                    // resources. These give the start column and the column span of four grid
                    // children: buttonsContainer, mboundView20, mboundView22 and mboundView8.
                    if (stateIsPlayerGrid) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x1000000L;
                                dirtyFlags |= 0x10000000L;
                                dirtyFlags |= 0x400000000L;
                                dirtyFlags |= 0x1000000000L;
                                dirtyFlags |= 0x400000000000L;
                                dirtyFlags |= 0x1000000000000L;
                    }
                    else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x800000L;
                                dirtyFlags |= 0x8000000L;
                                dirtyFlags |= 0x200000000L;
                                dirtyFlags |= 0x800000000L;
                                dirtyFlags |= 0x200000000000L;
                                dirtyFlags |= 0x800000000000L;
                    }
            }
            if ((dirtyFlags & 0x5L) != 0) {

                    if (stateHasBackButton) {
                                dirtyFlags |= 0x40000000000000L;
                    }
                    else {
                                dirtyFlags |= 0x20000000000000L;
                    }
            }
            if ((dirtyFlags & 0x5L) != 0) {

                    if (stateHasFooter) {
                                dirtyFlags |= 0x10000000000000L;
                    }
                    else {
                                dirtyFlags |= 0x8000000000000L;
                    }
            }
            if ((dirtyFlags & 0x5L) != 0) {

                    // When hasDetail is true, bit 0x400 is set, which later enables the null check
                    // on detailTitle. When it is false, the title stays hidden whatever its value.
                    if (stateHasDetail) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x10000000000L;
                    }
                    else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x8000000000L;
                    }
            }
            if ((dirtyFlags & 0x5L) != 0) {

                    if (stateHasIconsDetail) {
                                dirtyFlags |= 0x40000000000L;
                    }
                    else {
                                dirtyFlags |= 0x20000000000L;
                    }
            }
            if ((dirtyFlags & 0x5L) != 0) {

                    // When isButtonsHorizontal is false, bit 0x20000000 is set, and only then is
                    // isButtonsVertical consulted below.
                    if (stateButtonsHorizontal) {
                                dirtyFlags |= 0x40000000L;
                    }
                    else {
                                dirtyFlags |= 0x20000000L;
                    }
            }
            if ((dirtyFlags & 0x5L) != 0) {

                    if (stateOnlyOneButton) {
                                dirtyFlags |= 0x4000000000L;
                    }
                    else {
                                dirtyFlags |= 0x2000000000L;
                    }
            }
            if ((dirtyFlags & 0x5L) != 0) {

                    if (stateHasFormattedText) {
                                dirtyFlags |= 0x40000L;
                    }
                    else {
                                dirtyFlags |= 0x20000L;
                    }
            }
            if ((dirtyFlags & 0x5L) != 0) {

                    if (stateHasDefaultSubtitle) {
                                dirtyFlags |= 0x1000000000000000L;
                    }
                    else {
                                dirtyFlags |= 0x800000000000000L;
                    }
            }
            if ((dirtyFlags & 0x5L) != 0) {

                    if (stateHasAccentSubtitle) {
                                dirtyFlags |= 0x400000000000000L;
                    }
                    else {
                                dirtyFlags |= 0x200000000000000L;
                    }
            }
            if ((dirtyFlags & 0x5L) != 0) {

                    if (stateAccentButtonVisible) {
                                dirtyFlags |= 0x1000L;
                    }
                    else {
                                dirtyFlags |= 0x800L;
                    }
            }
            if ((dirtyFlags & 0x5L) != 0) {

                    if (stateHasDescription) {
                                dirtyFlags |= 0x40L;
                    }
                    else {
                                dirtyFlags |= 0x20L;
                    }
            }
            if ((dirtyFlags & 0x5L) != 0) {

                    if (stateHasActionIcon) {
                                dirtyFlags |= 0x4000000L;
                    }
                    else {
                                dirtyFlags |= 0x2000000L;
                    }
            }
            if ((dirtyFlags & 0x5L) != 0) {

                    if (stateDefaultButtonVisible) {
                                dirtyFlags |= 0x4000000000000L;
                    }
                    else {
                                dirtyFlags |= 0x2000000000000L;
                    }
            }
            // read state.defaultButtonShadow ? View.VISIBLE : View.GONE
            buttonShadowVisibility = stateDefaultButtonShadow ? android.view.View.VISIBLE : android.view.View.GONE;
            // read state.isPlayerGrid ? buttonsContainer.getResources().getInteger(R.integer.popup_player_column_span) : buttonsContainer.getResources().getInteger(R.integer.popup_constructor_column_span)
            buttonsContainerColumnSpan = stateIsPlayerGrid ? buttonsContainer.getResources().getInteger(R.integer.popup_player_column_span) : buttonsContainer.getResources().getInteger(R.integer.popup_constructor_column_span);
            // read state.isPlayerGrid ? mboundView20.getResources().getInteger(R.integer.popup_player_start_column) : mboundView20.getResources().getInteger(R.integer.popup_constructor_start_column)
            mboundView20StartColumn = stateIsPlayerGrid ? mboundView20.getResources().getInteger(R.integer.popup_player_start_column) : mboundView20.getResources().getInteger(R.integer.popup_constructor_start_column);
            // read state.isPlayerGrid ? mboundView22.getResources().getInteger(R.integer.popup_player_column_span) : mboundView22.getResources().getInteger(R.integer.popup_constructor_column_span)
            mboundView22ColumnSpan = stateIsPlayerGrid ? mboundView22.getResources().getInteger(R.integer.popup_player_column_span) : mboundView22.getResources().getInteger(R.integer.popup_constructor_column_span);
            // read state.isPlayerGrid ? mboundView20.getResources().getInteger(R.integer.popup_player_column_span) : mboundView20.getResources().getInteger(R.integer.popup_constructor_column_span)
            mboundView20ColumnSpan = stateIsPlayerGrid ? mboundView20.getResources().getInteger(R.integer.popup_player_column_span) : mboundView20.getResources().getInteger(R.integer.popup_constructor_column_span);
            // read state.isPlayerGrid ? mboundView22.getResources().getInteger(R.integer.popup_player_start_column) : mboundView22.getResources().getInteger(R.integer.popup_constructor_start_column)
            mboundView22StartColumn = stateIsPlayerGrid ? mboundView22.getResources().getInteger(R.integer.popup_player_start_column) : mboundView22.getResources().getInteger(R.integer.popup_constructor_start_column);
            // read state.isPlayerGrid ? mboundView8.getResources().getInteger(R.integer.popup_player_start_column) : mboundView8.getResources().getInteger(R.integer.popup_constructor_start_column)
            mboundView8StartColumn = stateIsPlayerGrid ? mboundView8.getResources().getInteger(R.integer.popup_player_start_column) : mboundView8.getResources().getInteger(R.integer.popup_constructor_start_column);
            // read state.isPlayerGrid ? buttonsContainer.getResources().getInteger(R.integer.popup_player_start_column) : buttonsContainer.getResources().getInteger(R.integer.popup_constructor_start_column)
            buttonsContainerStartColumn = stateIsPlayerGrid ? buttonsContainer.getResources().getInteger(R.integer.popup_player_start_column) : buttonsContainer.getResources().getInteger(R.integer.popup_constructor_start_column);
            // read state.isPlayerGrid ? mboundView8.getResources().getInteger(R.integer.popup_player_column_span) : mboundView8.getResources().getInteger(R.integer.popup_constructor_column_span)
            mboundView8ColumnSpan = stateIsPlayerGrid ? mboundView8.getResources().getInteger(R.integer.popup_player_column_span) : mboundView8.getResources().getInteger(R.integer.popup_constructor_column_span);
            // read state.hasBackButton ? View.VISIBLE : View.GONE
            toolbarVisibility = stateHasBackButton ? android.view.View.VISIBLE : android.view.View.GONE;
            // read state.hasFooter ? View.VISIBLE : View.GONE
            footerVisibility = stateHasFooter ? android.view.View.VISIBLE : android.view.View.GONE;
            // read state.hasDetail ? View.VISIBLE : View.GONE
            recyclerVisibility = stateHasDetail ? android.view.View.VISIBLE : android.view.View.GONE;
            // read state.textAlign == ContentTextAlign.CENTER
            textAlignCenter = stateTextAlign == ru.valvonex.models.screen.ContentTextAlign.CENTER;
            // read state.hasIconsDetail ? View.VISIBLE : View.GONE
            iconsDetailsVisibility = stateHasIconsDetail ? android.view.View.VISIBLE : android.view.View.GONE;
            // read state.actionIconAlign == ActionIconAlign.CENTER
            actionIconAlignCenter = stateActionIconAlign == ru.valvonex.models.screen.ActionIconAlign.CENTER;
            // read state.isOnlyOneButton ? View.GONE : View.VISIBLE
            spaceVisibility = stateOnlyOneButton ? android.view.View.GONE : android.view.View.VISIBLE;
            // read state.hasFormattedText ? View.VISIBLE : View.GONE
            formattedTextVisibility = stateHasFormattedText ? android.view.View.VISIBLE : android.view.View.GONE;
            // read state.hasDefaultSubtitle ? View.VISIBLE : View.GONE
            defaultSubtitleVisibility = stateHasDefaultSubtitle ? android.view.View.VISIBLE : android.view.View.GONE;
            // read state.hasAccentSubtitle ? View.VISIBLE : View.GONE
            accentSubtitleVisibility = stateHasAccentSubtitle ? android.view.View.VISIBLE : android.view.View.GONE;
            // read state.accentButtonVisible ? View.VISIBLE : View.GONE
            accentButtonContainerVisibility = stateAccentButtonVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            // read state.hasDescription ? View.VISIBLE : View.GONE
            descriptionVisibility = stateHasDescription ? android.view.View.VISIBLE : android.view.View.GONE;
            // read state.hasActionIcon ? View.VISIBLE : View.GONE
            actionIconVisibility = stateHasActionIcon ? android.view.View.VISIBLE : android.view.View.GONE;
            // read state.defaultButtonVisible ? View.VISIBLE : View.GONE
            defaultButtonContainerVisibility = stateDefaultButtonVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            // Any textAlign other than CENTER, including null, yields Gravity.LEFT for the title,
            // the subtitles, the description and the formatted text.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (textAlignCenter) {
                                dirtyFlags |= 0x100000000000000L;
                    }
                    else {
                                dirtyFlags |= 0x80000000000000L;
                    }
            }
            // Same rule for the action icon: only ActionIconAlign.CENTER centers it, and null or
            // any other value gives Gravity.LEFT.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (actionIconAlignCenter) {
                                dirtyFlags |= 0x400000L;
                    }
                    else {
                                dirtyFlags |= 0x200000L;
                    }
            }
            // read state.textAlign == ContentTextAlign.CENTER ? Gravity.CENTER_HORIZONTAL : Gravity.LEFT
            textGravity = textAlignCenter ? android.view.Gravity.CENTER_HORIZONTAL : android.view.Gravity.LEFT;
            // read state.actionIconAlign == ActionIconAlign.CENTER ? Gravity.CENTER_HORIZONTAL : Gravity.LEFT
            actionIconGravity = actionIconAlignCenter ? android.view.Gravity.CENTER_HORIZONTAL : android.view.Gravity.LEFT;
            }

                // This read sits outside the 0x5 section, so it runs even when only the close
                // button state changed. The close button's visibility depends on both objects.
                if (state != null) {
                    // read state.hasNotCloseButton
                    stateHasNotCloseButton = state.hasNotCloseButton;
                }
            if ((dirtyFlags & 0x7L) != 0) {

                    // When the state does not forbid the close button, bit 0x80000 is set, and
                    // only then is closeButtonState.hide read.
                    if (stateHasNotCloseButton) {
                                dirtyFlags |= 0x100000L;
                    }
                    else {
                                dirtyFlags |= 0x80000L;
                    }
            }
        }

        // The null check on detailTitle runs only when hasDetail is true, as recorded by bit
        // 0x400.
        if ((dirtyFlags & 0x400L) != 0) {

                // read state.detailTitle != null
                stateDetailTitleNotNull = stateDetailTitle != null;
        }
        // Button orientation works out as follows. Horizontal gives 0, vertical gives 1, and
        // neither gives the buttons_block_orientation integer resource, where 0 and 1 are the
        // LinearLayout HORIZONTAL and VERTICAL values. For example, isButtonsHorizontal false and
        // isButtonsVertical true gives 1. The null guard is needed because this bit is also set
        // when the state is null.
        if ((dirtyFlags & 0x20000000L) != 0) {

                // read state.isButtonsVertical()
                stateButtonsVertical = state != null ? state.isButtonsVertical() : false;
                if((dirtyFlags & 0x20000000L) != 0) {
                    if(stateButtonsVertical) {
                            dirtyFlags |= 0x100000000L;
                    } else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
            // read state.isButtonsVertical() ? 1 : buttonsContainer.getResources().getInteger(R.integer.buttons_block_orientation)
            buttonsOrientation = stateButtonsVertical ? 1 : buttonsContainer.getResources().getInteger(R.integer.buttons_block_orientation);
        }
        // hide is read only when the state leaves the decision to the close button state.
        if ((dirtyFlags & 0x80000L) != 0) {

                // A null close button state leaves hide false, so the button shows unless the
                // state forbids it.
                if (closeButtonState != null) {
                    // read closeButtonState.hide
                    closeButtonStateHide = closeButtonState.hide;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

                // read state.hasDetail ? state.detailTitle != null : false
                showDetailTitle = stateHasDetail ? stateDetailTitleNotNull : false;
                // read state.isButtonsHorizontal ? 0 : buttonsOrientation (0 is horizontal orientation)
                buttonsOrientation = stateButtonsHorizontal ? 0 : buttonsOrientation;
            // The detail title shows only when hasDetail is true and detailTitle is non-null. For
            // example, hasDetail true with a null title gives GONE, and hasDetail false gives GONE
            // even with a title.
            if((dirtyFlags & 0x5L) != 0) {
                    if(showDetailTitle) {
                            dirtyFlags |= 0x100000000000L;
                    } else {
                            dirtyFlags |= 0x80000000000L;
                    }
            }

                // read showDetailTitle ? View.VISIBLE : View.GONE
                detailTitleVisibility = showDetailTitle ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Runs for any input bit, because the result combines both objects. hasNotCloseButton true
        // hides the button regardless of the other object. Otherwise closeButtonState.hide
        // decides: for example, false with hide true gives GONE.
        if ((dirtyFlags & 0x7L) != 0) {

                // read state.hasNotCloseButton ? true : closeButtonState.hide
                closeButtonHidden = stateHasNotCloseButton ? true : closeButtonStateHide;
            if((dirtyFlags & 0x7L) != 0) {
                    if(closeButtonHidden) {
                            dirtyFlags |= 0x4000L;
                    } else {
                            dirtyFlags |= 0x2000L;
                    }
            }

                // read closeButtonHidden ? View.GONE : View.VISIBLE
                closeButtonVisibility = closeButtonHidden ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // All views derived from the state are written together whenever the state changed or a
        // full rebind is pending, even if only one field differs.
        if ((dirtyFlags & 0x5L) != 0) {

            this.accentButton.setTitle(stateAccentButtonTitle);
            this.accentButtonContainer.setVisibility(accentButtonContainerVisibility);
            this.actionIcon.setVisibility(actionIconVisibility);
            ru.valvonex.client.screens.bindingutils.ImageViewBindings.setLayoutGravity(this.actionIcon, actionIconGravity);
            this.buttonShadow.setVisibility(buttonShadowVisibility);
            // Writes the orientation resolved above. When the buttons are horizontal, it overrides
            // any vertical or resource-based value with 0.
            this.buttonsContainer.setOrientation(buttonsOrientation);
            // Places the buttons container in the grid using the player or constructor start
            // column and span chosen above.
            ru.valvonex.client.screens.bindingutils.GridLayoutBindingAdapter.setLayoutColumnSpec(this.buttonsContainer, buttonsContainerStartColumn, buttonsContainerColumnSpan);
            this.defaultButton.setTitle(stateDefaultButtonTitle);
            this.defaultButtonContainer.setVisibility(defaultButtonContainerVisibility);
            this.footer.setVisibility(footerVisibility);
            this.iconsDetails.setVisibility(iconsDetailsVisibility);
            // All five text views from mboundView10 to mboundView14 share one textGravity, so a
            // single textAlign value aligns the whole text block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, stateTitle);
            ru.valvonex.client.screens.bindingutils.UiKitTextViewBindings.setGravity(this.mboundView10, textGravity);
            // mboundView11 and mboundView12 both show the same subtitle text, each gated by its
            // own flag. Both appear when both flags are true, and neither appears when both are
            // false.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, stateSubtitle);
            this.mboundView11.setVisibility(defaultSubtitleVisibility);
            ru.valvonex.client.screens.bindingutils.UiKitTextViewBindings.setGravity(this.mboundView11, textGravity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, stateSubtitle);
            this.mboundView12.setVisibility(accentSubtitleVisibility);
            ru.valvonex.client.screens.bindingutils.UiKitTextViewBindings.setGravity(this.mboundView12, textGravity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, stateDescription);
            this.mboundView13.setVisibility(descriptionVisibility);
            ru.valvonex.client.screens.bindingutils.UiKitTextViewBindings.setGravity(this.mboundView13, textGravity);
            // The color defaults to 0 when the state is null. The formatted text then goes through
            // the project's own binding helper rather than setText.
            this.mboundView14.setTextColor(stateFormattedTextColor);
            this.mboundView14.setVisibility(formattedTextVisibility);
            ru.valvonex.client.screens.bindingutils.UiKitTextViewBindings.setFormattedText(this.mboundView14, stateFormattedText);
            ru.valvonex.client.screens.bindingutils.UiKitTextViewBindings.setGravity(this.mboundView14, textGravity);
            // The text is written even when the title is hidden, so it is already current if it
            // later becomes visible.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, stateDetailTitle);
            this.mboundView15.setVisibility(detailTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, stateFooter);
            ru.valvonex.client.screens.bindingutils.GridLayoutBindingAdapter.setLayoutColumnSpec(this.mboundView20, mboundView20StartColumn, mboundView20ColumnSpan);
            ru.valvonex.client.screens.bindingutils.GridLayoutBindingAdapter.setLayoutColumnSpec(this.mboundView22, mboundView22StartColumn, mboundView22ColumnSpan);
            this.mboundView4.setVisibility(spaceVisibility);
            ru.valvonex.client.screens.bindingutils.GridLayoutBindingAdapter.setLayoutColumnSpec(this.mboundView8, mboundView8StartColumn, mboundView8ColumnSpan);
            // Both recyclers share the single hasDetail visibility, so they are always shown or
            // hidden together.
            this.recycler.setVisibility(recyclerVisibility);
            this.recyclerSingleLine.setVisibility(recyclerVisibility);
            this.toolbar.setVisibility(toolbarVisibility);
        }
        // Written for any input bit, so a change to either object re-evaluates the close button.
        if ((dirtyFlags & 0x7L) != 0) {

            this.closeButton.setVisibility(closeButtonVisibility);
        }
        // Only bit 0x4 reaches this, meaning the first pass and any later invalidateAll, never
        // setState or setCloseButtonState. getDimension returns the toolbar height in pixels as a
        // float.
        if ((dirtyFlags & 0x4L) != 0) {

            ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopPaddingWithExtra(this.mboundView7, this.mboundView7.getResources().getDimension(R.dimen.toolbar_height));
        }
    }

    /**
     * Returns false for every field because this binding registers no observable fields, so only
     * the setters and invalidateAll mark it dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
