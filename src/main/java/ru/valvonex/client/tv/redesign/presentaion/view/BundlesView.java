/*
 * Bundle screen contract on top of BaseView: content arrives as a CardlistContent array, the
 * header as one LocalBundlesHeaderModel, and the background colour as a hex string rather than a
 * resource id.
 */
package ru.valvonex.client.tv.redesign.presentaion.view;

import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalBundlesHeaderModel;
import ru.valvonex.client.tv.redesign.presentaion.view.base.BaseView;
import ru.valvonex.models.content.CardlistContent;

public interface BundlesView extends BaseView {

    void addData(CardlistContent[] data);

    void addHeaderRow(LocalBundlesHeaderModel data);

    void setBackgroundColor(String colorHex);
}
