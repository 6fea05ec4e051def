/*
 * Binds a creator medallion's six views to a MedallionBlockItemState. setState stores the state
 * and raises flag 0x1, and invalidateAll sets flag 0x2. Either call requests a rebind.
 * executeBindings takes the flags under the lock and clears them. On either flag it sets the texts
 * and shows either the photo or the placeholder, and on 0x2 alone it also enables the click
 * transformer on the body.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.client.screens.bindingutils.ViewBindings;
import ru.valvonex.models.screen.state.contentcard.MedallionBlockItemState;
import ru.valvonex.tools.view.RoundedImageView;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.utils.ViewUtils;

/**
 * Binding for a creator medallion: title and subtitle from the state, and either the photo or the
 * no-photo placeholder.
 */
public class ContentCardMedallionCreatorItemLayoutBindingImpl extends ContentCardMedallionCreatorItemLayoutBinding  {

    /**
     * mapBindings looks for six views. The null id map means every view is found by its binding
     * tag.
     */
    public ContentCardMedallionCreatorItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }
    private ContentCardMedallionCreatorItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the body, 1 the photo, 2 the title, 3 the subtitle, 4 the placeholder and 5
        // its icon.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (RoundedImageView) bindings[1]
            , (UiKitTextView) bindings[3]
            , (UiKitTextView) bindings[2]
            , (ImageView) bindings[5]
            , (View) bindings[4]
            );
        // These views were located by tag. Once the fields hold them their tags are cleared, and
        // setRootTag then ties the root to this binding.
        this.medallionCreatorBody.setTag(null);
        this.medallionCreatorImage.setTag(null);
        this.medallionCreatorSubtitle.setTag(null);
        this.medallionCreatorTitle.setTag(null);
        this.noPersonPhotoIcon.setTag(null);
        this.noPersonPhotoLayout.setTag(null);
        setRootTag(root);
        // The constructor ends by invalidating, so the first binding pass runs with 0x2 and
        // applies everything, including the click transformer.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed. Dropping a pending 0x1 loses nothing,
                // because 0x2 passes the same 0x3 check.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The flags are read under the same lock that writers take, so a value set by another
        // thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setState(MedallionBlockItemState state) {
        // The state is written outside the lock. executeBindings reads mState after taking the
        // flags, so it binds the latest state.
        this.mState = state;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The id notified here is the same 62 that setVariable matches.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller that this binding has no such variable.
        if (62 == variableId) {
            setState((MedallionBlockItemState) variable);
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
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset happen together. A setState that arrives afterwards raises 0x1 again and
        // gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stateTitle = null;
        String stateSubtitle = null;
        String stateImageUrl = null;
        boolean stateIsShowNoPersonPhoto = false;
        MedallionBlockItemState state = mState;

        // A null state leaves both texts and the URL null and isShowNoPersonPhoto false. The photo
        // view is then shown with a null URL.
        if ((dirtyFlags & 0x3L) != 0) {
                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                    // read state.subtitle
                    stateSubtitle = state.subtitle;
                    // read state.imageUrl
                    stateImageUrl = state.imageUrl;
                    // read state.isShowNoPersonPhoto
                    stateIsShowNoPersonPhoto = state.isShowNoPersonPhoto;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.medallionCreatorTitle, stateTitle);
            TextViewBindingAdapter.setText(this.medallionCreatorSubtitle, stateSubtitle);
            // Exactly one of the photo and the placeholder is visible.
            ViewUtils.setViewVisible(this.medallionCreatorImage, !stateIsShowNoPersonPhoto);
            ViewUtils.setViewVisible(this.noPersonPhotoLayout, stateIsShowNoPersonPhoto);
            // The URL is applied only when the photo is shown. While the placeholder is up, the
            // image view keeps whatever it last displayed.
            if (!stateIsShowNoPersonPhoto) {
                ImageViewBindings.setImageUrl(this.medallionCreatorImage, stateImageUrl);
            }
        }
        // Runs only for 0x2, meaning the first pass or invalidateAll. After setState alone the
        // flags are 0x1, and 0x1 & 0x2 = 0 skips this.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindings.setUseClickTransformer(this.medallionCreatorBody, true);
        }
    }
    // flag 0x1 marks a state change, flag 0x2 the initial full binding
    public long mDirtyFlags = 0xffffffffffffffffL;
}
