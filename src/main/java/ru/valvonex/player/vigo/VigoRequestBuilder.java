package ru.valvonex.player.vigo;

/**
 * Builds the full URL of one GET request to the Vigo service (VigoRequester.request sends it).
 */
public interface VigoRequestBuilder {
    String build() throws Exception;
}
