/*
 * Turns exceptions thrown from controllers into a uniform CommonResponse body with FAILURE status
 * and a CommonError that carries the exception's id, message and description. Spring sends each
 * thrown exception to the handler whose declared type matches it most closely. The two handlers
 * build identical bodies and differ only in HTTP status: 500 versus 400.
 */
package com.prisavex.error;

import com.prisavex.enums.ResponseStatusEnum;
import com.prisavex.response.CommonError;
import com.prisavex.response.CommonResponse;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;

@ControllerAdvice
public class PrisaVexExceptionHandler {

    /**
     * Catches every PrisaVexException that no narrower handler matches, including DBException.
     */
    @ExceptionHandler(value = {PrisaVexException.class})
    public ResponseEntity<CommonResponse<Void>> exception(PrisaVexException prisaVexException) {
        CommonResponse<Void> commonResponse = new CommonResponse<>();
        commonResponse.setStatus(ResponseStatusEnum.FAILURE);
        CommonError commonError = new CommonError();
        // The body's code comes from getId, so clients see whatever id the exception was built
        // with.
        commonError.setCode(prisaVexException.getId());
        commonError.setMessage(prisaVexException.getMessage());
        commonError.setDescription(prisaVexException.getDescription());
        commonResponse.setError(commonError);
        // The 500 status is fixed here and does not depend on the code carried in the error body.
        return new ResponseEntity<>(commonResponse, HttpStatus.INTERNAL_SERVER_ERROR);
    }

    @ExceptionHandler(value = {RequestPrisaVexException.class})
    public ResponseEntity<CommonResponse<Void>> exception(RequestPrisaVexException prisaVexException) {
        CommonResponse<Void> commonResponse = new CommonResponse<>();
        commonResponse.setStatus(ResponseStatusEnum.FAILURE);
        CommonError commonError = new CommonError();
        commonError.setCode(prisaVexException.getId());
        commonError.setMessage(prisaVexException.getMessage());
        commonError.setDescription(prisaVexException.getDescription());
        commonResponse.setError(commonError);
        // This builds the same body as the handler above, and only the 400 status marks the
        // failure as a problem with the caller's request.
        return new ResponseEntity<>(commonResponse, HttpStatus.BAD_REQUEST);
    }

}
