package com.britevik.bangla.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.britevik.bangla.room.entity.Photos;

import java.util.List;

/**
 * Data access for photos_table. Kotlin callers use getAllData() both as a call and as the property
 * allData.
 */
@Dao
public abstract class PhotosDao {

    /**
     * Returns the row id, which is the album id because album_id is the primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insert(Photos photos);

    /**
     * Returns the number of rows deleted, 0 when no row had this album id.
     */
    @Query("Delete from photos_table where album_id= :albumId")
    public abstract int delete(long albumId);

    @Query("Delete from photos_table")
    public abstract void deleteAllData();

    @Query("select * from photos_table")
    public abstract List<Photos> getAllData();

    @Query("select exists (select * from photos_table where album_id in (:albumId))")
    public abstract boolean isContentAvailable(long albumId);
}
