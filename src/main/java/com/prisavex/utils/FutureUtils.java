/*
 * Turns a list of futures into one future that yields their results in input order.
 */
package com.prisavex.utils;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

public class FutureUtils
{
    public static <T> CompletableFuture<List<T>> allOf(List<CompletableFuture<T>> completableFutures)
    {
        // If any input fails, this fails too and the mapping step below is skipped.
        CompletableFuture<Void> allFuturesResult = CompletableFuture.allOf(completableFutures.toArray(new CompletableFuture[0]));
        // join cannot block here because every future is already done; an empty list gives an
        // empty result.
        return allFuturesResult.thenApply(v -> completableFutures.stream().map(CompletableFuture::join).collect(Collectors.toList()));
    }
}
