package com.telmera.fsdapp.ui.main.listener

/**
 * A fragment of the main screen that handles the back press itself; true when it did.
 */
interface OnBackPressedListener {
    fun onBackPressed(): Boolean
}
