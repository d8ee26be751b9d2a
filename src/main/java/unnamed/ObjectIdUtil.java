/*
 * Static helpers for a push SDK, plus a province and city lookup for plate letters. The crypto
 * path runs from encryptAndMix through aesCbcEncrypt and hex encoding into one string that mixes
 * the IV with the ciphertext; decryptAndUnmix splits that string and goes back through
 * aesCbcDecrypt. buildAesKey derives a separate AES key from three hex parts and a password-based
 * key factory, and aesCbcDecryptWithIv uses such a key. The static keyBytes array is shared state:
 * unscrambleKeyBytes changes it in place and signRequest reads whatever it holds at call time. The
 * other helpers (coroutine context, task waiting, array conversion, base32/base64, SDK start-up)
 * stand alone, and the ProvinceSource methods work from the fixed provinceNames order.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.load.Options;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Acts as a stateless singleton (INSTANCE) for the ProvinceSource, ResultTranscoder and
 * ResultListener interfaces. Every helper is static and touches only its arguments and the static
 * fields below, except unscrambleKeyBytes, which changes keyBytes for the whole process.
 */
public class ObjectIdUtil implements ProvinceSource, ResultTranscoder, ResultListener {
    /**
     * Nothing in this class assigns this field, so it stays null unless other code sets it.
     */
    public static Context appContext;
    /**
     * Named marker objects created once when the class loads. Each is a separate instance built
     * with the same first argument 9, so they can only be told apart by reference or by their
     * name.
     */
    public static final IndexedCallback emptyState;
    public static final IndexedCallback offerSuccessState;
    public static final IndexedCallback offerFailedState;
    public static final IndexedCallback pollFailedState;
    public static final IndexedCallback enqueueFailedState;
    public static final IndexedCallback onCloseHandlerInvokedState;
    public static final IndexedCallback resumeTokenState;
    /**
     * There are 31 one-character province abbreviations, and their order is the contract.
     * getProvinceIndex returns positions in this array, getCities indexes into it, and
     * getProvinceIndex also hard-codes the bound 31. Adding, removing or reordering entries
     * changes every index already given to callers.
     */
    public static final String[] provinceNames;
    /**
     * This shared zero-length result is returned by toObjectArray for empty input. Its length is
     * zero, so sharing it cannot expose writes.
     */
    public static final Object[] emptyObjectArray;
    /**
     * These digits are uppercase, so bytesToHex always emits uppercase, for example byte -1
     * becomes "FF".
     */
    public static final char[] hexDigits;
    /**
     * This array is deliberately not final. unscrambleKeyBytes adds offsets to its 16 entries in
     * place, and signRequest passes the array to RequestSigner.sign, so the signing result depends
     * on whether that adjustment has already run.
     */
    public static byte[] keyBytes;
    public static final IndexedCallback completingAlreadyState;
    public static final IndexedCallback completingWaitingChildrenState;
    public static final IndexedCallback completingRetryState;
    public static final IndexedCallback tooLateToCancelState;
    public static final IndexedCallback sealedState;
    public static final BooleanResult falseResult;
    public static final BooleanResult trueResult;
    public static final IndexedCallback conditionFalseState;
    /**
     * Allowlist checked by sha256Hex before it computes a digest. Only the first three entries are
     * scanned, because that loop hard-codes the bound 3.
     */
    public static final String[] hashAlgorithms;
    /**
     * Created last in the static block, so by the time any instance method runs, provinceNames and
     * the other arrays are already filled.
     */
    public static final ObjectIdUtil INSTANCE;

    static {
        emptyState = new IndexedCallback(9, "EMPTY");
        offerSuccessState = new IndexedCallback(9, "OFFER_SUCCESS");
        offerFailedState = new IndexedCallback(9, "OFFER_FAILED");
        pollFailedState = new IndexedCallback(9, "POLL_FAILED");
        enqueueFailedState = new IndexedCallback(9, "ENQUEUE_FAILED");
        onCloseHandlerInvokedState = new IndexedCallback(9, "ON_CLOSE_HANDLER_INVOKED");
        resumeTokenState = new IndexedCallback(9, "RESUME_TOKEN");
        provinceNames = new String[] {
                "京", "津", "冀", "晋", "蒙", "辽", "吉", "黑", "沪", "苏", "浙", "皖", "闽", "赣", "鲁", "豫", "鄂", "湘",
                "粤", "桂", "琼", "渝", "川", "贵", "云", "藏", "陕", "甘", "青", "宁", "新"
        };
        emptyObjectArray = new Object[0];
        hexDigits = new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        // signing key (placeholder)
        keyBytes = new byte[16];
        completingAlreadyState = new IndexedCallback(9, "COMPLETING_ALREADY");
        completingWaitingChildrenState = new IndexedCallback(9, "COMPLETING_WAITING_CHILDREN");
        completingRetryState = new IndexedCallback(9, "COMPLETING_RETRY");
        tooLateToCancelState = new IndexedCallback(9, "TOO_LATE_TO_CANCEL");
        sealedState = new IndexedCallback(9, "SEALED");
        falseResult = new BooleanResult(false);
        trueResult = new BooleanResult(true);
        conditionFalseState = new IndexedCallback(9, "CONDITION_FALSE");
        // Must stay at least three entries long, because sha256Hex indexes positions 0 to 2
        // without a length check.
        hashAlgorithms = new String[] { "SHA-256", "SHA-384", "SHA-512"};
        INSTANCE = new ObjectIdUtil();
    }

    /**
     * Produces one hex string that carries both the IV and the AES/CBC ciphertext of the UTF-8
     * content. Any validation or crypto failure returns "", never null, so callers test with
     * isEmpty. A null or empty content, a null key and a key shorter than 16 bytes are rejected
     * before any work is done.
     */
    public static String encryptAndMix(String content, byte[] key) {
        if (TextUtils.isEmpty(content)) {
            PushUtils2.logError("CBC", "encrypt 2 content is null");
            return "";
        }
        if (key == null) {
            PushUtils2.logError("CBC", "encrypt 2 key is null");
            return "";
        }
        if (key.length < 16) {
            PushUtils2.logError("CBC", "encrypt 2 key error: 2 key length less than 16 bytes.");
            return "";
        }
        // A new 16-byte IV is requested on every call and travels inside the output, so
        // decryptAndUnmix can recover it without a separate channel.
        byte[] iv = SecureRandomBytes.generate(16);
        byte[] encryptBytes;
        // These checks repeat the earlier guards so that each failure gets its own log tag, and in
        // every failing case encryptBytes is set to an empty array rather than null.
        if (TextUtils.isEmpty(content)) {
            PushUtils2.logError("CBC", "encrypt 5 content is null");
            encryptBytes = new byte[0];
        } else if (key.length < 16) {
            PushUtils2.logError("CBC", "encrypt 5 key error: 5 key length less than 16 bytes.");
            encryptBytes = new byte[0];
        } else if (iv.length < 16) {
            PushUtils2.logError("CBC", "encrypt 5 iv error: 5 iv length less than 16 bytes.");
            encryptBytes = new byte[0];
        } else {
            try {
                // Uses the UTF-8 bytes so the result does not depend on the platform default
                // charset. decryptAndUnmix decodes with UTF-8 as well.
                byte[] bytesContent = content.getBytes("UTF-8");
                encryptBytes = aesCbcEncrypt(bytesContent, key, iv);
            } catch (UnsupportedEncodingException e) {
                PushUtils2.logError("CBC", " cbc encrypt data error" + e.getMessage());
                encryptBytes = new byte[0];
            }
        }
        // aesCbcEncrypt reports every cipher failure by returning an empty array, so this one
        // check covers all of them.
        if (encryptBytes == null || encryptBytes.length == 0) {
            return "";
        }
        String ivStr = PushUtils.bytesToHex(iv);
        String contentStr = PushUtils.bytesToHex(encryptBytes);
        if (TextUtils.isEmpty(ivStr) || TextUtils.isEmpty(contentStr)) {
            return "";
        }
        // The fixed split points assume two hex characters per byte. The IV is then exactly 32
        // characters, and PKCS5 padding makes the ciphertext at least one 16-byte block, which is
        // 32 characters. If either string were shorter, substring would throw and the catch below
        // would return "".
        try {
            String strIv01 = ivStr.substring(0, 6);
            String strIv02 = ivStr.substring(6, 16);
            String strIv03 = ivStr.substring(16);

            // Ciphertext hex is cut into pieces of 6, 4 and 6 characters plus the rest, and IV hex
            // into pieces of 6, 10 and 16. The output layout is then c[0,6) iv[0,6) c[6,10)
            // iv[6,16) c[10,16) iv[16,32) c[16,…). For "hello" (5 bytes → 16-byte ciphertext → 32
            // hex chars) the result is 64 characters, and decryptAndUnmix reads the IV back from
            // positions 6–12, 16–26 and 32–48.
            String strContent01 = contentStr.substring(0, 6);
            String strContent02 = contentStr.substring(6, 10);
            String strContent03 = contentStr.substring(10, 16);
            String strContent04 = contentStr.substring(16);
            // Interleave the hex of the ciphertext and the IV
            String result = new StringBuilder().append(strContent01).append(strIv01).append(strContent02).
                    append(strIv02).append(strContent03).append(strIv03).append(strContent04).toString();
            return result;
        } catch (Exception e) {
            PushUtils2.logError("CBC", "mix exception: " + e.getMessage());
            return "";
        }
    }

