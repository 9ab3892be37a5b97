/*
 * Holds only the Type enum, whose single value is CATEGORY.
 */
package com.garrilin.streannott.adapter.recycler;

public class SearchCategoriesAdapter {

    public enum Type {
        CATEGORY
    }
}
