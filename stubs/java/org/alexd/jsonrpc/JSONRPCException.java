/*
 * Stand-in for org.alexd.jsonrpc.JSONRPCException of the JSON-RPC client library org.alexd.jsonrpc,
 * which no registry serves: own code written from the app's callers (ru.valvonex.mapi.light).
 * Thrown when a call fails: the server answers with an error, or the answer can't be read.
 */
package org.alexd.jsonrpc;

public class JSONRPCException extends Exception {
    public JSONRPCException(String message) {
        super(message);
    }

    public JSONRPCException(String message, Throwable cause) {
        super(message, cause);
    }
}
