/*
 * Turns a repository response into the bare array of problem categories for presenters. The
 * interactor takes no parameters, and each call of doBusinessLogic starts a new request.
 */
package ru.valvonex.client.screensimpl.screenproblemcategories.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screensimpl.screenproblemcategories.repository.ProblemCategoriesRequestRepository;
import ru.valvonex.models.problemcategories.ProblemCategory;

@BasePresenterScope
public class ProblemCategoriesRequestInteractor implements Interactor<ProblemCategory[], Void> {

    public final ProblemCategoriesRequestRepository mProblemCategoriesRequestRepository;

    @Inject
    public ProblemCategoriesRequestInteractor(ProblemCategoriesRequestRepository problemCategoriesRequestRepository) {
        mProblemCategoriesRequestRepository = problemCategoriesRequestRepository;
    }

    @Override
    public Observable<ProblemCategory[]> doBusinessLogic(Void params) {
        // The repository is asked with a null argument, and the map keeps only the response's
        // problemCategories array, so any other fields of the response are dropped here.
        return mProblemCategoriesRequestRepository.request(null)
                .map(r -> r.problemCategories);
    }
}
