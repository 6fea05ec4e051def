package ru.valvonex.player.flow;

/**
 * What the end screen asks of the player: play the next content.
 */
public interface IPlayerEndScreenController {

	void playNext();
}
