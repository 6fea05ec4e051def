/*
 * Binds certificates whose content is a collection to slim poster collection cards.
 * onBindViewHolder casts the certificate's content to CollectionInfo, loads its images and sets
 * the title. The amount and a pluralized film-count subtitle are set only when the collection is
 * not empty. Unbinding calls the card's own unbind.
 */
package ru.valvonex.client.tv.redesign.ui.components.presenter.certificate;

import android.content.Context;
import android.view.ViewGroup;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.redesign.ui.components.card.poster.SlimPosterCollectionCardView;
import ru.valvonex.client.tv.redesign.ui.components.presenter.base.BaseCardPresenter;
import ru.valvonex.models.billing.certificate.IviCertificate2;
import ru.valvonex.models.content.CollectionInfo;

public final class CertificateCollectionCardPresenter extends BaseCardPresenter {
    public CertificateCollectionCardPresenter(final Context context) {
        super(context);
    }

    @Override
    public ViewGroup onCreateView() {
        return new SlimPosterCollectionCardView(mContext);
    }

    @Override
    public void onBindViewHolder(final Object item, final ViewGroup viewHolder) {
        final IviCertificate2 certificate = (IviCertificate2) item;
        final SlimPosterCollectionCardView slimPosterCardView = (SlimPosterCollectionCardView) viewHolder;
        // The certificate's content must be a CollectionInfo; any other content type fails this
        // cast.
        final CollectionInfo collection = (CollectionInfo) certificate.content;
        slimPosterCardView.loadImages(collection.getImage());

        slimPosterCardView.setTitle(collection.title);
        // With a count of zero or less, the amount and subtitle are not set here, so the card
        // keeps whatever those fields already hold.
        if(collection.catalog_count > 0) {
            slimPosterCardView.setAmount(collection.catalog_count);
            // The count is used both to choose the plural form and as the format argument, so with
            // 12 the resource picks the form for 12 and inserts "12".
            slimPosterCardView.setSubtitle(mContext.getResources().getQuantityString(R.plurals.films, collection.catalog_count, collection.catalog_count));
        }
    }

    @Override
    public void onUnbindViewHolder(final ViewGroup viewHolder) {
        ((SlimPosterCollectionCardView) viewHolder).unbind();
    }
}
