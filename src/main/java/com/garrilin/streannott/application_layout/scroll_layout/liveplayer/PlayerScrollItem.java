/*
 * Carries the data for one inline player entry. This includes the channel id used for access
 * checks, the program whose URL is resolved, the resolved stream URL, and the title and subtitle
 * that LivePlayerFragment shows. LivePlayerViewModel fills in the resolved URL and translated text
 * before the fragment reads them.
 */
package com.garrilin.streannott.application_layout.scroll_layout.liveplayer;

import com.garrilin.streannott.application_layout.scroll_layout.ScrollItem;
import com.garrilin.streannott.model.content.ProgramDTO;
import com.garrilin.streannott.model.reseller.DataInfo;

public class PlayerScrollItem extends ScrollItem {
    private String channelId;
    private ProgramDTO programDTO;
    private String channelTitle;
    private String programSubtitle;
    private String programTitle;
    private String resolvedUrl;
    private String appLayoutId;
    public int audioState = 1;

    public PlayerScrollItem(String id) {
        super(id);
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public ProgramDTO getProgramDTO() {
        return programDTO;
    }

    public void setProgramDTO(ProgramDTO programDTO) {
        this.programDTO = programDTO;
    }

    public String getChannelTitle() {
        return channelTitle;
    }

    public void setChannelTitle(String channelTitle) {
        this.channelTitle = channelTitle;
    }

    public String getProgramSubtitle() {
        return programSubtitle;
    }

    public void setProgramSubtitle(String programSubtitle) {
        this.programSubtitle = programSubtitle;
    }

    public String getProgramTitle() {
        return programTitle;
    }

    public void setProgramTitle(String programTitle) {
        this.programTitle = programTitle;
    }

    public String getResolvedUrl() {
        return resolvedUrl;
    }

    public void setResolvedUrl(String resolvedUrl) {
        this.resolvedUrl = resolvedUrl;
    }

    public String getAppLayoutId() {
        return appLayoutId;
    }

    public void setAppLayoutId(String appLayoutId) {
        this.appLayoutId = appLayoutId;
    }

    public void populateTranslatedInfo(String languageTag) {
        // Title and subtitle are overwritten only when a program is set and it has a translation
        // for the tag. Otherwise the values set earlier stay in place.
        if (programDTO != null) {

            DataInfo dataInfo = programDTO.findTranslatedDataInfo(languageTag);

            if (dataInfo != null) {
                programTitle = dataInfo.getName();
                programSubtitle = dataInfo.getDescription();

            }
        }
    }
}
