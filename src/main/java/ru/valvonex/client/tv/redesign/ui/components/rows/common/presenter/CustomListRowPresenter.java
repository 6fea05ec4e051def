/*
 * List row presenter that uses CustomHeaderPresenter for headers and insets the row by the same
 * column-grid offset that presenter gives its header.
 */
package ru.valvonex.client.tv.redesign.ui.components.rows.common.presenter;

import android.content.res.Resources;

import ru.valvonex.client.tv.redesign.ui.components.rows.base.BaseListRowPresenter;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.header.presenter.CustomHeaderPresenter;
import ru.valvonex.uikit.ColumnHelper;
import ru.valvonex.uikit.EvenColumnHelper;

public final class CustomListRowPresenter extends BaseListRowPresenter {
    private final int mStartColumn = 2;
    private final boolean mIsEven = true;

    public CustomListRowPresenter() {
        super(new CustomHeaderPresenter());
    }

    @Override
    public final int getLeftRightPadding(Resources res) {
        // mIsEven is always true, so the result is EvenColumnHelper's position of column 2 for
        // these resources.
        return (mIsEven) ? EvenColumnHelper.getColumnPosition(mStartColumn, res) :
                ColumnHelper.getColumnPosition(mStartColumn, res);
    }
}
