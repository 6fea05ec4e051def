/*
 * Callback that receives the BindResult of a finished registration.
 */
package ru.valvonex.client.media.base;

public interface IVcasRegisterCompleteListener {
    public void onVcasRegisterComplete(BindResult result);
}
