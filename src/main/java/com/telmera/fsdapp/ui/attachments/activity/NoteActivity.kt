package com.telmera.fsdapp.ui.attachments.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.attachments.usecases.GetAttachmentUseCase
import app.constants.ViewIds
import com.telmera.fsdapp.R
import com.telmera.fsdapp.domain.attachments.model.Attachment
import com.telmera.fsdapp.ui.BaseActivity
import org.koin.android.ext.android.inject

/**
 * Shows the whole text of one note attachment, read from the local store. Opened from the
 * attachment list by tapping a note.
 */
class NoteActivity : BaseActivity() {
    private val getAttachmentUseCase: GetAttachmentUseCase by inject()

    companion object {
        private const val ATTACHMENT_ID = "attachmentId"

        @JvmStatic
        fun start(
            context: Context,
            attachmentId: String?,
        ) {
            context.startActivity(
                Intent(context, NoteActivity::class.java).putExtra(ATTACHMENT_ID, attachmentId),
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_note)
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        setTitle(R.string.note_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        intent.getStringExtra(ATTACHMENT_ID)?.let { attachmentId ->
            getAttachmentUseCase.execute(attachmentId, { attachment: Attachment? ->
                findViewById<TextView>(ViewIds.full_note)!!.text = attachment?.note?.text ?: ""
            })
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
