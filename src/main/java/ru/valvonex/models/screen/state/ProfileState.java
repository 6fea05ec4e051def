/*
 * Profile screen state holding one flag for whether certificates are available.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public final class ProfileState extends ScreenState {
    @Value
    public boolean isCertificatesAvailable;
}
