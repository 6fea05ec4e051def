/*
 * Declares two void callbacks: one for an error with a code, message and type, and one with a page
 * int.
 */
package ru.valvonex.client.material.listeners;

public interface EnterPageListener {
    void onDataError(int statusCode, String errorMessage, int errorType);
    void onDataLoaded(int page);
}
