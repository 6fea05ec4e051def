/*
 * Holds the views of a movie detail screen: a progress bar, a background image, a TextureView
 * inside an AspectRatioFrameLayout, a set of UiKitTextView fields for title, ratings, series and
 * movie info and subtitle, and a HorizontalGridView of actions. The constructor resolves all
 * thirteen, plus the RelativeLayout root, in one mapBindings pass and exposes them as public
 * fields. With no bound expressions, invalidateAll and executeBindings only raise and clear the
 * single dirty flag that hasPendingBindings reports.
 */
package ru.valvonex.client.appivi.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;
import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.UiKitTextView;

public final class FragmentSimpleMovieDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot indexes run 1 to 13 in the order listed below; slot 0 is the root, which needs no id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.background, 2);
        sViewsWithIds.put(R.id.aspectRatioLayout, 3);
        sViewsWithIds.put(R.id.surface_view, 4);
        // The text view ids come from ru.valvonex.client.R while the others come from the app's own R.
        // Moving a view between resource sets means changing which R is named here.
        sViewsWithIds.put(ru.valvonex.client.R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.llDetailInfo, 6);
        sViewsWithIds.put(ru.valvonex.client.R.id.tvIviRating, 7);
        sViewsWithIds.put(ru.valvonex.client.R.id.tvIviRatingTenth, 8);
        sViewsWithIds.put(ru.valvonex.client.R.id.tvKinopoiskRating, 9);
        sViewsWithIds.put(ru.valvonex.client.R.id.tvSerialInfo, 10);
        sViewsWithIds.put(ru.valvonex.client.R.id.tvMovieInfo, 11);
        sViewsWithIds.put(ru.valvonex.client.R.id.tvSubtitle, 12);
        sViewsWithIds.put(R.id.actionsContainer, 13);
    }
    // views
    public final HorizontalGridView actionsContainer;
    public final AspectRatioFrameLayout aspectRatioLayout;
    public final ImageView background;
    public final LinearLayout llDetailInfo;
    public final ProgressBar progressBar;
    public final RelativeLayout root;
    public final TextureView surfaceView;
    public final UiKitTextView tvIviRating;
    public final UiKitTextView tvIviRatingTenth;
    public final UiKitTextView tvKinopoiskRating;
    public final UiKitTextView tvMovieInfo;
    public final UiKitTextView tvSerialInfo;
    public final UiKitTextView tvSubtitle;
    public final UiKitTextView tvTitle;

    // runtime
    private long mDirtyFlags = -1;

    public FragmentSimpleMovieDetailBinding(final DataBindingComponent bindingComponent,
            final View root) {
        super(bindingComponent, root, 0);
        // The 14 slots are the root plus the thirteen ids; for example
        // ru.valvonex.client.R.id.tvTitle lands in slot 5 and is read back as bindings[5] for
        // tvTitle.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.actionsContainer = (HorizontalGridView) bindings[13];
        this.aspectRatioLayout = (AspectRatioFrameLayout) bindings[3];
        this.background = (ImageView) bindings[2];
        this.llDetailInfo = (LinearLayout) bindings[6];
        this.progressBar = (ProgressBar) bindings[1];
        // Here root is the field; in setRootTag(root) below, the constructor parameter of the same
        // name shadows it.
        this.root = (RelativeLayout) bindings[0];
        // Clears the plain tag on the root view before setRootTag links this binding to it.
        this.root.setTag(null);
        this.surfaceView = (TextureView) bindings[4];
        this.tvIviRating = (UiKitTextView) bindings[7];
        this.tvIviRatingTenth = (UiKitTextView) bindings[8];
        this.tvKinopoiskRating = (UiKitTextView) bindings[9];
        // Fields are assigned in name order, not slot order, so tvMovieInfo takes slot 11 and
        // tvSerialInfo slot 10; keep each index matched to the static block when adding a view.
        this.tvMovieInfo = (UiKitTextView) bindings[11];
        this.tvSerialInfo = (UiKitTextView) bindings[10];
        this.tvSubtitle = (UiKitTextView) bindings[12];
        this.tvTitle = (UiKitTextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the binding has no variables; requestRebind then
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
