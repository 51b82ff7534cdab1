/*
 * A PushGroupItem with a subscription flag, false by default, which toString prints with the name.
 */
package ch.valneza.unity.push.model

class PushGroupItemSub(
    var isSubscribed: Boolean = false

) : PushGroupItem() {
    override fun toString(): String {
        return "PushGroupItemSub(name: $name, isSubscribed: $isSubscribed)"
    }
}
