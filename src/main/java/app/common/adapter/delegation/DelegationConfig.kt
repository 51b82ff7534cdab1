package app.common.adapter.delegation

/** How a [DelegationListAdapter] is set up; the defaults are all it has. */
class DelegationConfig
