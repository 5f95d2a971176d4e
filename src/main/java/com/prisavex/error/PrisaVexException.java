package com.prisavex.error;

import lombok.Getter;

/**
 * Unchecked, so any controller can throw it. PrisaVexExceptionHandler sends the id to the client
 * as the error code.
 */
@Getter
public class PrisaVexException extends RuntimeException {
    private final String id;
    private final String description;

    public PrisaVexException(String errorCode, String errorMessage, String errorDescription) {
        super(errorMessage);
        this.id = errorCode;
        this.description = errorDescription;
    }
}
