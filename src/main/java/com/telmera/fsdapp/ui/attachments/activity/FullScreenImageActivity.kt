package com.telmera.fsdapp.ui.attachments.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.attachments.ImagePageListener
import app.attachments.ImagePickerView
import app.common2.FileStorage.ImageType
import app.constants.ViewIds
import com.bumptech.glide.Glide
import com.telmera.fsdapp.R
import com.telmera.fsdapp.domain.attachments.model.Image
import com.telmera.fsdapp.ui.BaseActivity
import org.koin.android.ext.android.inject

/**
 * Pages through the full-size photos of one attachment, or shows its signature, starting at the
 * image with the given local id. The presenter (ImageViewerPresenter) loads the images and their
 * full-size files; an image still being fetched shows once its download broadcast arrives.
 */
class FullScreenImageActivity :
    BaseActivity(),
    ImagePageListener {
    private val presenter: ImagePickerView by inject()

    private var images: List<Image> = emptyList()
    private var localId = -1L
    private val pagerAdapter = ImagePagerAdapter()

    companion object {
        private const val ATTACHMENT_ID = "attachmentId"
        private const val LOCAL_ID = "localId"
        private const val IMAGE_TYPE = "imageType"

        @JvmStatic
        fun start(
            context: Context,
            attachmentId: String?,
            localId: Long,
            imageType: ImageType,
        ) {
            context.startActivity(
                Intent(context, FullScreenImageActivity::class.java)
                    .putExtra(ATTACHMENT_ID, attachmentId)
                    .putExtra(LOCAL_ID, localId)
                    .putExtra(IMAGE_TYPE, imageType.name),
            )
        }
    }

    // A photo of this attachment got its server id: the images are read again.
    private val attachmentUpdatedReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context?,
            intent: Intent?,
        ) {
            intent?.takeIf { it.hasExtra("LOCAL_PHOTO_ID") }?.let {
                presenter.setMaxSize(it.getLongExtra("LOCAL_PHOTO_ID", -1))
            }
        }
    }

    // A full-size file was fetched: the pages load their files again.
    private val imageDownloadedReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context?,
            intent: Intent?,
        ) {
            presenter.clear()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_screen_image)
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        localId = intent.getLongExtra(LOCAL_ID, -1)
        val pager = findViewById<ViewPager>(ViewIds.imageViewPager)!!
        pager.adapter = pagerAdapter
        pager.addOnPageChangeListener(
            object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    presenter.onPageSelected(position)
                }
            },
        )
        presenter.openImage(
            this,
            intent.getStringExtra(ATTACHMENT_ID) ?: "",
            ImageType.valueOf(intent.getStringExtra(IMAGE_TYPE) ?: ImageType.PHOTO.name),
        )
        loadImages()
    }

    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(this).apply {
            registerReceiver(attachmentUpdatedReceiver, IntentFilter("ATTACHMENT_UPDATED"))
            registerReceiver(imageDownloadedReceiver, IntentFilter("ImageDownloadedAction"))
        }
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this).apply {
            unregisterReceiver(attachmentUpdatedReceiver)
            unregisterReceiver(imageDownloadedReceiver)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.destroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The images changed: they are read again and the pager rebuilt, staying on the image shown.
     */
    override fun onNext() {
        loadImages()
    }

    override fun onPageChanged(pageNumber: Int) {
        title = getString(R.string.image_viewer_title, pageNumber + 1, images.size)
        localId = images.getOrNull(pageNumber)?.localId ?: localId
    }

    private fun loadImages() {
        presenter.observeImages { loaded ->
            images = loaded
            pagerAdapter.notifyDataSetChanged()
            val index = images.indexOfFirst { it.localId == localId }.coerceAtLeast(0)
            val pager = findViewById<ViewPager>(ViewIds.imageViewPager)!!
            pager.setCurrentItem(index, false)
            if (images.isNotEmpty()) {
                presenter.onPageSelected(index)
            }
        }
    }

    private inner class ImagePagerAdapter : PagerAdapter() {
        override fun getCount(): Int = images.size

        // Pages are rebuilt on every change, so a reloaded image list shows its new files.
        override fun getItemPosition(item: Any): Int = POSITION_NONE

        override fun isViewFromObject(
            view: View,
            item: Any,
        ): Boolean = view === item

        override fun instantiateItem(
            container: ViewGroup,
            position: Int,
        ): Any {
            val imageView = ImageView(container.context)
            imageView.id = ViewIds.full_view_image
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            presenter.loadImage(images[position]) { file ->
                if (!isDestroyed) {
                    Glide.with(this@FullScreenImageActivity).load(file).into(imageView)
                }
            }
            return imageView
        }

        override fun destroyItem(
            container: ViewGroup,
            position: Int,
            item: Any,
        ) {
            container.removeView(item as View)
        }
    }
}
