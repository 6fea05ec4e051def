/*
 * Carries one final flag, isFinished, which is set once at construction.
 */
package ru.valvonex.client.appcore.entity;

public class LogoutModel {

    public final boolean isFinished;

    public LogoutModel(boolean unusedFlag, boolean isFinished) {
        this.isFinished = isFinished;
    }

}
