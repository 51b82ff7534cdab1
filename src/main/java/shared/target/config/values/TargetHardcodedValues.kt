package shared.target.config.values

/** Values that are fixed for the publication (target) the app is built as. */
interface TargetHardcodedValues {
    /** The publication's app id, as the analytics know it. */
    fun getAppId(): String
}
