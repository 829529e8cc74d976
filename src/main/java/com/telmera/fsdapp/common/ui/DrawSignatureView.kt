/*
 * A custom view that records finger-drawn signatures into an off-screen bitmap and can save or
 * restore that bitmap. Touch events build a smoothed Path that is painted into the backing bitmap
 * through `canvas`, while `onDraw` shows both the bitmap and the stroke in progress.
 * `onSizeChanged` creates the bitmap at the view's size. On instance save the current image goes
 * to a temp JPEG on the IO dispatcher, and on restore it is decoded and drawn back through
 * `setSignatureBitmap`, which waits for layout if needed. All background work runs in one
 * `MainScope`; once `cancelJobs` cancels it, later launches from this view do not run.
 */
package com.telmera.fsdapp.common.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver

import app.files.FileStorage
import app.logging.Logger

import com.telmera.fsdapp.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import androidx.core.view.ViewCompat

import util.media.ImageProcessor

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlin.math.abs

class DrawSignatureView
constructor(
    context: Context,
    attributeSet: AttributeSet?,
) : View(context, attributeSet),
    KoinComponent {
    // Backing image for all strokes, created once in `onSizeChanged`; `canvas` draws into it.
    private var signatureBitmap: Bitmap? = null
    // Image decoded from the temp file on restore; when `allowDraw` is false it is the one saved
    // or written instead of `signatureBitmap`.
    private var savedBitmap: Bitmap? = null
    private var canvas: Canvas? = null
    private var lastX = 0f
    private var lastY = 0f
    // Stays true until the first stroke or a loaded image, so `startStroke` fills the canvas with
    // white only once.
    private var blankCanvas = true
    private var rectWidth = 0f
    // Set by `endStroke` and `setSignatureBitmap`, cleared by `clearSignature`;
    // `onSaveInstanceState` writes the temp file only while it is true.
    var somethingDrawn: Boolean = false
    var allowDraw: Boolean = true
    var onStrokeFinish: ((Unit) -> Unit)? = null
    var onViewReady: (() -> Unit)? = null

    private val bitmapUtils by inject<ImageProcessor>()
    private val fileIO by inject<FileStorage>()
    // Coroutines launched here start on the main dispatcher unless another dispatcher is given.
    private val scope = MainScope()

    private val path: Path = Path()
    private val bitmapPaint: Paint = Paint(Paint.DITHER_FLAG)
    private val strokePaint: Paint = Paint()

    init {
        initPaint()
    }

    fun initPaint() {
        isSaveEnabled = true
        strokePaint.apply {
            isAntiAlias = true
            isDither = true
            color = Color.BLACK
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            strokeWidth = context.resources.getDimension(R.dimen.edit_signature_stroke_width)
        }
        // `Rect()` has all edges at zero, so this always sets `rectWidth` to 0f.
        rectWidth = Rect().width().toFloat()
    }

    private fun setSignatureBitmap(bitmap: Bitmap) {
        // Before layout `width` and `height` are 0 and `signatureBitmap` may not exist, so drawing
        // is deferred to the layout listener below.
        if (ViewCompat.isLaidOut(this)) {
            resetCanvas()
            // Editable images are drawn 1:1 at the top-left; read-only images are scaled to fit
            // and centred with `createFitMatrix`.
            if (allowDraw) {
                canvas?.drawBitmap(bitmap, 0F, 0F, null)
            } else {
                val matrix = createFitMatrix(bitmap)
                canvas?.drawBitmap(bitmap, matrix, null)
            }
            somethingDrawn = true
            blankCanvas = false
            onViewReady?.invoke()
            invalidate()
        } else {
            // Retry once the view has been measured
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener is removed before the retry so that later layout passes do not
                    // draw the image again.
                    if (measuredWidth > 0 && measuredHeight > 0) {
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        setSignatureBitmap(bitmap)
                    }
                }
            })
        }
    }

    // Does nothing until `onSizeChanged` has created `signatureBitmap`; otherwise it erases the
    // bitmap to white and replaces `canvas` with a fresh one.
    fun resetCanvas() {
        signatureBitmap?.let {
            it.eraseColor(Color.WHITE)
            val canvas = Canvas(it)
            canvas.drawColor(Color.WHITE)
            this.canvas = canvas
        }
    }

    fun clearSignature() {
        somethingDrawn = false
        resetCanvas()
        invalidate()
    }

    fun deleteTempBitmap() {
        val file = fileIO.getFile(TEMP_BITMAP_FILENAME)
        scope.launch(Dispatchers.IO) {
            try {
                file.delete()
            } catch (e: IOException) {
                Logger.log(TAG, "Could not delete temp bitmap")
            }
        }
    }

    fun saveBitmap(bitmap: Bitmap) {
        try {
            // Any `IOException` from creating the file is caught below, so the background save is
            // skipped and only a log entry remains.
            val file: File = fileIO.createDirectory(TEMP_BITMAP_FILENAME)
            scope.launch(Dispatchers.IO) {
                bitmapUtils.saveBitmap(file, bitmap, Bitmap.CompressFormat.JPEG, bitmapUtils.getMaxWidth())
            }
        } catch (e: IOException) {
            Logger.log(TAG, IO_EXCEPTION_CREATE_FILE_MESSAGE)
        }
    }

    fun saveSignature(
        file: File,
        callback: () -> Unit,
    ) {
        // Picks the same source as `onSaveInstanceState`; if that bitmap is null, nothing is
        // written and `callback` is never called.
        val bitmap = if (allowDraw) signatureBitmap else savedBitmap
        bitmap?.let {
            scope.launch(Dispatchers.IO) {
                // `callback` runs on the main thread only when `compress` reports success.
                val result = it.compress(Bitmap.CompressFormat.JPEG, COMPRESS_QUALITY, FileOutputStream(file))
                if (result) {
                    launch(Dispatchers.Main) {
                        callback()
                    }
                }
            }
        }
    }

    suspend fun getTempBitmap(): Bitmap? {
        val file = fileIO.getFile(TEMP_BITMAP_FILENAME)
        return withContext(Dispatchers.IO) {
            bitmapUtils.decodeFile(file)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        signatureBitmap?.let {
            canvas.drawBitmap(it, 0f, 0f, bitmapPaint)
        }
        // The path holds only the stroke in progress, which is drawn on top of the bitmap;
        // `endStroke` resets it once it has been drawn into the bitmap.
        canvas.drawPath(path, strokePaint)
    }

    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        // Loading continues asynchronously after `super.onRestoreInstanceState` returns, so the
        // image appears later.
        scope.launch {
            savedBitmap = getTempBitmap()
            savedBitmap?.let {
                setSignatureBitmap(it)
            }
        }
        super.onRestoreInstanceState(parcelable)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bitmap = if (allowDraw) signatureBitmap else savedBitmap

        if (bitmap != null && somethingDrawn) {
            saveBitmap(bitmap)
        }
        return super.onSaveInstanceState()
    }

    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        // Runs only on the first size change; later changes, such as a rotation, keep the first
        // bitmap and its dimensions.
        if (signatureBitmap == null || this.canvas == null) {
            signatureBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            clearSignature()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When drawing is disabled, touches are ignored but still consumed, because the method
        // returns true in every case.
        if (allowDraw) {
            val x: Float = event.x
            val y: Float = event.y
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startStroke(x, y)
                    invalidate()
                }
                MotionEvent.ACTION_MOVE -> continueStroke(x, y)
                MotionEvent.ACTION_UP -> {
                    endStroke()
                    invalidate()
                }
            }
        }
        return true
    }

    fun createFitMatrix(bitmap: Bitmap): Matrix {
        val src = RectF()
        val dst = RectF()

        src.set(
            0F,
            0F,
            bitmap.width.toFloat(),
            bitmap.height.toFloat(),
        )

        dst.set(0F, 0F, width.toFloat(), height.toFloat())

        val matrix = Matrix()
        // With CENTER, a 200×100 bitmap in a 400×400 view scales by min(2, 4) = 2 to 400×200 and
        // is moved down 100 px to centre it.
        matrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER)

        return matrix
    }

    fun continueStroke(
        x: Float,
        y: Float,
    ) {
        smoothLineTo(x, y)
        canvas?.drawPath(path, strokePaint)
        invalidate()
    }

    fun smoothLineTo(
        x: Float,
        y: Float,
    ) {
        val dx: Float = abs(x - lastX)
        val dy: Float = abs(y - lastY)

        // Curve towards the midpoint once the finger moved far enough
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2)
            // The last point is updated only when a segment was added, so small moves accumulate
            // until one axis reaches the tolerance.
            lastX = x
            lastY = y
        }

        canvas?.drawPath(path, strokePaint)
    }

    fun startStroke(
        x: Float,
        y: Float,
    ) {
        if (blankCanvas) {
            blankCanvas = false
            canvas?.drawColor(Color.WHITE)
        }
        path.reset()
        path.moveTo(x, y)
        lastX = x
        lastY = y

        canvas?.drawPath(path, strokePaint)
    }

    fun endStroke() {
        onStrokeFinish?.invoke(Unit)
        somethingDrawn = true
        path.apply {
            // Finishes the stroke at the last accepted point, since each `quadTo` stops at a
            // midpoint short of it.
            lineTo(lastX, lastY)
            canvas?.drawPath(path, strokePaint)
            // Reset after the stroke is drawn into the bitmap, so `onDraw` stops drawing it
            // separately.
            reset()
        }
    }

    override fun setBackgroundColor(color: Int) {
        // `drawColor` fills the whole backing canvas, so this also covers any strokes already
        // drawn.
        canvas?.drawColor(color)
        super.setBackgroundColor(color)
    }

    fun discardTempFile() {
        deleteTempBitmap()
    }

    /**
     * Called when the screen goes away: pending saves and loads are dropped.
     */
    fun release() {
        cancelJobs()
    }

    fun cancelJobs() {
        // A cancelled `MainScope` cannot be reused; coroutines launched from it afterwards are
        // cancelled right away.
        scope.cancel()
    }

    companion object {
        /**
         * JPEG quality used only by `saveSignature`; the temp copy goes through
         * `bitmapUtils.saveBitmap`.
         */
        private const val COMPRESS_QUALITY = 90
        private const val TAG = "DrawSignatureView"
        private const val TEMP_BITMAP_FILENAME = "tempSignature.jpg"
        private const val IO_EXCEPTION_CREATE_FILE_MESSAGE =
            "IOException: Could not create file to save bitmap"
        /**
         * Minimum move in pixels, on either axis, before `smoothLineTo` adds a curve segment.
         */
        private const val TOUCH_TOLERANCE = 4f
    }
}
