/*
 * Groups the sub-states of a broadcast's info block into one object, one field per part:
 * background and teams images, description, materials, start time, logos, place, referee, stage
 * and title.
 */
package ru.valvonex.models.screen.state;

/**
 * BroadcastInfoState as its object map (ru.valvonex.processor.BroadcastInfoStateObjectMap) reads and writes it.
 */
public class BroadcastInfoState extends ScreenState {
    public ImageState broadcastBackgroundState;
    public BroadcastDescriptionState broadcastDescriptionState;
    public BroadcastMaterialsState broadcastMaterialsState;
    public BroadcastStartTimeState broadcastStartTimeState;
    public BroadcastChannelLogoState channelLogoState;
    public BroadcastChannelsLogosState channelsLogosState;
    public PlaceState placeState;
    public RefereeState refereeState;
    public StageTournamentState stageTournamentState;
    public ImageState teamsLogoState;
    public TitleState titleState;
}
