package com.garrilin.streannott.application_layout.scroll_layout;

import com.garrilin.streannott.model.content.Category;

public class CategoryScrollItem extends ScrollItem {
    private final Category category;

    public CategoryScrollItem(Category category) {
        super(category.getId());
        this.category = category;
    }

    public Category getCategory() {
        return category;
    }
}
