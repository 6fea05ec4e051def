/*
 * An empty serializable class with no members or behaviour.
 */
package ru.valvonex.client.material.presenterimpl.loginbycode;

import java.io.Serializable;

public final class LoginByCodeRepositoryFactory implements Serializable {

}
