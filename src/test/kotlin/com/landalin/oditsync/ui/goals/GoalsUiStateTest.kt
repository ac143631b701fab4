/*
 * Checks that each of GoalsUiState's three setters equals a copy with only its own field changed.
 */
package com.landalin.oditsync.ui.goals

import com.landalin.oditsync.data.dto.*
import org.junit.Assert.assertEquals
import org.junit.Test

class GoalsUiStateTest {
    @Test fun settersReturnCopiesThatKeepEveryOtherField() {
        val goal = Goal(1, GoalType.DAILY, GoalStatus.ARCHIVED)
        // Every listed field is filled, so a setter that dropped goals, the filter, the selection
        // or a message would fail equality.
        val state = GoalsUiState(goals = listOf(goal), selectedFilter = GoalStatus.ARCHIVED, selectedGoal = goal, message = "m", messageResource = 5)
        assertEquals(state.copy(isLoading = true), state.setLoading(true))
        assertEquals(state.copy(message = null), state.setMessage(null))
        assertEquals(state.copy(messageResource = 7), state.setMessageResource(7))
    }
}
