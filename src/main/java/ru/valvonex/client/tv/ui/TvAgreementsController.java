/*
 * TV variant of the agreements controller: passes the given url, the agreement title string and a
 * false flag to the base class, and supplies the TV agreement layout.
 */
package ru.valvonex.client.tv.ui;

import ru.valvonex.client.R;
import ru.valvonex.client.view.AgreementsController;

public class TvAgreementsController extends AgreementsController {
    public TvAgreementsController(final String url) {
        super(url, R.string.agreement_title, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tv_agreement;
    }
}
