/*
 * Fills watch-later cards: onCreateView builds a BroadPosterCardView, and onBindViewHolder turns a
 * LocalWatchLaterModel into a stub placeholder or a poster card with title, meta subtitle,
 * duration and restriction details, and a paid-type footer. Whether the user has an active
 * subscription is read once at construction, shared by all binds, and used to choose the paid
 * type. Bind and unbind cast to BroadPosterCardView and its broad-poster binding, so they expect
 * views from this presenter's onCreateView.
 */
package ru.valvonex.client.tv.redesign.ui.components.presenter.myivi;

import android.content.Context;
import android.view.ViewGroup;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appivi.databinding.UikitItemBroadPosterBinding;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalWatchLaterModel;
import ru.valvonex.client.tv.redesign.ui.components.card.poster.BroadPosterCardView;
import ru.valvonex.client.tv.redesign.ui.components.presenter.base.BaseCardPresenter;
import ru.valvonex.client.utils.ContentUtils;
import ru.valvonex.client.utils.databinding.BindingBroadPosterBlockUtils;
import ru.valvonex.models.content.UserlistContent;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.utils.ViewUtils;

public final class WatchLaterViewPresenter extends BaseCardPresenter {

    private final StringResourceWrapper mStrings;
    /**
     * Fixed when the presenter is built; a later subscription change reaches these cards only
     * through a new presenter.
     */
    private final boolean mHasSubscription;

    public WatchLaterViewPresenter(Context context, StringResourceWrapper strings, UserController userController) {
        super(context);

        mStrings = strings;
        mHasSubscription = userController.hasActiveSubscription();
    }

    @Override
    public ViewGroup onCreateView() {
        return new BroadPosterCardView(mContext);
    }

    @Override
    public void onUnbindViewHolder(ViewGroup view) {
        ((BroadPosterCardView)view).unbind();
    }

    @Override
    public void onBindViewHolder(Object item, ViewGroup view) {
        final LocalWatchLaterModel localModel = (LocalWatchLaterModel)item;
        final BroadPosterCardView viewHolder = (BroadPosterCardView)view;

        // The stub branch clears prior content with unbind and shows only the stub. The other
        // branch shows only the poster block.
        if (localModel.mIsStub) {
            viewHolder.unbind();

            ViewUtils.setViewVisible(((UikitItemBroadPosterBinding)viewHolder.mBinding).posterBlock, false);
            ViewUtils.setViewVisible(((UikitItemBroadPosterBinding)viewHolder.mBinding).stub, true);
        } else {
            ViewUtils.setViewVisible(((UikitItemBroadPosterBinding)viewHolder.mBinding).posterBlock, true);
            ViewUtils.setViewVisible(((UikitItemBroadPosterBinding)viewHolder.mBinding).stub, false);

            // The payload is cast to UserlistContent, so a non-stub model must carry one. The
            // poster path segment is handed to the model, which builds the URL.
            final UserlistContent model = ((UserlistContent)localModel.mModel);
            final String url = model.getPosterUrl("/308x474/");
            ImageFetcher.getInstance().loadImage(url, new ApplyImageToViewCallback(((UikitItemBroadPosterBinding)viewHolder.mBinding).posterBlock.getImageView()));

            viewHolder.setTitle(model.getTitle());
            viewHolder.setSubtitle(ContentUtils.getMetaInfoWithTwoGenresString(mStrings, model));
            viewHolder.setDetails(ContentUtils.getDurationAndRestrictText(mStrings, model));

            // The paid type depends on the content and the cached subscription flag. When it is
            // null, both footer calls are skipped. Otherwise its name and style resource ids set
            // the footer text and look.
            final BindingBroadPosterBlockUtils.PaidType paidType =
                    BindingBroadPosterBlockUtils.getContentBindingPaidType(model, mHasSubscription);
            if (paidType != null) {
                final int humanNameResId = paidType.humanName;
                final int paidTypeStyleResId = paidType.style_2;
                ((UikitItemBroadPosterBinding)viewHolder.mBinding).posterBlock.setFooter(humanNameResId);
                ((UikitItemBroadPosterBinding)viewHolder.mBinding).posterBlock.setFooterStyle(paidTypeStyleResId);
            }
        }

        // Applied after either branch, so stub cards also follow the model's enabled flag.
        viewHolder.setEnabled(localModel.mIsEnabled);
    }
}
