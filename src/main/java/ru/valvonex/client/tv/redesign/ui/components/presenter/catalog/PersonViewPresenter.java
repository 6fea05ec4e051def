/*
 * Binds Person items to slim poster person cards. When a person has no image URL, the card's image
 * view is given a local placeholder icon on a colored background. Otherwise the view's defaults
 * are restored and a loading stub is shown, sized to the measured image area. The fetched image
 * then replaces the stub through a callback. The scale type and background captured in
 * onCreateView are shared fields that bind reads back when it restores a recycled view, and unbind
 * clears the image view's bitmap.
 */
package ru.valvonex.client.tv.redesign.ui.components.presenter.catalog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitItemSlimPosterPersonBinding;
import ru.valvonex.client.tv.redesign.ui.components.card.poster.person.SlimPosterPersonCardView;
import ru.valvonex.client.tv.redesign.ui.components.presenter.base.BaseCardPresenter;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.models.content.Person;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.utils.ViewUtils;

public final class PersonViewPresenter extends BaseCardPresenter {

    /**
     * Scale type of the image view in the most recently created card, reapplied on every bind that
     * loads a URL.
     */
    private ImageView.ScaleType mDefaultScaleType;
    /**
     * Constant state of the image view's original background, or null if it had none; each bind
     * builds a fresh drawable from it, so the views do not share one drawable instance.
     */
    private Drawable.ConstantState mDefaultBackground;

    public PersonViewPresenter(final Context context) {super(context);}

    @Override
    public ViewGroup onCreateView() {
        final SlimPosterPersonCardView cardView = new SlimPosterPersonCardView(mContext);
        final ImageView imageView = ((UikitItemSlimPosterPersonBinding) cardView.mBinding).personBlock.getImageView();
        mDefaultScaleType = imageView.getScaleType();
        mDefaultBackground = imageView.getBackground() == null ? null : imageView.getBackground().getConstantState();
        return cardView;
    }

    @Override
    public void onBindViewHolder(final Object item, final ViewGroup viewHolder) {
        final Person person = (Person) item;
        final SlimPosterPersonCardView personCardView = (SlimPosterPersonCardView) viewHolder;

        // This branch makes no network request. The stub animation stops and the stub is hidden
        // immediately.
        // No image of the person (PosterUtils.getPersonUrl gives null), as the TV presenter tests it.
        if (PosterUtils.getPersonUrl(person) == null) {
            ((UikitItemSlimPosterPersonBinding) personCardView.mBinding).stub.stopAnimation();

            // No avatar: show a local placeholder instead of loading an image
            ViewUtils.setViewVisible(((UikitItemSlimPosterPersonBinding) personCardView.mBinding).stub, false);

            ImageView imageView = ((UikitItemSlimPosterPersonBinding) personCardView.mBinding).personBlock.getImageView();
            // The placeholder look changes background, scale type and image, so the URL branch
            // must undo all three when the view is recycled.
            imageView.setBackgroundColor(ContextCompat.getColor(personCardView.getContext(), R.color.varna));
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setImageResource(R.drawable.ui_kit_actor_40_red);
        } else {
            String posterUrl = PosterUtils.getPersonUrl(person);

            ImageView imageView = ((UikitItemSlimPosterPersonBinding) personCardView.mBinding).personBlock.getImageView();
            // Restores the defaults in case this recycled view was last bound to a person without
            // an image.
            imageView.setScaleType(mDefaultScaleType);
            imageView.setBackground(mDefaultBackground == null ? null : mDefaultBackground.newDrawable());
            // The stub is made visible before loading and stays up until the callback hides it.
            ViewUtils.setViewVisible(((UikitItemSlimPosterPersonBinding) personCardView.mBinding).stub, true);

            ((UikitItemSlimPosterPersonBinding) personCardView.mBinding).personBlock.measure(View.MeasureSpec.makeMeasureSpec(personCardView.getLayoutParams().width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int measuredWidth = ((UikitItemSlimPosterPersonBinding) personCardView.mBinding).personBlock.getImageView().getMeasuredWidth();
            int measuredHeight = ((UikitItemSlimPosterPersonBinding) personCardView.mBinding).personBlock.getImageView().getMeasuredHeight();

            // The stub is resized to match the measured image view, so the loading placeholder
            // covers the same area as the future picture. The cast requires the stub's parent to
            // use FrameLayout params.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ((UikitItemSlimPosterPersonBinding) personCardView.mBinding).stub.getLayoutParams();
            params.width = measuredWidth;
            params.height = measuredHeight;
            ((UikitItemSlimPosterPersonBinding) personCardView.mBinding).stub.setLayoutParams(params);

            // Both outcomes, the fallback image and the loaded bitmap, stop the stub animation and
            // hide the stub, so a failed load does not leave it running.
            final ApplyImageToViewCallback callback = new ApplyImageToViewCallback(((UikitItemSlimPosterPersonBinding) personCardView.mBinding).personBlock.getImageView()) {
                @Override
                public void applyDefaultImage() {
                    super.applyDefaultImage();
                    ((UikitItemSlimPosterPersonBinding) personCardView.mBinding).stub.stopAnimation();
                    ViewUtils.setViewVisible(((UikitItemSlimPosterPersonBinding) personCardView.mBinding).stub, false);
                }

                @Override
                public void applyLoadedImage(Bitmap bitmap) {
                    super.applyLoadedImage(bitmap);
                    ((UikitItemSlimPosterPersonBinding) personCardView.mBinding).stub.stopAnimation();
                    ViewUtils.setViewVisible(((UikitItemSlimPosterPersonBinding) personCardView.mBinding).stub, false);
                }
            };
            // Gives the callback the measured size, the same values used for the stub.
            callback.initSizes(measuredWidth, measuredHeight);
            ImageFetcher.getInstance().loadImage(posterUrl, callback);
        }

        // Title and subtitle are set after either branch, so they are filled whether or not an
        // image exists.
        personCardView.setTitle(person.name);
        personCardView.setSubtitle(person.getFirstPersonTypeString());
    }

    @Override
    public void onUnbindViewHolder(final ViewGroup viewHolder) {
        // Releases the bitmap held by the image view when the card is recycled.
        ImageView img = ((UikitItemSlimPosterPersonBinding) ((SlimPosterPersonCardView) viewHolder).mBinding).personBlock.getImageView();
        ApplyImageToViewCallback.clearBitmapAndRecycle(img);
    }
}
