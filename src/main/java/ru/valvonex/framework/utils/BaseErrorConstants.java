package ru.valvonex.framework.utils;

/**
 * Numeric error codes: 2xxx for connection problems, 3xxx for VCAS session binding. Each value
 * must stay unique.
 */
public class BaseErrorConstants {

    //===========================Connection problem===============================
    /**
     * тупо нет инета
     */
    public static final int ERROR_CONNECTION_PROBLEM = 2002;
    /**
     * проблема с бэкендом (мы не можем соединиться с ним)
     */
    public static final int ERROR_SERVER_CONNECTION_PROBLEM = 2004;

    //=============================VCAS errors====================================
    public static final int ERROR_VCAS_BIND_SESSION_PROBLEM = 3001;
    public static final int ERROR_VCAS_BIND_UNKNOWN_PROBLEM = 3002;
}
