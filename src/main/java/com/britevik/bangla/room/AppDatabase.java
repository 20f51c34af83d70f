package com.britevik.bangla.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.britevik.bangla.room.dao.NewsDao;
import com.britevik.bangla.room.dao.PhotosDao;
import com.britevik.bangla.room.dao.VideoDao;
import com.britevik.bangla.room.entity.NewsTable;
import com.britevik.bangla.room.entity.Photos;
import com.britevik.bangla.room.entity.Video;

/**
 * Local store for saved news, photo albums and videos. Main-thread queries stay disallowed (Room's
 * default), so every DAO call must run on a background thread.
 */
@Database(entities = {NewsTable.class, Photos.class, Video.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "bangla_database";

    private static volatile AppDatabase instance;

    public abstract NewsDao newsDao();

    public abstract PhotosDao photosDao();

    public abstract VideoDao videoDao();

    /**
     * Returns the single database instance, building it on first use from the application context.
     * The context must not be null on that first call.
     */
    public static AppDatabase getDatabase(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(
                            context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                            .build();
                }
            }
        }
        return instance;
    }
}
