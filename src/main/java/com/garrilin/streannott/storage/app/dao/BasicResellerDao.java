/*
 * Room DAO returning one basic_reseller row, or null if the table holds none.
 */
package com.garrilin.streannott.storage.app.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.garrilin.streannott.model.reseller.BasicResellerDTO;

@Dao
public interface BasicResellerDao {

    @Query("SELECT * FROM basic_reseller LIMIT 1")
    BasicResellerDTO getBasicReseller();
}
