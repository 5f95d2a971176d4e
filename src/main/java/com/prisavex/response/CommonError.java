/*
 * Error part of a response body: a code, a message and a description.
 */
package com.prisavex.response;

import lombok.Data;

@Data
public class CommonError {
    String code;
    String message;
    String description;
}
