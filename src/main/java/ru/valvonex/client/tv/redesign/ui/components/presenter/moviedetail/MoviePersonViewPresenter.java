/*
 * Shows a Person in a SlimPosterMoviePersonCardView with the name as title and, as subtitle, the
 * title of the person type that matches the model's mPersonTypeId. If PosterUtils gives no avatar
 * URL, the image view shows a fixed icon on a colored background. Otherwise the avatar is fetched
 * at the image view's measured size, and a loading stub is sized to match. The image view's
 * default scale type and background are captured when a view is created and restored on each
 * avatar bind. This undoes what the placeholder branch did to a recycled card.
 */
package ru.valvonex.client.tv.redesign.ui.components.presenter.moviedetail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitItemSlimPosterMoviePersonBinding;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalPersonModel;
import ru.valvonex.client.tv.redesign.ui.components.card.poster.person.SlimPosterMoviePersonCardView;
import ru.valvonex.client.tv.redesign.ui.components.card.poster.person.SlimPosterMoviePersonImageCallback;
import ru.valvonex.client.tv.redesign.ui.components.presenter.base.BaseCardPresenter;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.models.content.Person;
import ru.valvonex.models.content.PersonType;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.utils.ViewUtils;

public final class MoviePersonViewPresenter extends BaseCardPresenter {

    /**
     * Holds the values from the most recently created card and is shared by every card from this
     * presenter, so all cards are assumed to start with the same defaults.
     */
    private ImageView.ScaleType mDefaultScaleType;
    private Drawable.ConstantState mDefaultBackground;

    public MoviePersonViewPresenter(final Context context) {
        super(context);
    }

    @Override
    public ViewGroup onCreateView() {
        final SlimPosterMoviePersonCardView cardView = new SlimPosterMoviePersonCardView(mContext);
        final ImageView imageView = cardView.mBinding.personBlock.getImageView();
        mDefaultScaleType = imageView.getScaleType();
        // The ConstantState is kept instead of the Drawable so that each bind can make a separate
        // drawable with newDrawable, rather than sharing one instance across views.
        mDefaultBackground = imageView.getBackground() == null ? null : imageView.getBackground().getConstantState();
        return cardView;
    }

    @Override
    public void onBindViewHolder(final Object item, final ViewGroup viewGroup) {
        final LocalPersonModel localPersonModel = (LocalPersonModel) item;
        final SlimPosterMoviePersonCardView cardView = (SlimPosterMoviePersonCardView) viewGroup;
        final Person person = localPersonModel.mModel;
        final UikitItemSlimPosterMoviePersonBinding binding = cardView.mBinding;

        // A person without an image (PosterUtils.getPersonUrl gives null) gets the placeholder. In
        // every other case the URL comes from PosterUtils.getPersonUrl.
        if (PosterUtils.getPersonUrl(person) == null) {
            // no avatar: hide the loading stub and show the placeholder icon
            binding.stub.stopAnimation();
            ViewUtils.setViewVisible(binding.stub, false);
            final ImageView imageView = binding.personBlock.getImageView();
            imageView.setBackgroundColor(ContextCompat.getColor(cardView.getContext(), R.color.varna));
            // CENTER shows the placeholder icon at its own size instead of scaling it to the view.
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setImageResource(R.drawable.ui_kit_actor_40_red);
        } else {
            final String avatarUrl = PosterUtils.getPersonUrl(person);
            final ImageView imageView = binding.personBlock.getImageView();
            // A recycled card may still carry the placeholder's CENTER scale and color background,
            // so the captured defaults are put back first.
            imageView.setScaleType(mDefaultScaleType);
            imageView.setBackground(mDefaultBackground == null ? null : mDefaultBackground.newDrawable());
            // The stub is made visible again in case this card was last bound in the placeholder
            // branch, which hid it.
            ViewUtils.setViewVisible(binding.stub, true);
            // The block is measured at the card's layout-param width exactly and with unbounded
            // height, so the image view's size is known before layout. This requires the card to
            // have layout params already.
            binding.personBlock.measure(
                    View.MeasureSpec.makeMeasureSpec(cardView.getLayoutParams().width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            final int measuredWidth = binding.personBlock.getImageView().getMeasuredWidth();
            final int measuredHeight = binding.personBlock.getImageView().getMeasuredHeight();
            // the stub takes the size of the image it stands in for
            final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.stub.getLayoutParams();
            layoutParams.width = measuredWidth;
            layoutParams.height = measuredHeight;
            binding.stub.setLayoutParams(layoutParams);
            final ApplyImageToViewCallback imageCallback = new SlimPosterMoviePersonImageCallback(cardView,
                    binding.personBlock.getImageView());
            // The decode target is the measured image size, the same size the stub was just given.
            imageCallback.initSizes(measuredWidth, measuredHeight);
            ImageFetcher.getInstance().loadImage(avatarUrl, imageCallback);
        }

        cardView.setTitle(person.name);
        cardView.setSubtitle(extractPersonSubtitle(person, localPersonModel.mPersonTypeId));
    }

    @Override
    public void onUnbindViewHolder(final ViewGroup viewGroup) {
        // Only the avatar bitmap is freed here; texts and stub state are left for the next bind to
        // overwrite.
        ApplyImageToViewCallback.clearBitmapAndRecycle(
                ((SlimPosterMoviePersonCardView) viewGroup).mBinding.personBlock
                        .getImageView());
    }

    /**
     * Returns the title of the first non-null type whose id equals typeId. It returns null when
     * the list is null or nothing matches. For example, with types of ids 3 and 6 and typeId 6, it
     * returns the second type's title.
     */
    private String extractPersonSubtitle(final Person person, final int typeId) {
        String subtitle = null;
        if (person.person_types != null) {
            StringBuilder stringBuilder = new StringBuilder();
            for (PersonType type : person.person_types) {
                if (type != null && type.id == typeId) {
                    subtitle = stringBuilder.append(type.title).toString();
                    break;
                }
            }
        }
        return subtitle;
    }
}
