/*
 * Base fragment that wires a subclass's toolbar to MainActivity's navigation drawer. In
 * onViewCreated it builds an ActionBarDrawerToggle, registers it on the drawer and makes the
 * navigation icon open the drawer. It then sets the title and syncs the indicator. onDestroyView
 * detaches the toggle and clears the toolbar. The drawer is locked closed after each close and
 * unlocked when opened, so the toolbar button is the way to open it.
 */
package com.telmera.fsdapp.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.telmera.fsdapp.R
import com.telmera.fsdapp.ui.main.activity.MainActivity

abstract class BaseDrawerToggleFragment : BaseFragment() {
    protected abstract val titleRes: Int
    protected abstract val toolbar: Toolbar?
    private lateinit var toggle: ActionBarDrawerToggle

    fun createDrawerToggle(): ActionBarDrawerToggle {
        return object : ActionBarDrawerToggle(
            activity,
            drawerLayout,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        ) {
            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }

            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            }
        }
    }

    /**
     * The cast throws ClassCastException if the host is not MainActivity, and the value is null
     * once the fragment is detached.
     */
    private val drawerLayout: DrawerLayout? get() = if (activity == null) null else (activity as MainActivity).getDrawer()
    private fun setupDrawerToggle() {
        toggle = createDrawerToggle()
        drawerLayout?.addDrawerListener(toggle)
        toolbar?.let {
            it.setNavigationOnClickListener {
                drawerLayout?.openDrawer(GravityCompat.START)
            }
            it.setTitle(titleRes)
        }
        // Syncing after registration makes the indicator match the drawer's current open or closed
        // state.
        toggle.syncState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        toolbar?.apply {
            setNavigationOnClickListener(null)
            removeAllViews()
        }
        // The toggle was set in onViewCreated, which runs before this, so the lateinit is
        // initialized.
        drawerLayout?.removeDrawerListener(toggle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDrawerToggle()
    }
}
