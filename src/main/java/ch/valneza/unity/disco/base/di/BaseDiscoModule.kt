/*
 * Supplies app-scoped objects: one ExecutorsCoroutineDispatchers and the TargetHardcodedValues set
 * that matches the current build target. Selection asks TargetConfig a series of yes/no questions
 * in a fixed order. Each branch returns a different implementation class under the same
 * TargetHardcodedValues type.
 */
package ch.valneza.unity.disco.base.di

import ch.valneza.unity.di.AppScope
import ch.valneza.unity.disco.base.config.targets.TargetConfig
import shared.targets.config.values.hardcoded.impl.BzboHardcodedValues
import shared.targets.config.values.hardcoded.impl.BzHardcodedValues
import app.settings.BazHardcodedValues
import app.settings.BundHardcodedValues
import app.settings.DefaultTargetHardcodedValues
import app.settings.DlHardcodedValues
import app.settings.H24HardcodedValues
import shared.targets.config.values.hardcoded.impl.BzltHardcodedValues
import app.settings.TdgSettings
import shared.targets.config.values.hardcoded.impl.BzttHardcodedValues
import app.settings.ZszSettings
import shared.targets.config.values.hardcoded.impl.ZuSettings
import shared.core.target.values.hardcoded.TargetHardcodedValues
import shared.core.coroutines.dispatchers.ExecutorsCoroutineDispatchers

class BaseDiscoModule {

    @AppScope
    internal fun executorsCoroutineDispatchers(): ExecutorsCoroutineDispatchers {
        return ExecutorsCoroutineDispatchers()
    }

    @AppScope
    internal fun targetHardcodedValues(targetConfig: TargetConfig): TargetHardcodedValues {
        // The checks run from top to bottom, and the first one that is true wins. For example, if
        // both isBZ() and isBZBO() returned true, the result would be BzHardcodedValues.
        // Reordering the branches can therefore change which values a target gets.
        return when {
            targetConfig.isBUND() -> BundHardcodedValues()
            targetConfig.isBAZ() -> BazHardcodedValues()
            targetConfig.isBZ() -> BzHardcodedValues()
            targetConfig.isBZBO() -> BzboHardcodedValues()
            targetConfig.isBZLT() -> BzltHardcodedValues()
            targetConfig.isBZTT() -> BzttHardcodedValues()
            targetConfig.isDL() -> DlHardcodedValues()
            targetConfig.isZU() -> ZuSettings()
            targetConfig.isZZ() -> ZszSettings()
            targetConfig.isH24() -> H24HardcodedValues()
            // A target that matches none of the checks above falls through to
            // DefaultTargetHardcodedValues rather than failing.
            targetConfig.isTDG() -> TdgSettings()
            else -> DefaultTargetHardcodedValues()
        }
    }
}
