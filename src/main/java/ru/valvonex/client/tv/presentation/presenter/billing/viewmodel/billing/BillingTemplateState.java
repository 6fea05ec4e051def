/*
 * Holds the title and the left and right description texts for a billing template screen, each set
 * once in the constructor.
 */
package ru.valvonex.client.tv.presentation.presenter.billing.viewmodel.billing;

public class BillingTemplateState {

    public final String mTitle;
    public final String mLeftDescription;
    public final String mRightDescription;

    public BillingTemplateState(String title,
                                String leftDescription,
                                String rightDescription,
                                boolean isRightDescriptionVisible) {
        mTitle = title;
        mLeftDescription = leftDescription;
        mRightDescription = rightDescription;
    }
}
