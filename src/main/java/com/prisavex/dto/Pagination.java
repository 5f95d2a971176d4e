/*
 * Carries paging details as a Lombok data object with getters, setters and both constructors,
 * which Jackson reads leniently and writes without empty fields.
 */
package com.prisavex.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class Pagination {
    Long pageNumber;
    Long pageIndex;
    Long pageSize;
    Long totalResults;
    Long totalNumberOfPages;
    Long resultsOnPage;
}
