/*
 * Navigation interactor for the report-problem screen that closes the current screen along with
 * earlier ones. It closes one fewer earlier screen when the navigator reports that no pincode is
 * needed.
 */
package ru.valvonex.client.screensimpl.reportproblem.interactor;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.material.di.BasePresenterScope;

@BasePresenterScope
public class ReportProblemNavigationInteractor extends BaseNavigationInteractor {

    @Inject
    public ReportProblemNavigationInteractor(final Navigator navigator) {
        super(navigator);
    }


    /**
     * Example: with a count of 3, needShowPincode true closes the current fragment and 3 previous
     * ones, and false closes the current one and 2 previous. A count of 0 without a pincode passes
     * -1.
     */
    public final void closePreviousScreens(int previousScreensCount) {
        if (mNavigator.needShowPincode()) {
            mNavigator.closeCurrentFragmentWithNPrevious(previousScreensCount);
        } else {
            mNavigator.closeCurrentFragmentWithNPrevious(previousScreensCount - 1);
        }
    }
}
