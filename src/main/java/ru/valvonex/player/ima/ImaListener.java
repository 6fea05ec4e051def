package ru.valvonex.player.ima;

import ru.valvonex.adv.VastError;

/**
 * What the IMA ad player reports to the ad block: errors and the quartiles reached.
 */
public interface ImaListener {

    void onImaError(VastError vastError, boolean playNext);

    void onImaMilestoneReached(int milestone);
}
