/*
 * Holds the immutable state of the goals screen: the goal lists, filter choices, which sheet or
 * dialog is open, the selected goal and per-operation flags and texts. Each change produces a new
 * instance through the data class copy, and the three overrides let code typed against UiState
 * change loading and message fields without knowing this class.
 */
package com.landalin.oditsync.ui.goals

import com.landalin.oditsync.data.dto.CurrentPeriod
import com.landalin.oditsync.data.dto.Goal
import com.landalin.oditsync.data.dto.GoalStatus
import com.landalin.oditsync.data.dto.GoalType
import com.landalin.oditsync.ui.base.state.UiState

/**
 * UI state for Goals screen with CRUD operations
 */
data class GoalsUiState(
    // Data
    val goals: List<Goal> = emptyList(),
    val activeGoals: List<Goal> = emptyList(),
    val archivedGoals: List<Goal> = emptyList(),
    val isUserAssociated: Boolean = false,
    val showAssociationNotice: Boolean = true,

    // Loading states
    override val isLoading: Boolean = false,

    // Messages
    override val message: String? = null,
    override val messageResource: Int? = null,

    // Error states
    val error: String? = null,

    // Filter states
    val selectedFilter: GoalStatus = GoalStatus.ACTIVE,
    val selectedGoalTypes: Set<GoalType> = emptySet(),
    val dayPeriod: CurrentPeriod? = null,

    // Bottom sheet states
    val showCreateBottomSheet: Boolean = false,

    // Dialog states
    val showEditDialog: Boolean = false,
    val showDeleteConfirmDialog: Boolean = false,

    // Selected items
    val selectedGoal: Goal? = null,

    // Operation states
    val isCreating: Boolean = false,
    val isUpdating: Boolean = false,
    val isDeleting: Boolean = false,
    val operationError: String? = null,
    val operationSuccess: String? = null
) : UiState() {

    /**
     * copy keeps every other field, so lists, dialogs and selection survive a loading toggle; the
     * result is typed UiState and must be cast back to reach goal fields.
     */
    override fun setLoading(isLoading: Boolean): UiState = copy(isLoading = isLoading)
    /**
     * Sets only message and leaves messageResource unchanged, so both can be non-null at once.
     */
    override fun setMessage(message: String?): UiState = copy(message = message)
    override fun setMessageResource(messageResource: Int?): UiState = copy(messageResource = messageResource)
}
