/*
 * Contract for states that report an identifier through uniqId.
 */
package ru.valvonex.client.screens.state;

public interface UniquePositionState {
    Object uniqId();
}
