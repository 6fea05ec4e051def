/*
 * Payment choice contract: a title, a description with an int margin and a font size passed as a
 * String, and items set either as LoadingModel stubs or as LocalPaymentModel entries.
 */
package ru.valvonex.client.tv.redesign.presentaion.view.billing;

import java.util.List;

import ru.valvonex.client.tv.redesign.presentaion.model.billing.LocalPaymentModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LoadingModel;
import ru.valvonex.client.tv.redesign.presentaion.view.base.BaseView;

public interface ChoosePaymentView extends BaseView{

    void setTitle(String text);

    void setDescription(String text, int margin, String fontSize);

    void setStubItems(List<LoadingModel> items);

    void setItems(List<LocalPaymentModel> items);
}
