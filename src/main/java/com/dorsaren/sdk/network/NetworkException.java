/*
 * An IOException subclass that adds nothing to what it inherits.
 */
package com.dorsaren.sdk.network;

import java.io.IOException;

public final class NetworkException extends IOException {

}
