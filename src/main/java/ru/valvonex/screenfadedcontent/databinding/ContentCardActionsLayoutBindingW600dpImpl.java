/*
 * Binds the w600dp-folder variant of content_card_actions_layout from one or more root views,
 * mapped into a shared six-slot array. The constructor keeps and untags the views, stores this
 * binding under a keyed tag on every root and calls invalidateAll to request the first pass.
 * executeBindings writes fixed drawables and a string, and it hides download, upcoming and
 * watchLater through one shared visibility value. It reads upcoming's grid column span from an
 * integer resource.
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
import ru.valvonex.screenfadedcontent.R;
import ru.valvonex.uikit.UiKitPillarButton;
import ru.valvonex.uikit.UiKitTextView;

public class ContentCardActionsLayoutBindingW600dpImpl extends ContentCardActionsLayoutBinding {
  public final ImageView mboundView1;

  public final ImageView mboundView4;

  public final UiKitTextView mboundView5;

  public long mDirtyFlags = -1L;

  public ContentCardActionsLayoutBindingW600dpImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] roots) {
    this(bindingComponent, roots, mapAllBindings(bindingComponent, roots));
  }

  // all roots are mapped into one shared bindings array
  private static Object[] mapAllBindings(DataBindingComponent bindingComponent, View[] roots) {
    return mapBindings(bindingComponent, roots, 6, null, null);
  }

  private ContentCardActionsLayoutBindingW600dpImpl(DataBindingComponent bindingComponent,
      View[] roots, Object[] bindings) {
    // watchLater is slot 0 and roots[0] becomes the binding's root, so roots must hold at least
    // one view.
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
            // Every root maps back to this binding through the keyed tag, not only roots[0].
            view.setTag(2131362336, this);
        }
    }
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 alone makes executeBindings run its whole 0x3 block.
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
    // Because the flags are cleared under the lock, hasPendingBindings reports false during the
    // pass unless a new invalidateAll arrives.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
      Drawable mboundView1Drawable = null;
      Drawable mboundView4Drawable = null;
      java.lang.String stringValueResource = null;

    int integerUpcomingColumnSpec = 0;
    // One value drives the visibility of all three actions. The block below sets it to GONE, and
    // download, upcoming and watchLater all receive it.
    int actionsVisibility = 0;
    int downloadTextMode = 0;
    if ((dirtyFlags & 0x3L) != 0) {
        if((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= 0x400L;
        }
        if((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= 0x1000L;
        }
        if((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= 0x4000L;
        }
        if((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= 0x40L;
        }
        if((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= 0x10100L;
        }
        if((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= 0x14L;
        }
      mboundView1Drawable = AppCompatResources.getDrawable(mboundView1.getContext(), 2131232192);
      mboundView4Drawable = AppCompatResources.getDrawable(mboundView4.getContext(), 2131232304);
      stringValueResource = mboundView5.getResources().getString(2131953809);
      // This is read from the upcoming view's resources on each pass, so the span follows
      // R.integer.content_card_actions_upcoming_column_spec for that view's current configuration.
      integerUpcomingColumnSpec = upcoming.getResources().getInteger(R.integer.content_card_actions_upcoming_column_spec);
      actionsVisibility = View.GONE;
    }
    // Whenever the 0x3 block ran, the 0x4000 it added satisfies this 0xc000 test. Every full pass
    // therefore gives downloadTextMode the constant, although download is hidden in that same
    // pass.
    if ((dirtyFlags & 0x3L) != 0 && (dirtyFlags & 0xc000L) != 0) {
      downloadTextMode = 2132019756;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.download.setEnabled(false);
      this.download.setVisibility(actionsVisibility);
      this.download.setCaption(null);
      this.download.setExtra(null);
      this.download.setPillarButtonTextMode(downloadTextMode);
      this.download.setPillarButtonStyle(0);
      this.mboundView1.setImageDrawable(mboundView1Drawable);
      this.mboundView4.setImageDrawable(mboundView4Drawable);
      TextViewBindingAdapter.setText(this.mboundView5, stringValueResource);
      this.upcoming.setVisibility(actionsVisibility);
      GridLayoutBindingAdapter.setLayoutColumnSpec(this.upcoming, integerUpcomingColumnSpec, 0);
      this.watchLater.setVisibility(actionsVisibility);
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
