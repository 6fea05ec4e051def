/*
 * Stand-in for com.samsung.multiscreen.Channel of the Samsung Smart View SDK (a device-discovery and
 * TV-connection service that no registry serves): no device answers here, so a search finds none
 * and a connection is never made. Only the members the project calls; no canned answers.
 */
package com.samsung.multiscreen;

/** A message channel to an application on a device, with its connection listeners. */
public class Channel {

    public interface OnConnectListener {
        void onConnect(Client client);
    }

    public interface OnDisconnectListener {
        void onDisconnect(Client client);
    }

    public interface OnClientConnectListener {
        void onClientConnect(Client client);
    }

    public interface OnClientDisconnectListener {
        void onClientDisconnect(Client client);
    }

    public interface OnErrorListener {
        void onError(Error error);
    }

    private OnConnectListener onConnectListener;
    private OnDisconnectListener onDisconnectListener;
    private OnClientConnectListener onClientConnectListener;
    private OnClientDisconnectListener onClientDisconnectListener;
    private OnErrorListener onErrorListener;

    public OnConnectListener getOnConnectListener() {
        return onConnectListener;
    }

    public void setOnConnectListener(OnConnectListener listener) {
        onConnectListener = listener;
    }

    public OnDisconnectListener getOnDisconnectListener() {
        return onDisconnectListener;
    }

    public void setOnDisconnectListener(OnDisconnectListener listener) {
        onDisconnectListener = listener;
    }

    public OnClientConnectListener getOnClientConnectListener() {
        return onClientConnectListener;
    }

    public void setOnClientConnectListener(OnClientConnectListener listener) {
        onClientConnectListener = listener;
    }

    public OnClientDisconnectListener getOnClientDisconnectListener() {
        return onClientDisconnectListener;
    }

    public void setOnClientDisconnectListener(OnClientDisconnectListener listener) {
        onClientDisconnectListener = listener;
    }

    public OnErrorListener getOnErrorListener() {
        return onErrorListener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }
}
