/*
 * Binds a PopupConstructorState and a CloseButtonState onto the popup layout's views. setState and
 * setCloseButtonState store a variable, set a dirty bit and request a rebind; executeBindings
 * later applies texts, visibilities, gravities, button orientation and grid column specs. State
 * changes use bit 0x1, close-button changes use bit 0x2, and a full invalidation uses bit 0x4.
 * executeBindings takes and clears these bits under the object's lock, then writes only to the
 * views tied to the set bits. The close button depends on both variables, while the other views
 * depend on the state alone; the top padding of the grid at slot 7 is applied only on a full
 * invalidation.
 */
package ru.valvonex.screenpopupconstructor.databinding;

import ru.valvonex.screenpopupconstructor.BR;

import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.client.screens.bindingutils.GridLayoutBindingAdapter;
import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.models.screen.ActionIconAlign;
import ru.valvonex.models.screen.ButtonsBlockType;
import ru.valvonex.models.screen.ContentTextAlign;
import ru.valvonex.models.screen.state.CloseButtonState;
import ru.valvonex.models.screen.state.PopupConstructorState;
import ru.valvonex.screenpopupconstructor.R;
import ru.valvonex.utils.StringUtils;

/**
 * The named views and the mState and mCloseButtonState fields used here are inherited from the
 * superclass; this class fills them in and keeps them in step with the two variables.
 */
public class PopupConstructorScreenLayoutBindingImpl extends PopupConstructorScreenLayoutBinding  {

