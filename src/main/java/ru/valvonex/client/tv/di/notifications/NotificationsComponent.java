/*
 * Declares the one injection the notifications grid needs: setting a NotificationsGridFragment's
 * presenter.
 */
package ru.valvonex.client.tv.di.notifications;

import ru.valvonex.client.tv.redesign.ui.fragment.profile.userlists.NotificationsGridFragment;

public interface NotificationsComponent {

    void inject(NotificationsGridFragment notificationsGridFragment);
}
