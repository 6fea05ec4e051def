/*
 * Binds one notification topic row and turns taps on its email and SMS toggles into SwitchEvents
 * on the screen bus. createClicksCallbacks wires the listeners, and bindState fills titles,
 * enabled flags and checked states from the row's NotificationTopicState each time a row is shown.
 */
package ru.valvonex.client.screensimpl.notificationssettings.holders;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screensimpl.notificationssettings.events.SwitchEvent;
import ru.valvonex.models.screen.state.NotificationTopicState;
import ru.valvonex.screennotificationssettings.databinding.NotificationsSettingsScreenTopicBinding;

public class NotificationTopicHolder extends SubscribableScreenViewHolder<NotificationsSettingsScreenTopicBinding, NotificationTopicState> {

    public NotificationTopicHolder(NotificationsSettingsScreenTopicBinding binding) {
        super(binding);
    }

    @Override
    public final void createClicksCallbacks(NotificationsSettingsScreenTopicBinding viewDataBinding) {
        NotificationsSettingsScreenTopicBinding binding = (NotificationsSettingsScreenTopicBinding) viewDataBinding;
        // The inner switch is made neither clickable nor focusable so that a tap reaches the whole
        // row's listener instead of flipping the switch directly. The checked state is then set
        // from the row state in bindState.
        binding.email.getSwitcher().setClickable(false);
        binding.email.getSwitcher().setFocusable(false);
        // Channel 1 marks email and 2 marks SMS. The position is read at tap time, so it matches
        // the row's current place in the adapter.
        binding.email.setOnClickListener(v -> getBus().fireEvent(new SwitchEvent(1, getAdapterPosition())));
        binding.sms.getSwitcher().setClickable(false);
        binding.sms.getSwitcher().setFocusable(false);
        binding.sms.setOnClickListener(v -> getBus().fireEvent(new SwitchEvent(2, getAdapterPosition())));
    }

    @Override
    public final void recycleViews(NotificationsSettingsScreenTopicBinding viewDataBinding) {
    }

    @Override
    public final void bindState(NotificationsSettingsScreenTopicBinding viewDataBinding, NotificationTopicState holderState) {
        NotificationsSettingsScreenTopicBinding binding = (NotificationsSettingsScreenTopicBinding) viewDataBinding;
        binding.setState(holderState);
        if (holderState.hasEmailChannel) {
            String textEmailTitle = holderState.emailChannel.title;
            binding.email.setTitle(textEmailTitle);
            // A null state disables the row. Otherwise the row is enabled and checked only for the
            // exact string "true", so "false" or any other text leaves it unchecked.
            if (holderState.emailChannel.state == null) {
                binding.email.setEnabled(false);
            } else {
                binding.email.setEnabled(true);
                binding.email.getSwitcher().setChecked(holderState.emailChannel.state != null && holderState.emailChannel.state.equals("true"));
            }
        }
        // The same rules as the email block, applied to the SMS channel.
        if (holderState.hasSmsChannel) {
            String textSmsTitle = holderState.smsChannel.title;
            binding.sms.setTitle(textSmsTitle);
            if (holderState.smsChannel.state == null) {
                binding.sms.setEnabled(false);
            } else {
                binding.sms.setEnabled(true);
                binding.sms.getSwitcher().setChecked(holderState.smsChannel.state != null && holderState.smsChannel.state.equals("true"));
            }
        }
    }

    @Override
    public final BaseScreen.Subscriber createSubscriptionCallbacks() {
        return null;
    }

}
