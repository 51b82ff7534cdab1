package ch.valneza.unity.disco.base.misc.utils

import android.os.Build
import java.util.UUID

object DeviceInfo {

    /**
     * An id for the device made from its build properties, without any permission: the same on
     * every start, shared by devices of the same model and build.
     */
    @JvmStatic
    fun getUniquePsuedoID(): String = UUID.nameUUIDFromBytes(
        listOf(Build.BOARD, Build.BRAND, Build.DEVICE, Build.MANUFACTURER, Build.MODEL, Build.PRODUCT, Build.ID)
            .joinToString("/").toByteArray()
    ).toString()
}
