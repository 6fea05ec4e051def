/*
 * Declares the injection entry points for the four player-problems fragments: the QR-code screen
 * and the problems, poll and result screens, each receiving its presenter.
 */
package ru.valvonex.client.tv.di.player;

import dagger.Component;

import ru.valvonex.client.player.PlayerProblemsQrCodeFragment;
import ru.valvonex.client.tv.di.global.scope.PresenterScope;

@Component
@PresenterScope
public interface PlayerProblemsComponent {

    void inject(PlayerProblemsQrCodeFragment fragment);

    void inject(ru.valvonex.client.tv.ui.fragment.player.PlayerProblemsFragment fragment);

    void inject(ru.valvonex.client.tv.ui.fragment.player.PlayerProblemsPollFragment fragment);

    void inject(ru.valvonex.client.tv.ui.fragment.player.PlayerProblemsResultFragment fragment);
}
