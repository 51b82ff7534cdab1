/*
 * Creates the three tables on first open and hands out one DAO per table. Each DAO is built on
 * this helper, so all three share its connection. Every table keys its rows by a text id.
 */
package ch.valneza.unitysdk.data.local.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import ch.valneza.unitysdk.data.local.db.dao.ArticleDetailDao
import ch.valneza.unitysdk.data.local.db.dao.BookmarkDao
import ch.valneza.unitysdk.data.local.db.dao.BookmarkDetailsDao

/**
 * The bookmarks on the device (the list rows in "bookmarks", each story's JSON in
 * "bookmark_details") and the story cache ("article_details").
 */
class UnityBookmarkDatabase(context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    /**
     * The DAOs only keep this helper; the database file is opened when one of them first reads or
     * writes.
     */
    val bookmarkDao = BookmarkDao(this)

    val bookmarkDetailsDao = BookmarkDetailsDao(this)

    val articleDetailDao = ArticleDetailDao(this)

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE bookmarks (id TEXT PRIMARY KEY NOT NULL, title TEXT, lead TEXT, " +
                "imageUrl TEXT, categoryName TEXT, publishedDate TEXT, timestamp INTEGER NOT NULL)"
        )
        // No foreign key ties this id to bookmarks, so each table is written and cleared through
        // its own DAO.
        db.execSQL("CREATE TABLE bookmark_details (id TEXT PRIMARY KEY NOT NULL, content TEXT)")
        // ArticleDetailDao.deleteOlderThan compares timestamp, and ArticleDetailDao.deleteByIds
        // filters on categoryId.
        db.execSQL(
            "CREATE TABLE article_details (id TEXT PRIMARY KEY NOT NULL, content TEXT, categoryId TEXT, " +
                "timestamp INTEGER NOT NULL)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    companion object {
        const val DATABASE_NAME = "unity_bookmarks.db"
        private const val DATABASE_VERSION = 1
    }
}
