/*
 * Binds the default content_card_actions_layout variant, built from a single root view. The
 * constructor maps views into a nine-slot array, keeps them in fields, clears their tags and calls
 * invalidateAll, which marks the binding dirty and requests a rebind. executeBindings later takes
 * and clears the dirty flags. When either of the low two bits was set, it pushes fixed drawables,
 * a string and visibility values into the views. No variable or observed field feeds these values.
 */
package ru.valvonex.screenfadedcontent.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.screenfadedcontent.R;
import ru.valvonex.uikit.UiKitPillarButton;
import ru.valvonex.uikit.UiKitTextView;

public class ContentCardActionsLayoutBindingImpl extends ContentCardActionsLayoutBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Puts the view with id R.id.watch_later into slot 8 of the bindings array, and the
    // constructor passes that slot on as watchLater.
    sViewsWithIds.put(R.id.watch_later, 8);
  }

  public final LinearLayout mboundView0;

  public final ImageView mboundView1;

  public final ImageView mboundView4;

  public final UiKitTextView mboundView5;

  public final View mboundView6;

  public final View mboundView7;

  /**
   * Starts at -1, but invalidateAll at the end of the constructor sets it to 0x2. Any nonzero
   * value means a rebind is pending.
   */
  public long mDirtyFlags = -1L;

  public ContentCardActionsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 9 is the length of the bindings array, slots 0 to 8, which covers the highest index the
    // private constructor reads.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private ContentCardActionsLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (UiKitPillarButton) bindings[2], (LinearLayout) bindings[3]
        , (LinearLayout) bindings[8]);
    this.download.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView4 = (ImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (UiKitTextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (View) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (View) bindings[7];
    this.mboundView7.setTag(null);
    this.upcoming.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // This overwrites the flags instead of ORing them. Bit 0x2 alone is enough, because
        // executeBindings treats any bit in 0x3 as a full rebind.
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

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so an invalidateAll that arrives while the
    // views are being written marks a new pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
      // This stays false on every pass, so the ternary below picks GONE for download, the root
      // layout and upcoming.
      boolean contentCardState_isPlaceholder = false;
      Drawable mboundView1Drawable = null;
      Drawable mboundView4Drawable = null;
      int contentCardStateIsPlaceholderViewVISIBLEViewGONE = 0;
      int downloadTextMode = 0;
      java.lang.String stringValueResource = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // These ORs change only the local copy. Of the bits they add, 0x4000 is the one read
        // later, by the 0xc000 check.
        if((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= 0x100L;
        }
        if((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= 0x11000L;
        }
        if((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= 0x4000L;
        }
        if((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= 0x10L;
        }
        if((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= 0x40040L;
        }
        if((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= 0x404L;
        }
      mboundView1Drawable = AppCompatResources.getDrawable(mboundView1.getContext(), 2131232192);
      mboundView4Drawable = AppCompatResources.getDrawable(mboundView4.getContext(), 2131232304);
      stringValueResource = mboundView5.getResources().getString(2131953809);
            contentCardStateIsPlaceholderViewVISIBLEViewGONE = contentCardState_isPlaceholder ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    // Example: after invalidateAll the copy is 0x2. That passes the 0x3 test and gains 0x4000
    // above, so 0xc000 matches and downloadTextMode gets the constant.
    if ((dirtyFlags & 0x3L) != 0 && (dirtyFlags & 0xc000L) != 0) {
      downloadTextMode = 2132019756;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.download.setEnabled(false);
      this.download.setVisibility(contentCardStateIsPlaceholderViewVISIBLEViewGONE);
      this.download.setCaption(null);
      this.download.setExtra(null);
      this.download.setPillarButtonTextMode(downloadTextMode);
      this.download.setPillarButtonStyle(0);
      this.mboundView0.setVisibility(contentCardStateIsPlaceholderViewVISIBLEViewGONE);
      this.mboundView1.setImageDrawable(mboundView1Drawable);
      this.mboundView4.setImageDrawable(mboundView4Drawable);
      TextViewBindingAdapter.setText(this.mboundView5, stringValueResource);
      this.mboundView6.setVisibility(android.view.View.VISIBLE);
      this.mboundView7.setVisibility(android.view.View.VISIBLE);
      this.upcoming.setVisibility(contentCardStateIsPlaceholderViewVISIBLEViewGONE);
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
