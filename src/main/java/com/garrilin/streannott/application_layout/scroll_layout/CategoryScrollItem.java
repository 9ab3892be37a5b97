/*
 * A scroll item whose id is taken from the category it is built with.
 */
package com.garrilin.streannott.application_layout.scroll_layout;

import com.garrilin.streannott.model.content.Category;

public class CategoryScrollItem extends ScrollItem {

    public CategoryScrollItem(Category category) {
        super(category.getId());
    }
}
