/*
 * Response body pairing a status with an error part, written as the JSON fields status and error.
 */
package com.prisavex.response;

import com.prisavex.enums.ResponseStatusEnum;

import lombok.Data;

@Data
public class CommonResponse<T> {
    ResponseStatusEnum status;
    CommonError error;
}
