/*
 * Binds certificates for single content items to broad poster cards, showing a poster, title, meta
 * info, details and an optional status badge. The string wrapper passed to the constructor is used
 * by the ContentUtils helpers to build the subtitle and details text. The badge depends on the
 * certificate's discount program and ownership type, as decided at the end of onBindViewHolder.
 * Unbinding calls the card's own unbind.
 */
package ru.valvonex.client.tv.redesign.ui.components.presenter.certificate;

import android.content.Context;
import android.view.ViewGroup;

import org.joda.time.DateTime;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.redesign.ui.components.card.poster.BroadPosterEvenCardView;
import ru.valvonex.client.tv.redesign.ui.components.presenter.base.BaseCardPresenter;
import ru.valvonex.client.utils.ContentUtils;
import ru.valvonex.models.billing.OwnershipType;
import ru.valvonex.models.billing.certificate.IviCertificate2;
import ru.valvonex.models.content.IContent;
import ru.valvonex.tools.StringResourceWrapper;

public final class CertificateContentCardPresenter extends BaseCardPresenter {
    /**
     * String resource access handed to the ContentUtils formatters.
     */
    private final StringResourceWrapper mStrings;

    public CertificateContentCardPresenter(final Context context, final StringResourceWrapper strings) {
        super(context);
        mStrings = strings;
    }

    @Override
    public ViewGroup onCreateView() {
        return new BroadPosterEvenCardView(mContext);
    }

    @Override
    public void onBindViewHolder(final Object item, final ViewGroup viewHolder) {
        final IviCertificate2 certificate = (IviCertificate2) item;
        final BroadPosterEvenCardView broadPosterCardView = (BroadPosterEvenCardView) viewHolder;
        // The certificate's content must implement IContent for this cast to succeed.
        final IContent content = (IContent) certificate.content;
        // The poster is requested with a fixed size path segment.
        broadPosterCardView.loadImage(content.getPosterUrl("/128x196/"));

        broadPosterCardView.setTitle(content.getContentTitle());
        broadPosterCardView.setSubtitle(ContentUtils.getMetaInfoWithOneGenreString(mStrings, content));
        broadPosterCardView.setDetails(ContentUtils.getCertificateContentDetails(mStrings, content));
        // With both a discount program and an ownership type, the badge is a paid label: rent for
        // TEMPORAL ownership, buy for any other type.
        if (certificate.discount_program != null && certificate.ownership_type != null) {
            broadPosterCardView.setTextBadge(certificate.ownership_type == OwnershipType.TEMPORAL ? R.string.paid_type_rent : R.string.paid_type_buy, R.style.broad_poster_status_paid);
        } else if (certificate.ownership_type == OwnershipType.TEMPORAL) {
            // The expiry is counted from the moment of binding rather than stored on the
            // certificate: now plus duration_days, so 0 gives today.
            final DateTime expirationDate = DateTime.now().plusDays(certificate.duration_days);
            // The date is shown as day and month only, in the error badge style.
            broadPosterCardView.setTextBadge(mContext.getString(R.string.rent_till, expirationDate.toString("dd.MM")), R.style.broad_poster_status_error);
        }
    }

    @Override
    public void onUnbindViewHolder(final ViewGroup viewHolder) {
        ((BroadPosterEvenCardView) viewHolder).unbind();
    }
}
