/*
 * Exposes the views of a TV channel card: a CardView root holding an image, a progress bar, a
 * LinearLayout castInfo, and title and timeAndGenre text views. The constructor takes each view
 * from the six-slot array that mapBindings returns, clears the root's tag, attaches the binding to
 * the root and schedules a pass. That pass only resets the dirty flag, because no data is bound.
 * The flag is read and written under the instance lock.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.CustomFontTextView;

public final class TvChannelMainItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout castInfo;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Private, so outside code gets no field for the card itself, only for its children.
     */
    @NonNull
    private final CardView rootCard;
    @NonNull
    public final CustomFontTextView timeAndGenre;
    @NonNull
    public final CustomFontTextView title;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        TvChannelMainItemBinding.sViewsWithIds.put(R.id.image, 1);
        TvChannelMainItemBinding.sViewsWithIds.put(R.id.progress_bar, 2);
        TvChannelMainItemBinding.sViewsWithIds.put(R.id.cast_info, 3);
        TvChannelMainItemBinding.sViewsWithIds.put(ru.valvonex.client.R.id.title, 4);
        // Slots 1 to 5 plus the root in slot 0 make the size of 6 passed to mapBindings.
        TvChannelMainItemBinding.sViewsWithIds.put(R.id.time_and_genre, 5);
    }

    public TvChannelMainItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // For example, R.id.time_and_genre was given slot 5, so timeAndGenre reads bindings[5].
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, TvChannelMainItemBinding.sIncludes, TvChannelMainItemBinding.sViewsWithIds);
        this.castInfo = (LinearLayout) bindings[3];
        this.image = (ImageView) bindings[1];
        this.rootCard = (CardView) bindings[0];
        // The card was located through its tag in slot 0; the tag is removed once the view is
        // held.
        this.rootCard.setTag((Object) null);
        this.progressBar = (ProgressBar) bindings[2];
        this.timeAndGenre = (CustomFontTextView) bindings[5];
        this.title = (CustomFontTextView) bindings[4];
        this.setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules a pass; because executeBindings only clears the flag, no view changes as a
        // result.
        this.requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings runs.
     */
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The binding registered zero observable fields, so every change notification is declined.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
