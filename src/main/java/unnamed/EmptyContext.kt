/*
 * Collects unrelated helpers around one open class and its companion object. The instance sends
 * java.util.logging messages to Android's Log under the tag "EventBus", choosing the priority with
 * toLogPriority, and writes ByteBuffer data to files. The companion holds shared StateTag markers
 * and lock wrappers, and a device model value that is refreshed at most once a day under a lock.
 * It also provides crypto helpers (building private key info, hex decoding, AES-CBC decryption
 * with the shared iv, key derivation, a file digest) and coroutine helpers that wrap or resume
 * continuations and drain a channel into a flow collector.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import androidx.core.graphics.drawable.DrawableCompat
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.cache.DiskCache
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.logging.Level
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.Continuation
import kotlin.math.abs
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * One instance covers the Logger, Encoder and Formatter roles, and the companion's instance field
 * holds a shared one.
 */
open class EmptyContext : Logger, Encoder, Formatter {
    /**
     * Accepts the key and writer and does nothing with them, so no data is written through this
     * path.
     */
    fun onDataReady(key: ResultMarker, writer: DiskCache.Writer) {}
    /**
     * Always returns null, so no output file is offered for any key.
     */
    fun getOutputFile(key: ResultMarker): File? {
        return null
    }

    /**
     * Adds a newline and the throwable's stack trace after the message, then prints it all as one
     * Log entry. Level.OFF suppresses output entirely.
     */
    override fun logWithThrowable(level: Level, s: String, e: Throwable) {
        if (level != Level.OFF) {
            Log.println(
                toLogPriority(level),
                "EventBus",
                StringBuilder(s).append("\n").append(Log.getStackTraceString(e)).toString()
            )
        }
    }

    /**
     * Same path as logWithThrowable without the stack trace. The priority comes from
     * toLogPriority, and Level.OFF is never printed.
     */
    override fun log(level: Level, s: String) {
        if (level != Level.OFF) {
            Log.println(
                toLogPriority(level),
                "EventBus",
                s
            )
        }
    }

