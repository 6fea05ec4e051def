/*
 * Quality choice contract built from rows: a title row with a description, stub rows placed by int
 * position and removed together, and content rows of LocalQualityModel items.
 */
package ru.valvonex.client.tv.redesign.presentaion.view.billing;

import java.util.List;

import ru.valvonex.client.tv.redesign.presentaion.model.billing.LocalQualityModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LoadingModel;
import ru.valvonex.client.tv.redesign.presentaion.view.base.BaseView;

public interface ChooseQualityView extends BaseView{

    void addTitleRow(String title, String description);

    void addStubRow(int position, List<LoadingModel> list);

    void removeAllStubRows();

    /**
     * Each content row carries its own id, model type, title, description and item list.
     */
    void addRow(int rowId, int modelType, String title, String description,
                  List<LocalQualityModel> items);
}
