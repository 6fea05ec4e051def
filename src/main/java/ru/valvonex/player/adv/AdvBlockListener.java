package ru.valvonex.player.adv;

/**
 * Listener for advertisement block.
 */
public interface AdvBlockListener {

}
