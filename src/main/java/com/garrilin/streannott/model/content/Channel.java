package com.garrilin.streannott.model.content;

import java.io.Serializable;

public class Channel implements Serializable {
    private String url;

    /**
     * The stream's address, absolute or relative to the base-URL setting.
     */
    public String getUrl() {
        return url;
    }
}
