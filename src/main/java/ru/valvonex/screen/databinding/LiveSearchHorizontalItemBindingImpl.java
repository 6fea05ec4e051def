/*
 * Binds a LiveSearchHorizontalItemState onto one slim poster block, which is also the layout root.
 * setState or invalidateAll marks dirty bits and requests a rebind. executeBindings then takes and
 * clears the bits under the lock and copies every state field into locals. It writes them all to
 * the poster, partly through the ImageViewBindings and UiKitSlimPosterBlockBindings helpers. Every
 * dirty pass rewrites every bound poster property, so none keeps a value from an earlier state.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.bindingutils.UiKitSlimPosterBlockBindings;
import ru.valvonex.models.screen.state.LiveSearchHorizontalItemState;

public class LiveSearchHorizontalItemBindingImpl extends LiveSearchHorizontalItemBinding {

  /**
   * Bit 0x1 marks a new state and 0x2 a full invalidate; starting at -1 keeps all bits set until
   * the constructor's invalidateAll sets 0x2.
   */
  public long mDirtyFlags = -1L;

  public LiveSearchHorizontalItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1,null, null));
  }

  private LiveSearchHorizontalItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ru.valvonex.uikit.poster.UiKitSlimPosterBlock) bindings[0] //root
        );
    this.poster.setTag(null);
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
        // Only id 62, the same id setState notifies, is accepted; any other id returns false
        // without touching the state.
        if (62 == variableId) {
            setState((LiveSearchHorizontalItemState) variable);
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
  public final void setState(@Nullable LiveSearchHorizontalItemState State) {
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
    java.lang.String State_posterPlateTextBadge = null;
    ru.valvonex.models.screen.state.LiveSearchHorizontalItemState State = mState;
    java.lang.String State_title = null;
    java.lang.String State_title_1 = null;
    java.lang.String State_posterPlateUrl = null;
    java.lang.String State_posterUrl = null;
    // These defaults double as the values for a null state: URLs, titles and badges become null,
    // age rating and plate composition 0, and the plate is turned off.
    boolean State_isPosterPlate = false;
    int State_posterPlateComposition = 0;
    int State_ageRating = 0;
    ru.valvonex.models.screen.PosterFooter State_posterFooter = null;
    ru.valvonex.models.screen.TextBadge State_textBadge = null;

    // The read block and the write block test the same 0x3 mask, so a pass with neither bit set
    // skips reading and writing alike.
    if ((dirtyFlags & 0x3L) != 0) {

      // Title is read into two locals because it feeds two properties, the content description and
      // the visible title.
      if (State != null) {
        // read State.posterPlateTextBadge
        State_posterPlateTextBadge = State.posterPlateTextBadge;
        // read State.title
        State_title = State.title;
        // read State.title
        State_title_1 = State.title;
        // read State.posterPlateUrl
        State_posterPlateUrl = State.posterPlateUrl;
        // read State.posterUrl
        State_posterUrl = State.posterUrl;
        // read State.isPosterPlate
        State_isPosterPlate = State.isPosterPlate;
        // read State.posterPlateComposition
        State_posterPlateComposition = State.posterPlateComposition;
        // read State.ageRating
        State_ageRating = State.ageRating;
        // read State.posterFooter
        State_posterFooter = State.posterFooter;
        // read State.textBadge
        State_textBadge = State.textBadge;
      }
    }
    // Two ImageViewBindings.setImageUrl overloads are used: one takes the poster block and the
    // main poster URL, the other takes the plate URL and the poster's plate image view.
    if ((dirtyFlags & 0x3L) != 0) {

      // update poster.contentDescription
      if (android.os.Build.VERSION.SDK_INT >= 4) {
        this.poster.setContentDescription(State_title);
      }
      // update poster.ageRating
      this.poster.setAgeRating(State_ageRating);
      // update UiKitSlimPosterBlock.imageUrl
      ru.valvonex.client.screens.bindingutils.ImageViewBindings.setImageUrl(this.poster, State_posterUrl);
      // update UiKitSlimPosterBlock.posterPlateComposition
      this.poster.setPosterPlateComposition(State_posterPlateComposition);
      // update poster.posterPlateImageView
      ru.valvonex.client.screens.bindingutils.ImageViewBindings.setImageUrl(State_posterPlateUrl, this.poster.getPosterPlateImageView());
      // update UiKitSlimPosterBlock.paidTypeSubtitle
      UiKitSlimPosterBlockBindings.setPaidTypeSubtitle(this.poster, State_posterFooter);
      // update UiKitSlimPosterBlock.textBadge
      ru.valvonex.client.screens.bindingutils.ImageViewBindings.setTextBadge(this.poster, State_textBadge);
      // update UiKitSlimPosterBlock.posterPlateTextBadge
      this.poster.setPosterPlateTextBadge(State_posterPlateTextBadge);
      // update poster.title
      this.poster.setTitle(State_title_1);
      // update poster.usePosterPlate
      this.poster.setUsePosterPlate(State_isPosterPlate);
    }
  }
}
