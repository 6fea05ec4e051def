/*
 * Binds the same three states to the same four tiles as the default body binding, for the W880dp
 * variant. The log tile state sets the send-log title and enabled flag, the chat state toggles
 * only the chat tile's visibility, and the FAQ state toggles the FAQ tile and shifts the chat and
 * report-problem rows. Unlike the default binding, the send-log tile's row is never changed here.
 * Setters mark bits and schedule a rebind, and executeBindings snapshots and clears the bits, then
 * updates only the affected groups.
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

public class HelpScreenBodyLayoutBindingW880dpImpl extends HelpScreenBodyLayoutBinding {

    /**
     * The bits differ from the default binding: 0x1 FAQ state, 0x2 log tile state, 0x4 chat state,
     * 0x8 full refresh. The group masks are therefore 0x9 for FAQ, 0xa for the log tile and 0xc
     * for chat.
     */
    public long mDirtyFlags;

    public HelpScreenBodyLayoutBindingW880dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, null, null));
    }
    private HelpScreenBodyLayoutBindingW880dpImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The slots map as 0 faq, 1 reportProblem, 2 chat and 3 sendLog, as in the default body
        // binding.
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
                // Only the full-refresh bit is needed, because each group mask includes 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void setChatState(ZenvirenChatState ChatState) {
        this.mChatState = ChatState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies property listeners before scheduling the rebind that applies the change.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public final void setFaqState(FaqState FaqState) {
        this.mFaqState = FaqState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public final void setLogTileState(LogTileState LogTileState) {
        this.mLogTileState = LogTileState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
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
            // binding marks another pass instead of being lost.
            mDirtyFlags = 0;
        }
        ZenvirenChatState chatState = mChatState;
        FaqState faqState = mFaqState;
        LogTileState logTileState = mLogTileState;
        int faqStateIsVisibleInt4Int3 = 0;
        int chatStateIsVisibleViewVISIBLEViewGONE = 0;
        boolean faqStateIsVisible = false;
        int faqStateIsVisibleInt3Int2 = 0;
        int faqStateIsVisibleViewVISIBLEViewGONE = 0;
        boolean chatStateIsVisible = false;
        boolean logTileStateIsEnable = false;
        java.lang.String logTileStateTitle = null;

        // A null chat state counts as hidden, so the chat tile goes GONE. No row values are
        // derived from chat in this variant.
        if ((dirtyFlags & 0xcL) != 0) {



                if (chatState != null) {
                    // read chatState.isVisible
                    chatStateIsVisible = chatState.isVisible;
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(chatStateIsVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read chatState.isVisible ? View.VISIBLE : View.GONE
                chatStateIsVisibleViewVISIBLEViewGONE = ((chatStateIsVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // If the FAQ tile is hidden, it goes GONE, chat gets row value 3 and report-problem gets
        // 2. If it is visible, chat gets 4 and report-problem gets 3. A null FAQ state takes the
        // hidden path.
        if ((dirtyFlags & 0x9L) != 0) {



                if (faqState != null) {
                    // read faqState.isVisible
                    faqStateIsVisible = faqState.isVisible;
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(faqStateIsVisible) {
                        dirtyFlags |= 0x8a0L;
                }
                else {
                        dirtyFlags |= 0x450L;
                }
            }


                // read faqState.isVisible ? 3 : 2
                faqStateIsVisibleInt3Int2 = ((faqStateIsVisible) ? (3) : (2));
                // read faqState.isVisible ? 4 : 3
                faqStateIsVisibleInt4Int3 = ((faqStateIsVisible) ? (4) : (3));
                // read faqState.isVisible ? View.VISIBLE : View.GONE
                faqStateIsVisibleViewVISIBLEViewGONE = ((faqStateIsVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // A null log tile state leaves the title null and the send-log tile disabled.
        if ((dirtyFlags & 0xaL) != 0) {



                if (logTileState != null) {
                    // read logTileState.isEnable
                    logTileStateIsEnable = logTileState.isEnable;
                    // read logTileState.title
                    logTileStateTitle = logTileState.title;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.chat.setVisibility(chatStateIsVisibleViewVISIBLEViewGONE);
        }
        // Chat's row comes from FAQ visibility, while chat's own visibility comes from the chat
        // state. The two are set in separate groups and update independently.
        if ((dirtyFlags & 0x9L) != 0) {

            GridLayoutBindingAdapter.setLayoutRowSpec(this.chat, faqStateIsVisibleInt4Int3, 1);
            this.faq.setVisibility(faqStateIsVisibleViewVISIBLEViewGONE);
            GridLayoutBindingAdapter.setLayoutRowSpec(this.reportProblem, faqStateIsVisibleInt3Int2, 1);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.sendLog.setEnabled(logTileStateIsEnable);
            this.sendLog.setTitle(logTileStateTitle);
        }
    }

    /**
     * Every id returns false, so state reaches this binding only through the three typed setters.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
