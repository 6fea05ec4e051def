/*
 * Binds a CollectionItemState to a top-10 item: the title becomes the rounded image's content
 * description and the image URL is loaded into it through ImageViewBindings. mapBindings fills six
 * slots, with the image at 1 found by its tag and the layout, title image, title text and place at
 * 2 to 5 found by id. setState sets bit 0x1 and invalidateAll sets 0x2, and executeBindings
 * updates the image when either bit is set.
 */
package ru.valvonex.screen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.models.screen.state.CollectionItemState;
import ru.valvonex.screen.R;
import ru.valvonex.tools.view.RoundedImageView;
import ru.valvonex.uikit.UiKitAspectRatioLayout;

public class PagesTop10ItemBindingImpl extends PagesTop10ItemBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow these ids: layout 2, title_image 3, title_image_text 4, place 5; the
        // constructor passes bindings[5] as place and bindings[3] as titleImage to match the
        // base's parameter order.
        sViewsWithIds.put(R.id.layout, 2);
        sViewsWithIds.put(R.id.title_image, 3);
        sViewsWithIds.put(R.id.title_image_text, 4);
        sViewsWithIds.put(R.id.place, 5);
    }

    public long mDirtyFlags = -1L;

    public PagesTop10ItemBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private PagesTop10ItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[1]
            , (UiKitAspectRatioLayout) bindings[2]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[4]
            );
        // The image's mapping tag is cleared, but the root is then given the tag
        // "item_with_text_badges" instead of null, so getTag on the item root returns that string
        // after construction.
        this.image.setTag(null);
        ((FrameLayout) bindings[0]).setTag("item_with_text_badges");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigned, not ORed, because 0x2 already forces both the content description and the
            // image to rebind.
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

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (62 == variableId) {
            setState((CollectionItemState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setState(@Nullable CollectionItemState state) {
        this.mState = state;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stateTitle = null;
        String stateImageUrl = null;
        CollectionItemState state = this.mState;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null state leaves the title and URL null; both still go to the image, so the
            // content description is set to null and setImageUrl receives null.
            if (state != null) {
                // read state.title
                stateTitle = state.title;
                // read state.imageUrl
                stateImageUrl = state.imageUrl;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                // The title serves as the image's content description, the text that accessibility
                // services read for this item.
                image.setContentDescription(stateTitle);
            }
            ImageViewBindings.setImageUrl(stateImageUrl, this.image);
        }
    }
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
