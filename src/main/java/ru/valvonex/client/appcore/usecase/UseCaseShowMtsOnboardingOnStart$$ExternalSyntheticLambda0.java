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
 * One Function serves two unrelated call sites, and $r8$classId picks the branch. The fields are
 * cast per branch, so each constructor must only be used with its own branch.
 */
public final /* synthetic */ class UseCaseShowMtsOnboardingOnStart$$ExternalSyntheticLambda0 implements Function {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ int f$1;
    public final /* synthetic */ Object f$2;
    public final /* synthetic */ Object f$3;

    public UseCaseShowMtsOnboardingOnStart$$ExternalSyntheticLambda0(UseCaseShowMtsOnboardingOnStart useCase, int number,
            String text, ExternalToken externalToken) {
        this.$r8$classId = 0;
        this.f$0 = useCase;
        this.f$1 = number;
        this.f$2 = text;
        this.f$3 = externalToken;
    }

    public UseCaseShowMtsOnboardingOnStart$$ExternalSyntheticLambda0(ChatPaymentScreenEventsProvider eventsProvider, int number,
            ChatPresenter presenter, ChatContextData.ScenarioType.Payment payment) {
        this.$r8$classId = 1;
        this.f$0 = eventsProvider;
        this.f$1 = number;
        this.f$2 = presenter;
        this.f$3 = payment;
    }

    @Override
    public final Object apply(Object input) {
        // Only id 0 takes the onboarding path. Any other id falls to the chat-payment branch.
        switch (this.$r8$classId) {
            case 0:
                UseCaseShowMtsOnboardingOnStart useCaseShowMtsOnboardingOnStart = (UseCaseShowMtsOnboardingOnStart) this.f$0;
                int number = this.f$1;
                String text = (String) this.f$2;
                ExternalToken externalToken = (ExternalToken) this.f$3;
                Boolean available = (Boolean) input;
                int unusedInit = UseCaseShowMtsOnboardingOnStart.$r8$clinit;
                // false triggers a skip, which emits MtsOnboardingSkipped and ends with no item.
                // true requests the auth method details. A null input would throw on unboxing.
                return available.booleanValue()
                        ? RequesterExternalAuth.getAuthMethodDetails(number, text, externalToken)
                        .flatMap(availabilityResult -> UseCaseShowMtsOnboardingOnStart.$r8$lambda$dhNgehYrNq_WKsh1ljllQ0ZNXEM(useCaseShowMtsOnboardingOnStart, (RequestResult) availabilityResult)) : useCaseShowMtsOnboardingOnStart.skipUseCase();
            default:
                ChatPaymentScreenEventsProvider chatPaymentScreenEventsProvider = (ChatPaymentScreenEventsProvider) this.f$0;
                int value = this.f$1;
                ChatPresenter chatPresenter = (ChatPresenter) this.f$2;
                ChatContextData.ScenarioType.Payment payment = (ChatContextData.ScenarioType.Payment) this.f$3;
                Pair pair = (Pair) input;
                // pair.first must be a Number; its int value selects the balance request. zip
                // waits until both the balance and the points-suspension flag have emitted, then
                // combines them.
                return Observable.zip(chatPaymentScreenEventsProvider.mBillingRepository.getUserBalance(((Number) pair.first).intValue()), chatPaymentScreenEventsProvider.mCashbackController.isPayWithPointsSuspended(), new VideoPlayerUtils$$ExternalSyntheticLambda0(chatPaymentScreenEventsProvider, value, chatPresenter, payment));
        }
    }
}
