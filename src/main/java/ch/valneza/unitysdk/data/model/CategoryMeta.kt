package ch.valneza.unitysdk.data.model

import java.io.Serializable

/**
 * The meta data of a category; nothing reads a field of it yet.
 */
class CategoryMeta : Serializable
