/*
 * Binds a MetaGenreItemState to a genre view that is also the layout root. setState or
 * invalidateAll marks dirty bits and requests a rebind. executeBindings takes and clears the bits
 * under the lock, then reads title, icon, checked flag and image URL and sets them on the view. It
 * loads the image through the shared ImageFetcher, whose callback applies the result to the view's
 * image view.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.models.screen.state.MetaGenreItemState;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;

public class MetaGenreItemLayoutBindingImpl extends MetaGenreItemLayoutBinding {

  /**
   * Bit 0x1 marks a new state and 0x2 a full invalidate; either bit in the 0x3 mask starts a pass.
   */
  public long mDirtyFlags = -1L;

  public MetaGenreItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1,null, null));
  }

  private MetaGenreItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ru.valvonex.client.screens.view.genreview.SubscriptionMetaGenreView) bindings[0] //root
        );
    this.metaGenre.setTag(null);
    setRootTag(root);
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
      return mDirtyFlags != 0;
    }
  }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only id 62, the id setState notifies; other ids return false and leave the state
        // unchanged.
        if (62 == variableId) {
            setState((MetaGenreItemState) variable);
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
  public final void setState(@Nullable MetaGenreItemState State) {
    this.mState = State;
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
    // mState is read once into a local, so every field below comes from the same object even if
    // setState runs during the pass.
    ru.valvonex.models.screen.state.MetaGenreItemState State = mState;
    java.lang.String State_icon = null;
    java.lang.String State_title = null;
    boolean State_isChecked = false;
    java.lang.String State_imageUrl = null;
    boolean agStateIconNotNull = false;

    if ((dirtyFlags & 0x3L) != 0) {

      // With a null state all four reads keep their defaults, so the view gets a null title and
      // icon, is unchecked, and takes the null-URL branch.
      if (State != null) {
        // read State.icon
        State_icon = State.icon;
        // read State.title
        State_title = State.title;
        // read State.isChecked
        State_isChecked = State.isChecked;
        // read State.imageUrl
        State_imageUrl = State.imageUrl;
      }

      // hasIcon follows the icon alone: an icon name of "star" gives true, while a null icon,
      // including the null-state case, gives false.
      agStateIconNotNull = (State_icon != null);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // update metaGenre.title
      this.metaGenre.setTitle(State_title);
      // update metaGenre.hasIcon
      this.metaGenre.setHasIcon(agStateIconNotNull);
      // update metaGenre.iconName
      this.metaGenre.setIconName(State_icon);
      // update metaGenre.checked
      this.metaGenre.setChecked(State_isChecked);
      // update metaGenre.imageUrl
      if (State_imageUrl != null) {
        // The load starts only for a non-null URL. With a null URL, a load still running for the
        // previous item is dropped, and without an icon the image view is cleared in this pass.
        ImageFetcher.getInstance().loadImage(State_imageUrl, new ApplyImageToViewCallback(metaGenre.getImageView()));
      } else {
        metaGenre.getImageView().setTag(null);
        if (!agStateIconNotNull) {
          metaGenre.getImageView().setImageDrawable(null);
        }
      }
    }
  }
}
