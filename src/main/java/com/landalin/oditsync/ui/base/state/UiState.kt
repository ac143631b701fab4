package com.landalin.oditsync.ui.base.state

/** Base of screen states: a loading flag and a message; each setter returns a changed copy. */
abstract class UiState {
    abstract val isLoading: Boolean
    abstract val message: String?
    abstract val messageResource: Int?
    abstract fun setLoading(isLoading: Boolean): UiState
    abstract fun setMessage(message: String?): UiState
    abstract fun setMessageResource(messageResource: Int?): UiState
}
