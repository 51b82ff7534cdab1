package ch.valneza.unity.firebase.events.misc

import ch.valneza.unity.firebase.events.data.FirebaseRemoteConfigPreferences

/**
 * Evaluation of the config messages' conditions: comparisons joined by "&&", each of an event's
 * count or a number against another, e.g. "app_open >= 3 && story_read < 10". An empty condition
 * holds; one that cannot be read does not.
 */
class ExpressionUtils(
    private val localAppEventsUtils: LocalAppEventsUtils,
    remoteConfigPreferences: FirebaseRemoteConfigPreferences
) {

    fun isTrue(expression: String): Boolean =
        expression.isBlank() || expression.split("&&").all { comparison(it.trim()) }

    private fun comparison(text: String): Boolean {
        val match = COMPARISON.matchEntire(text) ?: return false
        val (left, operator, right) = match.destructured
        val difference = value(left).compareTo(value(right))
        return when (operator) {
            ">=" -> difference >= 0
            "<=" -> difference <= 0
            ">" -> difference > 0
            "<" -> difference < 0
            "!=" -> difference != 0
            else -> difference == 0
        }
    }

    private fun value(operand: String): Int = operand.toIntOrNull() ?: localAppEventsUtils.getParameterForEvent(operand)

    companion object {
        private val COMPARISON = Regex("""([\w.]+)\s*(>=|<=|==|!=|>|<)\s*([\w.]+)""")
    }
}
