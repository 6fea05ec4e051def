/*
 * An empty interface; CoreInitializeInterface casts its listener to CoreCallsController.
 */
package com.dorsaren.sdk.webview;

public interface ScriptInitializationListener {

}
