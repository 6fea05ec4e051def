/*
 * Wraps two reactive steps in one Function whose branch is fixed at construction. With kind 0 it
 * takes a Boolean availability flag and either requests auth method details or skips the
 * onboarding use case. With kind 1 it takes a Pair whose first element is a number passed to
 * getUserBalance, and zips that balance with the pay-with-points suspension flag.
 */
package ru.valvonex.client.appcore.usecase;

import ru.valvonex.mapi.result.RequestResult;
import androidx.core.util.Pair;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import ru.valvonex.client.player.VideoPlayerUtils$$ExternalSyntheticLambda0;
import ru.valvonex.client.screensimpl.chat.ChatContextData;
import ru.valvonex.client.screensimpl.chat.ChatPresenter;
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatPaymentScreenEventsProvider;
import ru.valvonex.mapi.requester.RequesterExternalAuth;
import ru.valvonex.models.auth.ExternalToken;

/**
 * One Function serves two unrelated call sites, and kind picks the branch. The fields are
 * cast per branch, so each constructor must only be used with its own branch.
 */
public final /* synthetic */ class AuthDetailsOrBalanceRequestFunction implements Function {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object owner;
    public final /* synthetic */ int number;
    public final /* synthetic */ Object arg2;
    public final /* synthetic */ Object arg3;

    public AuthDetailsOrBalanceRequestFunction(UseCaseShowMtsOnboardingOnStart useCase, int number,
            String text, ExternalToken externalToken) {
        this.kind = 0;
        this.owner = useCase;
        this.number = number;
        this.arg2 = text;
        this.arg3 = externalToken;
    }

    public AuthDetailsOrBalanceRequestFunction(ChatPaymentScreenEventsProvider eventsProvider, int number,
            ChatPresenter presenter, ChatContextData.ScenarioType.Payment payment) {
        this.kind = 1;
        this.owner = eventsProvider;
        this.number = number;
        this.arg2 = presenter;
        this.arg3 = payment;
    }

    @Override
    public final Object apply(Object input) {
        // Any kind other than 0 falls to the default branch; the two constructors set kind only to
        // 0 or 1.
        switch (this.kind) {
            case 0:
                UseCaseShowMtsOnboardingOnStart useCaseShowMtsOnboardingOnStart = (UseCaseShowMtsOnboardingOnStart) this.owner;
                int number = this.number;
                String text = (String) this.arg2;
                ExternalToken externalToken = (ExternalToken) this.arg3;
                // A non-Boolean input throws ClassCastException here, and a null input throws
                // NullPointerException when it is unboxed.
                Boolean available = (Boolean) input;
                int unusedInit = UseCaseShowMtsOnboardingOnStart.$r8$clinit;
                // When available is true, the details result is forwarded only if it is non-empty;
                // otherwise skipUseCase posts a skip event and the stream ends empty. When
                // available is false, that skip happens at once, at apply time rather than at
                // subscription.
                return available.booleanValue()
                        ? RequesterExternalAuth.getAuthMethodDetails(number, text, externalToken)
                        .flatMap(availabilityResult -> UseCaseShowMtsOnboardingOnStart.forwardValueOrSkip(useCaseShowMtsOnboardingOnStart, (RequestResult) availabilityResult)) : useCaseShowMtsOnboardingOnStart.skipUseCase();
            default:
                ChatPaymentScreenEventsProvider chatPaymentScreenEventsProvider = (ChatPaymentScreenEventsProvider) this.owner;
                int value = this.number;
                ChatPresenter chatPresenter = (ChatPresenter) this.arg2;
                ChatContextData.ScenarioType.Payment payment = (ChatContextData.ScenarioType.Payment) this.arg3;
                // The Pair's first element is read as a Number and narrowed with intValue, so a
                // long such as 4294967297 becomes 1.
                Pair pair = (Pair) input;
                // zip pairs the n-th balance with the n-th suspension flag and completes when
                // either source completes; the combiner captures the provider, value, presenter
                // and payment.
                return Observable.zip(chatPaymentScreenEventsProvider.mBillingRepository.getUserBalance(((Number) pair.first).intValue()), chatPaymentScreenEventsProvider.mCashbackController.isPayWithPointsSuspended(), new VideoPlayerUtils$$ExternalSyntheticLambda0(chatPaymentScreenEventsProvider, value, chatPresenter, payment));
        }
    }
}
