/*
 * Checked exception signalling an invalid IP, with or without a message.
 */
package ru.valvonex.client.model;

public class InvalidIpException extends Exception {
    public InvalidIpException(String detailMessage) {
        super(detailMessage);
    }

    public InvalidIpException() {
        super();
    }
}
