package com.britevik.bangla.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.britevik.bangla.room.entity.NewsTable;

import java.util.List;

/**
 * Data access for news_table. Kotlin callers use getAllNewsData() both as a call and as the
 * property allNewsData.
 */
@Dao
public abstract class NewsDao {

    /**
     * Returns the row id, which is the content id because content_id is the primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insert(NewsTable newsTable);

    /**
     * Returns the number of rows deleted, 0 when no row had this content id.
     */
    @Query("Delete from news_table where content_id= :contentId")
    public abstract int delete(long contentId);

    @Query("Delete from news_table")
    public abstract void deleteAllData();

    @Query("select * from news_table")
    public abstract List<NewsTable> getAllNewsData();

    @Query("select exists (select * from news_table where content_id in (:contentId))")
    public abstract boolean isContentAvailable(long contentId);
}
