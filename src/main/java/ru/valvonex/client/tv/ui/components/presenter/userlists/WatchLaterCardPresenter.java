/*
 * Binds LocalWatchLaterModel items to broad poster cards in a list. onCreateView makes a fresh
 * card. onBindViewHolder fills it from the model's UserlistContent: poster image, title, a
 * meta-info subtitle, a duration and restriction line, and a paid badge chosen with the
 * subscription controller. It then applies the item's enabled flag. onUnbindViewHolder releases
 * the card through unbind(). The injected strings and subscription controller are shared by every
 * bind this presenter performs.
 */
package ru.valvonex.client.tv.ui.components.presenter.userlists;

import android.content.Context;
import android.view.ViewGroup;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter;
import ru.valvonex.client.tv.presentation.model.common.LocalWatchLaterModel;
import ru.valvonex.client.tv.ui.components.card.poster.BroadPosterEvenCardView;
import ru.valvonex.client.utils.ContentUtils;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.client.utils.databinding.BindingBroadPosterBlockUtils;
import ru.valvonex.models.content.UserlistContent;
import ru.valvonex.models.screen.PosterFooter;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Пресентер для вывода фильма в плиточном стиле с постером в виде широкого квадрата
 */
public class WatchLaterCardPresenter extends BaseCardPresenter<BroadPosterEvenCardView, LocalWatchLaterModel> {
    /**
     * Localized text source used for the subtitle, the details line and the paid badge on every
     * card.
     */
    public final StringResourceWrapper mStrings;
    /**
     * Consulted on each bind to pick the paid footer, so a badge reflects subscription state at
     * bind time and changes only on the next rebind.
     */
    public final SubscriptionController mSubscriptionController;

    @Inject
    public WatchLaterCardPresenter(Context context, StringResourceWrapper strings, SubscriptionController subscriptionController) {
        super(context);
        mStrings = strings;
        mSubscriptionController = subscriptionController;
    }

    @Override
    public final BroadPosterEvenCardView onCreateView() {
        // Returns a new card on each call; the presenter keeps no reference to created cards.
        return new BroadPosterEvenCardView(getContext(), 2, 0.0F);
    }

    @Override
    public final void onBindViewHolder(ViewGroup view, Object model) {
        // Both casts assume the host passes a card from onCreateView and a LocalWatchLaterModel
        // item. Any other type throws ClassCastException here.
        final BroadPosterEvenCardView card = (BroadPosterEvenCardView) view;
        final LocalWatchLaterModel watchLaterData = (LocalWatchLaterModel) model;

        final UserlistContent content = watchLaterData.model;
        // The URL suffix is "/128x196/" followed by the compression level PosterUtils returns for
        // the flag true. For example, a level value L produces "/128x196/L" as the argument to
        // getPosterUrl.
        final String urlImage = content.getPosterUrl("/128x196/" + PosterUtils.getImageCompressionLevel(true));
        card.loadImage(urlImage);
        card.setTitle(content.getContentTitle());
        card.setSubtitle(ContentUtils.getMetaInfoString(mStrings, content, 1));
        card.setDetails(ContentUtils.getDurationAndRestrictText(mStrings, content));
        final PosterFooter posterFooter = BindingBroadPosterBlockUtils.getContentPaidFooter(content, mSubscriptionController, mStrings);
        // The footer's style and title are applied together, so the badge look always matches its
        // text.
        card.setTextBadge(posterFooter.style, posterFooter.title);
        // Items whose model has isEnabled false are shown disabled.
        card.setEnabled(watchLaterData.isEnabled);
        // Clearing the listener makes sure a reused card keeps no long-click handler from an
        // earlier bind.
        card.setOnItemLongClickListener(null);
    }

    @Override
    public final void onUnbindViewHolder(ViewGroup viewHolder) {
        ((BroadPosterEvenCardView) viewHolder).unbind();
    }
}
