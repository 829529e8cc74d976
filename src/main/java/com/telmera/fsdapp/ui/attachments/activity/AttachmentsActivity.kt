/*
 * Shows the attachments of one job visit in a list and routes every add, open and download action
 * to the injected DocumentsView presenter, which calls back through the AttachmentListListener
 * methods such as showAttachments, hideLoading and onClose. onCreate reads the job and visit ids
 * from the intent, builds the views and asks the presenter to load. A choice in the bottom sheet
 * reaches attachTitle, which passes the computed permission status to the presenter. Permission
 * results and the results of started activities come back by request code (1, 24, 789, 8646, 4322,
 * 4323) and are forwarded to the presenter. Local broadcasts are received only between onStart and
 * onStop and update the adapter or close the screen. cameraImagePath links the camera launch to
 * its result and survives recreation through the saved state.
 */
package com.telmera.fsdapp.ui.attachments.activity

import ui.title.TitleConsumer
import ui.title.Titled
import app.analytics3.EventType
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.MenuItem
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.attachments5.AttachmentListAdapter
import app.attachments5.AttachmentListAdapter.AttachmentKind
import app.attachments.AttachmentListListener
import app.attachments.DocumentsView
import com.telmera.fsdapp.R
import com.telmera.fsdapp.ui.BaseActivity
import com.telmera.fsdapp.ui.common.dialog.bottomSheet.FSDBottomSheetDialog
import com.telmera.fsdapp.ui.model.AttachmentAction
import com.telmera.fsdapp.ui.model.AttachmentClickUiModel
import com.telmera.fsdapp.ui.model.AttachmentUiModel
import dialog.showCameraPermissionDialog
import dialog.showStorageErrorDialog
import dialog.showStoragePermissionDialog
import app.files.FileStorage
import app.common2.FileStorage.ImageType
import kotlinx.android.synthetic.main.activity_attachments.*
import org.koin.android.ext.android.inject
import app.common.PermissionResult
import app.platform.IntentHelper
import app.platform.PreferencesCleaner
import mb.FileNameResolver
import mb.PermissionUtils

