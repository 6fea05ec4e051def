/*
 * View contract for choosing a payment card as a list of guided actions: a header entry, one entry
 * per card, and plain Leanback guided actions.
 */
package ru.valvonex.client.tv.presentation.ui.view.billing;

import androidx.leanback.widget.GuidedAction;

import ru.valvonex.client.tv.presentation.model.guideaction.CardGuideAction;
import ru.valvonex.client.tv.presentation.model.guideaction.HeaderGuideAction;
import ru.valvonex.client.tv.presentation.ui.view.base.BaseView;

public interface ChooseCardView extends BaseView {

    void addHeader(HeaderGuideAction header);

    void addCard(CardGuideAction card);

    void addAction(GuidedAction action);
}
