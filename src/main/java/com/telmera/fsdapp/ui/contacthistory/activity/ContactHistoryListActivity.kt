package com.telmera.fsdapp.ui.contacthistory.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.telmera.fsdapp.R
import com.telmera.fsdapp.ui.BaseActivity
import com.telmera.fsdapp.ui.contacthistory.fragment.ContactHistoryListFragment
import kotlinx.android.synthetic.main.contact_history_list_activity.*

/**
 * ContactHistoryListActivity is an activity to be used from other activities in order to show
 * the contact history for a list of contacts. The usage of this activity is as follows:
 * ```
 * ContactHistoryListActivity.start(context, contactIds, visitStartTime)
 * ```
 * where
 * - `context` is the caller's context
 * - `contactIds` is the list of contact ids to be shown.
 *    The contactIds list must be an ArrayList<String>
 * - `visitStartTime` is the visit start date/time
 */
class ContactHistoryListActivity : BaseActivity() {
    companion object {
        /**
         *
         * @param context the caller's context
         * @param contactIds the list of contact ids, which must be an ArrayList<String>
         * @param visitStartTime the visit start date/time
         */
        fun start(context: Context, contactIds: List<String>, visitStartTime: String) {
            val intent = Intent(context, ContactHistoryListActivity::class.java)
            // Throws ClassCastException if the caller passes a List that is not a
            // java.util.ArrayList, such as one from listOf.
            intent.putStringArrayListExtra("Contact IDs", contactIds as ArrayList<String>)
            // These extra keys must match the ones read in onCreate exactly.
            intent.putExtra("Visit Start Time", visitStartTime)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.contact_history_list_activity)

        setupToolbar()

        // Throws IllegalArgumentException if the activity is launched without these extras, for
        // example by an Intent not built through start.
        val contactIds = requireNotNull(intent.getStringArrayListExtra("Contact IDs"))
        val visitStartTime = requireNotNull(intent.getStringExtra("Visit Start Time"))

        showHistoryFragment(contactIds, visitStartTime)
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        setTitle(R.string.contact_history)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun showHistoryFragment(contactIds: List<String>, visitStartTime: String) {
        val args = Bundle()
        // This cast holds because contactIds came from getStringArrayListExtra, which returns an
        // ArrayList.
        args.putStringArrayList("Contact IDs", contactIds as ArrayList<String>)
        args.putString("Visit Start Time", visitStartTime)

        supportFragmentManager.beginTransaction().apply {
            val fragment = ContactHistoryListFragment().apply {
                arguments = args
            }
            replace(R.id.fragment_holder, fragment)
        }.commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        // Reports every item as handled; only the home button has an effect.
        return true
    }
}
