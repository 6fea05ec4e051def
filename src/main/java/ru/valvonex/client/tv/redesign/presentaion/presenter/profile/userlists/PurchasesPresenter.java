/*
 * Sets out the abstract calls a purchases grid presenter must implement, bound to a PurchasesView
 * with Void as the second type argument of BasePresenter.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.profile.userlists;

import java.util.List;

import ru.valvonex.client.tv.redesign.presentaion.presenter.base.BasePresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.profile.userlists.PurchasesView;
import ru.valvonex.models.content.IContent;

/**
 * Contract of the purchases grid: the calls PurchasesGridFragment makes and PurchasesPresenterImpl
 * answers.
 */
public abstract class PurchasesPresenter extends BasePresenter<PurchasesView, Void> {
    public abstract void checkConfiguration();

    public abstract void loadPurchasesData();

    /**
     * Declared next to loadPurchasesData as a separate operation.
     */
    public abstract void updatePurchasesData();

    public abstract void onItemClick(IContent content);

    public abstract void onAuthClick();

    public abstract void onStatementClick();

    public abstract void onStatementSuccessButtonClick();

    public abstract void onStatementEmailButtonClick(String email);

    /**
     * One method serves both clicks and other item events, told apart by isClick, with the visible
     * items and first visible index passed alongside.
     */
    public abstract void onRocketAction(int firstVisible, List<Object> visible, int position, Object item, boolean isClick);
}
