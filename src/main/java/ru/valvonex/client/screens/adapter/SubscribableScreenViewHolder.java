package ru.valvonex.client.screens.adapter;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.arch.screen.AutoSubscriptionBus;
import ru.valvonex.client.arch.screen.BaseCoroutineScreen;
import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.models.screen.state.ScreenState;

/**
 * Вью холдер адаптера, поддерживающий подписку на состояния экрана.
 * @param <Binding> - подкласс {@link ViewDataBinding}, отображаемый в холдере
 * @param <State> - подкласс {@link ScreenState}, который отображает текущий адаптер
 */
public abstract class SubscribableScreenViewHolder<Binding extends ViewDataBinding, State extends ScreenState> extends LayoutBindingViewHolder<Binding> {

    /**
     * Only one subscription kind is used at a time; when mAutoSubscription is set, the coroutine
     * fields are ignored by subscribe, unsubscribe and getBus.
     */
    public BaseCoroutineScreen.ScreenStatesAutoSubscription mCoroutineAutoSubscription;
    public BaseScreen.ScreenStatesAutoSubscription mAutoSubscription;
    public BaseScreen.Subscriber mStatesSubscriber;
    public BaseCoroutineScreen.Subscriber mCoroutineStatesSubscriber;

    public SubscribableScreenViewHolder(Binding binding) {
        super(binding);
    }

    /**
     * The holder holds a subscription only while attached, so a holder that is off screen or
     * waiting for reuse gets no state updates.
     */
    public void onViewAttachedToWindow() {
        subscribe();
    }

    public void onViewDetachedFromWindow() {
        unsubscribe();
    }

    /**
     * FunctionalHolder instances report that no binding is needed; every other holder is bound.
     */
    public boolean needBind() {
        return !(this instanceof BaseFunctionalAdapter.FunctionalHolder);
    }

    public final AutoSubscriptionBus getBus() {
        // Prefers the non-coroutine subscription, then the bus bindState(state, bus) was given;
        // null when none is assigned.
        return mAutoSubscription != null ? mAutoSubscription : mCoroutineAutoSubscription != null ? mCoroutineAutoSubscription : mBus;
    }

    /** The bus a holder bound outside an adapter (a compose page block) sends its events to. */
    public AutoSubscriptionBus mBus;

    /**
     * Binds the holder outside an adapter, as the adapter's bind does: the state is kept and
     * bound, and the holder's events go to the given bus.
     */
    @SuppressWarnings("unchecked")
    public final void bindState(final ScreenState state, final AutoSubscriptionBus bus) {
        mBus = bus;
        mState = (State) state;
        bindState(LayoutBinding, (State) state);
    }

    /**
     * The default null means no state callbacks, so subscribe only detaches.
     */
    public BaseScreen.Subscriber createSubscriptionCallbacks() {
        return null;
    }

    public BaseCoroutineScreen.Subscriber createCoroutineSubscriptionCallbacks() {
        return null;
    }

    /**
     * Создание обработчиков кликов
     * @param binding - Привязываемый класс
     */
    public void createClicksCallbacks(final Binding binding) {
    }

    /**
     * Привязываем поля из {@link State} к {@link Binding}
     * @param binding - класс в который привязываем поля
     * @param state - состояние экрана
     */
    public abstract void bindState(final Binding binding, final State state);

    /** The state the holder was last bound with (the adapter sets it before bindState); null before. */
    public volatile State mState;

    public State getState() {
        return mState;
    }

    /**
     * @param binding - класс привязки к вьюхам, который требуется освободить
     */
    public abstract void recycleViews(final Binding binding);

    /**
     * Can be called repeatedly: the current subscription is detached first, so the holder never
     * subscribes twice to the same bus.
     */
    public final void subscribe() {
        if (mAutoSubscription != null) {
            //сначала отписываемся, чтобы не подписаться повторно
            mAutoSubscription.detachAndUnsubscribe();
            // Without a subscriber the holder stays unsubscribed after the detach.
            if (mStatesSubscriber != null) {
                mAutoSubscription.attachAndSubscribe(mStatesSubscriber);
            }
        } else if (mCoroutineAutoSubscription != null) {
            mCoroutineAutoSubscription.detachAndUnsubscribe();
            if (mCoroutineStatesSubscriber != null) {
                mCoroutineAutoSubscription.attachAndSubscribe(mCoroutineStatesSubscriber);
            }
        }
    }

    /**
     * Does nothing when neither subscription is assigned.
     */
    public final void unsubscribe() {
        if (mAutoSubscription != null) {
            mAutoSubscription.detachAndUnsubscribe();
        } else if (mCoroutineAutoSubscription != null) {
            mCoroutineAutoSubscription.detachAndUnsubscribe();
        }
    }
}