class AttachmentsActivity :
    BaseActivity(),
    AttachmentListListener,
    TitleConsumer,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Koin resolves each injected dependency lazily, on first access rather than at construction.
     */
    private val presenter: DocumentsView by inject()
    private val fileManager: FileStorage by inject()
    private val sessionManager: FileNameResolver by inject()
    private val permissionHelper: PermissionUtils by inject()

    /**
     * Empty when the extra is missing; jobId is also matched against the JOB_ID extra of update
     * broadcasts.
     */
    private var jobId: String = ""
    private var visitId: String = ""
    /**
     * Set when the camera output file is created and read when request 1 returns, so it is saved
     * in onSaveInstanceState in case the activity is recreated while the camera app is in front.
     */
    private var cameraImagePath = ""
    /**
     * True only when start was called with openMenu; openPendingMenu consumes it once per activity
     * instance.
     */
    private var openMenuOnStart = false
    private var readOnly = false

    /**
     * Created in setupAdapter, the last step of onCreate; the receivers that use it are registered
     * only in onStart, which runs after onCreate.
     */
    private lateinit var adapter: AttachmentListAdapter

    companion object {
        private const val FILE_PROVIDER_OUTPUT_KEY = "output"
        private const val CAMERA_IMAGE_PATH_KEY = "cameraImagePath"
        private const val VISIT_ID_INTENT = "visitId"
        private const val READ_ONLY_INTENT = "read_only"
        private const val OPEN_MENU_INTENT = "openMenu"
        const val JOB_ID_INTENT = "jobId"
        const val DOCUMENT_FRAGMENT_TAG = "FSDBottomSheetDialog"

        /**
         * With a null context an Intent is still built, but nothing is started because of the safe
         * call.
         */
        fun start(
            context: Context?,
            jobId: String,
            visitId: String,
            openMenu: Boolean,
        ) {
            with(Intent(context, AttachmentsActivity::class.java)) {
                putExtra(JOB_ID_INTENT, jobId)
                putExtra(VISIT_ID_INTENT, visitId)
                putExtra(OPEN_MENU_INTENT, openMenu)
                context?.startActivity(this)
            }
        }

        /**
         * Sends no openMenu extra, so the menu stays closed; read-only hides the FAB and disables
         * pull-to-refresh.
         */
        fun startReadOnly(
            context: Context?,
            jobId: String,
            visitId: String,
        ) {
            with(Intent(context, AttachmentsActivity::class.java)) {
                putExtra(JOB_ID_INTENT, jobId)
                putExtra(VISIT_ID_INTENT, visitId)
                putExtra(READ_ONLY_INTENT, true)
                context?.startActivity(this)
            }
        }
    }

    /**
     * Ignores broadcasts with no JOB_ID extra or with another job's id; for a match it asks the
     * presenter to close.
     */
    private val attachmentUpdatedReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context?,
            intent: Intent?,
        ) {
            intent?.getStringExtra("JOB_ID")?.let { id ->
                if (id == jobId) {
                    presenter.onClose()
                }
            }
        }
    }

    /**
     * Rebinds every row, because the broadcast carries no id that names the changed image.
     */
    private val imageDownloadedReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            p0: Context?,
            p1: Intent?,
        ) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The DOCUMENT_ID is passed on as is, so it is null when the broadcast lacks that extra.
     */
    private val documentDownloadSuccessReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            p0: Context?,
            p1: Intent?,
        ) {
            adapter.onDocumentDownloaded(
                p1?.getStringExtra("DOCUMENT_ID"),
            )
        }
    }

    private val documentDownloadFailedReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            p0: Context?,
            p1: Intent?,
        ) {
            adapter.onDocumentReset(
                p1?.getStringExtra("DOCUMENT_ID"),
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before anything else; on a first launch there is no saved state and the path
        // becomes "".
        cameraImagePath = savedInstanceState?.getString(CAMERA_IMAGE_PATH_KEY) ?: ""
        setContentView(R.layout.activity_attachments)
        // Must run before setupFab and setupSwipeRefresh, which read readOnly, and before
        // loadAttachments, which sends the ids.
        readArguments(intent.extras)
        setupFab()
        setupToolbar()
        setupSwipeRefresh()
        loadAttachments()
        setupFabClick()
        setupAdapter()
    }

    /**
     * Keeps the pending camera file path so that the result for request 1 can still find it after
     * recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(CAMERA_IMAGE_PATH_KEY, cameraImagePath)
    }

    private fun readArguments(data: Bundle?) {
        jobId = data?.getString(JOB_ID_INTENT) ?: ""
        visitId = data?.getString(VISIT_ID_INTENT) ?: ""
        // Bundle.getBoolean returns false for a missing key, so both flags default to false.
        openMenuOnStart = data?.getBoolean(OPEN_MENU_INTENT) ?: false
        readOnly = data?.getBoolean(READ_ONLY_INTENT) ?: false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the adapter's click callback before the presenter is destroyed.
        adapter.setClickListener(null)
        presenter.destroy()
    }

    /**
     * Returns true for every item, so any menu item counts as handled; only home triggers back
     * navigation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // The camera flag is stored whatever the user chose, but the request code reaches the
        // presenter only when isAllGranted accepts the grant results.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        handleCameraPermissionResult(requestCode)
        if (permissionHelper.isAllGranted(grantResults))
            presenter.onPageChanged(requestCode)
    }

    /**
     * Receivers are registered here and unregistered in onStop, so broadcasts are handled only
     * while the screen is started.
     */
    override fun onStart() {
        super.onStart()
        openPendingMenu()
        presenter.hideLoading()
        registerReceivers()
    }

    /**
     * The flag is cleared before the sheet opens, so a later onStart of the same instance does not
     * open it again.
     */
    private fun openPendingMenu() {
        if (openMenuOnStart) {
            openMenuOnStart = false
            onSelectAll()
        }
    }

    /**
     * The bottom sheet is removed on stop so that it does not remain attached when the activity
     * comes back.
     */
    override fun onStop() {
        super.onStop()
        unregisterReceivers()
        dismissBottomSheet()
    }

    /**
     * Replaces the whole list, marks the selected position and rebinds every row.
     */
    override fun showAttachments(
        attachments: List<AttachmentUiModel>,
        position: Int,
    ) {
        adapter.setAttachments(attachments)
        adapter.setSelectedPosition(position)
        adapter.notifyDataSetChanged()
    }

    /**
     * If no output file could be made, the camera is not launched; the file path itself was
     * already stored by createCameraImageUri.
     */
    override fun onAddPhoto() {
        val uri = createCameraImageUri() ?: return
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // "output" is the key that MediaStore.EXTRA_OUTPUT also uses, so the camera app writes the
        // full image to this URI.
        intent.putExtra(FILE_PROVIDER_OUTPUT_KEY, uri)
        startActivityForResult(intent, 1)
    }

    override fun onAddDocument() {
        // On API 33 and above only READ_MEDIA_IMAGES is asked for; below that, read and write
        // storage are asked together. The same split is checked in hasStoragePermission, and both
        // paths use request code 4322.
        if (Build.VERSION.SDK_INT >= 33) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(android.Manifest.permission.READ_MEDIA_IMAGES),
                4322,
            )
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                ),
                4322,
            )
        }
    }

    override fun onPickFile() {
        // Result code 789 is matched in onActivityResult and tells the presenter that a note was
        // added.
        startActivityForResult(AddNoteActivity.newIntent(this, visitId), 789)
    }

    override fun onCameraClick() {
        // Request code 4323 is the one that makes handleCameraPermissionResult store the "camera
        // requested" flag.
        ActivityCompat.requestPermissions(
            this,
            arrayOf(android.Manifest.permission.CAMERA),
            4323,
        )
    }

    override fun onAddSignature() {
        // Result code 8646 is matched in onActivityResult and calls presenter.onOpen.
        startActivityForResult(AddSignatureActivity.newIntent(this, visitId, jobId), 8646)
    }

    override fun onOpen() {
        // Swaps the list for the empty placeholder; onCancel swaps them back.
        attachments_recycler_view.visibility = View.GONE
        empty_attachments_list_holder.visibility = View.VISIBLE
    }

    private fun onFabClicked(view: View) {
        // The clicked view is not read; the click is tracked and then reported to the presenter.
        analyticsTracker.track(EventType.CLICK, getString(R.string.event_fab_job_record_page))
        presenter.showLoading()
    }

    override fun onBack() {
        showStoragePermissionDialog(this)
    }

    override fun onRemove() {
        showStorageErrorDialog(this)
    }

    override fun onRetry() {
        showCameraPermissionDialog(this)
    }

    override fun onSave() {
        startActivityForResult(IntentHelper.createImagePickerIntent(), 24)
    }

    override fun attachTitle(action: Titled) {
        // Maps the chosen bottom-sheet item to a presenter call; CAMERA and GALLERY also pass the
        // current permission status, so the presenter can request the permission, open the picker
        // or explain a permanent refusal.
        when (action) {
            AttachmentAction.CAMERA -> {
                analyticsTracker.track(EventType.CLICK, getString(R.string.event_take_a_photo))
                presenter.onAttachmentClick(getCameraPermissionStatus())
            }
            AttachmentAction.GALLERY -> {
                analyticsTracker.track(EventType.CLICK, getString(R.string.event_add_from_library))
                presenter.onAttachmentSelected(getStoragePermissionStatus())
            }
            AttachmentAction.NOTE -> {
                analyticsTracker.track(EventType.CLICK, getString(R.string.event_add_a_note))
                presenter.onRetry()
            }
            AttachmentAction.SIGNATURE -> {
                analyticsTracker.track(EventType.CLICK, getString(R.string.event_add_a_signature))
                presenter.onBack()
            }
        }
    }

    override fun showError() {
        showSnackbar(R.string.file_download_internet_error)
    }

    override fun onTakePhoto() {
        showSnackbar(R.string.file_download_connection_error)
    }

    override fun onGalleryClick() {
        showSnackbar(R.string.file_download_connection_error)
    }

    override fun onClose() {
        finish()
    }

    override fun hideLoading() {
        // The safe call makes this do nothing when the layout view cannot be found.
        swipe_refresh_layout?.isRefreshing = false
    }

    override fun onRefresh() {
        presenter.onRefresh()
    }

    override fun onCancel() {
        attachments_recycler_view.visibility = View.VISIBLE
        empty_attachments_list_holder.visibility = View.GONE
    }

    override fun onSelectAll() {
        // A new sheet is built each time under DOCUMENT_FRAGMENT_TAG, the tag dismissBottomSheet
        // looks up; its items depend on the camera hardware check.
        val bottomSheet = FSDBottomSheetDialog()
        bottomSheet.setListener(this)
        bottomSheet.setItems(getAvailableActions())
        bottomSheet.show(supportFragmentManager, DOCUMENT_FRAGMENT_TAG)
    }

    private fun handleCameraPermissionResult(requestCode: Int) {
        // Written as soon as a camera request returns, granted or not; getCameraPermissionStatus
        // reads it to tell a permanent refusal from a never-asked state.
        if (requestCode == 4323) {
            PreferencesCleaner.instance.putPreference(
                PreferencesCleaner.instance.getDefaultPreferences(this),
                "camera_permission_requested",
                true,
            )
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // The checks are independent, and a cancelled result matches none of them. For 24,
        // isUploadResultOk has already ensured data is not null, so the !! below cannot throw.
        if (requestCode == 24 && isUploadResultOk(resultCode, data)) {
            analyticsTracker.track(EventType.CLICK, getString(R.string.event_upload_from_library))
            // Each picked URI is sent as a string; for example, three picked images give a list of
            // three URI strings.
            val attachments = getSelectedUris(data!!).map { it.toString() }
            presenter.showDocuments(attachments)
        }
        if (requestCode == 1 && resultCode == RESULT_OK) {
            analyticsTracker.track(EventType.CLICK, getString(R.string.event_save_a_photo))
            // Hands the presenter the path stored when the camera was launched; the image itself
            // is in that file, not in data.
            presenter.showError(cameraImagePath)
        }
        if (requestCode == 789 && resultCode == RESULT_OK) {
            presenter.onNoteAdded()
        }
        if (requestCode == 8646 && resultCode == RESULT_OK) {
            presenter.onOpen()
        }
    }

    private fun loadAttachments() {
        // Starts the load; the presenter is expected to report back through showAttachments and
        // hideLoading.
        presenter.showDocument(this, jobId, visitId)
    }

    private fun setupFabClick() {
        fab.setOnClickListener { onFabClicked(it) }
    }

    private fun setupAdapter() {
        // Clicks are dispatched by kind. DOC is split further by its click model, PHOTO and
        // SIGNATURE open the full-screen viewer, NOTE opens the note screen, and any other kind is
        // ignored.
        adapter =
            AttachmentListAdapter(this).apply {
                setClickListener { clickModel ->
                    when (clickModel.type) {
                        AttachmentKind.DOC -> {
                            handleClick(clickModel)
                        }
                        AttachmentKind.PHOTO -> {
                            openAttachment(clickModel, ImageType.PHOTO)
                            // Uses the default action of trackEvent, so photo clicks are logged
                            // under the "open document" event with their category.
                            trackEvent(clickModel.category)
                        }
                        AttachmentKind.SIGNATURE -> {
                            openAttachment(clickModel, ImageType.SIGNATURE)
                        }
                        AttachmentKind.NOTE -> {
                            openNote(clickModel.attachmentId)
                        }
                        else -> {}
                    }
                }
            }

        attachments_recycler_view.apply {
            layoutManager = LinearLayoutManager(this@AttachmentsActivity)
            // The divider drawable is set only when the resource resolves; otherwise the
            // decoration keeps its default divider.
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                ContextCompat.getDrawable(context, R.drawable.attachment_item_divider)
                    ?.let { setDrawable(it) }
                addItemDecoration(this)
            }
            // Qualified because inside apply, a bare adapter would refer to the RecyclerView's own
            // adapter property.
            adapter = this@AttachmentsActivity.adapter
        }
    }

    private fun handleClick(clickModel: AttachmentClickUiModel) {
        // Only the open and download click models act; any other subtype is ignored.
        when (clickModel) {
            is AttachmentClickUiModel.OpenDocumentUiModel -> {
                openDocument(clickModel)
            }
            is AttachmentClickUiModel.DownloadDocumentUiModel -> {
                downloadDocument(clickModel)
            }
            else -> {}
        }
    }

    private fun downloadDocument(it: AttachmentClickUiModel.DownloadDocumentUiModel) {
        // Logged with the document's category before the presenter starts the download, whose
        // outcome arrives through the document_download broadcasts.
        trackEvent(it.category, R.string.event_download_document_from_attachments)
        presenter.onDownloadDocument(it)
    }

    private fun openAttachment(
        it: AttachmentClickUiModel,
        imageType: ImageType,
    ) {
        // Only the ids and the image type are passed; the viewer loads the image itself.
        openFullScreenImage(it.attachmentId, it.localId, imageType)
    }

    private fun openNote(note: String?) {
        NoteActivity.start(this, note)
    }

    /**
     * NEVER_ASK_AGAIN needs the stored flag, which is written only after a camera request
     * with code 4323 returns, a camera permission that is still missing, and no rationale to
     * show. So a refusal the system can still prompt for gives DENIED and the presenter can ask
     * again.
     */
    private fun getCameraPermissionStatus(): PermissionResult =
        if (permissionHelper.isCameraGranted()) {
            PermissionResult.GRANTED
        } else if (getBooleanPreference("camera_permission_requested") &&
            !permissionHelper.isPermissionGranted(
                this,
                android.Manifest.permission.CAMERA,
            ) &&
            !ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                android.Manifest.permission.CAMERA,
            )
        ) {
            PermissionResult.DENIED_NEVER_ASK_AGAIN
        } else {
            PermissionResult.DENIED
        }

    private fun getStoragePermissionStatus(): PermissionResult =
        if (permissionHelper.isStorageGranted()) {
            PermissionResult.GRANTED
        } else if (getBooleanPreference("storage_permission_requested") &&
            !hasStoragePermission()
        ) {
            PermissionResult.DENIED_NEVER_ASK_AGAIN
        } else {
            PermissionResult.DENIED
        }

    private fun openDocument(it: AttachmentClickUiModel.OpenDocumentUiModel) {
        trackEvent(it.category, R.string.event_open_document_from_attachments)
        // The content URI comes from the local file and the view intent carries the document's
        // mime type; when tryStartActivity returns false, no app could open it and a snackbar is
        // shown.
        with(getFileUri(it)) {
            if (IntentHelper.tryStartActivity(
                    this@AttachmentsActivity,
                    IntentHelper.createViewIntent(this, it.mimeType),
                ).not()
            ) {
                showUnsupportedError()
            }
        }
    }

    fun showUnsupportedError() {
        showSnackbar(R.string.document_type_not_supported)
    }

    private fun hasStoragePermission(): Boolean {
        // Below API 33 both legacy storage permissions must be granted; lacking either one counts
        // as not granted.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            permissionHelper.isPermissionGranted(this, android.Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            permissionHelper.isPermissionGranted(
                this,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
            ) && permissionHelper.isPermissionGranted(
                this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
        }
    }

    private fun dismissBottomSheet() {
        // commitAllowingStateLoss is used because onStop can run after the state has been saved,
        // when a normal commit would throw.
        val fragmentManager = supportFragmentManager
        fragmentManager.findFragmentByTag(DOCUMENT_FRAGMENT_TAG)?.let {
            fragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
    }

    private fun getAvailableActions(): List<Titled> {
        val items = ArrayList<Titled>()
        // Uses AttachmentAction's declaration order; without any camera hardware only the CAMERA
        // entry is removed.
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            items.addAll(AttachmentAction.values())
        } else {
            items.addAll(AttachmentAction.values().filter { it != AttachmentAction.CAMERA })
        }
        return items
    }

    private fun registerReceivers() {
        // Each action string must match the one its sender uses, or the receiver never fires; all
        // four are local to the app process.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(attachmentUpdatedReceiver, IntentFilter("ATTACHMENT_UPDATED"))

        LocalBroadcastManager.getInstance(this)
            .registerReceiver(imageDownloadedReceiver, IntentFilter("ImageDownloadedAction"))

        LocalBroadcastManager.getInstance(this)
            .registerReceiver(
                documentDownloadSuccessReceiver,
                IntentFilter("document_download_success"),
            )

        LocalBroadcastManager.getInstance(this)
            .registerReceiver(
                documentDownloadFailedReceiver,
                IntentFilter("document_download_failed"),
            )
    }

    private fun unregisterReceivers() {
        // Mirrors registerReceivers, so that no receiver outlives the started state.
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(attachmentUpdatedReceiver)

        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(imageDownloadedReceiver)

        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(documentDownloadSuccessReceiver)

        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(documentDownloadFailedReceiver)
    }

    private fun setupFab() {
        // Read-only screens hide the add button, so the add flow cannot be started from it.
        if (readOnly) {
            fab.hide()
        } else {
            fab.show()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        setTitle(R.string.attachments_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun setupSwipeRefresh() {
        // Disabled in read-only mode, so a pull does not reach presenter.onRefresh.
        swipe_refresh_layout.isEnabled = !readOnly
        swipe_refresh_layout?.let {
            it.setColorSchemeColors(
                ContextCompat.getColor(
                    this,
                    R.color.swipe_refresh_spinner_color
                )
            )
            // The activity is the refresh listener, and onRefresh forwards to the presenter.
            it.setOnRefreshListener(this)
        }
    }

    private fun getFileUri(it: AttachmentClickUiModel.OpenDocumentUiModel): Uri {
        // The file is derived from the job, attachment and file name; the authority string must
        // match a FileProvider declared in the manifest, and getUriForFile throws
        // IllegalArgumentException for files outside its configured paths.
        val file = fileManager.createFile(it.jobId, it.attachmentId, it.fileName)
        return FileProvider.getUriForFile(
            this,
            getString(R.string.file_provider_authority),
            file
        )
    }

    private fun createCameraImageUri(): Uri? {
        // The name comes from the resolver and the file is placed in the job's directory.
        val fileName = sessionManager.resolveName()

        val file = fileManager.getFileInDirectory(jobId, fileName)
        // Stored before the URI is built; when no file is returned the path is reset to "" and
        // null is returned, so onAddPhoto stops.
        cameraImagePath = file?.absolutePath ?: ""

        return file?.let {
            FileProvider.getUriForFile(
                this,
                getString(R.string.file_provider_authority),
                file
            )
        }
    }

    /**
     * Requires both RESULT_OK and a returned Intent.
     */
    private fun isUploadResultOk(
        resultCode: Int,
        data: Intent?,
    ) = resultCode == RESULT_OK && data != null

    private fun getSelectedUris(data: Intent): List<Uri> =
        when {
            data.hasClipData() -> {
                data.clipData!!.getUrisFromClipData()
            }
            data.hasData() -> {
                listOf(data.data!!)
            }
            else -> {
                emptyList()
            }
        }

    private fun Intent.hasClipData(): Boolean = clipData != null

    private fun Intent.hasData(): Boolean = data != null

    private fun ClipData.getUrisFromClipData(): ArrayList<Uri> =
        arrayListOf<Uri>().apply {
            // Items without a URI are skipped, so the list can be shorter than itemCount.
            for (i in 0 until itemCount) {
                val item: ClipData.Item? = getItemAt(i)
                item?.uri?.let {
                    add(it)
                }
            }
        }

    private fun openFullScreenImage(
        attachmentId: String?,
        localId: Long,
        imageType: ImageType,
    ) {
        // The image type tells the viewer whether a photo or a signature is shown.
        FullScreenImageActivity.start(this, attachmentId, localId, imageType)
    }

    private fun trackEvent(
        category: Int,
        action: Int = R.string.event_open_document_from_attachments,
    ) {
        // One parameter is sent: a key taken from a string resource, mapped to the text of the
        // category resource, tracked under the given action event.
        val params = HashMap<String, String>()
        params[getString(R.string.event_document_type_from_attachments)] = getString(category)
        analyticsTracker.track(EventType.CLICK, getString(action), params)
    }

    // Reads a flag from the default shared preferences, false when it was never stored.
    private fun getBooleanPreference(key: String): Boolean {
        val preferences = PreferencesCleaner.instance.getDefaultPreferences(this)
        return preferences.getBoolean(key, false)
    }
}
