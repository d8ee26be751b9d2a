/*
 * Groups unrelated helpers under one class. Instances of PushUtils act as a date-part formatter, a
 * GIF-to-bytes transcoder and a URI-to-sandbox-file engine, while the companion object holds
 * static routines. Those routines cover coroutine start and resume plumbing, chart fill levels,
 * off-screen rendering with tiling, collision tests between timed drawn items, notice caching with
 * download tasks, push message construction, hex and little-endian byte codecs, file size and
 * deletion helpers, and a bit-packed matrix over a binary extension field. Two mutable statics
 * carry shared state: receiverState caches a package-manager lookup after its first call, and
 * config must be assigned before getConfig returns anything but null. writeIntLE and readIntLE are
 * byte-order inverses of each other.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.text.TextUtils
import android.util.Log
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushServiceReceiver
import tv.cjump.jni.NativeBitmapFactory
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.ByteBuffer
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * pushType is read only by toString; the interface methods below do not depend on it.
 */
class PushUtils(val pushType: Int) : NoAliasing, Formatter, ResourceTranscoder<GifDrawable, ByteArray>,
    UriToFileTransformEngine {

    /**
     * Passes "0" as the second argument of concatIntString for any value below 10, including
     * negatives, and "" otherwise. For example, 7 passes "0" and 12 passes "".
     */
    override fun formatHour(i: Int): String {
        return EditTextUtils.concatIntString(i, if (i < 10) "0" else "")
    }

    /**
     * Years below 1000 are shifted up by 1000 before formatting, so 23 becomes 1023 and 999
     * becomes 1999. Values of 1000 and above pass through unchanged.
     */
    override fun formatYear(i: Int): String {
        return EditTextUtils.concatIntString(if (i < 1000) i + 1000 else i, "")
    }

    /**
     * Same rule as formatHour: values below 10 get the "0" argument.
     */
    override fun formatMinute(i: Int): String {
        return EditTextUtils.concatIntString(i, if (i < 10) "0" else "")
    }

    /**
     * Produces a standalone byte array holding the GIF's encoded bytes, from index 0 up to the
     * buffer limit.
     */
    override fun transcode(
        resource: LoadResult<GifDrawable>,
        options: Options
    ): LoadResult<ByteArray> {
        // asReadOnlyBuffer gives a view that shares content but has its own position and limit, so
        // reading from it does not move the position of the buffer returned by GifDataReader.
        val byteBuffer: ByteBuffer =
            GifDataReader.read(resource.get()).asReadOnlyBuffer()
        val cache: AtomicReference<*> = BufferUtils.cache
        var bufferFrame: BufferUtils.ArrayBuffer?
        bufferFrame =
            if (!byteBuffer.isReadOnly && byteBuffer.hasArray()) {
                BufferUtils.ArrayBuffer(
                    byteBuffer.arrayOffset(), byteBuffer.limit(), byteBuffer.array()
                )
            } else {
                null
            }
        val data: ByteArray
        if (bufferFrame != null && bufferFrame.offset == 0 && bufferFrame.limit == bufferFrame.array.size) {
            data = byteBuffer.array()
        } else {
            // A fresh read-only view is rewound to 0 and bulk-read into an array sized to its
            // limit. A buffer with limit 500 therefore yields exactly 500 bytes, whatever the
            // earlier view's position.
            val slice = byteBuffer.asReadOnlyBuffer()
            data = ByteArray(slice.limit())
            slice.position(0)
            // This index syntax calls ByteBuffer.get(ByteArray), which fills the whole array and
            // advances only the slice's position.
            slice[data]
        }
        return DataResource(data) as LoadResult<ByteArray>
    }

    /**
     * Copies the source into the app sandbox through SandboxTransformUtils and reports the
     * resulting path to the callback, keyed by the source path. With a null callback nothing is
     * copied at all.
     */
    override fun onUriToFileAsyncTransform(
        context: Context?,
        srcPath: String?,
        mineType: String?,
        call: OnKeyValueResultCallbackListener?
    ) {
        if (call != null) {
            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
        }
    }

    /**
     * For pushType 26 only, returns a fixed description with region China and all four
     * push-channel flags false. Every other value falls back to the default class-name-and-hash
     * form.
     */
    override fun toString(): String {
        if (this.pushType == 26) {
            return StringBuffer("PushConfiguration{Region:")
                .append("China")
                .append(",mOpenHmsPush:").append(false)
                .append(",mOpenFCMPush:").append(false)
                .append(",mOpenCOSPush:").append(false)
                .append(",mOpenFTOSPush:").append(false)
                .append("}").toString()
        }
        return super.toString()
    }
    // line mode of a chart data set
    enum class Mode {
        LINEAR
    }

    companion object {
        /**
         * 0 means not checked yet. checkReceiverState replaces it with 1 or 2 on its first call
         * and returns the cached value afterwards; nothing in this class resets it.
         */
        var receiverState = 0
        /**
         * Starts a coroutine for block with receiver and completion. A block that implements
         * CreateCoroutine builds the continuation itself; otherwise the completion's context
         * decides. The two constructors below take their arguments in different orders.
         */
        @JvmStatic
        fun startCoroutine(
            receiver: ContinuationContext<*>,
            completion: ContinuationContext<*>,
            block: SuspendBlock
        ): ContinuationContext<*> {
            return if (block is CreateCoroutine) {
                block.create(receiver, completion)
            } else {
                val context = completion.context
                // This is an identity comparison, so only the DefaultDispatcher.INSTANCE object
                // itself selects the undispatched form. Any other context, even an equal one, gets
                // a DispatchedCoroutine bound to it.
                if (context === DefaultDispatcher.INSTANCE) {
                    UndispatchedCoroutine<Any>(completion, receiver, block)
                } else {
                    DispatchedCoroutine(completion, context, block, receiver)
                }
            }
        }
        /**
         * Clamps i into min..max: 15 with 0..10 gives 10, and -3 gives 0. min equal to max is
         * allowed and always returns that value.
         */
        fun coerceInRange(i: Long, min: Long, max: Long): Long {
            if (min > max) throw IllegalArgumentException(
                "Cannot coerce value to an empty range: " +
                        "maximum " + max + " is less than " + "minimum " + min + "."
            )
            return if (i < min) min else if (i > max) max else i
        }
        /**
         * The text is stored first in every case. Lines are replaced only when the text contains
         * the two-character sequence slash-n (not a newline), so "a/nb" gives ["a","b"]. Text
         * without it leaves any previous lines array in place.
         */
        fun setTextLines(drawCtx: DrawContext, char: CharSequence?) {
            drawCtx.text = char
            if (!TextUtils.isEmpty(char) && char!!.toString().contains("/n")) {
                // trailing empty lines are kept
                val splits =
                    char.toString().split("/n").toTypedArray()
                if (splits.size > 1) {
                    drawCtx.lines = splits
                }
            }
        }
        /**
         * NaN has no integer value, so it is logged and mapped to 0. Other values use Math.round,
         * which rounds halves up (2.5 to 3, -2.5 to -2) and clamps infinities to the Int limits.
         */
        fun roundToInt(f: Float): Int {
            if (f.isNaN()) {
                Log.e("Repair", "Cannot round NaN value.")
                return 0
            } else {
                return Math.round(f)
            }
        }
        /**
         * A ContinuationImpl is replaced by its intercepted form, which a dispatcher may wrap. Any
         * other continuation, or a null intercepted result, is returned as given.
         */
        @JvmStatic
        fun interceptContinuation(continuation: ContinuationContext<*>): ContinuationContext<*> {
            return (continuation as? ContinuationImpl)?.intercepted() ?: continuation
        }
        /**
         * Chooses the y value a line set's fill area extends to; a set spanning zero fills to 0.
         * Otherwise an all-positive set fills to the chart minimum, or to 0 if any data is
         * negative. An all-negative set fills to the chart maximum, or to 0 if any data is
         * positive. For example, chart min -20, data min -20 and a set of 10..50 gives 0.
         */
        fun getFillLevel(set: EntryDataSet, chart: ChartView): Float {
            var yMin: Float
            var yMax: Float
            yMax = chart.getYChartMax()
            yMin = chart.getYChartMin()
            val data: LineData = chart.getLineData()
            if (set.getYMax() > 0.0f && set.getYMin() < 0.0f) {
                return 0f
            }
            if (data.yMax > 0.0f) yMax = 0f
            if (data.yMin < 0.0f) yMin = 0f
            if (set.getYMin() >= 0.0f) return yMin
            return yMax
        }
        @JvmStatic
        fun saveChannelMillis(context: Context) {
            val curTime = System.currentTimeMillis()
            val edit: SharedPreferences.Editor =
                context.getSharedPreferences("Notification", 0).edit()
            edit.putLong("ChannelMillis", curTime)
            edit.commit()
        }
        // 1 = GIF, 2 = WebP with the VP8X flag bit set, 3 = other WebP, 0 = unknown
        fun detectImageType(file: File): Int {
            var type = 0
            try {
                FileInputStream(file).use { fis ->
                val header = ByteArray(21)
                // Up to 21 bytes are read in one call, and bytesRead guards each test. A 10-byte
                // file starting with RIFF therefore fails the 12-byte WebP test and stays 0.
                val bytesRead: Int = fis.read(header)
                // GIF signature in bytes 0 to 2.
                if (bytesRead >= 3 && header[0].toInt() == 'G'.toInt() && header[1].toInt() == 'I'.toInt() && header[2].toInt() == 'F'.toInt()) {
                    type = 1
                } else if (bytesRead >= 12 && header[0].toInt() == 'R'.toInt() && header[1].toInt() == 'I'.toInt() && header[2].toInt() == 'F'.toInt() && header[3].toInt() == 'F'.toInt() && header[8].toInt() == 'W'.toInt() && header[9].toInt() == 'E'.toInt() && header[10].toInt() == 'B'.toInt() && header[11].toInt() == 'P'.toInt()) {
                    // The WebP subtype depends on the chunk tag VP8X in bytes 12 to 15 and on bit
                    // 0x02 of byte 20 in the 21-byte buffer.
                    type =
                        if (bytesRead >= 17 && header[12].toInt() == 'V'.toInt() && header[13].toInt() == 'P'.toInt() && header[14].toInt() == '8'.toInt() && header[15].toInt() == 'X'.toInt() && header[20].toInt() and 0x02 != 0) {
                            2
                        } else {
                            3
                        }
                }
                fis.close()
                return type
                }
            } catch (e: IOException) {
                // A read failure is printed and the function returns 0, because type is only set
                // after a successful read.
                e.printStackTrace()
            }
            return type
        }
        /**
         * Draws one item into an off-screen bitmap held by the given TileBuffer, creating a buffer
         * when it is null, and returns that buffer for reuse by the next call. Sizes round up, so
         * a paint size of 100.2 by 40.7 needs a 101 by 41 bitmap.
         */
        fun renderIntoBitmap(viewCanvas: DrawContext, res: RenderParams, canvasDirectBuffer: TileBuffer?): TileBuffer {
            val bufferWrapper = canvasDirectBuffer ?: TileBuffer()
            val w = Math.ceil(viewCanvas.paintWidth.toDouble()).toInt()
            val h = Math.ceil(viewCanvas.paintHeight.toDouble()).toInt()
            val density = res.densityDpi
            val myBmp = bufferWrapper.holder
            // An existing bitmap at least as large in both directions is reused after every pixel
            // is cleared to transparent. Otherwise it is recycled and replaced with one of the
            // exact new size, so a smaller item after a larger one keeps the larger allocation.
            if (w <= myBmp.width && h <= myBmp.height && myBmp.bitmap != null) {
                myBmp.bitmap.eraseColor(0)
                myBmp.canvas.setBitmap(myBmp.bitmap)
                myBmp.recycleBitmapArray()
            } else {
                if (myBmp.bitmap != null) myBmp.recycle()

                myBmp.width = w
                myBmp.height = h
                myBmp.bitmap = NativeBitmapFactory.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                // Density is applied only when positive; 0 or less leaves the new bitmap's
                // default.
                if (density > 0) {
                    myBmp.density = density
                    myBmp.bitmap.density = density
                }

                // The canvas is created once and afterwards only retargeted to the new bitmap.
                if (myBmp.canvas == null) {
                    myBmp.canvas = Canvas(myBmp.bitmap)
                    myBmp.canvas.density = density
                } else {
                    myBmp.canvas.setBitmap(myBmp.bitmap)
                }
            }
            // size records the bitmap's byte count: for 101 pixels of ARGB_8888 the row bytes are
            // at least 404, multiplied by 41 rows.
            bufferWrapper.size = myBmp.bitmap.rowBytes * myBmp.bitmap.height

            // Drawing happens only when the buffer yields a holder. A null result skips drawing
            // but still returns the sized buffer.
            val pixelMap = bufferWrapper.get()
            if (pixelMap != null) {
                res.draw(viewCanvas, pixelMap.canvas)
                // With hardware acceleration, the bitmap is also cut into tiles no larger than
                // both the target size and the maximum bitmap size.
                if (res.isHardwareAccelerated) {
                    val maxWidth: Int = res.maximumBitmapWidth
                    val maxHeight: Int = res.maximumBitmapHeight
                    val targetW: Int = res.width
                    val targetH: Int = res.height
                    pixelMap.recycleBitmapArray()
                    // split a bitmap larger than the target into tiles
                    if (pixelMap.width > 0 && pixelMap.height > 0 && pixelMap.bitmap != null &&
                        (pixelMap.width > targetW || pixelMap.height > targetH)
                    ) {
                        // Tile counts round up. A 2500 by 600 bitmap with target 1080 by 1920 and
                        // a 4096 limit gives ceil(2500/1080) = 3 columns and 1 row, then tiles of
                        // 2500/3 = 833 by 600.
                        val maxWH = Math.min(targetW, maxWidth)
                        val maxHH = Math.min(targetH, maxHeight)
                        val chunkCountW =
                            pixelMap.width / maxWH + if (pixelMap.width % maxWH == 0) 0 else 1
                        val chunkCountH =
                            pixelMap.height / maxHH + if (pixelMap.height % maxHH == 0) 0 else 1
                        val chunkW = pixelMap.width / chunkCountW
                        val chunkH = pixelMap.height / chunkCountH
                        val bitmaps = Array(chunkCountH) { arrayOfNulls<Bitmap>(
                            chunkCountW
                        ) }
                        // The loop below reuses the holder's canvas, pointing it at each tile in
                        // turn, so a holder without one gets a canvas here.
                        if (pixelMap.canvas == null) {
                            pixelMap.canvas = Canvas()
                            if (pixelMap.density > 0) {
                                pixelMap.canvas.density = pixelMap.density
                            }
                        }
                        val srcRect = Rect()
                        val dstRect = Rect()
                        for (y in 0 until chunkCountH) {
                            for (x in 0 until chunkCountW) {
                                val bitmap = NativeBitmapFactory.createBitmap(chunkW, chunkH, Bitmap.Config.ARGB_8888)
                                bitmaps[y][x] = bitmap
                                if (pixelMap.density > 0) {
                                    bitmap.density = pixelMap.density
                                }
                                pixelMap.canvas.setBitmap(bitmap)
                                // Indexed assignment on Rect calls set(left, top, right, bottom).
                                // Tile (x, y) copies the source block starting at x*chunkW,
                                // y*chunkH into a destination covering the whole tile.
                                srcRect[x * chunkW, y * chunkH, x * chunkW + chunkW] = y * chunkH + chunkH
                                dstRect[0, 0, bitmap.width] = bitmap.height
                                pixelMap.canvas.drawBitmap(pixelMap.bitmap, srcRect, dstRect, null)
                            }
                        }
                        // Retargets the canvas to the full bitmap so later draws through it do not
                        // land on the last tile.
                        pixelMap.canvas.setBitmap(pixelMap.bitmap)
                        pixelMap.bitmapArray = bitmaps
                    }
                }
            }
            return bufferWrapper
        }
        /**
         * Only items of the same type collide, and only when the current one is not outside.
         * Because of operator precedence, they collide when the other is not later (timeDiff <=
         * 0), or when all of these hold: the time gap is below rowSpanActual, neither item has
         * timed out, and either the type is 4 or 5 or the items overlap at
         * viewportMsUntilRedSeaParts or at the current item's end time. With rowSpanActual 3000
         * and items at 1000 and 2500, the gap is 1500, so the remaining checks decide.
         */
        fun isColliding(
            wnd: FrameContext, curDannyMove: DrawContext, otherDannyMove: DrawContext, rowSpanActual: Long,
            viewportMsUntilRedSeaParts: Long
        ): Boolean {
            val curType: Int = curDannyMove.getType()
            if (curType == otherDannyMove.getType() && !curDannyMove.isOutside()) {
                val timeDiff: Long =
                    otherDannyMove.getActualTime() - curDannyMove.getActualTime()
                // an item that does not start later always counts as colliding
                if (timeDiff <= 0 || Math.abs(timeDiff) < rowSpanActual && !curDannyMove.isTimeOut() && !otherDannyMove.isTimeOut() &&
                    (curType == 5 || curType == 4 || isOverlapping(
                        wnd, curDannyMove, otherDannyMove, viewportMsUntilRedSeaParts
                    ) || isOverlapping(wnd, curDannyMove, otherDannyMove, curDannyMove.getActualTime() + curDannyMove.duration.size))
                ) {
                    return true
                }
            }
            return false
        }
        /**
         * Compares the two items' rects at the given time; a missing rect or differing types
         * yields false. For type 1 they overlap when element 0 of the other is below element 2 of
         * the current; for type 6, when element 2 of the other is above element 0 of the current.
         * Every other type returns false here.
         */
        fun isOverlapping(
            wnd: FrameContext, curDannyMove: DrawContext, otherDannyMove: DrawContext, msUntilMainWriterPassesRedSea: Long
        ): Boolean {
            val curProjectedVertices: FloatArray? = curDannyMove.getRectAtTime(wnd, msUntilMainWriterPassesRedSea)
            val otherProjectedVertices: FloatArray? = otherDannyMove.getRectAtTime(wnd, msUntilMainWriterPassesRedSea)
            if (curProjectedVertices == null || otherProjectedVertices == null) {
                return false
            }
            val type: Int = curDannyMove.getType()
            if (type != otherDannyMove.getType()) {
                return false
            }
            return (type == 1 && otherProjectedVertices[0] < curProjectedVertices[2] ||
                    type == 6 && otherProjectedVertices[2] > curProjectedVertices[0])
        }
        /**
         * Returns null until config is assigned, then the config data from it. config is a public
         * mutable field, so callers see whatever was last stored there.
         */
        @JvmStatic
        fun getConfig(): AppConfig? {
            return if (config == null) {
                null
            } else config!!.getConfigData()
        }
        @JvmField
        var config: HomeData? = null
        @JvmStatic
        fun isConfigSet(): Boolean {
            return config != null
        }
        /**
         * Builds a lazy holder with the initializer stored and the value set to the UNINITIALIZED
         * sentinel; the initializer is not invoked here.
         */
        fun createCoroutine(
            initializer: CloseAction
        ): Lazy<Any> {
            val uninitialized = DoubleCheckLazy.UNINITIALIZED
            val lazy = DoubleCheckLazy<Any>()
            lazy.initializer = initializer
            lazy.storedValue = uninitialized
            return lazy
        }
        /**
         * A level of zero or less throws IllegalArgumentException through require.
         */
        fun checkParallelism(parallelism: Int) {
            require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
        }
        /**
         * A null or empty list returns before locking and leaves the cache untouched. Each notice
         * becomes a NoticeItem marked Downloading. Under the NoticeCache class lock, only
         * member-activity, article and custom-link items are kept, and if none remain the whole
         * cache is cleared.
         */
        @JvmStatic
        fun cacheNotices(noticeListItems: List<NoticeData>?) {
            if (noticeListItems.isNullOrEmpty()) {
                return
            }
            val noticeItems: MutableList<NoticeItem> =
                ArrayList(noticeListItems!!.size)
            for (item in noticeListItems) {
                val noticeItem = NoticeItem(0)
                noticeItem.id = item.getId()
                noticeItem.name = item.getName()
                noticeItem.noticeUrl = item.getPictureUrl()
                noticeItem.linkType = item.getLinkType()
                noticeItem.linkValue = item.getLinkValue()
                noticeItem.enabledPages = item.getEnabledPages()
                noticeItem.noticeStatus = NoticeStatus.Downloading
                noticeItems.add(noticeItem)
            }
            synchronized(NoticeCache::class.java) {
                if (noticeItems.isEmpty()) {
                    NoticeCache.cache.clear()
                    return
                }
                val typeNoticeItems: MutableList<NoticeItem> =
                    ArrayList(noticeItems.size)
                for (noticeItem1 in noticeItems) {
                    if (NoticeLinkType.MEMBER_ACTIVITY.isSelf(noticeItem1.linkType) || NoticeLinkType.ARTICLE.isSelf(noticeItem1
                            .linkType) || NoticeLinkType.CUSTOM_LINK.isSelf(noticeItem1.linkType)
                    ) {
                        typeNoticeItems.add(noticeItem1)
                    }
                }
                if (typeNoticeItems.isEmpty()) {
                    NoticeCache.cache.clear()
                    return
                }
                // Entries whose id is absent from this list are not removed. A new id gets an
                // entry wired to the shared listener and a download task for the new item. An
                // existing entry gets a task only when its item is in Failure, and that task
                // reuses the stored item rather than the fresh one.
                for (noticeItem1 in typeNoticeItems) {
                    var cacheEntity: CacheEntry? = NoticeCache.cache[noticeItem1.id]
                    var noticeTask: NoticeTask? = null
                    if (cacheEntity == null) {
                        cacheEntity = CacheEntry()
                        cacheEntity.callback = NoticeCache.listener
                        NoticeCache.cache[noticeItem1.id] = cacheEntity
                    } else if (NoticeStatus.Showed == cacheEntity.item.noticeStatus) {
                        // Only the day-of-month values from Date.date are compared.
                        val date = cacheEntity.item.showedDate
                        // a notice shown on another day becomes showable again
                        if (date != null && date.date != Date().date) {
                            cacheEntity.item.showedDate = null
                            cacheEntity.item.noticeStatus = NoticeStatus.Loaded
                        }
                    }
                    if (cacheEntity.item == null) {
                        cacheEntity.item = noticeItem1
                        noticeTask = NoticeTask(noticeItem1, cacheEntity)
                    } else if (NoticeStatus.Failure == cacheEntity.item.noticeStatus) {
                        noticeTask = NoticeTask(cacheEntity.item, cacheEntity)
                    }
                    // Tasks are handed to TaskExecutor while the NoticeCache lock is still held.
                    noticeTask?.let {
                        TaskExecutor.INSTANCE.execute(it)
                    }
                }
            }
        }
        /**
         * Resumes delegate with the outcome stored in cancellable: an exceptional state becomes a
         * Failure box, and any other state becomes its successful result. When undispatched is
         * true, delegate must be a DispatchedCont, or the cast throws ClassCastException.
         */
        fun resumeSafely(cancellable: CancellableContinuation<*>, delegate: ContinuationContext<Any?>, undispatched: Boolean) {
            val state: Any? = cancellable.takeState()
            val exceptionOrNull: Throwable? = cancellable.getExceptionalResult(state)
            val exceptionResumed: Any?
            exceptionResumed =
                if (exceptionOrNull != null) ResultBox.Failure(exceptionOrNull)
                else cancellable.getSuccessfulResult(state)
            if (undispatched) {
                val dispatched = delegate as DispatchedCont<Any?>
                val continuation = dispatched.continuation
                val countOrElement = dispatched.countOrElement
                val context = continuation.context
                // Installs the continuation's thread context elements for the duration of the
                // resume; oldValue holds what must be put back.
                val oldValue = ThreadContextUtils.updateThreadContext(context, countOrElement)
                val completion =
                    if (oldValue !== ThreadContextUtils.NO_THREAD_ELEMENTS) {
                        UndispatchedUtils.completionFor(continuation, context, oldValue)
                    } else {
                        null
                    }
                try {
                    dispatched.continuation.resumeWith(exceptionResumed)
                } catch (e: Throwable) {
                    // On a throw, the context is restored unless an undispatched completion exists
                    // and was not cleared; then the error propagates.
                    if (completion == null || completion.clearIfSet()) {
                        ThreadContextUtils.restoreThreadContext(context, oldValue)
                    }
                    throw e
                }
                // When the completion still holds the saved state (clearIfSet returns false),
                // restoring is left to it; otherwise the context is restored here.
                if (completion != null && !completion.clearIfSet()) {
                    return
                }
                ThreadContextUtils.restoreThreadContext(context, oldValue)
                return
            }
            // Without undispatched, delegate is resumed directly on the current thread.
            delegate.resumeWith(exceptionResumed)
        }
        /**
         * Int.MIN_VALUE is the null marker, so every other value, including 0, comes back
         * unchanged.
         */
        fun toNullableInt(i: Int): Int? {
            return if (i != Int.MIN_VALUE) i else null
        }
        /**
         * Must run inside the producer's own coroutine, checked by identity of the context Job;
         * otherwise error throws IllegalStateException. It suspends with a CloseHandler registered
         * through invokeOnClose. close runs in finally on both normal completion and cancellation.
         */
        suspend fun awaitClose2(producerScope: ProducerScope<*>, close: CloseAction) {
            if (coroutineContext[Job] !== producerScope) {
                error("awaitClose() can only be invoked from the producer context")
                return
            }
            try {
                suspendCancellableCoroutine<Unit> {
                    producerScope.invokeOnClose(CloseHandler(it))
                }
            } finally {
                close.invoke()
            }
        }
        /**
         * The upper end is exclusive: createIntRange(2, 5) is 2..4. When to is Int.MIN_VALUE the
         * empty range is returned, because to - 1 would wrap around to Int.MAX_VALUE.
         */
        fun createIntRange(k: Int, to: Int): IntRange {
            return if (to <= Int.MIN_VALUE) IntRange.EMPTY else IntRange(k, to - 1)
        }
        /**
         * Delivers a command message to PushServiceReceiver in-process by calling onReceive
         * directly rather than broadcasting; message_type 3 goes with the key_command extra. A
         * null context throws NullPointerException.
         */
        fun sendCommandMessage(context: Context?, miPushCommandMessage: MiPushCommandMessage?) {
            val intent = Intent("com.xiaomi.mipush.RECEIVE_MESSAGE")
            intent.setPackage(context!!.packageName)
            intent.putExtra("message_type", 3)
            intent.putExtra("key_command", miPushCommandMessage)
            PushServiceReceiver().onReceive(context, intent)
        }
        /**
         * Throwable.addSuppressed rejects a throwable suppressing itself with
         * IllegalArgumentException, so identical references are skipped.
         */
        @JvmStatic
        fun addSuppressed(e: Throwable, suppressed: Throwable) {
            if (e !== suppressed) e.addSuppressed(suppressed)
        }
        /**
         * Writes little-endian: 0x12345678 at index 0 writes 78 56 34 12. index + 3 must be inside
         * data.
         */
        fun writeIntLE(value: Int, index: Int, data: ByteArray) {
            data[index] = value.toByte()
            data[index + 1] = (value ushr 8).toByte()
            data[index + 2] = (value ushr 16).toByte()
            data[index + 3] = (value ushr 24).toByte()
        }
        /**
         * Sums file lengths recursively. null counts as 0, a plain file returns its own length,
         * and a directory whose listing is null adds nothing.
         */
        fun folderSize(directory: File?): Long {
            var length: Long = 0
            if (directory == null) return 0
            if (!directory.isDirectory) {
                return directory.length()
            }
            directory.listFiles()?.let {
                for (file in it) {
                    if (file.isFile) length += file.length() else if (file.isDirectory) {
                        length += folderSize(file)
                    }
                }
            }
            return length
        }
        // deletes files below a directory; the directories themselves are kept
        fun deleteFile(file: File?) {
            // A null file is ignored. Any Throwable during deletion is swallowed, and the result
            // of delete is not checked, so failures go unreported.
            if (file != null) {
                try {
                    if (file.isFile) {
                        file.delete()
                        return
                    }
                    if (file.isDirectory) {
                        val files = file.listFiles()
                        if (files != null) {
                            for (child in files) {
                                deleteFile(child)
                            }
                        }
                    }
                } catch (e: Throwable) {
                }
            }
        }
        /**
         * Writes two lowercase digits per byte, masked to 0..255 first, so -1 gives "ff" and 10
         * gives "0a". null or empty input gives "".
         */
        @JvmStatic
        fun bytesToHex(data: ByteArray?): String {
            if ((data == null || data.isEmpty())) {
                return ""
            }
            val result = StringBuilder()
            for (i in data.indices) {
                var hex: String? = Integer.toHexString(data[i].toInt() and 0xFF)
                if (hex!!.length == 1) {
                    result.append('0')
                }
                result.append(hex)
            }
            return result.toString()
        }
        @JvmStatic
        fun hexToBytes(hexString: String?): ByteArray {
            if (TextUtils.isEmpty(hexString)) {
                return ByteArray(0)
            }
            val hex: String
            try {
                hex = hexString!!.uppercase(Locale.ENGLISH)
            } catch (t: Throwable) {
                PushUtils2.logError("HexUtil", "hex string toUpperCase exception : " + t.message)
                return ByteArray(0)
            }
            val result = ByteArray(hex.length / 2)
            try {
                val hexBytes: ByteArray = hex.toByteArray(charset("UTF-8"))
                for (i in result.indices) {
                    val pos = i * 2
                    val upper =
                        (java.lang.Byte.decode("0x" + String(byteArrayOf(hexBytes[pos]), charset("UTF-8"))).toInt() shl 4).toByte()
                    result[i] = (upper.toInt() xor
                            java.lang.Byte.decode("0x" + String(byteArrayOf(hexBytes[pos + 1]), charset("UTF-8"))).toInt()).toByte()
                }
                return result
            } catch (e: UnsupportedEncodingException) {
                PushUtils2.logError(
                    "HexUtil",
                    "hex string 2 byte array exception : " + e.message
                )
                return ByteArray(0)
            } catch (num: NumberFormatException) {
                PushUtils2.logError(
                    "HexUtil",
                    "hex string 2 byte array exception : " + num.message
                )
                return ByteArray(0)
            }
        }
        /**
         * Picks the unit by thresholds of 1024, 1024^2 and 1024^3 and prints two decimals: 1536
         * gives "1.50KB" and 500 gives "500.00B". 0 is special-cased to "0B".
         */
        fun formatFileSize(fileSize: Long): String {
            val df: NumberFormat = DecimalFormat("#.00")
            return if (fileSize == 0L) {
                "0B"
            } else if (fileSize < 1024) {
                df.format(fileSize.toDouble()) + "B"
            } else if (fileSize < 1048576) {
                df.format(fileSize / 1024.0) + "KB"
            } else if (fileSize < 1073741824) {
                df.format(fileSize / 1048576.0) + "MB"
            } else {
                df.format(fileSize / 1073741824.0) + "G"
            }
        }
        /**
         * Copies each argument onto a new MiPushCommandMessage without validation; nulls pass
         * through.
         */
        @JvmStatic
        fun buildCommandMessage(
            command: String?,
            arguments: List<String>?,
            resultCode: Long,
            reason: String?,
            category: String?,
            autoMarkPkgs: List<String>?
        ): MiPushCommandMessage {
            val message = MiPushCommandMessage()
            message.setCommand(command)
            message.setCommandArguments(arguments)
            message.setResultCode(resultCode)
            message.setReason(reason)
            message.setCategory(category)
            message.setAutoMarkPkgs(autoMarkPkgs)
            return message
        }
        /**
         * The message type follows the first non-empty target: alias 1, topic 2, user account 3,
         * else 0. notifyData fills id and topic only when they are still empty. So with alias and
         * topic both set, the type is 1 and the topic comes from notifyData, not pushData.
         */
        fun buildPushMessage(
            pushData: PushData,
            notifyData: NotifyData?,
            isNotified: Boolean
        ): MiPushMessage {
            val miPushMessage = MiPushMessage()
            miPushMessage.setMessageId(pushData.messageId)
            if (!TextUtils.isEmpty(pushData.alias)) {
                miPushMessage.setMessageType(1)
                miPushMessage.setAlias(pushData.alias)
            } else if (!TextUtils.isEmpty(pushData.topic)) {
                miPushMessage.setMessageType(2)
                miPushMessage.setTopic(pushData.topic)
            } else if (!TextUtils.isEmpty(pushData.userAccount)) {
                miPushMessage.setMessageType(3)
                miPushMessage.setUserAccount(pushData.userAccount)
            } else {
                miPushMessage.setMessageType(0)
            }
            miPushMessage.setCategory(pushData.category)
            val payload = pushData.payload
            if (payload != null) {
                miPushMessage.setContent(payload.content)
            }
            if (notifyData != null) {
                if (TextUtils.isEmpty(miPushMessage.getMessageId())) {
                    miPushMessage.setMessageId(notifyData.messageId)
                }
                if (TextUtils.isEmpty(miPushMessage.getTopic())) {
                    miPushMessage.setTopic(notifyData.topic)
                }
                miPushMessage.setDescription(notifyData.description)
                miPushMessage.setTitle(notifyData.title)
                miPushMessage.setNotifyType(notifyData.notifyType)
                miPushMessage.setNotifyId(notifyData.notifyId)
                miPushMessage.setPassThrough(notifyData.passThrough)
                miPushMessage.setExtra(notifyData.extra)
            }
            miPushMessage.setNotified(isNotified)
            return miPushMessage
        }
        /**
         * Builds a bit-packed parity matrix over GF(2^degree). Each field element j gives one
         * column, and each of the codeLength rows expands to degree bit rows. With degree 4 there
         * are 16 columns, packed into one 32-bit word per row.
         */
        fun buildParityMatrix(
            field: CodeParams,
            hamming: GeneratorData
        ): MatrixResult {
            val extensionDegree = field.degree
            val poly = field.polynomial
            val length = 1 shl extensionDegree
            var codeLength = hamming.coefficients.size - 1
            if (hamming.coefficients[codeLength] == 0)
                codeLength = -1

            val helpHi = Array(codeLength) { IntArray(length) }
            val hr = Array(codeLength) { IntArray(length) }

            // first row: inverse of the generator polynomial evaluated at each field element
            for (j in 0 until length) {
                val firstRow = hr[0]
                // Horner's rule evaluates the generator at j, from the top coefficient down,
                // before the result is inverted.
                var value = hamming.coefficients[hamming.degree]
                for (k in hamming.degree - 1 downTo 0) {
                    val product = GF2mUtils.mult(value, j, hamming.field.polynomial)
                    value = hamming.coefficients[k] xor product
                }
                firstRow[j] = field.inverse(value)
            }

            // each further row multiplies the previous one by the field element
            for (i in 1 until codeLength) {
                for (j in 0 until length) {
                    hr[i][j] = GF2mUtils.mult(hr[i - 1][j], j, poly)
                }
            }

            // helpHi[i][j] is the XOR sum over k <= i of hr[k][j] times generator coefficient
            // codeLength+k-i, a triangular product with the generator coefficients.
            for (i in 0 until codeLength) {
                for (j in 0 until length) {
                    for (k in 0..i) {
                        helpHi[i][j] = GF2mUtils.mult(hr[k][j], hamming.getCoefficient(codeLength + k - i), poly) xor helpHi[i][j]
                    }
                }
            }

            // expand every field element into its bits, one matrix row per bit
            val cols: Int = length + 31 ushr 5
            // Infix ushr binds more loosely than +, so cols above is (length + 31) ushr 5: 16
            // columns give 1 word and 40 give 2.
            val hi = Array(codeLength * extensionDegree) { IntArray(cols) }
            for (i in 0 until length) {
                val element = i ushr 5
                val bit = 1 shl (i and 0x1f)
                for (j in 0 until codeLength) {
                    val helpInt = helpHi[j][i]
                    for (k in 0 until extensionDegree) {
                        if ((helpInt ushr k) and 1 != 0) {
                            // Bit k of row j's element goes to row (j+1)*degree-k-1, so the
                            // highest bit comes first; with degree 4, bit 0 of row 0 lands in row
                            // 3. Column i is bit i mod 32 of word i/32.
                            hi[(j + 1) * extensionDegree - k - 1][element] =
                                hi[(j + 1) * extensionDegree - k - 1][element] xor bit
                        }
                    }
                }
            }

            val result = MatrixResult()
            val firstRow = hi[0]
            if (firstRow.size != (length + 31) shr 5) {
                throw ArithmeticException("Int array does not match given number of columns.")
            }
            result.numColumns = length
            result.numRows = hi.size
            result.length = firstRow.size
            // clear the unused bits of the last word in each row
            val rest = length and 0x1f
            // For 16 columns, rest is 16 and the mask keeps the low 16 bits; a multiple of 32
            // keeps all bits.
            val mask = if (rest == 0) -1 else (1 shl rest) - 1
            for (r in 0 until result.numRows) {
                hi[r][result.length - 1] = hi[r][result.length - 1] and mask
            }
            result.matrix = hi
            return result
        }
        /**
         * Looks up the receiver once. The result is 2 if the package manager lists no matching
         * receiver, and 1 if it finds one or the query throws. The value is cached in
         * receiverState, and a null context throws.
         */
        fun checkReceiverState(context: Context?): Int {
            if (receiverState == 0) {
                val intent = Intent("com.xiaomi.mipush.RECEIVE_MESSAGE")
                intent.setClassName(
                    context!!.packageName,
                    "com.xiaomi.mipush.sdk.PushServiceReceiver"
                )
                val packageManager = context.packageManager
                var isDisableReceiver = 1
                try {
                    val resolveInfoList = packageManager.queryBroadcastReceivers(intent, 32)
                    if (resolveInfoList == null || resolveInfoList.isEmpty()) {
                        isDisableReceiver = 2
                    }
                } catch (e: Exception) {
                }
                receiverState = isDisableReceiver
            }
            return receiverState
        }
        /**
         * Inverse of writeIntLE: bytes 78 56 34 12 read back as 0x12345678. Each byte is masked to
         * 0..255 so sign bits do not spread into higher bytes.
         */
        fun readIntLE(index: Int, data: ByteArray): Int {
            val n = data[index].toInt() and 255
            var n2: Int = (data[index + 1].toInt() and 255) shl 8 or n
            n2 = n2 or ((data[index + 2].toInt() and 255) shl 16)
            n2 = n2 or ((data[index + 3].toInt() and 255) shl 24)
            return n2
        }
    }
}
