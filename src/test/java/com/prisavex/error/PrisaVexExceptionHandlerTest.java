/*
 * Runs the full application on a real port and adds a controller whose two endpoints always throw.
 * Over HTTP, the test checks that the exception handler answers a DBException with 500 and a
 * RequestPrisaVexException with 400. In both cases the body has status FAILURE, and the
 * exception's id, message and description appear as the error's code, message and description.
 */
package com.prisavex.error;

import static org.assertj.core.api.Assertions.assertThat;

import com.prisavex.enums.ErrorCodeEnum;

import org.junit.jupiter.api.Test;
import org.skyscreamer.jsonassert.JSONAssert;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.context.annotation.Import;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * RANDOM_PORT starts a real server, so each request passes through the full HTTP stack and the
 * registered exception handler.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@Import(PrisaVexExceptionHandlerTest.FailingController.class)
class PrisaVexExceptionHandlerTest {

    /**
     * Plays the part of a controller of the web host.
     */
    @RestController
    static class FailingController {
        @GetMapping("/failing/db")
        String db() {
            ErrorCodeEnum error = ErrorCodeEnum.GET_SPACE_MODEL_ERROR;
            // The code and message come from the enum constant, and the test below expects them to
            // be LMS10050109 and "Error while fetching Space from DB".
            throw new DBException(error.getCode(), error.getMessage(), "No space with id 7");
        }

        @GetMapping("/failing/request")
        String request() {
            // The request error is built with a literal code and message, with no enum constant
            // behind it.
            throw new RequestPrisaVexException("LMS40000001", "Invalid request", "Page size must be positive");
        }
    }

    @Autowired
    private TestRestTemplate restTemplate;

    @Test
    void answersDatabaseErrorsWith500AndRequestErrorsWith400InTheFailureBody() throws Exception {
        // TestRestTemplate returns error statuses as a ResponseEntity instead of throwing, which
        // lets the test check the body.
        ResponseEntity<String> dbResponse = restTemplate.getForEntity("/failing/db", String.class);
        assertThat(dbResponse.getStatusCode()).isEqualTo(HttpStatus.INTERNAL_SERVER_ERROR);
        // Strict mode (true) fails on any extra or missing field, so the body must contain exactly
        // status and an error with these three fields.
        JSONAssert.assertEquals("{\"status\":\"FAILURE\",\"error\":{\"code\":\"LMS10050109\","
                + "\"message\":\"Error while fetching Space from DB\",\"description\":\"No space with id 7\"}}", dbResponse.getBody(), true);

        ResponseEntity<String> requestResponse = restTemplate.getForEntity("/failing/request", String.class);
        assertThat(requestResponse.getStatusCode()).isEqualTo(HttpStatus.BAD_REQUEST);
        JSONAssert.assertEquals("{\"status\":\"FAILURE\",\"error\":{\"code\":\"LMS40000001\","
                + "\"message\":\"Invalid request\",\"description\":\"Page size must be positive\"}}", requestResponse.getBody(), true);
    }
}
