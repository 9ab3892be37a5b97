/*
 * Lists the kinds of search hint; EXPLORE is the only constant.
 */
package com.garrilin.streannott.search;

public enum SearchHintTypes {
    EXPLORE
}
