/*
 * Stores, deletes and reads Video rows in video_table of a Room database. The constructor builds
 * the insert adapter and both delete statements once, and the write methods reuse them. Each write
 * runs in a transaction that is marked successful only after execution succeeds, and is ended in a
 * finally block so a thrown error rolls it back. Reads acquire a pooled RoomSQLiteQuery and close
 * the cursor and release the query in finally. Every method first asserts that it is not called
 * inside a suspending transaction.
 */
package com.britevik.bangla.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.britevik.bangla.room.entity.Video;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoDao_Impl extends VideoDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter<Video> __insertionAdapterOfVideo;
    private final SharedSQLiteStatement __preparedStmtOfDelete;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

    public VideoDao_Impl(RoomDatabase database) {
        this.db = database;
        this.__insertionAdapterOfVideo = new EntityInsertionAdapter<Video>(database) {
            public String createQuery() {
                // INSERT OR REPLACE means inserting a Video whose id already exists overwrites
                // that row instead of failing on the key.
                return "INSERT OR REPLACE INTO `video_table` (`id`,`video_title`,`img_path`,`time`,`cat_name`,`link`) VALUES (?,?,?,?,?,?)";
            }

            // Binds placeholders 1 to 6 in the column order of createQuery, so a reordered column
            // list needs matching indexes here; null String fields are written as SQL NULL.
            public void bind(SupportSQLiteStatement stmt, Video value) {
                stmt.bindLong(1, value.getId());
                if (value.getVideoTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getVideoTitle());
                }

                if (value.getImgPath() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getImgPath());
                }

                if (value.getTime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTime());
                }

                if (value.getCatName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCatName());
                }

                if (value.getLink() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLink());
                }

            }
        };
        // The shared statement is compiled once and reused, so each acquire must be paired with a
        // release.
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "Delete from video_table where id= ?";
            }
        };
        this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "Delete from video_table";
            }
        };
    }

    public long insert(final Video data) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();

        long insertedId;
        try {
            // Returns the row id of the inserted row, or of the replacing row when the id already
            // existed.
            insertedId = this.__insertionAdapterOfVideo.insertAndReturnId(data);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }

        return insertedId;
    }

    public int delete(final long contentId) {
        this.db.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction starts, and it is released in
        // finally so it is handed back even if the delete throws.
        SupportSQLiteStatement statement = this.__preparedStmtOfDelete.acquire();
        statement.bindLong(1, contentId);
        this.db.beginTransaction();

        int deletedCount;
        try {
            // Counts the rows removed, so the result is 0 when no row has the given id.
            deletedCount = statement.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.__preparedStmtOfDelete.release(statement);
        }

        return deletedCount;
    }

    public void deleteAllData() {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAllData.acquire();
        this.db.beginTransaction();

        try {
            // The affected row count is discarded, so callers cannot tell an empty table from a
            // cleared one.
            statement.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.__preparedStmtOfDeleteAllData.release(statement);
        }

    }

    public List<Video> getAllData() {
        // The 0 is the number of bind arguments, since this query has no placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from video_table", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.db, query, false, null);

        List<Video> result;
        try {
            // Column indexes are looked up by name once, before the loop, and a missing column
            // throws here.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int videoTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "video_title");
            int imgPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "img_path");
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int catNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cat_name");
            int linkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "link");
            // The list is presized to the row count, so an empty table yields an empty list, not
            // null.
            List<Video> list = new ArrayList<>(cursor.getCount());

            while(cursor.moveToNext()) {
                Video video = new Video();
                video.setId(cursor.getLong(idIndex));
                video.setVideoTitle(cursor.getString(videoTitleIndex));
                video.setImgPath(cursor.getString(imgPathIndex));
                video.setTime(cursor.getString(timeIndex));
                video.setCatName(cursor.getString(catNameIndex));
                video.setLink(cursor.getString(linkIndex));
                list.add(video);
            }

            result = list;
        } finally {
            cursor.close();
            query.release();
        }

        return result;
    }

    public boolean isContentAvailable(final long contentId) {
        // EXISTS returns one row holding 1 or 0; for example, if id 5 is stored, the value is 1
        // and the method returns true.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select exists (select * from video_table where id in (?))", 1);
        query.bindLong(1, contentId);
        this.db.assertNotSuspendingTransaction();
        boolean available = false;
        Cursor cursor = DBUtil.query(this.db, query, false, null);

        try {
            if (cursor.moveToFirst()) {
                int exists = cursor.getInt(0);
                if (exists != 0) {
                    available = true;
                }
            }

            // The return value is already computed when finally runs, and finally closes the
            // cursor and releases the query before the caller gets it.
            return available;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
