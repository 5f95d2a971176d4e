package com.prisavex.error;

/**
 * A fault in the client's request, so clients receive it as HTTP 400.
 */
public class RequestPrisaVexException extends PrisaVexException {
    public RequestPrisaVexException(String errorCode, String errorMessage, String errorDescription) {
        super(errorCode, errorMessage, errorDescription);
    }
}
