/*
 * Read-only landscape image tagged with a language. ProgramDTO chooses one by matching that
 * language exactly.
 */
package com.garrilin.streannott.model.user;

/**
 * Images in one language.
 */
public class ImagesInfos {
    private String language;
    private String landscapeImage;

    public String getLanguage() {
        return language;
    }

    public String getLandscapeImage() {
        return landscapeImage;
    }
}