    /**
     * Encrypts with AES/CBC/PKCS5Padding and returns an empty array, never null, on rejected input
     * or any caught cipher exception. The key length picks the AES variant: 16 bytes gives
     * AES-128, while 24 or 32 bytes give the larger variants if the provider allows them. Other
     * lengths of 16 or more fail in init with InvalidKeyException, which is caught here and also
     * gives an empty array.
     */
    public static byte[] aesCbcEncrypt(byte[] content, byte[] key, byte[] iv) {
        if (content == null) {
            PushUtils2.logError("CBC", "encrypt 6 content is null");
            return new byte[0];
        }
        if (content.length == 0) {
            PushUtils2.logError("CBC", "encrypt 6 content length is 0");
            return new byte[0];
        }
        if (key == null) {
            PushUtils2.logError("CBC", "encrypt 6 key is null");
            return new byte[0];
        }
        if (key.length < 16) {
            PushUtils2.logError("CBC", "encrypt 6 key error: 6 key length less than 16 bytes.");
            return new byte[0];
        }
        // The iv argument is dereferenced here without a null check, unlike key above.
        if (iv.length < 16) {
            PushUtils2.logError("CBC", "encrypt 6 iv error: 6 iv length less than 16 bytes.");
            return new byte[0];
        }
        SecretKeySpec sk = new SecretKeySpec(key, "AES");
        Cipher cipher;
        byte[] encryPytedData = new byte[0];
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE. Passing the IV explicitly stops the provider from
            // generating its own, which the caller could not then embed in its output.
            cipher.init(1, sk, new IvParameterSpec(iv));
            // Because of padding, the output always grows to the next multiple of 16. A 5-byte
            // input gives 16 bytes, and an input of exactly 16 bytes gives 32, since a full
            // padding block is added.
            encryPytedData = cipher.doFinal(content);
        } catch (NoSuchAlgorithmException e) {
            PushUtils2.logError("CBC", "NoSuchAlgorithmException: "+e.getMessage());
        } catch (NoSuchPaddingException e) {
            PushUtils2.logError("CBC", "NoSuchPaddingException: "+e.getMessage());
        } catch (InvalidKeyException e) {
            PushUtils2.logError("CBC", "InvalidKeyException: "+e.getMessage());
        } catch (InvalidAlgorithmParameterException e) {
            PushUtils2.logError("CBC", "InvalidAlgorithmParameterException: "+e.getMessage());
        } catch (IllegalBlockSizeException e) {
            PushUtils2.logError("CBC", "IllegalBlockSizeException: "+e.getMessage());
        } catch (BadPaddingException e) {
            PushUtils2.logError("CBC", "BadPaddingException: "+e.getMessage());
        } catch (NullPointerException e) {
            PushUtils2.logError("CBC", "NullPointerException: "+e.getMessage());
        }
        return encryPytedData;
    }

    /**
     * Equal characters match at once, and if ignoreCase is false nothing more is tried. Otherwise
     * both characters are uppercased and compared, and if that fails the uppercase forms are
     * lowercased and compared again. The second step catches characters whose uppercase forms
     * differ but which share a lowercase form. The same char may therefore be compared up to three
     * ways.
     */
    public static final boolean charsEqualIgnoringCase(char c1, char c2, boolean ignoreCase) {
        if (c1 == c2) {
            return true;
        } else if (!ignoreCase) {
            return false;
        } else {
            char upCase1 = Character.toUpperCase(c1);
            char upCase2 = Character.toUpperCase(c2);
            boolean equal;
            if (upCase1 == upCase2) {
                equal = true;
            } else {
                upCase1 = (char)Character.toLowerCase(upCase1);
                upCase2 = (char)Character.toLowerCase(upCase2);
                equal = upCase1 == upCase2;
            }

            return equal;
        }
    }

    /**
     * Uses the identity hash, not hashCode, so the text is not affected by a class that overrides
     * hashCode or throws from it. coroutineToString relies on this for its fallback.
     */
    public static final String identityHexString(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }

    /**
     * Picks an index from random, then walks the iterator to that position, which costs time
     * linear in the index. An empty set makes nextInt(0) throw IllegalArgumentException before any
     * iteration.
     */
    public static Object randomElement(Set set, Random random) {
        int elementIndex = random.nextInt(set.size());
        Iterator iterator = set.iterator();
        for (int index = 0; index < elementIndex && iterator.hasNext(); index++) {
            iterator.next();
        }
        return iterator.next();
    }

    /**
     * A context that is itself an ExceptionHandler takes the exception and
     * ends processing. When no handler exists, or the handler itself throws, the exception goes to
     * CoroutineExceptionReporter instead.
     */
    public static final void handleCoroutineException(ResultHolder context, Throwable exception) {
        try {
            ExceptionHandler e = context instanceof ExceptionHandler ? (ExceptionHandler) context : null;
            if (e != null) {
                e.handleException(context, exception);
                return;
            }
        } catch (Throwable handlerException) {
            // When the handler throws something other than the original exception, a wrapper is
            // reported that has the handler's failure as its cause and the original attached as
            // suppressed, so neither is lost. If the handler simply rethrew the original, it is
            // reported unchanged.
            if (exception != handlerException) {
                RuntimeException targetException = new RuntimeException("Exception while trying to handle coroutine exception", handlerException);
                PushUtils.addSuppressed(targetException, exception);
                exception = targetException;
            }

            CoroutineExceptionReporter.handle(context, exception);
            return;
        }

        CoroutineExceptionReporter.handle(context, exception);
    }

    /**
     * Adds a fixed signed offset to each of the 16 keyBytes entries in place. The (byte) casts
     * wrap modulo 256, so for example 100 + 101 becomes -55. The change is not idempotent: calling
     * it twice applies every offset twice. It must therefore run at most once, and before
     * signRequest needs the adjusted bytes. It indexes positions 0 to 15 directly and needs
     * keyBytes to hold at least 16 entries.
     */
    public static void unscrambleKeyBytes() {
        byte[] bytes = keyBytes;
        bytes[0] = (byte) (bytes[0] + 11);

        bytes = keyBytes;
        bytes[1] = (byte) (bytes[1] - 19);

        bytes = keyBytes;
        bytes[2] = (byte) (bytes[2] - 124);

        bytes = keyBytes;
        bytes[3] = (byte) (bytes[3] - 93);

        bytes = keyBytes;
        bytes[4] = (byte) (bytes[4] + 21);

        bytes = keyBytes;
        bytes[5] = (byte) (bytes[5] - 74);

        bytes = keyBytes;
        bytes[6] = (byte) (bytes[6] - 50);

        bytes = keyBytes;
        bytes[7] = (byte) (bytes[7] - 55);

        bytes = keyBytes;
        bytes[8] = (byte) (bytes[8] + 35);

        bytes = keyBytes;
        bytes[9] = (byte) (bytes[9] - 55);

        bytes = keyBytes;
        bytes[10] = (byte) (bytes[10] + 29);

        bytes = keyBytes;
        bytes[11] = (byte) (bytes[11] + 101);

        bytes = keyBytes;
        bytes[12] = (byte) (bytes[12] + 92);

        bytes = keyBytes;
        bytes[13] = (byte) (bytes[13] + 102);

        bytes = keyBytes;
        bytes[14] = (byte) (bytes[14] + 55);

        bytes = keyBytes;
        bytes[15] = (byte) (bytes[15] - 42);
    }

    /**
     * Wires the config, callback and performance manager into the PushRegistry singleton and
     * cross-links them. The callback receives the registry's context, and the perf manager shares
     * the registry's perfMap instead of keeping its own. sdkCallback and perfManager are
     * dereferenced without checks and must not be null.
     */
    public static void initSdk(Context context, SdkConfig sdkconfig, SdkCallback sdkCallback, PerfFileManager perfManager) {
        LogUtil.info("init in  pid :" + android.os.Process.myPid()
                + " threadId: " + Thread.currentThread().getId());
        PushRegistry pushRegistry = PushRegistry.getInstance(context);
        pushRegistry.config = sdkconfig;
        pushRegistry.sdkCallback = sdkCallback;
        sdkCallback.context = pushRegistry.context;
        pushRegistry.perfCallback = perfManager;
        perfManager.perfMap = pushRegistry.perfMap;
        ThreadPoolExecutor threadPoolExecutor = pushRegistry.executor;
        // Lets even core pool threads end when idle, so the executor holds no threads once the SDK
        // goes quiet.
        if (threadPoolExecutor != null) {
            threadPoolExecutor.allowCoreThreadTimeOut(true);
        }
        // Background jobs and the heartbeat are scheduled only when the current process name
        // equals the package name, which is the app's default process. Other processes that call
        // initSdk get the wiring but no scheduling. A null or empty process name, or a null
        // context, counts as no match.
        String processName = Application.getProcessName();
        if (TextUtils.isEmpty(processName)) processName = "";
        boolean match = !TextUtils.isEmpty(processName) && context != null
                ? processName.equals(context.getPackageName()) : false;
        if (match) {
            LogUtil.info("init in process　start scheduleJob");
            // The registry is fetched again through its own appContext, so the scheduling calls
            // work against the registry bound to that context rather than the caller's.
            Context registryContext = PushRegistry.getInstance(context).appContext;
            PushRegistry.getInstance(registryContext).scheduleJobs();
            PushRegistry.getInstance(registryContext).scheduleHeartbeat();
        }
    }

    /**
     * Launches body as a new coroutine of scope and starts it at once (the served kotlinx.coroutines
     * launch). Bit 0 of flags replaces the given dispatcher with the default context; other bits are
     * ignored. The context has a dispatcher even when neither one names it.
     */
    public static Job launchInScope(CoroutineScope scope, CoroutineContext dispatcher, Function2 body, int flags) {
        CoroutineContext dispatcherContext = (flags & 1) != 0 ? EmptyCoroutineContext.INSTANCE : dispatcher;
        return BuildersKt.launch(scope, dispatcherContext, CoroutineStart.DEFAULT, body);
    }

    /**
     * Returns an immutable one-element list, so add or set on it throws
     * UnsupportedOperationException.
     */
    public static List singletonListOf(Object element) {
        List list = Collections.singletonList(element);
        return list;
    }

    /**
     * Keeps calling read until the whole array is filled or the stream reports end of stream (-1).
     * It returns the number of bytes actually stored, so a short return means the stream ended
     * early. For a 10-byte array and a stream holding 7 bytes, reads accumulate offset 7, the next
     * read returns -1, and the method returns 7. An empty array returns 0 without reading.
     */
    public static int readFully(InputStream is, byte[] data) throws IOException {
        int size = data.length;

        int len;
        for(int offset = 0; offset < size; offset += len) {
            len = is.read(data, offset, size - offset);
            if (len < 0) {
                return offset;
            }
        }

        return size;
    }

    /**
     * A FailureHolder is converted into the failure object built by FailureFactory from its cause;
     * any other value, including null, is returned as it is.
     */
    public static final Object unwrapResult(Object result) {
        if (result instanceof FailureHolder) {
            return new ResultBox.Failure(((FailureHolder) result).cause);
        } else {
            return result;
        }
    }

    /**
     * Returns the uppercase hex SHA-256 digest of the UTF-8 bytes of content, which is 64
     * characters for the 32-byte digest. Empty or null content returns "" at once. The algorithm
     * name must appear in hashAlgorithms before any digest is computed.
     */
    public static String sha256Hex(String content) {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty("SHA-256")) {
            PushUtils2.logError("SHA", "content or algorithm is null.");
            return "";
        }
        boolean algoCheckResult = false;
        for (int i = 0; i < 3; i++) {
            if (hashAlgorithms[i].equals("SHA-256")) {
                algoCheckResult = true;
            }
        }
        if (!algoCheckResult) {
            PushUtils2.logError("SHA", "algorithm is not safe or legal");
            return "";
        }

        // If UTF-8 encoding failed, contentBytes would stay empty and the digest would cover zero
        // bytes instead of failing.
        byte[] contentBytes = new byte[0];
        try {
            contentBytes = content.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            PushUtils2.logError("SHA", "Error in generate SHA UnsupportedEncodingException");
        }
        byte[] signBytes = new byte[0];
        if (contentBytes == null || TextUtils.isEmpty("SHA-256")) {
            PushUtils2.logError("SHA", "content or algorithm is null.");
        } else {
            algoCheckResult = false;
            for (int i = 0; i < 3; i++) {
                if (hashAlgorithms[i].equals("SHA-256")) {
                    algoCheckResult = true;
                    try {
                        MessageDigest md = MessageDigest.getInstance("SHA-256");
                        md.update(contentBytes);
                        // If MessageDigest cannot supply SHA-256, signBytes stays empty and the
                        // method returns the hex of an empty array rather than throwing.
                        signBytes = md.digest();
                    } catch (NoSuchAlgorithmException e) {
                        PushUtils2.logError("SHA", "Error in generate SHA NoSuchAlgorithmException");
                    }
                    break;
                }
            }
            if(!algoCheckResult) {
                PushUtils2.logError("SHA", "algorithm is not safe or legal");
            }
        }
        return PushUtils.bytesToHex(signBytes);
    }

    /**
     * Signs the parameters with keyBytes as they stand at call time, skipping the keys named in
     * exclusions. The result depends on whether unscrambleKeyBytes has already run. A signing
     * failure is logged and returns null, not "", so callers must check for null.
     */
    public static String signRequest(HashMap parameters, String[] exclusions) {
        try {
            return RequestSigner.sign(parameters, keyBytes, exclusions);
        } catch (RequestSignException signException) {
            Log.e("Repair", "Sign failed.", signException);
            return null;
        }
    }

    /**
     * Creates the coroutine for function, passes it through its interceptor, and resumes it with
     * the unit value, so the body starts on the interceptor's dispatcher. If any step throws,
     * receiver is first resumed with that failure so its waiters are released, and the same
     * throwable is then rethrown to the caller.
     */
    public static void startCoroutine(SuspendBlock function, ContinuationContext completion, ContinuationContext receiver) {
        try {
            ContinuationContext intercepted = PushUtils.interceptContinuation(PushUtils.startCoroutine(completion, receiver, function));
            intercepted.resumeWith(Unit.INSTANCE);
        } catch (Throwable e) {
            receiver.resumeWith(new ResultBox.Failure(e));
            throw e;
        }
    }

    /**
     * Copies a collection into an Object[] without trusting size(), which can change while the
     * copy runs. Iteration decides the final length: the array grows if more elements appear and
     * is trimmed if fewer do. An empty collection returns the shared emptyObjectArray.
     */
    public static final Object[] toObjectArray(Collection collection) {
        int size = collection.size();
        if (size != 0) {
            Iterator iterator = collection.iterator();
            if (iterator.hasNext()) {
                Object[] result = new Object[size];
                int index = 0;

                while(true) {
                    int count = index + 1;
                    result[index] = iterator.next();
                    if (count >= result.length) {
                        if (!iterator.hasNext()) {
                            return result;
                        }

                        // The array grows by about 1.5 times, computed as (count*3+1)>>>1, so 4
                        // becomes 6 and 10 becomes 15. The unsigned shift keeps the value positive
                        // even when count*3 passes Integer.MAX_VALUE.
                        int newSize = count * 3 + 1 >>> 1;
                        // If the growth formula fails to exceed count because of overflow, the
                        // size is capped at 2147483645. A collection already at the cap can no
                        // longer grow and raises OutOfMemoryError instead of wrapping to a
                        // negative size.
                        if (newSize <= count) {
                            newSize = 2147483645;
                            if (count >= 2147483645) {
                                throw new OutOfMemoryError();
                            }
                        }

                        result = Arrays.copyOf(result, newSize);
                    } else if (!iterator.hasNext()) {
                        // The iterator ran out before the array filled, for example when size()
                        // said 3 but only 2 elements came. The array is trimmed to the real count.
                        return Arrays.copyOf(result, count);
                    }
                    index = count;
                }
            }
        }

        return emptyObjectArray;
    }

    /**
     * Follows the Collection.toArray(T[]) contract. The caller's array is reused when the size
     * fits, and a new array of the same component type is created otherwise. When the caller's
     * array is reused and longer than needed, the slot right after the last element is set to
     * null. An empty collection returns typeReference with slot 0 nulled, if it has one.
     */
    public static final Object[] toTypedArray(Collection collection, Object[] typeReference) {
        int size = collection.size();
        int index = 0;
        if (size == 0) {
            if (typeReference.length > 0) {
                typeReference[0] = null;
                return typeReference;
            }
        } else {
            Iterator iterator = collection.iterator();
            if (iterator.hasNext()) {
                Object[] result;
                if (size <= typeReference.length) {
                    result = typeReference;
                } else {
                    // Array.newInstance keeps the runtime component type, so a String[] argument
                    // gives a String[] result and the caller's cast succeeds.
                    result = (Object[]) Array.newInstance(typeReference.getClass().getComponentType(), size);
                }

                while(true) {
                    int count = index + 1;
                    result[index] = iterator.next();
                    if (count >= result.length) {
                        if (!iterator.hasNext()) {
                            return result;
                        }

                        // Uses the same 1.5 times growth and overflow cap as toObjectArray, for
                        // collections that gain elements during the copy.
                        int newSize = count * 3 + 1 >>> 1;
                        if (newSize <= count) {
                            newSize = 2147483645;
                            if (count >= 2147483645) {
                                throw new OutOfMemoryError();
                            }
                        }

                        result = Arrays.copyOf(result, newSize);
                    } else if (!iterator.hasNext()) {
                        // The element count fell short of the reused caller array. Only the slot
                        // after the last element is nulled to mark the end; later slots keep what
                        // the caller had there.
                        if (result == typeReference) {
                            typeReference[count] = null;
                            return typeReference;
                        }
                        return Arrays.copyOf(result, count);
                    }
                    index = count;
                }
            }

            // Reached when size() was positive but the iterator was already empty. It is treated
            // like an empty collection.
            if (typeReference.length > 0) {
                typeReference[0] = null;
            }
        }

        return typeReference;
    }

    /**
     * A DispatchedCont supplies its own text. For any other continuation the result is its
     * toString followed by "@" and its identity hash in hex. If toString throws, the failure is
     * captured, and the class name with the identity hash is used instead, so this method never
     * propagates an exception from toString.
     */
    public static final String coroutineToString(ContinuationContext current) {
        if (current instanceof DispatchedCont) {
            return current.toString();
        } else {
            Object text;
            try {
                text = current + "@" + identityHexString(current);
            } catch (Throwable e) {
                text = new ResultBox.Failure(e);
            }

            return (String) (ResultBox.exceptionOrNull(text) != null
                    ? current.getClass().getName() + "@" + identityHexString(current) : text);
        }
    }

    /**
     * Runs block with the elements of oldContext merged into the caller's context (the served
     * kotlinx.coroutines withContext). If the merged context is the current one, the block runs
     * inline; if only non-dispatcher elements changed, it runs in place with the thread context
     * updated; if the dispatcher changed, the block is dispatched and the caller resumes with its
     * result. A merged context whose job is no longer active fails at once.
     */
    public static final Object withContextResult(CoroutineContext oldContext, Function2 block, Continuation uCont) {
        return BuildersKt.withContext(oldContext, block, uCont);
    }

    /**
     * Derives an AES key from three hex parts and PBE parameters. The field names are crossed: the
     * local "salt" holds the factory algorithm name, "iv" holds the salt hex, and "key2"/"key1"
     * hold the first and second parts. All three parts must be non-empty, of equal length, and
     * exactly 2×keyLength hex characters long. For keyLength 16 each part is 32 hex characters and
     * the derived key is 128 bits. Invalid input returns null instead of throwing.
     */
    public static SecretKeySpec buildAesKey(AesKeyParams aesKeyParams) throws NoSuchAlgorithmException, InvalidKeySpecException {
        String salt = aesKeyParams.algorithm;
        int keyLengthInBytes = aesKeyParams.keyLength;
        String iv = aesKeyParams.saltHex;
        String key2 = aesKeyParams.firstPart;
        String key1 = aesKeyParams.secondPart;
        String key3 = aesKeyParams.thirdPart;
        int iterationCount = aesKeyParams.iterationCount;
        if (TextUtils.isEmpty(key2) || TextUtils.isEmpty(key1) ||TextUtils.isEmpty(key3) ||
                TextUtils.isEmpty(iv) || key2.length() != key1.length() || key1.length() != key3.length()
                || key3.length() != keyLengthInBytes * 2
                || iterationCount < 0 || TextUtils.isEmpty(salt)){
            PushProviderUtils.logError("invalid data for generating the key.");
            return null;
        }
        Log.d("AGC_Keys","build aes key" + ", iterationCount:" + iterationCount);
        byte[] firstByte = hexToBytes(key2);
        byte[] secondByte = hexToBytes(key1);
        byte[] thirdByte = hexToBytes(key3);
        // The order of these steps defines the password; changing it produces a different key.
        // Each byte of the first part is shifted left 4 bits, the result is XORed with the second
        // part, each byte of that is shifted right 6 bits (arithmetic), and the result is XORed
        // with the third part. The outcome is hex-encoded in uppercase by bytesToHex and used as
        // the password characters.
        shiftBytes(firstByte, -4);
        byte[] keyValue = xorBytes(firstByte, secondByte);
        shiftBytes(keyValue, 6);
        String aesPreKey = bytesToHex(xorBytes(keyValue, thirdByte));

        SecretKeyFactory factory = SecretKeyFactory.getInstance(salt);
        // The salt is the hex-decoded saltHex, and the requested key length is keyLength×8 bits.
        // The derived bytes are rewrapped as an "AES" key, because the factory's own key type is
        // not an AES key.
        PBEKeySpec keySpec = new PBEKeySpec(aesPreKey.toCharArray(), hexToBytes(iv), iterationCount,
                keyLengthInBytes * 8);
        Key key = factory.generateSecret(keySpec);
        Log.d("AGC_Keys","build aes key end");
        return new SecretKeySpec(key.getEncoded(), "AES");
    }

    /**
     * Shifts every byte in place. A negative bits value shifts left by -bits and keeps the low 8
     * bits, so 0x1F shifted left by 4 becomes 0xF0. A positive value shifts right on the
     * sign-extended byte, so negative bytes fill with ones: -100 (0x9C) shifted right by 6 becomes
     * -2 (0xFE). Zero leaves the array unchanged.
     */
    public static void shiftBytes(byte[] bytes, int bits) {
        for (int i = 0; i < bytes.length; i++) {
            if (bits < 0) {
                bytes[i] = (byte) (bytes[i] << -bits);
            } else {
                bytes[i] = (byte) (bytes[i] >> bits);
            }
        }
    }

    /**
     * Expects a layout of one header byte, a 16-byte IV at positions 1 to 16, and the ciphertext
     * after that. The header byte is skipped without being checked. For a 49-byte input, doFinal
     * decrypts 32 bytes starting at offset 17. Cipher exceptions propagate as
     * GeneralSecurityException instead of being logged as in aesCbcDecrypt.
     */
    public static byte[] aesCbcDecryptWithIv(SecretKeySpec secretKey, byte[] cipherText)
            throws GeneralSecurityException {
        if (secretKey != null) {
            // The IV follows a one-byte header; the ciphertext follows the IV
            byte[] iv = Arrays.copyOfRange(cipherText, 1, 17);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, secretKey, new IvParameterSpec(iv));
            return cipher.doFinal(cipherText, 1 + iv.length, cipherText.length - iv.length - 1);
        }
        // A null key is reported through MessageFormatUtil.throwNullPointer. The return below is
        // reached only if that helper returns normally.
        MessageFormatUtil.throwNullPointer("key or cipherText must not be null.");
        return null;
    }

    /**
     * XORs byte by byte into a new array and leaves both inputs unchanged. Arrays of different
     * lengths are logged and give null, so callers that use the result directly must pass equal
     * lengths.
     */
    public static byte[] xorBytes(byte[] left, byte[] right) {
        if (left.length != right.length) {
            PushProviderUtils.logError("left and right must be the same length.");
            return null;
        } else {
            byte[] res = new byte[left.length];
            for (int i = 0; i < left.length; i++) {
                res[i] = (byte) (left[i] ^ right[i]);
            }
            return res;
        }
    }

    /**
     * Blocks the calling thread until the task finishes, then returns its result or throws
     * ExecutionException wrapping its failure. Calling it on the main looper thread is rejected
     * through CollectionUtils.throwIllegalState, because waiting there would block the thread that
     * runs the listeners. task must in fact be a TaskState, since it is cast without a check.
     */
    public static Object awaitResult(TaskState task) throws ExecutionException, InterruptedException {
        TaskWaiter.Waiter waiter;
        boolean isComplete = false;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The complete flag is read under the task's own lock so this thread sees the latest
            // value. An already finished task is answered without registering any listener.
            synchronized (((TaskState) task).lock) {
                isComplete = ((TaskState) task).completed;
            }

            if (isComplete) {
                if (task.exception != null) {
                    throw new ExecutionException(task.exception);
                } else {
                    return task.result;
                }
            } else {
                waiter = new TaskWaiter.Waiter();
                ((TaskState) task).addListener(new WaitCallback(ExecutorRegistry.INSTANCE.mainExecutor, waiter, 1));
                ((TaskState) task).addListener(new WaitCallback(ExecutorRegistry.INSTANCE.mainExecutor, waiter, 0));
                // Waits on the waiter's latch, which the WaitCallback listeners are given. The two
                // registrations differ only in their last argument, 1 or 0. Both listeners run on
                // the main executor, which is why the main-thread guard above is required.
                waiter.latch.await();
                if (task.exception != null) {
                    throw new ExecutionException(task.exception);
                } else {
                    return task.result;
                }
            }
        } else {
            waiter = null;
            CollectionUtils.throwIllegalState("await must not be called on the UI thread");
            return waiter;
        }
    }

    /**
     * Claims storage only when it has no owner: it checks that it is mutable, marks it acquired, and returns
     * it. An owned storage logs a warning and returns null, leaving the storage untouched.
     */
    public static ArrayStorage acquireOrNull(ArrayStorage storage) {
        if (storage.owner == null) {
            storage.checkMutable();
            storage.acquired = true;
            return storage;
        } else {
            PushProviderUtils.logWarning();
            return null;
        }
    }

    /**
     * Runs the callable on the shared background executor, and its outcome completes the returned
     * task through TaskRunnable. If execute throws, for example because the pool rejects the work,
     * the exception is stored in the task instead of being thrown, so callers always get a task
     * back.
     */
    public static TaskState submitCallable(Callable callable) {
        ThreadPoolExecutor executor = ExecutorRegistry.INSTANCE.backgroundExecutor;
        TaskCompletionSource completionSource = new TaskCompletionSource();

        try {
            executor.execute(new TaskRunnable(completionSource, callable));
        } catch (Exception e) {
            completionSource.setException(e);
        }

        return completionSource.task;
    }

    /**
     * Closes receiver in a way that cannot hide an earlier failure. With no cause, a close
     * exception propagates as it is. With a cause, a close exception is attached to that cause as
     * suppressed and dropped, so the caller's original exception stays primary. A null receiver
     * does nothing.
     */
    public static final void closeWithException(Closeable receiver, Throwable cause) {
        try {
            if (receiver != null) {
                if (cause == null) {
                    receiver.close();
                } else {
                    try {
                        receiver.close();
                    } catch (Throwable closeException) {
                        PushUtils.addSuppressed(cause, closeException);
                    }
                }
            }
        } catch (Throwable e) {
            // Any throwable, including a checked IOException from close, is rethrown as it is
            // without being wrapped, even though this method declares no checked exceptions.
            throw rethrowUnchecked(e);
        }

    }

    /**
     * Builds the algorithm identifier and key payload for a key-parameter object by checking its
     * runtime type in turn. The hash, binary and compact variants wrap their value bytes directly.
     * The two XMSS variants put the tree height, with the layer count for the MT form, into the
     * identifier and copy the public seed and root before wrapping them. Any other type ends in
     * MessageFormatUtil.throwIo.
     */
    public static KeyInfoWrapper toKeyParameterInfo(NamedItem keyParameters) throws IOException {
        AlgorithmId algId;
        if (keyParameters instanceof HashKeyParams) {
            HashKeyParams params = (HashKeyParams) keyParameters;
            algId = AsnConverter.toAlgorithmIdentifier(params.oid);
            return new KeyInfoWrapper(algId, new OctetStringWrapper(params.value));
        }
        if (keyParameters instanceof BinaryPayload) {
            BinaryPayload integrityKeyParam = (BinaryPayload) keyParameters;
            algId = new AlgorithmId(OidRegistry.branchOidList,
                    new OctetStringWrapper(AsnConverter.toOctets(integrityKeyParam.name)));
            return new KeyInfoWrapper(algId, new OctetStringWrapper(integrityKeyParam.data));
        }
        if (keyParameters instanceof CompactKeyParams) {
            CompactKeyParams compactKeyParams = (CompactKeyParams) keyParameters;
            algId = new AlgorithmId(OidRegistry.fifthSharedOid);
            return new KeyInfoWrapper(algId, new OctetStringWrapper(compactKeyParams.value));
        }
        if (keyParameters instanceof XmssPublicKey) {
            XmssPublicKey xmssPublicKey = (XmssPublicKey) keyParameters;
            algId = new AlgorithmId(OidRegistry.sixthSharedOid, new TaggedSequence(xmssPublicKey.params.height,
                    AsnConverter.toParameterSequence(xmssPublicKey.params.getSource().getAlgorithmName())));
            return new KeyInfoWrapper(algId,
                    new OctetStringPairSequence(ByteUtils.copyBytes(xmssPublicKey.publicSeed),
                            ByteUtils.copyBytes(xmssPublicKey.root)));
        }
        if (keyParameters instanceof XmssMtPublicKey) {
            XmssMtPublicKey xmssMtPublicKey = (XmssMtPublicKey) keyParameters;
            algId = new AlgorithmId(OidRegistry.seventhSharedOid,
                    new DataSequence(xmssMtPublicKey.params.height, xmssMtPublicKey.params.layers,
                    AsnConverter.toParameterSequence(xmssMtPublicKey.oid)));
            return new KeyInfoWrapper(algId,
                    new OctetStringPairSequence(ByteUtils.copyBytes(xmssMtPublicKey.publicSeed),
                            ByteUtils.copyBytes(xmssMtPublicKey.root)));
        }
        MessageFormatUtil.throwIo("key parameters not recognized");
        return null;
    }

    /**
     * Decodes two hex characters per byte, in either letter case, since Character.digit accepts
     * both. For example "1aFF" gives {0x1A, (byte)0xFF}. An odd-length string, or any non-hex
     * character, is logged and returns null instead of throwing, with the log naming the index of
     * the bad character. An empty string gives an empty array.
     */
    public static byte[] hexToBytes(String encodedString) {
        int nibble1;
        int nibble2;
        byte[] result;
        char[] hexDigits = encodedString.toCharArray();
        if ((hexDigits.length & 0x01) != 0) {
            PushProviderUtils.logError("Odd number of characters.");
            return null;
        }
        result = new byte[hexDigits.length >> 1];
        int i = 0;
        int j = 0;
        while (i < hexDigits.length) {
            nibble1 = Character.digit(hexDigits[i], 16);
            if (nibble1 == -1) {
                PushProviderUtils.logError(TextJoiner.join(i, "Illegal hexadecimal character at index "));
                return null;
            }
            i++;
            nibble2 = Character.digit(hexDigits[i], 16);
            if (nibble2 == -1) {
                PushProviderUtils.logError(TextJoiner.join(i, "Illegal hexadecimal character at index "));
                return null;
            }
            i++;
            // The first character becomes the high nibble. The & 0xFF has no effect on the value;
            // the (byte) cast turns values from 128 to 255 into negative bytes.
            result[j] = (byte) ((nibble1 << 4 | nibble2) & 0xFF);
            j++;
        }
        return result;
    }

    /**
     * Reverses encryptAndMix and returns the UTF-8 plaintext, or "" on any failure. Because of
     * that, an empty plaintext and a failed decryption look the same to the caller.
     */
    public static String decryptAndUnmix(String cipherContent, byte[] key){
        if (TextUtils.isEmpty(cipherContent)) {
            PushUtils2.logError("CBC", "decrypt 2 content is null");
            return "";
        }

        if (key == null) {
            PushUtils2.logError("CBC", "decrypt 2 key is null");
            return "";
        }

        if (key.length < 16) {
            PushUtils2.logError("CBC", "decrypt 2 key error: 2 key length less than 16 bytes.");
            return "";
        }

        // Split the interleaved hex back into the IV and the ciphertext
        String ivStr = "";
        if (!TextUtils.isEmpty(cipherContent)) {
            try {
                // The IV is read from the fixed positions encryptAndMix writes it to: 6–12, 16–26
                // and 32–48, giving 6 + 10 + 16 = 32 hex characters, or 16 bytes. Input shorter
                // than 48 characters throws here, the error is logged, and ivStr stays "".
                String strIv01 = cipherContent.substring(6, 12);
                String strIv02 = cipherContent.substring(16, 26);
                String strIv03 = cipherContent.substring(32, 48);
                ivStr = strIv01 + strIv02 + strIv03;
            } catch (Exception e) {
                PushUtils2.logError("CBC", "getIv exception : " + e.getMessage());
            }
        }

        String contentStr = "";
        if (!TextUtils.isEmpty(cipherContent)) {
            try {
                // The ciphertext is everything not taken by the IV: 0–6, 12–16, 26–32 and 48 to
                // the end. The minimal mixed string of 64 characters therefore gives 6 + 4 + 6 +
                // 16 = 32 hex characters, one AES block.
                String contentStr01 = cipherContent.substring(0, 6);
                String contentStr02 = cipherContent.substring(12, 16);
                String contentStr03 = cipherContent.substring(26, 32);
                String contentStr04 = cipherContent.substring(48);
                contentStr = contentStr01 + contentStr02 + contentStr03 + contentStr04;
            } catch (Exception e) {
                PushUtils2.logError("CBC", "get encryptword exception : " + e.getMessage());
            }
        }

        if (TextUtils.isEmpty(ivStr)) {
            PushUtils2.logError("CBC", "decrypt 2 iv is null");
            return "";
        }
        if (TextUtils.isEmpty(contentStr)) {
            PushUtils2.logError("CBC", "decrypt 2 encrypt content is null");
            return "";
        }
        byte[] iv = PushUtils.hexToBytes(ivStr);
        String result = "";
        if (TextUtils.isEmpty(contentStr)) {
            PushUtils2.logError("CBC", "decrypt 4 content is null");
        } else if (key.length < 16) {
            PushUtils2.logError("CBC", "decrypt 4 key error: 4 key length less than 16 bytes.");
        } else if (iv.length < 16) {
            PushUtils2.logError("CBC", "decrypt 4 iv error: 4 iv length less than 16 bytes.");
        } else {
            try {
                byte[] contentByte = PushUtils.hexToBytes(contentStr);
                // aesCbcDecrypt returns an empty array on failure, and that array decodes to "",
                // so a wrong key ends here without an exception.
                byte[] contentOrg = aesCbcDecrypt(contentByte, key, iv);
                result = new String(contentOrg, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                PushUtils2.logError("CBC", " cbc decrypt data error" + e.getMessage());
            }
        }
        return result;
    }

    /**
     * Decrypts with AES/CBC/PKCS5Padding, using mode 2 for decryption. Rejected input or any
     * caught cipher exception gives an empty array, never null. A wrong key usually shows up as
     * BadPaddingException when the padding is removed, which is why that branch also logs the key
     * hint.
     */
    public static byte[] aesCbcDecrypt(byte[] contentByte, byte[] key, byte[] iv){
        if (contentByte.length == 0) {
            PushUtils2.logError("CBC", "decrypt 6 content length is 0");
            return new byte[0];
        }

        if (key == null) {
            PushUtils2.logError("CBC", "decrypt 6 key is null");
            return new byte[0];
        }

        if (key.length < 16) {
            PushUtils2.logError("CBC", "decrypt 6 key error: 6 key length less than 16 bytes.");
            return new byte[0];
        }

        if (iv == null) {
            PushUtils2.logError("CBC", "decrypt 6 iv is null");
            return new byte[0];
        }

        if (iv.length < 16) {
            PushUtils2.logError("CBC", "decrypt 6 iv error: 6 iv length less than 16 bytes.");
            return new byte[0];
        }


        SecretKeySpec sk = new SecretKeySpec(key, "AES");
        Cipher cipher;
        byte[] encryPytedData = new byte[0];
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec ivParams = new IvParameterSpec(iv);
            cipher.init(2, sk, ivParams);
            encryPytedData = cipher.doFinal(contentByte);
        } catch (NoSuchAlgorithmException e) {
            PushUtils2.logError("CBC", "NoSuchAlgorithmException: "+e.getMessage());
        } catch (NoSuchPaddingException e) {
            PushUtils2.logError("CBC", "NoSuchPaddingException: "+e.getMessage());
        } catch (InvalidKeyException e) {
            PushUtils2.logError("CBC", "InvalidKeyException: "+e.getMessage());
        } catch (InvalidAlgorithmParameterException e) {
            PushUtils2.logError("CBC", "InvalidAlgorithmParameterException: "+e.getMessage());
        } catch (IllegalBlockSizeException e) {
            PushUtils2.logError("CBC", "IllegalBlockSizeException: "+e.getMessage());
        } catch (BadPaddingException e) {
            PushUtils2.logError("CBC", "BadPaddingException: "+e.getMessage());
            PushUtils2.logError("CBC", "key is not right");
        } catch (NullPointerException e) {
            PushUtils2.logError("CBC", "NullPointerException: "+e.getMessage());
        }
        return encryPytedData;
    }

    /**
     * Writes each byte as two uppercase hex digits, high nibble first. The & 0xF masks drop the
     * sign extension of negative bytes, so -1 gives "FF" and 10 gives "0A". The builder is sized
     * at 2 characters per byte, so it never grows.
     */
    public static String bytesToHex(byte[] data) {
        String contentStr;
        StringBuilder strB = new StringBuilder(data.length * 2);
        for (byte b : data) {
            strB.append(hexDigits[(b >> 4) & 0xF]).append(hexDigits[b & 0xF]);
        }
        contentStr = strB.toString();
        return contentStr;
    }

    /**
     * Base32-encodes with the alphabet 0–9 then A–V, and a group of 5 input bytes becomes 8 output
     * characters. Input is zero-padded to a multiple of 5. The last i characters come only from
     * padding and are replaced by i '=' signs, where i is (int)(8 − 1.6×remainder). That gives 6,
     * 4, 3 and 1 for remainders 1, 2, 3 and 4. One byte therefore gives 2 characters followed by
     * "======".
     */
    public static String base32Encode(byte[] bytes) {
        int modulus = bytes.length % 5;
        int i = (modulus == 0) ? 0 : (int) (8.0d - (((double) modulus) * 1.6d));
        byte[] bArr = new byte[(bytes.length + i)];
        System.arraycopy(bytes, 0, bArr, 0, bytes.length);
        StringBuilder result = new StringBuilder();
        for (int index = 0; index < bytes.length; index += 5) {
            // Packs 5 bytes into the low 40 bits of a long. The & 255 masks keep negative bytes
            // from sign-extending into the higher bits. The value is then read as eight 5-bit
            // indexes, from bit 35 down to bit 0.
            long l = (((long) (bArr[index] & 255)) << 32) + (((long) (bArr[index + 1] & 255)) << 24) + (((long) (bArr[index + 2] & 255)) << 16) + (((long) (bArr[index + 3] & 255)) << 8) + ((long) (bArr[index + 4] & 255));
            result.append("0123456789ABCDEFGHIJKLMNOPQRSTUV".charAt((int) ((l >> 35) & 31))).append("0123456789ABCDEFGHIJKLMNOPQRSTUV".charAt((int) ((l >> 30) & 31))).append("0123456789ABCDEFGHIJKLMNOPQRSTUV".charAt((int) ((l >> 25) & 31))).append("0123456789ABCDEFGHIJKLMNOPQRSTUV".charAt((int) ((l >> 20) & 31))).append("0123456789ABCDEFGHIJKLMNOPQRSTUV".charAt((int) ((l >> 15) & 31))).append("0123456789ABCDEFGHIJKLMNOPQRSTUV".charAt((int) ((l >> 10) & 31))).append("0123456789ABCDEFGHIJKLMNOPQRSTUV".charAt((int) ((l >> 5) & 31))).append("0123456789ABCDEFGHIJKLMNOPQRSTUV".charAt((int) (l & 31)));
        }
        return result.substring(0, result.length() - i) + "======".substring(0, i);
    }

    /**
     * Base64-encodes with the standard alphabet, and a group of 3 input bytes becomes 4 output
     * characters. Input is zero-padded to a multiple of 3, and the 1 or 2 characters that come
     * only from padding become '='. For "M" (0x4D), the 6-bit groups are 19, 16, 0, 0, which map
     * to "TQAA". The last two are dropped, giving "TQ==".
     */
    public static String base64Encode(byte[] bytes) {
        int modulus = bytes.length % 3;
        int i = (modulus == 0) ? 0 : 3 - modulus;
        byte[] bArr = new byte[(bytes.length + i)];
        System.arraycopy(bytes, 0, bArr, 0, bytes.length);
        StringBuilder result = new StringBuilder();
        for (int index = 0; index < bytes.length; index += 3) {
            int i2 = ((bArr[index] & 255) << 16) + ((bArr[index + 1] & 255) << 8) + (bArr[index + 2] & 255);
            result.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt((i2 >> 18) & 63)).append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt((i2 >> 12) & 63)).append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt((i2 >> 6) & 63)).append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(i2 & 63));
        }
        return result.substring(0, result.length() - i) + "==".substring(0, i);
    }

    /**
     * Intentionally does nothing, so a result never reaches the listener.
     */
    @Override
    public void onResult(ProvinceListener listener) {

    }

    @Override
    public List getProvinces() {
        ArrayList<String> res = new ArrayList<>();
        Collections.addAll(res, provinceNames);
        return res;
    }

    @Override
    public int getCountyIndex(int prov, int city, String county) {
        return 0;
    }

    @Override
    public int getCityIndex(int prov, String city) {
        if (city != null) {
            ArrayList<String> cityList = (ArrayList) getCities(prov);
            int size = cityList.size();
            for (int i = 0; i < size; i++) {
                if (((String) cityList.get(i)).equals(city.toString())) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public List getCities(int index) {
        ArrayList<String> cityList = new ArrayList<>();
        if (index == -1) {
            index = 0;
        }
        String currentProvince = (String) ((ArrayList) getProvinces()).get(index);
        // Letter codes of the cities for the province's plate prefix
        switch (currentProvince) {
            case "云": {
                // This is the only province whose list starts with a range entry, "A-V", before
                // the single letters are added.
                cityList.add("A-V");
                char head = 'A';
                while (head <= 'S') {
                    // The value returned by TextJoiner.addChar becomes the next head, so the loop
                    // ends only once addChar returns a letter past the bound. The same pattern is
                    // used in every case below.
                    head = (char) TextJoiner.addChar(head, cityList, head, 1);
                }
                // remove(Object) deletes by value, and only the first match. Removing a letter
                // that is absent leaves the list unchanged.
                cityList.remove("B");
                cityList.remove("I");
                cityList.remove("O");
                break;
            }
            case "京": {
                char head = 'A';
                while (head <= 'M') {
                    head = (char) TextJoiner.addChar(head, cityList, head, 1);
                }
                cityList.remove("I");
                cityList.add("Y");
                break;
            }
            case "冀": {
                char head = 'A';
                while (head <= 'H') {
                    head = (char) TextJoiner.addChar(head, cityList, head, 1);
                }
                cityList.add("J");
                cityList.add("R");
                cityList.add("S");
                cityList.add("T");
                break;
            }
            // Provinces that share a case label get identical lists, so a change here affects
            // both.
            case "吉":
            case "闽": {
                char head = 'A';
                while (head <= 'K') {
                    head = (char) TextJoiner.addChar(head, cityList, head, 1);
                }
                cityList.remove("I");
                break;
            }
            case "宁":
            case "琼": {
                char head = 'A';
                while (head <= 'E') {
                    head = (char) TextJoiner.addChar(head, cityList, head, 1);
                }
                break;
            }
            case "川": {
                char head = 'A';
                while (head <= 'Z') {
                    head = (char) TextJoiner.addChar(head, cityList, head, 1);
                }
                cityList.remove("G");
                cityList.remove("I");
                cityList.remove("O");
                break;
            }
            case "新":
            case "黑": {
                char head = 'A';
                while (head <= 'R') {
                    head = (char) TextJoiner.addChar(head, cityList, head, 1);
                }
                cityList.remove("I");
                cityList.remove("O");
                break;
            }
            case "晋": {
                char head = 'A';
                while (head <= 'M') {
                    head = (char) TextJoiner.addChar(head, cityList, head, 1);
                }
                cityList.remove("G");
                cityList.remove("I");
                break;
            }
            case "桂": {
                char head = 'A';
                while (head <= 'P') {
                    head = (char) TextJoiner.addChar(head, cityList, head, 1);
                }
                cityList.remove("I");
                cityList.remove("O");
                cityList.add("R");
                break;
            }
            case "沪": {
                char head = 'A';
                while (head <= 'D') {
                    head = (char) TextJoiner.addChar(head, cityList, head, 1);
                }
                cityList.add("R");
                break;
            }
            case "津":
            case "青": {
                char head = 'A';
                while (head <= 'H') {
                    head = (char) TextJoiner.addChar(head, cityList, head, 1);
                }
                break;
            }
            case "浙": {
                char head = 'A';
                while (head <= 'L') {
                    head = (char) TextJoiner.addChar(head, cityList, head, 1);
                }
                cityList.remove("I");
                break;
            }
            case "渝": {
                char head = 'A';
                while (head <= 'D') {
                    head = (char) TextJoiner.addChar(head, cityList, head, 1);
                }
                cityList.remove("D");
                cityList.remove("E");
                break;
            }
            case "湘": {
                char head = 'A';
                while (head <= 'N') {
                    head = (char) TextJoiner.addChar(head, cityList, head, 1);
                }
                cityList.remove("I");
                cityList.remove("O");
                cityList.add("U");
                break;
            }
            case "甘":
            case "辽": {
                char head = 'A';
                while (head <= 'P') {
                    head = (char) TextJoiner.addChar(head, cityList, head, 1);
                }
                cityList.remove("I");
                cityList.remove("O");
                break;
            }
            case "皖":
            case "鄂": {
                char head = 'A';
                while (head <= 'S') {
                    head = (char) TextJoiner.addChar(head, cityList, head, 1);
                }
                cityList.remove("I");
                cityList.remove("O");
                break;
            }
            case "粤": {
                char head = 'A';
                while (head <= 'Z') {
                    head = (char) TextJoiner.addChar(head, cityList, head, 1);
                }
                cityList.remove("I");
                cityList.remove("O");
                break;
            }
            case "苏": {
                char head = 'A';
                while (head <= 'N') {
                    head = (char) TextJoiner.addChar(head, cityList, head, 1);
                }
                cityList.remove("I");
                break;
            }
            case "蒙":
            case "赣": {
                char head = 'A';
                while (head <= 'M') {
                    head = (char) TextJoiner.addChar(head, cityList, head, 1);
                }
                cityList.remove("I");
                break;
            }
            case "藏":
            case "贵": {
                char head = 'A';
                while (head <= 'J') {
                    head = (char) TextJoiner.addChar(head, cityList, head, 1);
                }
                cityList.remove("I");
                break;
            }
            case "豫": {
                char head = 'A';
                while (head <= 'U') {
                    head = (char) TextJoiner.addChar(head, cityList, head, 1);
                }
                cityList.remove("I");
                cityList.remove("O");
                break;
            }
            case "陕": {
                char head = 'A';
                while (head <= 'K') {
                    head = (char) TextJoiner.addChar(head, cityList, head, 1);
                }
                cityList.remove("I");
                cityList.add("V");
                break;
            }
            case "鲁": {
                char head = 'A';
                while (head <= 'V') {
                    head = (char) TextJoiner.addChar(head, cityList, head, 1);
                }
                cityList.remove("I");
                cityList.remove("O");
                cityList.add("Y");
                break;
            }
            default:
                break;
        }
        return cityList;
    }

    /**
     * Reacts to an error only by calling onStart on the listener; no error details are passed on.
     */
    @Override
    public void onError(ProvinceListener listener) {
        listener.onStart();
    }

    @Override
    public int getProvinceIndex(String province) {
        if (province != null) {
            for (int index = 0; index < 31; index++) {
                if (provinceNames[index].equals(province.toString())) {
                    return index;
                }
            }
        }
        return -1;
    }

    @Override
    public boolean hasCounties() {
        return false;
    }

    @Override
    public List getCounties(int firstLevelPosition, int secondLevelPosition) {
        return new ArrayList();
    }

    @Override
    public LoadResult transcode(LoadResult resource, Options options) {
        return resource;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The generic type T erases to Throwable, so this cast never fails and the original
        // exception object escapes unchanged, checked or not. The RuntimeException return type
        // only lets callers write "throw rethrowUnchecked(e)"; nothing is ever actually returned.
        throw (T) thrown;
    }
}
