package com.garrilin.streannott.storage.app.dataSource;

import com.garrilin.streannott.model.reseller.BasicResellerDTO;

public interface BasicResellerDataSource {

    /**
     * The stored basic reseller, or null.
     */
    BasicResellerDTO getBasicReseller();
}
