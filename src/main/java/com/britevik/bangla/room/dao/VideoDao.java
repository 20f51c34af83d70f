package com.britevik.bangla.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.britevik.bangla.room.entity.Video;

import java.util.Collections;
import java.util.List;

/**
 * Data access for video_table. Implemented by the hand-written VideoDao_Impl, so the signatures
 * here must stay exactly in step with it.
 */
@Dao
public abstract class VideoDao {

    /**
     * Returns the row id, which is the video id because id is the primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insert(Video data);

    /**
     * Returns the number of rows deleted, 0 when no row had this id.
     */
    @Query("Delete from video_table where id= :contentId")
    public abstract int delete(long contentId);

    @Query("Delete from video_table")
    public abstract void deleteAllData();

    @Query("select * from video_table")
    public abstract List<Video> getAllData();

    @Query("select exists (select * from video_table where id in (:contentId))")
    public abstract boolean isContentAvailable(long contentId);

    /**
     * Room's generated AppDatabase_Impl calls VideoDao_Impl.getRequiredConverters(). The
     * hand-written VideoDao_Impl does not declare it, so the call resolves to this inherited static
     * method instead. This DAO uses no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
