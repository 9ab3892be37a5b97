/*
 * Holds one live channel's entry in a scrolling list, with a title, description and image taken
 * from the channel's current program in a chosen language. The item's id comes from that program's
 * id, and the display fields stay unset until populateTranslatedInfo runs. Callers set the
 * selection flag and relative position directly.
 */
package com.garrilin.streannott.application_layout.scroll_layout.livechannels;

import android.text.TextUtils;

import com.garrilin.streannott.application_layout.scroll_layout.ScrollItem;
import com.garrilin.streannott.model.content.LiveChannelDTO;
import com.garrilin.streannott.model.content.ProgramDTO;
import com.garrilin.streannott.model.reseller.DataInfo;
import com.garrilin.streannott.model.user.ImagesInfos;

import java.util.concurrent.TimeUnit;

public class LiveChannelScrollItem extends ScrollItem {
    private boolean isSelected = false;
    private LiveChannelDTO liveChannelDTO;
    private String title;
    private String description;
    private String image;
    private int relativePosition;

    public LiveChannelScrollItem(LiveChannelDTO liveChannelDTO) {
        // The id is the current program's id, so the passed channel must have a non-null current
        // program, or this line throws a NullPointerException.
        super(liveChannelDTO.getCurrentTvProgram().getTvprogramId());

        this.liveChannelDTO = liveChannelDTO;
    }

    public LiveChannelScrollItem(String id) {
        super(id);
    }

    public LiveChannelDTO getLiveChannelDTO() {
        return liveChannelDTO;
    }

    public LiveChannelScrollItem setLiveChannelDTO(LiveChannelDTO liveChannelDTO) {
        this.liveChannelDTO = liveChannelDTO;
        return this;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getRelativePosition() {
        return relativePosition;
    }

    public void setRelativePosition(int relativePosition) {
        this.relativePosition = relativePosition;
    }

    public void populateTranslatedInfo(String languageTag) {
        // With no channel or no current program, all three display fields become empty strings
        // rather than staying null, so the view can bind them directly.
        if(liveChannelDTO == null || liveChannelDTO.getCurrentTvProgram() == null) {
            title = "";
            description = "";
            image = "";
            return;
        }

        ProgramDTO programDTO = liveChannelDTO.getCurrentTvProgram();

        // A translated landscape image is preferred, with the program's own image as the fallback.
        // If both are missing, image keeps whatever value it had before this call.
        ImagesInfos imagesInfos = programDTO.findTranslatedImageInfos(languageTag);
        if (imagesInfos != null)
            image = imagesInfos.getLandscapeImage();
        else {
            if(programDTO.getImage() != null) {
                image = programDTO.getImage();
            }
        }

        // Appends the current epoch seconds as a query parameter so image caches treat each call
        // as a new URL. For example, "a.jpg" becomes "a.jpg?cachebuster=N", and "a.jpg?w=1"
        // becomes "a.jpg?w=1&cachebuster=N". A kept image first drops its earlier cachebuster.
        if (!TextUtils.isEmpty(image)) {
            image = image.replaceAll("[?&]cachebuster=\\d+$", "");
            if (image.contains("?")) {
                image += "&cachebuster=" + TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
            } else {
                image += "?cachebuster=" + TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
            }
        }

        // Title and description change only when a translation exists for the tag. Otherwise they
        // keep their earlier values, which are null before the first successful call.
        DataInfo dataInfo = programDTO.findTranslatedDataInfo(languageTag);
        if (dataInfo != null) {
            title = dataInfo.getName();
            description = dataInfo.getDescription();
        }
    }
}
