/*
 * Declares goal data: an id with a period type and active or archived status, plus a start-to-end
 * period.
 */
package com.landalin.oditsync.data.dto

data class Goal(val id: Long, val type: GoalType, val status: GoalStatus)

enum class GoalStatus { ACTIVE, ARCHIVED }

enum class GoalType { DAILY, WEEKLY, MONTHLY }

data class CurrentPeriod(val start: Long, val end: Long)
