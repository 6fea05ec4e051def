/*
 * Callback run when an advert ends, given the advert that played.
 */
package ru.valvonex.player.session;

import ru.valvonex.models.adv.Adv;

public interface OnAdvEndedListener {

    void onAdvEnded(Adv playableAdv);
}
