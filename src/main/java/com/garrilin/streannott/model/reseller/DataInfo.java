/*
 * Read-only name and description tagged with a language. ProgramDTO picks one by matching that
 * language exactly.
 */
package com.garrilin.streannott.model.reseller;

/**
 * A name and description in one language.
 */
public class DataInfo {
    private String language;
    private String name;
    private String description;

    public String getLanguage() {
        return language;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
