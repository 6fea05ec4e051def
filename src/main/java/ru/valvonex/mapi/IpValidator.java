/*
 * Holds only a checked exception type, InvalidIpException, which declares no members.
 */
package ru.valvonex.mapi;

public class IpValidator {
    public static class InvalidIpException extends Exception {

    }

}
