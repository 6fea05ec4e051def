/*
 * Binds three state objects to four UiKitPlank tiles in a grid. The log tile state sets the
 * send-log tile's title and enabled flag, the chat state shows or hides the chat tile, and the FAQ
 * state shows or hides the FAQ tile. Hiding a tile also moves the tiles after it by one row
 * through GridLayoutBindingAdapter.setLayoutRowSpec. Each setter marks its own dirty bit and
 * schedules a rebind. executeBindings then recomputes only the groups whose own bit, or the
 * full-refresh bit, is set.
 */
package ru.valvonex.screenhelp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.client.screens.bindingutils.GridLayoutBindingAdapter;
import ru.valvonex.models.screen.state.FaqState;
import ru.valvonex.models.screen.state.LogTileState;
import ru.valvonex.models.screen.state.ZenvirenChatState;
import ru.valvonex.uikit.UiKitPlank;

public class HelpScreenBodyLayoutBindingImpl extends HelpScreenBodyLayoutBinding {

    /**
     * Bits: 0x1 log tile state, 0x2 chat state, 0x4 FAQ state, 0x8 full refresh from
     * invalidateAll. Each group in executeBindings tests its own bit together with 0x8, giving
     * masks 0x9, 0xa and 0xc.
     */
    public long mDirtyFlags;

    public HelpScreenBodyLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The layout has several root views. Four slots are mapped, and roots[0] serves as the
        // binding's root.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, null, null));
    }
    private HelpScreenBodyLayoutBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The slots map as 0 faq, 1 reportProblem, 2 chat and 3 sendLog, and are reordered here to
        // match the superclass parameters.
        super(bindingComponent, roots[0], 0
            , (UiKitPlank) bindings[2]
            , (UiKitPlank) bindings[0]
            , (UiKitPlank) bindings[1]
            , (UiKitPlank) bindings[3]
            );
        // invalidateAll below assigns 0x8 over this value.
        this.mDirtyFlags = 0xffffffffffffffffL;

        this.chat.setTag(null);

        this.faq.setTag(null);

        this.reportProblem.setTag(null);

        this.sendLog.setTag(null);

        setRootTag(roots);
        invalidateAll();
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

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is needed, because every group's mask includes 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void setLogTileState(LogTileState LogTileState) {
        this.mLogTileState = LogTileState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners before scheduling the rebind that will apply the change to
        // the tiles.
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public final void setChatState(ZenvirenChatState ChatState) {
        this.mChatState = ChatState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public final void setFaqState(FaqState FaqState) {
        this.mFaqState = FaqState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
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
            // Reading and clearing the flags in one locked step means a setter called during
            // binding triggers another pass instead of losing its bit.
            mDirtyFlags = 0;
        }
        LogTileState logTileState = mLogTileState;
        ZenvirenChatState chatState = mChatState;
        FaqState faqState = mFaqState;
        int chatStateIsVisibleViewVISIBLEViewGONE = 0;
        java.lang.String logTileStateTitle = null;
        boolean logTileStateIsEnable = false;
        int chatStateIsVisibleInt5Int4 = 0;
        int faqStateIsVisibleInt4Int3 = 0;
        int faqStateIsVisibleViewVISIBLEViewGONE = 0;
        int faqStateIsVisibleInt3Int2 = 0;
        boolean chatStateIsVisible = false;
        boolean faqStateIsVisible = false;

        // A null log tile state leaves the title null and the send-log tile disabled.
        if ((dirtyFlags & 0x9L) != 0) {



                if (logTileState != null) {
                    // read logTileState.title
                    logTileStateTitle = logTileState.title;
                    // read logTileState.isEnable
                    logTileStateIsEnable = logTileState.isEnable;
                }
        }
        // With a null chat state, isVisible stays false. The chat tile is then GONE and sendLog
        // gets row value 4 instead of 5.
        if ((dirtyFlags & 0xaL) != 0) {



                if (chatState != null) {
                    // read chatState.isVisible
                    chatStateIsVisible = chatState.isVisible;
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(chatStateIsVisible) {
                        dirtyFlags |= 0x880L;
                }
                else {
                        dirtyFlags |= 0x440L;
                }
            }


                // read chatState.isVisible ? View.VISIBLE : View.GONE
                chatStateIsVisibleViewVISIBLEViewGONE = ((chatStateIsVisible) ? (View.VISIBLE) : (View.GONE));
                // read chatState.isVisible ? 5 : 4
                chatStateIsVisibleInt5Int4 = ((chatStateIsVisible) ? (5) : (4));
        }
        // FAQ visibility drives three values. If visible, the FAQ tile is VISIBLE, chat gets 4 and
        // report-problem gets 3. If hidden or the state is null, the FAQ tile is GONE, chat gets 3
        // and report-problem gets 2, closing the gap.
        if ((dirtyFlags & 0xcL) != 0) {



                if (faqState != null) {
                    // read faqState.isVisible
                    faqStateIsVisible = faqState.isVisible;
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(faqStateIsVisible) {
                        dirtyFlags |= 0x2220L;
                }
                else {
                        dirtyFlags |= 0x1110L;
                }
            }


                // read faqState.isVisible ? View.VISIBLE : View.GONE
                faqStateIsVisibleViewVISIBLEViewGONE = ((faqStateIsVisible) ? (View.VISIBLE) : (View.GONE));
                // read faqState.isVisible ? 4 : 3
                faqStateIsVisibleInt4Int3 = ((faqStateIsVisible) ? (4) : (3));
                // read faqState.isVisible ? 3 : 2
                faqStateIsVisibleInt3Int2 = ((faqStateIsVisible) ? (3) : (2));
        }
        // The sendLog row depends only on chat visibility: 5 when chat is visible and 4 when it is
        // hidden, whatever the FAQ state.
        if ((dirtyFlags & 0xaL) != 0) {

            this.chat.setVisibility(chatStateIsVisibleViewVISIBLEViewGONE);
            GridLayoutBindingAdapter.setLayoutRowSpec(this.sendLog, chatStateIsVisibleInt5Int4, 1);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            GridLayoutBindingAdapter.setLayoutRowSpec(this.chat, faqStateIsVisibleInt4Int3, 1);
            this.faq.setVisibility(faqStateIsVisibleViewVISIBLEViewGONE);
            GridLayoutBindingAdapter.setLayoutRowSpec(this.reportProblem, faqStateIsVisibleInt3Int2, 1);
        }
        // Title and enabled flag are pushed together whenever the log tile bit or the full-refresh
        // bit is set.
        if ((dirtyFlags & 0x9L) != 0) {

            this.sendLog.setEnabled(logTileStateIsEnable);
            this.sendLog.setTitle(logTileStateTitle);
        }
    }

    /**
     * Every id, including those of the three state variables, returns false, so the typed setters
     * are the only way to supply state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
