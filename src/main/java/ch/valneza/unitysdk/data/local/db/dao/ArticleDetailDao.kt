/*
 * Reads, stores and prunes rows of article_details, keyed by story id with the story JSON in
 * content. A batch insert runs in one transaction. Deletes pick rows by id, by category together
 * with ids, or by age.
 */
package ch.valneza.unitysdk.data.local.db.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import ch.valneza.unitysdk.data.local.db.UnityBookmarkDatabase
import ch.valneza.unitysdk.data.local.db.model.ArticleDetail

/**
 * The stories kept for a quick reopen ("article_details").
 */
class ArticleDetailDao(private val database: UnityBookmarkDatabase) {

    /**
     * id is the primary key, so there is at most one row; null when there is none.
     */
    fun getArticleDetail(id: String): ArticleDetail? =
        database.readableDatabase.rawQuery("SELECT * FROM article_details WHERE id = ?", arrayOf(id)).use {
            if (it.moveToFirst()) it.toArticleDetail() else null
        }

    /**
     * Stores the stories, replacing those with the same id.
     */
    fun insert(details: List<ArticleDetail>) {
        val db = database.writableDatabase
        // The whole batch is committed once. If anything throws before setTransactionSuccessful,
        // endTransaction rolls back every row of the batch.
        db.beginTransaction()
        try {
            details.forEach { detail ->
                val values = ContentValues().apply {
                    put("id", detail.id)
                    put("content", detail.content)
                    put("categoryId", detail.categoryId)
                    put("timestamp", detail.timestamp)
                }
                db.insertWithOnConflict("article_details", null, values, SQLiteDatabase.CONFLICT_REPLACE)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun delete(id: String) {
        database.writableDatabase.delete("article_details", "id = ?", arrayOf(id))
    }

    /**
     * There is one placeholder per id: for ids [a, b] the clause is "categoryId = ? AND id IN
     * (?,?)" with the arguments [categoryId, a, b]. An empty list returns before any statement
     * runs.
     */
    fun deleteByIds(categoryId: String, ids: List<String>) {
        if (ids.isEmpty()) return
        database.writableDatabase.delete(
            "article_details",
            "categoryId = ? AND id IN (" + ids.joinToString(",") { "?" } + ")",
            arrayOf(categoryId) + ids
        )
    }

    /**
     * The comparison is strict, so a row stored exactly at time is kept.
     */
    fun deleteOlderThan(time: Long) {
        database.writableDatabase.delete("article_details", "timestamp < ?", arrayOf(time.toString()))
    }

    private fun Cursor.toArticleDetail() = ArticleDetail(
        id = getString(getColumnIndexOrThrow("id")),
        content = getString(getColumnIndexOrThrow("content")),
        categoryId = getString(getColumnIndexOrThrow("categoryId")),
        timestamp = getLong(getColumnIndexOrThrow("timestamp"))
    )
}