    /**
     * Maps ids of views that have no binding expression to their slots in the bindings array, so
     * mapBindings can place them; the constructor hands slots 25, 26 and 27 to the superclass as
     * plain views.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background_image, 25);
        sViewsWithIds.put(R.id.grid, 26);
        sViewsWithIds.put(R.id.accent_image, 27);
    }
    // views
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView12;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView13;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView14;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView15;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView16;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView20;
    @NonNull
    public final android.view.View mboundView22;
    @NonNull
    public final android.widget.Space mboundView4;
    @NonNull
    public final ru.valvonex.uikit.grid.UiKitGridLayout mboundView7;
    public final android.widget.LinearLayout mboundView8;
    public final android.widget.FrameLayout mboundView9;

    /**
     * Bit 0x1 marks a new state, 0x2 a new close-button state and 0x4 a full bind. It starts with
     * every bit set, but the constructor's invalidateAll call replaces it with 0x4, so the first
     * executeBindings is a full bind.
     */
    public long mDirtyFlags = -1L;
    public PopupConstructorScreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 28 bound views (slots 0 to 27) under root and passes
        // the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }
    private PopupConstructorScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange has nothing to handle. Each cast must match the view type at that slot in
        // the inflated layout, or a ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitButton) bindings[3]
            , (LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[25]
            , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[21]
            , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[26]
            , (LinearLayout) bindings[1]
            , (ru.valvonex.uikit.UiKitSimpleControlButton) bindings[23]
            , (ru.valvonex.uikit.UiKitButton) bindings[6]
            , (LinearLayout) bindings[5]
            , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[19]
            , (RelativeLayout) bindings[0]
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[17]
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[18]
            , (ru.valvonex.uikit.UiKitTextView) bindings[11]
            , (ru.valvonex.uikit.toolbar.UiKitToolbar) bindings[24]
            );
        // Clearing each tag removes the marker that mapBindings used to locate that bound view.
        this.accentButton.setTag(null);
        this.accentButtonContainer.setTag(null);
        this.actionIcon.setTag(null);
        this.buttonShadow.setTag(null);
        this.buttonsContainer.setTag(null);
        this.closeButton.setTag(null);
        this.defaultButton.setTag(null);
        this.defaultButtonContainer.setTag(null);
        this.footer.setTag(null);
        this.mboundView12 = (ru.valvonex.uikit.UiKitTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (ru.valvonex.uikit.UiKitTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (ru.valvonex.uikit.UiKitTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (ru.valvonex.uikit.UiKitTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (ru.valvonex.uikit.UiKitTextView) bindings[16];
        this.mboundView16.setTag(null);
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
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.popup.setTag(null);
        this.recycler.setTag(null);
        this.recyclerSingleLine.setTag(null);
        this.title.setTag(null);
        this.toolbar.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Only marks a full bind and requests one; the views are filled on the next
        // executeBindings, not here.
        invalidateAll();
    }

    /**
     * Assigns 0x4 instead of OR-ing it in, because 0x4 lies inside every mask executeBindings
     * tests (0x4, 0x5 and 0x7). It therefore already forces every view, and the one-time padding
     * call, to be updated.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true from the moment a setter or invalidateAll sets a bit until executeBindings
     * takes and clears them.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1 lies in both the 0x5 and 0x7 masks, so the next executeBindings rewrites every
     * state-driven view and also the close button.
     */
    @Override
    public final void setState(@Nullable ru.valvonex.models.screen.state.PopupConstructorState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        requestRebind();
    }
    /**
     * Bit 0x2 lies only in the 0x7 mask, so a close-button change re-evaluates the close button
     * alone, although hasNotCloseButton is read again from the current state for it.
     */
    @Override
    public final void setCloseButtonState(@Nullable ru.valvonex.models.screen.state.CloseButtonState CloseButtonState) {
        this.mCloseButtonState = CloseButtonState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    /**
     * No observable fields are registered with the superclass, so no field change is ever handled
     * here.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Computes every bound value into locals first, then writes them to the views in one batch at
     * the end. Along the way the local dirtyFlags copy also collects branch bits that decide
     * whether later steps run.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter called during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading both variables once keeps all values in this pass tied to the same objects, even
        // if a setter replaces a field meanwhile.
        PopupConstructorState state = mState;
        CloseButtonState closeButtonState = mCloseButtonState;
        String stateAccentButtonTitle = null;
        String stateFooter = null;
        String stateDefaultButtonTitle = null;
        String stateDescription = null;
        String stateDetailTitle = null;
        String stateSubtitle = null;
        String stateFormattedText = null;
        String stateTitle = null;
        // Declared outside the state block because the detail-title, orientation and close-button
        // steps further down read them. They stay false when only the close-button bit is set.
        boolean stateHasDetail = false;
        boolean stateHasNotCloseButton = false;
        boolean isHorizontalButtons = false;
        int stateFormattedTextColor = 0;
        int accentButtonContainerVisibility = 0;
        int actionIconVisibility = 0;
        int actionIconGravity = 0;
        int buttonShadowVisibility = 0;
        int defaultButtonContainerVisibility = 0;
        int footerVisibility = 0;
        int defaultSubtitleVisibility = 0;
        int accentSubtitleVisibility = 0;
        int descriptionVisibility = 0;
        int formattedTextVisibility = 0;
        int spaceVisibility = 0;
        int accentImageVisibility = 0;
        int recyclerVisibility = 0;
        int toolbarVisibility = 0;
        int textGravity = 0;
        int buttonsContainerColumnStart = 0;
        int buttonsContainerColumnSpan = 0;
        int mboundView20ColumnStart = 0;
        int mboundView20ColumnSpan = 0;
        int mboundView22ColumnStart = 0;
        int mboundView22ColumnSpan = 0;
        int mboundView8ColumnStart = 0;
        int mboundView8ColumnSpan = 0;

        // 0x7 means some variable changed or a full bind is pending.
        if ((dirtyFlags & 0x7L) != 0) {

                // 0x5 means the state changed or a full bind is pending; only then are the
                // state-derived values recomputed.
                if ((dirtyFlags & 0x5L) != 0) {
                    boolean stateDefaultButtonShadow = false;
                    boolean stateIsPlayerGrid = false;
                    boolean stateHasBackButton = false;
                    boolean stateHasFooter = false;
                    boolean isSingleButton = false;
                    boolean stateHasFormattedText = false;
                    boolean stateHasDefaultSubtitle = false;
                    boolean stateHasAccentSubtitle = false;
                    boolean stateAccentButtonVisible = false;
                    boolean stateHasDescription = false;
                    boolean stateHasAccentImage = false;
                    boolean stateHasActionIcon = false;
                    boolean stateDefaultButtonVisible = false;
                    ContentTextAlign stateTextAlign = null;
                    ActionIconAlign stateActionIconAlign = null;

                    // With a null state every local keeps its default: texts null, flags false and
                    // aligns null. Every flag-driven view then becomes GONE, except the Space
                    // view, which shows whenever the block type is not a single-button type.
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
                        // read state.buttonsBlockType
                        ButtonsBlockType stateButtonsBlockType = state.buttonsBlockType;
                        // Either two-button horizontal type counts as horizontal. That result
                        // later forces orientation 0 and skips the vertical and resource lookup.
                        isHorizontalButtons = stateButtonsBlockType == ButtonsBlockType.TWO_ACCENT_LEFT_HORIZONTAL
                            || stateButtonsBlockType == ButtonsBlockType.TWO_ACCENT_RIGHT_HORIZONTAL;
                        // read state.formattedTextColor
                        stateFormattedTextColor = state.formattedTextColor;
                        // read state.description
                        stateDescription = state.description;
                        // read state.detailTitle
                        stateDetailTitle = state.detailTitle;
                        // read state.actionIconAlign
                        stateActionIconAlign = state.actionIconAlign;
                        // Either one-button type counts as single, which hides the Space view at
                        // slot 4; any other type, including null, leaves it visible.
                        isSingleButton = stateButtonsBlockType == ButtonsBlockType.ONE_ACCENT
                            || stateButtonsBlockType == ButtonsBlockType.ONE_DEFAULT;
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
                        // read state.hasAccentImage
                        stateHasAccentImage = state.hasAccentImage;
                        // read state.hasActionIcon
                        stateHasActionIcon = state.hasActionIcon;
                        // read state.defaultButtonVisible
                        stateDefaultButtonVisible = state.defaultButtonVisible;
                    }

                    // Each boolean below also records the branch it took as a bit in the local
                    // dirtyFlags copy. Later steps test some of these bits (0x400, 0x20000000 and
                    // 0x80000) to decide whether to compute values that depend on them.
                    if ((dirtyFlags & 0x5L) != 0) {
                        if(stateDefaultButtonShadow) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
                    if ((dirtyFlags & 0x5L) != 0) {
                        if(stateIsPlayerGrid) {
                                dirtyFlags |= 0x1401411010100L;
                        }
                        else {
                                dirtyFlags |= 0xA00A08808080L;
                        }
                    }
                    if ((dirtyFlags & 0x5L) != 0) {
                        if(stateHasBackButton) {
                                dirtyFlags |= 0x40000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x5L) != 0) {
                        if(stateHasFooter) {
                                dirtyFlags |= 0x10000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000000000L;
                        }
                    }
                    // Both branches include bit 0x400, so the detail-title check further down runs
                    // on every state pass, whatever hasDetail is.
                    if ((dirtyFlags & 0x5L) != 0) {
                        if(stateHasDetail) {
                                dirtyFlags |= 0x10000000400L;
                        }
                        else {
                                dirtyFlags |= 0x8000000400L;
                        }
                    }
                    // Bit 0x20000000, set only for non-horizontal types, gates the
                    // vertical-orientation lookup further down.
                    if ((dirtyFlags & 0x5L) != 0) {
                        if(isHorizontalButtons) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                    }
                    if ((dirtyFlags & 0x5L) != 0) {
                        if(isSingleButton) {
                                dirtyFlags |= 0x4000000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x5L) != 0) {
                        if(stateHasFormattedText) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    if ((dirtyFlags & 0x5L) != 0) {
                        if(stateHasDefaultSubtitle) {
                                dirtyFlags |= 0x1000000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x5L) != 0) {
                        if(stateHasAccentSubtitle) {
                                dirtyFlags |= 0x400000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x5L) != 0) {
                        if(stateAccentButtonVisible) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if ((dirtyFlags & 0x5L) != 0) {
                        if(stateHasDescription) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    if ((dirtyFlags & 0x5L) != 0) {
                        if(stateHasAccentImage) {
                                dirtyFlags |= 0x100000000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x5L) != 0) {
                        if(stateHasActionIcon) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }
                    if ((dirtyFlags & 0x5L) != 0) {
                        if(stateDefaultButtonVisible) {
                                dirtyFlags |= 0x4000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000000000L;
                        }
                    }

                    // Hidden views use GONE rather than INVISIBLE, so they take no space in the
                    // layout.
                    buttonShadowVisibility = stateDefaultButtonShadow ? View.VISIBLE : View.GONE;
                    // The column start and span of each grid child come from one of two integer
                    // resources, picked by isPlayerGrid. The four children use the same start
                    // resource and the same span resource, so they always share one column range.
                    buttonsContainerColumnSpan = buttonsContainer.getResources().getInteger(stateIsPlayerGrid ? 2131428028 : 2131428024);
                    mboundView20ColumnStart = mboundView20.getResources().getInteger(stateIsPlayerGrid ? 2131428029 : 2131428027);
                    mboundView22ColumnSpan = mboundView22.getResources().getInteger(stateIsPlayerGrid ? 2131428028 : 2131428024);
                    mboundView20ColumnSpan = mboundView20.getResources().getInteger(stateIsPlayerGrid ? 2131428028 : 2131428024);
                    mboundView22ColumnStart = mboundView22.getResources().getInteger(stateIsPlayerGrid ? 2131428029 : 2131428027);
                    mboundView8ColumnStart = mboundView8.getResources().getInteger(stateIsPlayerGrid ? 2131428029 : 2131428027);
                    buttonsContainerColumnStart = buttonsContainer.getResources().getInteger(stateIsPlayerGrid ? 2131428029 : 2131428027);
                    mboundView8ColumnSpan = mboundView8.getResources().getInteger(stateIsPlayerGrid ? 2131428028 : 2131428024);
                    toolbarVisibility = stateHasBackButton ? View.VISIBLE : View.GONE;
                    footerVisibility = stateHasFooter ? View.VISIBLE : View.GONE;
                    // One flag, hasDetail, drives both recycler and recyclerSingleLine, so they
                    // show or hide together.
                    recyclerVisibility = stateHasDetail ? View.VISIBLE : View.GONE;
                    // Any value other than CENTER, including null, falls through to left alignment
                    // below.
                    boolean isTextAlignCenter = stateTextAlign == ContentTextAlign.CENTER;
                    boolean isActionIconAlignCenter = stateActionIconAlign == ActionIconAlign.CENTER;
                    spaceVisibility = isSingleButton ? View.GONE : View.VISIBLE;
                    formattedTextVisibility = stateHasFormattedText ? View.VISIBLE : View.GONE;
                    defaultSubtitleVisibility = stateHasDefaultSubtitle ? View.VISIBLE : View.GONE;
                    accentSubtitleVisibility = stateHasAccentSubtitle ? View.VISIBLE : View.GONE;
                    accentButtonContainerVisibility = stateAccentButtonVisible ? View.VISIBLE : View.GONE;
                    descriptionVisibility = stateHasDescription ? View.VISIBLE : View.GONE;
                    accentImageVisibility = stateHasAccentImage ? View.VISIBLE : View.GONE;
                    actionIconVisibility = stateHasActionIcon ? View.VISIBLE : View.GONE;
                    defaultButtonContainerVisibility = stateDefaultButtonVisible ? View.VISIBLE : View.GONE;
                    if ((dirtyFlags & 0x5L) != 0) {
                        if(isTextAlignCenter) {
                                dirtyFlags |= 0x100000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x5L) != 0) {
                        if(isActionIconAlignCenter) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                    // Example: textAlign CENTER gives CENTER_HORIZONTAL to the title, both
                    // subtitles, the description and the formatted text, while LEFT or null gives
                    // Gravity.LEFT. The detail title does not receive this gravity.
                    textGravity = isTextAlignCenter ? Gravity.CENTER_HORIZONTAL : Gravity.LEFT;
                    actionIconGravity = isActionIconAlignCenter ? Gravity.CENTER_HORIZONTAL : Gravity.LEFT;
                }

                // Read again outside the 0x5 block, so a close-button-only change (bit 0x2) still
                // sees the state's hasNotCloseButton.
                if (state != null) {
                    // read state.hasNotCloseButton
                    stateHasNotCloseButton = state.hasNotCloseButton;
                }
                // Bit 0x80000 (close button not suppressed by the state) lets the close-button
                // step consult closeButtonState.hide; bit 0x100000 means the state hides the
                // button outright.
                if ((dirtyFlags & 0x7L) != 0) {
                    if(stateHasNotCloseButton) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
        }

        // Bit 0x400 is set on every state pass, so this is true when the state was rebound and
        // detailTitle is non-null. A false hasDetail turns it off again below.
        boolean detailTitleVisible = (dirtyFlags & 0x400L) != 0 && stateDetailTitle != null;
        int buttonsContainerOrientation = 0;
        // Runs only for non-horizontal types. A vertical type gives orientation 1
        // (LinearLayout.VERTICAL); any other such type, including a null state or block type,
        // takes the orientation from an integer resource.
        if ((dirtyFlags & 0x20000000L) != 0) {
            boolean isVerticalButtons = false;
            if (state != null) {
                ButtonsBlockType buttonsBlockType = state.buttonsBlockType;
                isVerticalButtons = buttonsBlockType == ButtonsBlockType.TWO_ACCENT_TOP_VERTICAL
                    || buttonsBlockType == ButtonsBlockType.TWO_ACCENT_BOTTOM_VERTICAL;
            }
            if(isVerticalButtons) {
                    dirtyFlags |= 0x100000000L;
            }
            else {
                    dirtyFlags |= 0x80000000L;
            }
            // other layouts take the orientation from resources
            buttonsContainerOrientation = isVerticalButtons ? 1 : buttonsContainer.getResources().getInteger(R.integer.popup_constructor_buttons_container_orientation);
        }
        // The ternary binds looser than &&, so hide is read only when bit 0x80000 is set and
        // closeButtonState is non-null; otherwise the value is false.
        boolean closeButtonHidden = (dirtyFlags & 0x80000L) != 0 && closeButtonState != null ? closeButtonState.hide : false;
        int detailTitleVisibility = 0;
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: hasDetail false with a detailTitle set still hides the detail title,
            // because the title view depends on both values.
            if (!stateHasDetail) {
                detailTitleVisible = false;
            }
            // Horizontal types skipped the lookup above, so their orientation is set to 0
            // (LinearLayout.HORIZONTAL) here.
            if (isHorizontalButtons) {
                buttonsContainerOrientation = 0;
            }
            if(detailTitleVisible) {
                    dirtyFlags |= 0x40000000000L;
            }
            else {
                    dirtyFlags |= 0x20000000000L;
            }
            detailTitleVisibility = detailTitleVisible ? View.VISIBLE : View.GONE;
        } else {
            buttonsContainerOrientation = 0;
        }
        int closeButtonVisibility = 0;
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: hasNotCloseButton true hides the button whatever closeButtonState says.
            // With it false, closeButtonState.hide true also hides the button, and a null
            // closeButtonState leaves it shown.
            if (stateHasNotCloseButton) {
                closeButtonHidden = true;
            }
            if(closeButtonHidden) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
            closeButtonVisibility = closeButtonHidden ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
                // All view writes happen here, after every value has been computed, and
                // state-driven views are written only when 0x1 or 0x4 was set.
                this.accentButton.setTitle(stateAccentButtonTitle);
                this.accentButtonContainer.setVisibility(accentButtonContainerVisibility);
                this.actionIcon.setVisibility(actionIconVisibility);
                // The cast requires actionIcon to sit inside a LinearLayout. The params are
                // changed and then set back, so the new gravity triggers a layout update.
                LinearLayout.LayoutParams actionIconLayoutParams = (LinearLayout.LayoutParams) this.actionIcon.getLayoutParams();
                actionIconLayoutParams.gravity = actionIconGravity;
                this.actionIcon.setLayoutParams(actionIconLayoutParams);
                this.buttonShadow.setVisibility(buttonShadowVisibility);
                this.buttonsContainer.setOrientation(buttonsContainerOrientation);
                // The start and span passed here are the isPlayerGrid-dependent resource values
                // computed above; the footer text and the views at slots 22 and 8 get the same
                // pair.
                GridLayoutBindingAdapter.setLayoutColumnSpec(this.buttonsContainer, buttonsContainerColumnStart, buttonsContainerColumnSpan);
                this.defaultButton.setTitle(stateDefaultButtonTitle);
                this.defaultButtonContainer.setVisibility(defaultButtonContainerVisibility);
                this.footer.setVisibility(footerVisibility);
                // Both subtitle views get the same text. Which one shows depends on
                // hasDefaultSubtitle versus hasAccentSubtitle, and both show at once if both flags
                // are true.
                TextViewBindingAdapter.setText(this.mboundView12, stateSubtitle);
                this.mboundView12.setVisibility(defaultSubtitleVisibility);
                this.mboundView12.setGravity(textGravity);
                TextViewBindingAdapter.setText(this.mboundView13, stateSubtitle);
                this.mboundView13.setVisibility(accentSubtitleVisibility);
                this.mboundView13.setGravity(textGravity);
                TextViewBindingAdapter.setText(this.mboundView14, stateDescription);
                this.mboundView14.setVisibility(descriptionVisibility);
                this.mboundView14.setGravity(textGravity);
                this.mboundView15.setTextColor(stateFormattedTextColor);
                this.mboundView15.setVisibility(formattedTextVisibility);
                // The text is replaced only when StringUtils.isEmpty says the value is non-empty.
                // Otherwise the view keeps its earlier text, and its visibility follows
                // hasFormattedText alone. The value goes through StringUtils.linefeedToHtml and
                // then Html.fromHtml, so it is shown as styled HTML.
                if (!StringUtils.isEmpty(stateFormattedText)) {
                    this.mboundView15.setText(Html.fromHtml(StringUtils.linefeedToHtml(stateFormattedText)));
                }
                this.mboundView15.setGravity(textGravity);
                TextViewBindingAdapter.setText(this.mboundView16, stateDetailTitle);
                this.mboundView16.setVisibility(detailTitleVisibility);
                TextViewBindingAdapter.setText(this.mboundView20, stateFooter);
                GridLayoutBindingAdapter.setLayoutColumnSpec(this.mboundView20, mboundView20ColumnStart, mboundView20ColumnSpan);
                GridLayoutBindingAdapter.setLayoutColumnSpec(this.mboundView22, mboundView22ColumnStart, mboundView22ColumnSpan);
                this.mboundView4.setVisibility(spaceVisibility);
                GridLayoutBindingAdapter.setLayoutColumnSpec(this.mboundView8, mboundView8ColumnStart, mboundView8ColumnSpan);
                this.mboundView9.setVisibility(accentImageVisibility);
                // Both recyclers take the same visibility, derived from hasDetail.
                this.recycler.setVisibility(recyclerVisibility);
                this.recyclerSingleLine.setVisibility(recyclerVisibility);
                TextViewBindingAdapter.setText(this.title, stateTitle);
                this.title.setGravity(textGravity);
                this.toolbar.setVisibility(toolbarVisibility);
        }
        // The close button is written on any pass, because its visibility depends on both the
        // state and the close-button state.
        if ((dirtyFlags & 0x7L) != 0) {
                this.closeButton.setVisibility(closeButtonVisibility);
        }
        // Runs only on a full bind (bit 0x4, set by invalidateAll), so this padding call runs on
        // the first bind and on each invalidateAll, not on each state or close-button change.
        if ((dirtyFlags & 0x4L) != 0) {
                // The extra amount is a dimension resource, which getDimension returns in pixels.
                ViewBindings.addStatusBarTopPaddingWithExtra(this.mboundView7, this.mboundView7.getResources().getDimension(2131167842));
        }
    }

    /**
     * Routes a variable to its setter by BR id and returns false for any other id, so the caller
     * learns that this layout does not declare it. A value of the wrong type makes the cast throw
     * a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.PopupConstructorState) variable);
        }
        else if (BR.closeButtonState == variableId) {
            setCloseButtonState((ru.valvonex.models.screen.state.CloseButtonState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
