package ru.valvonex.models.screen.state;

/**
 * StageTournamentState as its object map (ru.valvonex.processor.StageTournamentStateObjectMap) reads and writes it.
 */
public class StageTournamentState extends ScreenState {
    public String text;
}
