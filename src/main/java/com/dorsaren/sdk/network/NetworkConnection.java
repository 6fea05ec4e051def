/*
 * An empty final class with no fields, constructors or methods.
 */
package com.dorsaren.sdk.network;

public final class NetworkConnection {

}
