/*
 * Implements DetailColorsDataSource, an interface without methods, by keeping the DetailColorsDao
 * passed to its constructor in a final field.
 */
package com.garrilin.streannott.storage.app.localDataSource;

import com.garrilin.streannott.storage.app.dao.DetailColorsDao;
import com.garrilin.streannott.storage.app.dataSource.DetailColorsDataSource;

public class LocaDetailColorsDataSource implements DetailColorsDataSource {
    private final DetailColorsDao detailColorsDao;

    public LocaDetailColorsDataSource(DetailColorsDao detailColorsDao) {
        this.detailColorsDao = detailColorsDao;
    }
}
