package com.garrilin.streannott.model.misc;

import com.garrilin.streannott.model.content.Channel;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The answer of an access check: whether the content may be played, and the content.
 */
public class ContentData {
    public boolean hasAccess;
    private Object content;

    public Object getContent() {
        return content;
    }

    /**
     * Reads {"hasAccess": true, "type": "channel", "content": {...}}. Content of another type stays
     * null.
     */
    public static ContentData convertFromJson(JsonObject json) {
        ContentData contentData = new ContentData();
        contentData.hasAccess = json.has("hasAccess") && json.get("hasAccess").getAsBoolean();
        JsonElement type = json.get("type");
        if (type != null && type.getAsString().equals("channel") && json.has("content")) {
            contentData.content = new Gson().fromJson(json.get("content"), Channel.class);
        }
        return contentData;
    }
}
