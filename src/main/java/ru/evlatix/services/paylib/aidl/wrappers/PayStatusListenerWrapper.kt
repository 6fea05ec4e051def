/*
 * Abstract base that extends the IPayStatusListener binder stub and requires each subclass to also
 * expose a SharedFlow of PayStatus values.
 */
package ru.evlatix.services.paylib.aidl.wrappers

import kotlinx.coroutines.flow.SharedFlow

import ru.evlatix.services.paylib.IPayStatusListener
import ru.evlatix.services.paylib.entities.PayStatus

abstract class PayStatusListenerWrapper : IPayStatusListener.Stub() {
    abstract val payStatusFlow: SharedFlow<PayStatus>
}
