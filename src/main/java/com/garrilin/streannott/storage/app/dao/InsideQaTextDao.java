/*
 * Room DAO interface with no queries; LocalInsideQaTextDataSource holds one.
 */
package com.garrilin.streannott.storage.app.dao;

import androidx.room.Dao;

@Dao
public interface InsideQaTextDao {
}