    /**
     * The unchecked cast throws ClassCastException when data is not a ByteBuffer, and that
     * exception is not caught here. Only an IOException from the write becomes a false result.
     */
    override fun writeByteBuffer(data: Any, file: File, options: Options): Boolean {
        val buffer = data as ByteBuffer
        var result = false
        try {
            BufferUtils.writeToFile(buffer, file)
            result = true
        } catch (e: IOException) {
            // Priority 3 is Log.DEBUG. Failures are logged only when debug logging is enabled for
            // this tag, and otherwise the caller sees only false.
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            }
        }
        return result
    }

    companion object {
        /**
         * Time in milliseconds of the last refresh of deviceModel. Starting at 0 makes the first
         * getDeviceModel call refresh, because the current time is far more than a day past 0.
         */
        var deviceModelTime: Long = 0

        /**
         * Cached Build.MODEL, read only inside the synchronized getDeviceModel.
         */
        private var deviceModel: String? = null

        /**
         * Each marker pairs the number 9 with a distinct name, and callers compare against these
         * shared instances.
         */
        val noDecision: StateTag = StateTag(9, "NO_DECISION")

        // Placeholder key bytes
        val keyMaterial: ByteArray = ByteArray(32);
        val undefinedState: StateTag = StateTag(9, "UNDEFINED")
        val reusableClaimedState: StateTag = StateTag(
            9,
            "REUSABLE_CLAIMED"
        )
        val removedTaskState: StateTag =
            StateTag(9, "REMOVED_TASK")
        val closedEmptyState: StateTag =
            StateTag(9, "CLOSED_EMPTY")
        val unlockFailState: StateTag = StateTag(9, "UNLOCK_FAIL")
        val lockedState: StateTag = StateTag(9, "LOCKED")
        val unlockedState: StateTag = StateTag(9, "UNLOCKED")
        /**
         * The two wrapped lock states are built once and shared. createUnlockedState hands the
         * same unlockedLock object to every holder it creates.
         */
        val lockedLock: LockWrapper = LockWrapper(lockedState)
        val unlockedLock: LockWrapper = LockWrapper(unlockedState)
        val nullState: StateTag = StateTag(9, "NULL")
        @JvmField
        val noneState: StateTag = StateTag(9, "NONE")
        val pendingState: StateTag = StateTag(9, "PENDING")

        @Synchronized
        fun getDeviceModel(): String {
            val time = System.currentTimeMillis()
            if (abs(time - deviceModelTime) > 24 * 60 * 60 * 1000) {
                deviceModelTime = time
                deviceModel = Build.MODEL
            }
            // Gives an empty string instead of null if Build.MODEL was null.
            return deviceModel ?: ""
        }

        fun createUnlockedState(): StateHolder<*> {
            // The new holder starts out pointing at the shared unlockedLock, not a fresh wrapper.
            val holder = StateHolder<Any?>()
            holder._state = unlockedLock
            return holder
        }

        /**
         * A time of 0 yields an empty string rather than a formatted 1970 value. A pattern that
         * SimpleDateFormat rejects makes the method return null instead of throwing.
         * Locale.ENGLISH keeps month and day names in English on every device.
         */
        fun formatDate(time: Long, pattern: String): String? {
            if (0L == time) return ""
            val date = Date(time)
            return try {
                val format = SimpleDateFormat(pattern, Locale.ENGLISH)
                format.format(date)
            } catch (e: Throwable) {
                null
            }
        }

        /**
         * Builds the private key info for the supported private key types.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun createKeyInfo(key: EmptyContext, attributes: AbstractSequence?): PrivateKeyInfo? {
            // This is the only branch that passes the caller's attributes into PrivateKeyInfo.
            // Every other branch passes null.
            if (key is CategoryPrivateKey) {
                val categoryKey = key as CategoryPrivateKey
                val algorithmId = AlgorithmIds.forCategory(categoryKey.category)
                val secret = ByteUtils.copyBytes(categoryKey.secret)
                val octets = OctetStringValue(secret)

                return PrivateKeyInfo(algorithmId, octets, attributes)
            }
            // The algorithm identifier here carries DigestParams built from the key's tree digest,
            // under OidRegistry.firstSharedOid.
            if (key is DigestTreeKey) {
                val digestKey = key as DigestTreeKey
                val algorithm = OidRegistry.firstSharedOid
                val digestAlgorithm = AlgorithmIds.forTreeDigest(digestKey.treeDigest)
                val digestParams = DigestParams(digestAlgorithm)
                val algorithmId = AlgorithmId(algorithm, digestParams)
                val keyData = ByteUtils.copyBytes(digestKey.keyData)
                val octets = OctetStringValue(keyData)

                return PrivateKeyInfo(algorithmId, octets, null)
            }
            if (key is PrivateKeyParams) {
                val vectorKey = key as PrivateKeyParams
                val algorithm = OidRegistry.fifthSharedOid
                val algorithmId = AlgorithmId(algorithm)
                val values = ArrayUtils.copyShorts(vectorKey.keyData)
                // Two output bytes per short, so 3 shorts give a 6-byte array.
                val encoded = ByteArray(values.size * 2)
                // Each short is stored low byte first
                for (i in values.indices) {
                    val value = values[i]
                    val offset = i * 2
                    encoded[offset] = value.toByte()
                    // Byte 0 gets the low 8 bits and byte 1 the high 8. For example, 0x1234
                    // becomes 0x34 then 0x12. A negative short such as -2 (0xFFFE) sign-extends in
                    // toInt, but toByte keeps only 8 bits, giving 0xFE then 0xFF.
                    encoded[offset + 1] = (value.toInt() ushr 8).toByte()
                }
                val octets = OctetStringValue(encoded);
                return PrivateKeyInfo(algorithmId, octets, null);
            }
            // The encoded key is read as a 4-byte index, then four blocks of params.level bytes
            // each, then the remainder. With a level of 32 and 200 bytes of contents, the blocks
            // start at 4, 36, 68 and 100, and the remainder is the 68 bytes from offset 132.
            if (key is TreePrivateKey) {
                val treeKey = key as TreePrivateKey
                val params = treeKey.params
                val height = params.height
                val algorithm = OidRegistry.sixthSharedOid
                val digestAlgorithm = AlgorithmIds.forDigest(treeKey.name)
                val tagged = TaggedSequence(height, digestAlgorithm)
                val algorithmId = AlgorithmId(algorithm, tagged)
                val contents = treeKey.encoded()
                val digestSize = params.level
                val indexValue = TreeKeyUtil.readIndex(4, contents)
                val index = indexValue.toInt();
                // An index that isValidIndex rejects for this height is logged and yields null,
                // not an exception.
                if (TreeKeyUtil.isValidIndex(height, index)) {
                    val firstBlock = TreeKeyUtil.extract(4, digestSize, contents)
                    val secondBlock = TreeKeyUtil.extract(4 + digestSize, digestSize, contents)
                    val thirdBlock = TreeKeyUtil.extract(4 + digestSize + digestSize, digestSize, contents)
                    val fourthBlock = TreeKeyUtil.extract(4 + digestSize + digestSize + digestSize, digestSize, contents)
                    val remainder = TreeKeyUtil.extract(
                        4 + digestSize + digestSize + digestSize + digestSize,
                        contents.size - (4 + digestSize + digestSize + digestSize + digestSize),
                        contents
                    )
                    val keyData = TreeKeyData(index, firstBlock, secondBlock, thirdBlock, fourthBlock, remainder)
                    return PrivateKeyInfo(algorithmId, keyData, null);
                }
                else
                {
                    LogUtil.logError("index out of bounds")
                    return null;
                }
            } else {
                // Same layout as the single-tree case, but the index takes (height + 7) / 8 bytes
                // instead of a fixed 4. A height of 20 gives a 3-byte index, so the first block
                // starts at offset 3.
                if (key is MultiTreePrivateKey) {
                    val multiTreeKey = key as MultiTreePrivateKey
                    val params = multiTreeKey.params
                    val height = params.height
                    val algorithm = OidRegistry.seventhSharedOid
                    val layers = params.layers
                    val digestAlgorithm = AlgorithmIds.forDigest(multiTreeKey.name)
                    val keyParams = DataSequence(height, layers, digestAlgorithm)
                    val algorithmId = AlgorithmId(
                        algorithm,
                        keyParams
                    )
                    val contents = multiTreeKey.encoded()
                    // The block size comes from the nested treeParams, not from params itself.
                    val digestSize = params.treeParams.level
                    val indexSize = (height + 7) / 8;
                    val index = TreeKeyUtil.readIndex(indexSize, contents).toInt()
                    if (TreeKeyUtil.isValidIndex(
                            height,
                            index
                        )
                    ) {
                        val keyInfo = PrivateKeyInfo(
                            algorithmId,
                            TreeKeyData(
                                index,
                                TreeKeyUtil.extract(indexSize, digestSize, contents),
                                TreeKeyUtil.extract(indexSize + digestSize, digestSize, contents),
                                TreeKeyUtil.extract(indexSize + digestSize + digestSize, digestSize, contents),
                                TreeKeyUtil.extract(indexSize + digestSize + digestSize + digestSize, digestSize, contents),
                                TreeKeyUtil.extract(
                                    indexSize + digestSize + digestSize + digestSize + digestSize,
                                    contents.size - (indexSize + digestSize + digestSize + digestSize + digestSize),
                                    contents
                                )
                            ),
                            null
                        )
                        return keyInfo
                    } else {
                        LogUtil.logError("index out of bounds")
                        return null
                    }
                } else {
                    // Keys of any other type are passed to MessageFormatUtil.throwIo with this
                    // message. If that call returns, control falls through to the final null.
                    MessageFormatUtil.throwIo("key parameters not recognized")
                }
            }
            return null
        }

        @Throws(AppException::class)
        fun decodeHex(hex: String): ByteArray {
            // The string's UTF-8 bytes are decoded in full by CategoryClickListener(0), which
            // writes the result into data.
            val chars = hex.toByteArray(charset = Charsets.UTF_8)
            val data = ByteArrayOutputStream()
            try {
                CategoryClickListener(0).decodeHex(chars, chars.size, data)
            } catch (e: Exception) {
                // Any decoding failure becomes an AppException that keeps the original exception
                // as its cause.
                throw AppException("exception decoding Hex data: " + e.message).apply { initCause(e) }
            }
            return data.toByteArray()
        }

        /**
         * Decrypts with the companion's fixed iv on every call, so the same key and ciphertext
         * always give the same output. The key length selects AES-128, 192 or 256 (16, 24 or 32
         * bytes). A wrong key or damaged data usually fails with BadPaddingException.
         */
        fun decryptAes(keyBytes: ByteArray?, aesBytes: ByteArray?): ByteArray? {
            val keySpec = SecretKeySpec(keyBytes, "AES");
            val ivSpec = IvParameterSpec(iv);
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            // PKCS5 padding is removed, so the output is 1 to 16 bytes shorter than the input. A
            // 32-byte input gives 16 to 31 bytes.
            val plain = cipher.doFinal(aesBytes);
            return plain;
        }

        @Throws(CryptoException::class)
        fun deriveKey(password: ByteArray, salt: ByteArray?): ByteArray {
            // An empty password is rejected. An empty salt is treated the same as a null one.
            if (password.isEmpty()) throw CryptoException("Password value is null.");
            if (salt == null || salt.isEmpty()) throw CryptoException("Salt value is null.");
            try {
                // The HMAC state is set up by hand: 32-byte digest output, 64-byte block, 64-byte
                // input pad, and a 96-byte output buffer (block length plus digest size).
                val hash = Sha256Hash();
                val generator = KeyDerivation();
                val hmac = HmacState();
                hmac.digest = hash;
                hmac.digestSize = 32;
                hmac.blockLength = 64;
                hmac.inputPad = ByteArray(64);
                hmac.outputBuffer = ByteArray(96);
                generator.mac = hmac;
                generator.state = ByteArray(32);
                generator.password = password;
                generator.salt = salt;
                generator.iterations = 1
                // The key is whatever derive(128) returns, cast to ByteArray. Any failure,
                // including a failed cast, is rethrown as CryptoException.
                val arr = generator.derive(128).key as ByteArray;
                return arr;
            } catch (e: Throwable) {
                throw CryptoException("Derive key failed.", e);
            }
        }

        /**
         * Shared instance, created once when the companion is initialised.
         */
        val instance: EmptyContext = EmptyContext()

        /**
         * Uppercase hex digits, where index n gives the digit for value n. For example, 11 gives
         * 'B'.
         */
        val hexDigits = charArrayOf(
            '0', '1', '2', '3',
            '4', '5', '6', '7',
            '8', '9', 'A', 'B',
            'C', 'D', 'E', 'F'
        )

        /**
         * The 16-byte IV that decryptAes uses for every call. AES-CBC requires exactly 16 bytes.
         */
        val iv = byteArrayOf(100, 23, 84, 114, 72, 0, 4, 97, 73, 97, 2, 52, 84, 102, 18, 32)

        /**
         * A DispatchedCont whose reusable continuation reports isReusable() true is reused as-is.
         * Otherwise a new CancellableContinuationImpl is built with mode 2. Any other continuation
         * gets mode 1.
         */
        fun wrapResult(continuation: ContinuationContext<*>): ContinuationContext<*> {
            return if (continuation is DispatchedCont<*>) {
                var reusable = continuation.reusableContinuation()
                if (reusable?.isReusable() != true) reusable = null
                reusable ?: CancellableContinuationImpl<Any?>(2, continuation)
            } else CancellableContinuationImpl<Any?>(1, continuation)
        }

        /**
         * Checks run in order: a null path, then a missing file, each with its own
         * CryptoException.
         */
        @Throws(CryptoException::class)
        fun calcFileMd5(s: String?): String {
            if (s == null) throw CryptoException("file Path is null");
            val file = File(s);
            if (!file.exists()) throw CryptoException("file Path is not exist");
            var inputStream: FileInputStream? = null;
            try {
                val instance = MessageDigest.getInstance("MD5");
                inputStream = FileInputStream(file);
                // The file is read in 32,768-byte chunks, so large files never sit in memory
                // whole. A read of -1 marks the end.
                val bytes = ByteArray(32768);
                while (true) {
                    val n = inputStream.read(bytes);
                    if (n == -1)
                        break;
                    instance.update(bytes, 0, n);
                }
                // The 16-byte MD5 digest is returned as 24 Base64 characters with no line breaks.
                return android.util.Base64.encodeToString(instance.digest(), android.util.Base64.NO_WRAP)
            } catch (e: Throwable) {
                throw CryptoException("Calc file md5 failed.", e)
            } finally {
                // Runs on success and failure alike. inputStream is still null if FileInputStream
                // threw, and that null is passed to closeQuietly.
                AccessKeyStore.closeQuietly(inputStream);
            }
        }

        /**
         * Uses reflection so it runs where android.os.Looper does not exist, such as a plain JVM.
         * A missing class or method gives false, as does getMainLooper returning null.
         */
        fun hasMainLooper(): Boolean {
            return try {
                val mainLooperClass = Class.forName("android.os.Looper")
                mainLooperClass.getDeclaredMethod("getMainLooper").invoke(null) != null
            } catch (ignored: ClassNotFoundException) {
                false
            } catch (ignored: NoSuchMethodException) {
                false
            } catch (ignored: IllegalAccessException) {
                false
            } catch (ignored: InvocationTargetException) {
                false
            }
        }

        /**
         * Convert j.u.l.Level to Android's log priority.
         */
        fun toLogPriority(level: Level): Int {
            // Maps by threshold: below FINE (500) gives VERBOSE, FINE and CONFIG give DEBUG, INFO
            // gives INFO, WARNING gives WARN, and SEVERE and above give ERROR. Level.OFF would map
            // to ERROR, but both log methods skip it first.
            val value = level.intValue()
            return if (value < Level.INFO.intValue()) {
                if (value < Level.FINE.intValue()) Log.VERBOSE else Log.DEBUG
            } else if (value < Level.WARNING.intValue()) {
                Log.INFO
            } else if (value < Level.SEVERE.intValue()) {
                Log.WARN
            } else Log.ERROR
        }

        /**
         * Emits every value received from the channel; when [consume] is set,
         * the channel is cancelled afterwards.
         */
        suspend fun collectFromChannel(
            collector: FlowCollector<Any?>,
            channel: ReceiveChannel<Any?>,
            consume: Boolean
        ) {
            // An AbortedCollector is rejected before anything is received from the channel.
            if (collector is AbortedCollector) {
                throw NullPointerException()
            }
            var failure: Throwable? = null
            try {
                while (true) {
                    // Suspends until a value arrives or the channel closes. A close with a cause
                    // rethrows that cause, and a normal close ends the loop.
                    val value = channel.receiveCatching()
                    if (value.isClosed) {
                        val cause = value.exceptionOrNull()
                        if (cause != null) {
                            throw cause
                        }
                        break
                    }
                    // Guards the case where the result failed without being closed, before
                    // getOrThrow is called.
                    if (value.isFailure) {
                        throw IllegalStateException("Trying to call 'getOrThrow' on a failed channel result: $value")
                    }
                    collector.emit(value.getOrThrow())
                }
            } catch (e: Throwable) {
                // The failure is recorded so the finally block can build a matching cancellation,
                // then it is rethrown unchanged.
                failure = e
                throw e
            } finally {
                // On normal completion the channel is cancelled with null. A CancellationException
                // failure is reused, and any other failure is wrapped so that it becomes the
                // cause.
                if (consume) {
                    var cancellation: CancellationException? = null
                    if (failure != null) {
                        cancellation = failure as? CancellationException
                        if (cancellation == null) {
                            cancellation = CancellationException("Channel was consumed, consumer had failed")
                            cancellation.initCause(failure)
                        }
                    }
                    channel.cancel(cancellation)
                }
            }
        }

        /**
         * The drawable is rasterised only when both width and height are given. Otherwise the
         * original is returned unchanged. setBounds changes the caller's drawable too.
         */
        fun toDrawable(
            drawable: Drawable,
            context: Context,
            width: Int?,
            height: Int?
        ): Drawable {
            var drawable = drawable
            if (width != null && height != null) {
                val bitmap =
                    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                drawable.setBounds(0, 0, width, height)
                drawable.draw(canvas)
                drawable = BitmapDrawable(context.resources, bitmap)
            }
            return drawable
        }

        fun tintDrawable(drawable: Drawable, tint: Int?) {
            // A null tint leaves the drawable as it is. ColorStateList.valueOf applies one colour
            // to every state.
            if (tint != null) {
                DrawableCompat.setTintList(
                    DrawableCompat.wrap(drawable),
                    ColorStateList.valueOf(tint)
                )
            }
        }

        /**
         * Resumes the continuation, either through its dispatcher or directly
         * inside the current event loop.
         */
        @OptIn(InternalCoroutinesApi::class)
        @Suppress("UNCHECKED_CAST")
        fun dispatchResume(result: Result<Any?>, continuation: Continuation<*>) {
            (continuation as Continuation<Any?>).resumeCancellableWith(result)
        }

        /**
         * Delegates to dispatchResume with the same result and continuation.
         */
        fun resume(result: Result<Any?>, continuation: Continuation<*>) {
            dispatchResume(result, continuation);
        }
    }
}
