package ru.valvonex.client.material.listeners;

public interface EnterPageListener {
    /**
     * The error callback carries code, message and type; the loaded callback carries the page.
     */
    void onDataError$6cf6841c(int statusCode, String errorMessage, int errorType);
    void onDataLoaded(int page);
}
