/*
 * Declares the presenter contract for the blocks screen: it is tied to BlocksView and takes no
 * extra type argument, with callbacks for start, item clicks, tab changes, Rocket events and item
 * selection.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.block;

import ru.valvonex.client.tv.redesign.presentaion.presenter.base.BasePresenter;
import ru.valvonex.client.tv.redesign.presentaion.utils.RocketViewEvent;
import ru.valvonex.client.tv.redesign.presentaion.view.BlocksView;

public abstract class BlocksPresenter extends BasePresenter<BlocksView, Void> {

    public abstract void onStart();
    public abstract void onItemClicked(Object item);
    public abstract void onTabClick(int tabPosition);
    public abstract void onRocketAction(RocketViewEvent event);
    public abstract void onItemSelected(int rowId, int rowPosition, int blocksCount, int currentPositionInBlock);
}
