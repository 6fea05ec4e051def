/*
 * Routes LocalQualityModel items to one of three QualityViewPresenter instances by column span.
 * Tiles spanning 1, 2 or 4 columns each get views built for that width. All three presenters are
 * created once and reused.
 */
package ru.valvonex.client.tv.redesign.ui.components.presenter.billing;

import android.content.Context;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import ru.valvonex.client.tv.redesign.presentaion.model.billing.LocalQualityModel;

public final class QualityViewPresenterSelector extends PresenterSelector {
    private final QualityViewPresenter m1ColumnPresenter;
    private final QualityViewPresenter m2ColumnPresenter;
    private final QualityViewPresenter m4ColumnPresenter;

    public QualityViewPresenterSelector(final Context context) {
        m4ColumnPresenter = new QualityViewPresenter(context, 4);
        m2ColumnPresenter = new QualityViewPresenter(context, 2);
        m1ColumnPresenter = new QualityViewPresenter(context, 1);
    }

    @Override
    public final Presenter getPresenter(final Object item) {
        // Any other item type, including null, throws a RuntimeException with an explicit message
        // rather than a cast error.
        if (!(item instanceof LocalQualityModel)) {
            throw new RuntimeException("The PresenterSelector only supports data items of type LocalQualityModel");
        } else {
            LocalQualityModel localQualityModel = (LocalQualityModel) item;
            // Only spans 2 and 4 have their own presenters. Any other span, such as 0 or 3, falls
            // back to the 1-column presenter.
            switch (localQualityModel.mColumnSpan) {
                case 2:
                    return this.m2ColumnPresenter;
                case 4:
                    return this.m4ColumnPresenter;
                default:
                    return this.m1ColumnPresenter;
            }
        }
    }

    @Override
    public final Presenter[] getPresenters() {
        // Lists all three presenters that getPresenter can return.
        return new Presenter[]{this.m4ColumnPresenter, this.m2ColumnPresenter, this.m1ColumnPresenter};
    }
}
