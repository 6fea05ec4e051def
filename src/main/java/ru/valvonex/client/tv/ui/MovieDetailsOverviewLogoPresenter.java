/*
 * Supplies the poster view for a full-width details overview row: poster-sized, center-cropped,
 * showing a placeholder until the row's image is bound. On creation it takes any pending
 * shared-element name from MainActivity.TransitionHelper, clears it there and keeps it in this
 * presenter, then gives it to the image view as its transition name. Binding shows the row's
 * drawable and then informs the parent row presenter, through the parent references stored on the
 * holder.
 */
package ru.valvonex.client.tv.ui;

import android.content.res.Resources;
import androidx.leanback.widget.DetailsOverviewLogoPresenter;
import androidx.leanback.widget.DetailsOverviewRow;
import androidx.leanback.widget.FullWidthDetailsOverviewRowPresenter;
import androidx.leanback.widget.Presenter;
import androidx.core.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ru.valvonex.client.R;
import ru.valvonex.client.tv.activity.MainActivity;

public class MovieDetailsOverviewLogoPresenter extends DetailsOverviewLogoPresenter {

    /**
     * Keeps the last name taken from the helper, so holders created after the helper is cleared
     * still get the same transition name.
     */
    private String mSharedElementName;

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        final ImageView imageView = (ImageView) LayoutInflater.from(parent.getContext()).inflate(R.layout.lb_fullwidth_details_overview_logo, parent, false);
        final Resources res = parent.getResources();
        imageView.setLayoutParams(new ViewGroup.MarginLayoutParams(
                res.getDimensionPixelSize(R.dimen.tv_poster_width),
                res.getDimensionPixelSize(R.dimen.tv_poster_height)));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.bg_video_grid_poster);
        // The name is consumed once: the helper is set back to null, so a later read returns null
        // until a new name is set.
        final String transitionName = MainActivity.TransitionHelper.getInstance().getSharedElementName();
        if (transitionName != null) {
            mSharedElementName = transitionName;
            MainActivity.TransitionHelper.getInstance().setSharedElementName(null);
        }
        if (mSharedElementName != null) {
            ViewCompat.setTransitionName(imageView, mSharedElementName);
        }
        return new DetailsViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        DetailsOverviewRow row = (DetailsOverviewRow) item;
        ImageView imageView = (ImageView) viewHolder.view;
        // A null drawable on the row clears the placeholder as well.
        imageView.setImageDrawable(row.getImageDrawable());
        DetailsViewHolder vh = (DetailsViewHolder) viewHolder;
        // Tells the parent full-width row presenter that the logo has been bound, using the parent
        // presenter and holder recorded on this view holder.
        vh.getParentPresenter().notifyOnBindLogo(vh.getParentViewHolder());
    }

    /**
     * Exposes the protected parent fields of the base logo view holder; the presenter is not a
     * subclass of that holder, so it could not read them otherwise.
     */
    private static class DetailsViewHolder extends ViewHolder {

        public DetailsViewHolder(View view) {
            super(view);
        }

        public FullWidthDetailsOverviewRowPresenter getParentPresenter() {
            return mParentPresenter;
        }

        public FullWidthDetailsOverviewRowPresenter.ViewHolder getParentViewHolder() {
            return mParentViewHolder;
        }
    }
}
