/*
 * Checks FutureUtils.allOf. The combined future finishes only after every input has, and it lists
 * the results in input order whatever order they complete in. A failed input makes it fail with
 * that exception as the cause, and an empty input gives an empty list.
 */
package com.prisavex.utils;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;

import org.junit.jupiter.api.Test;

class FutureUtilsTest {

    @Test
    void joinsTheResultsInInputOrderWhateverOrderTheyCompleteIn() {
        CompletableFuture<String> first = new CompletableFuture<>();
        CompletableFuture<String> second = new CompletableFuture<>();
        CompletableFuture<List<String>> all = FutureUtils.allOf(List.of(first, second));

        // The second input finishes first, and the combined future must keep waiting for the
        // first.
        second.complete("second");
        assertThat(all).isNotDone();
        first.complete("first");
        assertThat(all.join()).containsExactly("first", "second");
    }

    @Test
    void failsWhenAnInputFailsAndGivesAnEmptyListForNoInput() {
        IllegalStateException failure = new IllegalStateException("lookup failed");
        CompletableFuture<List<String>> all = FutureUtils.allOf(
                List.of(CompletableFuture.completedFuture("done"), CompletableFuture.failedFuture(failure)));
        // join wraps the failure in a CompletionException whose cause is the original exception.
        assertThatThrownBy(all::join).isInstanceOf(CompletionException.class).hasCause(failure);

        assertThat(FutureUtils.<String>allOf(List.of()).join()).isEmpty();
    }
}
