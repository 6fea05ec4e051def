/*
 * Hides or unhides one purchase in a single call and picks the repository from the item's current
 * state. A caller builds Parameters with the content id, its object type and whether the item is
 * hidden now. doBusinessLogic sends the request for the opposite action and maps the repository
 * result to a Boolean observable. Both repositories are injected and kept for the life of the
 * interactor.
 */
package ru.valvonex.client.screensimpl.purchases.interactor;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.AuthImpl$$ExternalSyntheticLambda26;
import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screensimpl.purchases.repository.HidePurchaseRepository;
import ru.valvonex.client.screensimpl.purchases.repository.UnhidePurchaseRepository;
import ru.valvonex.models.billing.UgcPurchaseObjectType;
import ru.valvonex.pages.interactor.PageInteractor$$ExternalSyntheticLambda0;

@BasePresenterScope
public class HideOrUnhidePurchaseInteractor implements Interactor<Boolean, HideOrUnhidePurchaseInteractor.Parameters> {
    public final HidePurchaseRepository mHidePurchaseRepository;
    public final UnhidePurchaseRepository mUnhidePurchaseRepository;

    @Inject
    public HideOrUnhidePurchaseInteractor(HidePurchaseRepository hidePurchaseRepository,
                                          UnhidePurchaseRepository unhidePurchaseRepository) {
        mHidePurchaseRepository = hidePurchaseRepository;
        mUnhidePurchaseRepository = unhidePurchaseRepository;
    }

    @Override
    public Observable<Boolean> doBusinessLogic(Parameters parameters) {
        // The flag gives the current state, so true sends an unhide request and false sends a hide
        // request; for example, an item bound with isHidden true is unhidden. Each branch maps its
        // result to Boolean with its own mapper.
        return parameters.mIsHidden ?
                mUnhidePurchaseRepository.request(parameters).map(AuthImpl$$ExternalSyntheticLambda26.INSTANCE$ru$ivi$client$screensimpl$purchases$interactor$HideOrUnhidePurchaseInteractor$$InternalSyntheticLambda$0$199a306bcc82bbb0aeec527936b2a81e2a36f227322ad89c63398d852a230493$0) :
                mHidePurchaseRepository.request(parameters).map(PageInteractor$$ExternalSyntheticLambda0.INSTANCE$ru$ivi$client$screensimpl$purchases$interactor$HideOrUnhidePurchaseInteractor$$InternalSyntheticLambda$0$199a306bcc82bbb0aeec527936b2a81e2a36f227322ad89c63398d852a230493$1);
    }

    /**
     * Passed unchanged to whichever repository handles the request.
     */
    public static class Parameters {
        /**
         * This field is final, while contentId and objectType can be reassigned after
         * construction.
         */
        public final boolean mIsHidden;
        public int contentId;
        public UgcPurchaseObjectType objectType;

        public Parameters(int contentId, UgcPurchaseObjectType objectType, boolean isHidden) {
            this.contentId = contentId;
            this.objectType = objectType;
            this.mIsHidden = isHidden;
        }
    }
}
