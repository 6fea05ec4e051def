package ru.valvonex.mapi.exception;

/**
 * The TV channels page answered without blocks: the pages screen shows that page as missing
 * instead of an error.
 */
public class TvChannelsEmptyBlocksException extends ApiException {
    public TvChannelsEmptyBlocksException() {
        super("Empty blocks error");
    }
}
