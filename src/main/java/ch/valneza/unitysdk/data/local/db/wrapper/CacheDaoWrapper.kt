package ch.valneza.unitysdk.data.local.db.wrapper

import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter

/**
 * Reads cached objects back through [objectToStringConverter] (see CachedObjectFlowMapCollector).
 */
class CacheDaoWrapper(val objectToStringConverter: ObjectToStringConverter?)
