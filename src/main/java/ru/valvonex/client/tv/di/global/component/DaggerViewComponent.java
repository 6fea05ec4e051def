/*
 * Injects views from a PresenterComponentNew. The builder requires that component, initialize
 * stores it, and each inject method copies values from it into the view's fields. Nothing is
 * cached here. With DaggerPresenterComponentNew, repeated injections get the same presenter
 * instances, while strings, drawables and time are asked of the main component each time.
 */
package ru.valvonex.client.tv.di.global.component;

import dagger.internal.Preconditions;

import ru.valvonex.client.tv.presentation.widget.ConnectionLostViewImpl;
import ru.valvonex.client.tv.redesign.ui.fragment.moviedetail.MovieDetailFragment;

public final class DaggerViewComponent implements ViewComponent {
  private PresenterComponentNew presenterComponentNew;

  private DaggerViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.presenterComponentNew = builder.presenterComponentNew;
  }

  @Override
  public final void inject(ConnectionLostViewImpl connectionLostView) {
    // Throws NullPointerException with this message if the component returns null, and the field
    // is then left unassigned.
    connectionLostView.mConnectionLostPresenter = Preconditions.checkNotNull(
        presenterComponentNew.connectionLostPresenter(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final void inject(MovieDetailFragment movieDetailFragment) {
    // The fields are set in this order. If a getter returns null, the fields before it stay
    // assigned and the rest are skipped.
    movieDetailFragment.mPresenter = Preconditions.checkNotNull(
        presenterComponentNew.movieDetailPresenter(),
        "Cannot return null from a non-@Nullable component method");
    movieDetailFragment.mTime = Preconditions.checkNotNull(
        presenterComponentNew.time(),
        "Cannot return null from a non-@Nullable component method");
    movieDetailFragment.mStrings = Preconditions.checkNotNull(
        presenterComponentNew.strings(),
        "Cannot return null from a non-@Nullable component method");
    movieDetailFragment.mDrawables = Preconditions.checkNotNull(
        presenterComponentNew.drawables(),
        "Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    PresenterComponentNew presenterComponentNew;

    private Builder() {
    }

    public final ViewComponent build() {
      // Unlike the presenter builder, this one has no default, so a missing component fails at
      // build time.
      if (presenterComponentNew == null) {
        throw new IllegalStateException(PresenterComponentNew.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerViewComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException and returns the builder for chaining.
     */
    public final Builder presenterComponentNew(PresenterComponentNew presenterComponentNew) {
      this.presenterComponentNew = Preconditions.checkNotNull(presenterComponentNew);
      return this;
    }
  }
}
