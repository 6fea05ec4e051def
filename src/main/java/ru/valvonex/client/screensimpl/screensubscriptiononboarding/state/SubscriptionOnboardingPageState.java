package ru.valvonex.client.screensimpl.screensubscriptiononboarding.state;

import ru.valvonex.models.screen.SubscriptionOnboardingPage;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public class SubscriptionOnboardingPageState extends ScreenState {
    @Value
    public SubscriptionOnboardingPage page;

    @Value
    public boolean isForced;

    /**
     * Leaves page null and isForced false. With false, a later page change is not marked as
     * forced, so it keeps its animation.
     */
    public SubscriptionOnboardingPageState() {
    }

    /**
     * @param page текущая страница
     * @param isForced помечаем что надо принудительно сменить паге без анимации от текущей
     */
    public SubscriptionOnboardingPageState(final SubscriptionOnboardingPage page, final boolean isForced) {
        this.page = page;
        this.isForced = isForced;
    }
}
