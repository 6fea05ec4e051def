/*
 * Binds the w392dp-folder variant of content_card_actions_layout, which takes an array of root
 * views. All roots are mapped into one six-slot array. The constructor keeps and untags the views,
 * stores itself under a keyed tag on every root and calls invalidateAll. executeBindings then
 * writes fixed drawables and a string, hides download, upcoming and watchLater, and sets grid
 * column spans for download and upcoming through GridLayoutBindingAdapter.
 */
package ru.valvonex.screenfadedcontent.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.client.screens.bindingutils.GridLayoutBindingAdapter;
import ru.valvonex.uikit.UiKitPillarButton;
import ru.valvonex.uikit.UiKitTextView;

public class ContentCardActionsLayoutBindingW392dpImpl extends ContentCardActionsLayoutBinding {
  public final ImageView mboundView1;

  public final ImageView mboundView4;

  public final UiKitTextView mboundView5;

  public long mDirtyFlags = -1L;

  public ContentCardActionsLayoutBindingW392dpImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    // Java requires the this() call to come first, and its arguments cannot use the instance. A
    // static helper therefore builds the bindings array as an argument expression.
    this(bindingComponent, roots, mapAllBindings(bindingComponent, roots));
  }

  // all roots are mapped into one shared bindings array
  private static Object[] mapAllBindings(DataBindingComponent bindingComponent, View[] roots) {
    // Six slots, indices 0 to 5, and no id table. The private constructor reads all six.
    return mapBindings(bindingComponent, roots, 6, null, null);
  }

  private ContentCardActionsLayoutBindingW392dpImpl(DataBindingComponent bindingComponent,
      View[] roots, Object[] bindings) {
    // Unlike the default variant, watchLater comes from slot 0, and the first root becomes the
    // binding's root.
    super(bindingComponent, roots[0], 0, (UiKitPillarButton) bindings[2], (LinearLayout) bindings[3]
        , (LinearLayout) bindings[0]);
    this.download.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView4 = (ImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (UiKitTextView) bindings[5];
    this.mboundView5.setTag(null);
    this.upcoming.setTag(null);
    this.watchLater.setTag(null);
    {
        final int length = roots.length;
        for (int i = 0; i < length; i++) {
            final View view = roots[i];
            // Each root, not only the first, stores this binding under the same tag key, so a
            // lookup from any root finds this object.
            view.setTag(2131362336, this);
        }
    }
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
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
    synchronized(this) {
        // The flags are copied and cleared under the lock, so a request that arrives during the
        // pass starts a fresh one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
      Drawable mboundView1Drawable = null;
      Drawable mboundView4Drawable = null;
      java.lang.String stringValueResource = null;

    // The visibilities and column spans stay zero until the 0x3 block sets them. The write block
    // has the same condition, so it never uses the zeros.
    int downloadVisibility = 0;
    int upcomingVisibility = 0;
    int watchLaterVisibility = 0;
    int upcomingColumnSpec = 0;
    int downloadColumnSpec = 0;
    int downloadTextMode = 0;
    if ((dirtyFlags & 0x3L) != 0) {
        if((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= 0x1000L;
        }
        if((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= 0x4000L;
        }
        if((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= 0x10000L;
        }
        if((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= 0x10L;
        }
        if((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= 0x40400L;
        }
        if((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= 0x144L;
        }
      mboundView1Drawable = AppCompatResources.getDrawable(mboundView1.getContext(), 2131232192);
      mboundView4Drawable = AppCompatResources.getDrawable(mboundView4.getContext(), 2131232304);
      stringValueResource = mboundView5.getResources().getString(2131953809);
      downloadVisibility = View.GONE;
      // upcoming spans 3 columns and download spans 5. Each value goes to setLayoutColumnSpec with
      // 0 as the last argument.
      upcomingColumnSpec = 3;
      downloadColumnSpec = 5;
      watchLaterVisibility = View.GONE;
      upcomingVisibility = View.GONE;
    }
    // Here the later test is 0x30000, which the 0x10000 added above matches. After invalidateAll's
    // 0x2, downloadTextMode is therefore set too.
    if ((dirtyFlags & 0x3L) != 0 && (dirtyFlags & 0x30000L) != 0) {
      downloadTextMode = 2132019756;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.download.setEnabled(false);
      this.download.setVisibility(downloadVisibility);
      this.download.setCaption(null);
      this.download.setExtra(null);
      this.download.setPillarButtonTextMode(downloadTextMode);
      this.download.setPillarButtonStyle(0);
      GridLayoutBindingAdapter.setLayoutColumnSpec(this.download, downloadColumnSpec, 0);
      this.mboundView1.setImageDrawable(mboundView1Drawable);
      this.mboundView4.setImageDrawable(mboundView4Drawable);
      TextViewBindingAdapter.setText(this.mboundView5, stringValueResource);
      this.upcoming.setVisibility(upcomingVisibility);
      GridLayoutBindingAdapter.setLayoutColumnSpec(this.upcoming, upcomingColumnSpec, 0);
      this.watchLater.setVisibility(watchLaterVisibility);
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
