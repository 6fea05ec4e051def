/*
 * Android screen for notification settings. It inflates its layout and turns toolbar back taps
 * into events for the presenter. It shows each NotificationsSettingsState it receives by binding
 * that state to the layout. NotificationsSettingsScreenPresenter, named by providePresenterClass,
 * emits those states from onEnter and closes the screen on the back event.
 */
package ru.valvonex.client.screensimpl.notificationssettings;

import io.reactivex.rxjava3.core.Observable;

import java.util.Objects;

import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screensimpl.R;
import ru.valvonex.client.screensimpl.notificationssettings.adapters.NotificationTopicAdapter;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.state.NotificationsSettingsState;
import ru.valvonex.screennotificationssettings.databinding.NotificationsSettingsScreenLayoutBinding;
import ru.valvonex.utils.ViewUtils;

public class NotificationsSettingsScreen extends BaseScreen<NotificationsSettingsScreenLayoutBinding> {
    /**
     * One adapter lives for the whole screen and is set on the topics list again after every
     * inflation, so it outlives each layout binding.
     */
    public final NotificationTopicAdapter mAdapter = new NotificationTopicAdapter(getAutoSubscriptionProvider());

    @Override
    public final Class providePresenterClass() {
        return NotificationsSettingsScreenPresenter.class;
    }

    @Override
    public final int provideLayoutId() {
        return R.layout.notifications_settings_screen_layout;
    }

    @Override
    public final void onViewInflated(NotificationsSettingsScreenLayoutBinding layoutBinding, NotificationsSettingsScreenLayoutBinding oldBinding) {
        layoutBinding.toolbar.setOnLeftBtnClickListener(v -> fireEvent(new ToolBarBackClickEvent()));
        // The same mAdapter is shared across bindings. On re-inflation, the previous binding's
        // topics list is first passed to ViewUtils.applyAdapter with a null adapter, and only then
        // is mAdapter set on the new list.
        if (oldBinding != null) {
            ViewUtils.applyAdapter(oldBinding.topics, null);
        }
        layoutBinding.topics.setAdapter(this.mAdapter);
    }

    @Override
    public final void onViewDestroy(NotificationsSettingsScreenLayoutBinding layoutBinding) {
    }

    @Override
    public final Observable[] subscribeToScreenStates(RxUtils.MultiSubject.MultiObservableSession<?> events) {
        Observable<NotificationsSettingsState> screenState = events.ofType(NotificationsSettingsState.class);
        // mLayoutBinding must already be inflated when states are subscribed. requireNonNull
        // throws at subscription time rather than failing later inside the stream.
        NotificationsSettingsScreenLayoutBinding layout = (NotificationsSettingsScreenLayoutBinding) this.mLayoutBinding;
        Objects.requireNonNull(layout);
        return new Observable[]{screenState.doOnNext(layout::setState)};
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop(boolean isFinishing) {
    }
}
