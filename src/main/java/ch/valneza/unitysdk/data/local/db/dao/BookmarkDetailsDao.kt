/*
 * Stores and reads one JSON string per bookmarked story id in bookmark_details; a repeated id
 * replaces its row.
 */
package ch.valneza.unitysdk.data.local.db.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import ch.valneza.unitysdk.data.local.db.UnityBookmarkDatabase

/**
 * The full JSON of each bookmarked story, so it can be read offline.
 */
class BookmarkDetailsDao(private val database: UnityBookmarkDatabase) {

    /**
     * Null both when no row exists and when the stored content is null.
     */
    fun getContent(id: String): String? =
        database.readableDatabase.rawQuery("SELECT content FROM bookmark_details WHERE id = ?", arrayOf(id))
            .use { if (it.moveToFirst()) it.getString(0) else null }

    /**
     * A null content still writes the row, with a NULL column.
     */
    fun insert(id: String, content: String?) {
        val values = ContentValues().apply {
            put("id", id)
            put("content", content)
        }
        database.writableDatabase.insertWithOnConflict("bookmark_details", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun delete(id: String) {
        database.writableDatabase.delete("bookmark_details", "id = ?", arrayOf(id))
    }
}
