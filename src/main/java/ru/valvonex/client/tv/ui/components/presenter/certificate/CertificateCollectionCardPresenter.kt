/*
 * Shows a certificate whose content is a collection as a slim poster card. It sets the image and
 * title, and when the collection has films it also sets a count and a pluralized subtitle.
 */
package ru.valvonex.client.tv.ui.components.presenter.certificate

import android.content.Context
import android.view.ViewGroup

import ru.valvonex.client.R
import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.tv.ui.components.card.poster.SlimPosterCollectionCardView
import ru.valvonex.models.billing.IviCertificate
import ru.valvonex.models.content.CollectionInfo

class CertificateCollectionCardPresenter(
    context: Context
) : BaseCardPresenter<SlimPosterCollectionCardView, Any>(context) {

    override fun onBindViewHolder(view: ViewGroup, `object`: Any?) {
        `object` as IviCertificate

        view as SlimPosterCollectionCardView
        // Throws ClassCastException if the certificate holds anything other than CollectionInfo.
        val content = `object`.content as CollectionInfo

        view.loadImages(content.image)
        view.setTitle(content.title)

        val catalog_count = content.catalog_count
        // A count of 0 or less leaves the amount and subtitle untouched. For example, a count of 5
        // sets the amount to 5 and the films plural string chosen and formatted for 5.
        if (catalog_count > 0) {
            view.setAmount(catalog_count)
            val resources = context.resources
            view.setSubtitle(resources.getQuantityString(R.plurals.films, catalog_count, catalog_count))
        }
    }

    override fun onCreateView(): SlimPosterCollectionCardView {
        return SlimPosterCollectionCardView(context, 2, 0f)
    }

    override fun onUnbindViewHolder(view: ViewGroup) {
        (view as SlimPosterCollectionCardView).unbind()
    }
}
