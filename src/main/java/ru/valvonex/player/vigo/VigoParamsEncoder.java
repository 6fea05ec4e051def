package ru.valvonex.player.vigo;

/**
 * Encodes the comma-joined parameter blocks of a Vigo request. Each encode*Params method gives the
 * block as one "name=value" query parameter, under the name its getter gives.
 */
public interface VigoParamsEncoder {
    String encodeParams(String params) throws Exception;

    String encodeContentParams(String params) throws Exception;

    String encodeEventParams(String params) throws Exception;

    String encodeNetworkParams(String params) throws Exception;

    String getContentParamsName();

    String getEventParamsName();

    String getNetworkParamsName();

    String getStatsParamsName();
}
