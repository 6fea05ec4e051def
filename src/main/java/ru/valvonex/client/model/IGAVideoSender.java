/*
 * Contract for objects that accept a GAModel.Adv to track.
 */
package ru.valvonex.client.model;

import ru.valvonex.framework.model.GAModel;

public interface IGAVideoSender {

    void trackAdv(GAModel.Adv adv);
}
