package com.garrilin.streannott.model.content;

import com.garrilin.streannott.model.reseller.DataInfo;
import com.garrilin.streannott.model.user.ImagesInfos;

import java.util.List;

public class ProgramDTO {
    private String tvprogramId;
    private String url;
    private String image;
    private List<DataInfo> dataInfos;
    private List<ImagesInfos> imagesInfos;

    public String getTvprogramId() {
        return tvprogramId;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    /**
     * The title and description in the language, or null when there is none in it.
     */
    public DataInfo findTranslatedDataInfo(String languageTag) {
        if (dataInfos != null) {
            for (DataInfo dataInfo : dataInfos) {
                if (dataInfo.getLanguage() != null && dataInfo.getLanguage().equals(languageTag)) {
                    return dataInfo;
                }
            }
        }
        return null;
    }

    /**
     * The images in the language, or null when there are none in it.
     */
    public ImagesInfos findTranslatedImageInfos(String languageTag) {
        if (imagesInfos != null) {
            for (ImagesInfos images : imagesInfos) {
                if (images.getLanguage() != null && images.getLanguage().equals(languageTag)) {
                    return images;
                }
            }
        }
        return null;
    }
}
