package ru.valvonex.player.vigo;

/**
 * Puts each encoded block under its name, so a subclass only says how a block is encoded and what
 * the blocks are called.
 */
public abstract class BaseVigoParamsEncoder implements VigoParamsEncoder {
    @Override
    public String encodeContentParams(final String params) throws Exception {
        return getContentParamsName() + "=" + encodeParams(params);
    }

    @Override
    public String encodeEventParams(final String params) throws Exception {
        return getEventParamsName() + "=" + encodeParams(params);
    }

    @Override
    public String encodeNetworkParams(final String params) throws Exception {
        return getNetworkParamsName() + "=" + encodeParams(params);
    }
}
