package com.prisavex.error;

/**
 * Handled as an PrisaVexException, so clients receive it as HTTP 500.
 */
public class DBException extends PrisaVexException {
    public DBException(String errorCode, String errorMessage, String errorDescription) {
        super(errorCode, errorMessage, errorDescription);
    }
}
