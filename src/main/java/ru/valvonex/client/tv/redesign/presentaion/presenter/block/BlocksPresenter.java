package ru.valvonex.client.tv.redesign.presentaion.presenter.block;

import ru.valvonex.client.tv.redesign.presentaion.presenter.base.BasePresenter;
import ru.valvonex.client.tv.redesign.presentaion.utils.RocketViewEvent;
import ru.valvonex.client.tv.redesign.presentaion.view.BlocksView;

/**
 * Presenter contract for block screens; it drives a BlocksView, and the Void type argument means
 * it takes no extra parameter.
 */
public abstract class BlocksPresenter extends BasePresenter<BlocksView, Void> {

    public abstract void onStart();
    public abstract void onItemClicked(Object param);
    public abstract void onTabClick(int param);
    public abstract void onRocketAction(RocketViewEvent param);
    public abstract void onItemSelected(int i, int j, int blocksCount, int currentPositionInBlock);
}
