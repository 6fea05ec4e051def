/*
 * Declares the one injection the help screen needs: filling a HelpFragment with its presenter.
 */
package ru.valvonex.client.tv.di.help;

import ru.valvonex.client.tv.redesign.ui.fragment.help.HelpFragment;

public interface HelpComponent {
    void inject(HelpFragment helpFragment);
}
