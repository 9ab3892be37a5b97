package com.garrilin.streannott.model.content;

public class LiveChannelDTO {
    private ProgramDTO currentTvProgram;

    /**
     * The program on now, or null.
     */
    public ProgramDTO getCurrentTvProgram() {
        return currentTvProgram;
    }
}
