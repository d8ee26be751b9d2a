/*
 * Static helpers for a push and statistics client: recursive file copy, delete and zip routines
 * that call one another, a line-based key/value file with a '%%%' separator, 'rx#tx' traffic
 * counters, MD5 hex digests, a timestamp lock file, mapping of network exceptions to numeric
 * codes, gzip, TextView compound drawables, a direct runner for a suspend block, exact idle alarms
 * and disconnect-event upload. Within this class the pushVersionCheckTime/pushVersionCode pair is
 * the only static state read or written, and it caches a system UI meta-data value for a day. An
 * instance holds a type that picks its three-minute interval and timeout, builds filter-tab popups
 * by popup type, and serves as a Retrofit callback that only logs failures. The copy and zip
 * helpers throw IOException, while most of the others catch, log and return null, false, an empty
 * result or their input, so callers must check the return value.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.ralsavia.widget.activity.BaseActivity;
import com.ralsavia.widget.filtertab.FilterTabView;
import com.ralsavia.widget.filtertab.popupwindow.BasePopupWindow;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PushUtils2 implements Callback, PeriodicJob, TimedJob, FilterTabView.FilterHandler {
   /**
    * Set once by the constructor; getTimeoutMillis and getIntervalMillis switch on it.
    */
   public final int type;
   /**
    * Epoch milliseconds of the last successful meta-data read; it starts at 0, so the first call
    * with a context always reads.
    */
   public static long pushVersionCheckTime;
   /**
    * Last value read by getSystemUpOSystemUiPushVersion; 0 until a read succeeds.
    */
   public static int pushVersionCode;
   public static IndexedCallback sKeyCache;
   public static MultiCallback sCache;
   public static PushClient.Listener sCallback;

   // Rethrows a checked throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
      // Generic types are erased at runtime, so this cast is unchecked and the original throwable
      // propagates unchanged; the RuntimeException return type lets callers write "throw
      // sneakyThrow(e)" to satisfy flow analysis.
      throw (T) e;
   }

   /**
    * Accepts null and swallows any Exception from close, so finally blocks can call it without
    * replacing the outcome of the try block.
    */
   public static void closeQuietly(Closeable closeable) {
      try {
         if (closeable != null) {
            closeable.close();
         }
      } catch (Exception e) {
      }
   }

   /**
    * Resolves the uid to a package name through PackageManager and returns true only when it
    * equals one fixed market package; a null name, any other package, or an exception during
    * lookup each log a tagged line and return false.
    */
   public static boolean verifyMarketCaller(Context context, int uid) {
      try {
         String callerPkg = context.getPackageManager().getNameForUid(uid);
         if (callerPkg == null) {
            LogUtil.warnTagged("MarketCallerVerifier", "caller package is null for uid when upload log: " + uid);
            return false;
         } else if ("com.xiaomi.market".equals(callerPkg)) {
            return true;
         } else {
            LogUtil.warnTagged("MarketCallerVerifier", "caller is not market when upload log: ".concat(callerPkg));
            return false;
         }
      } catch (Exception e) {
         LogUtil.errorTagged("MarketCallerVerifier", "market package name verify failed: " + e.getMessage());
         return false;
      }
   }

   /**
    * Depth-first: children go before their directory because File.delete fails on a non-empty
    * directory. A null or missing file counts as success (true). A child that cannot be deleted is
    * logged and the loop continues, but the parent's own delete will then fail, so the result is
    * false.
    */
   public static boolean deleteRecursively(File file) {
      if (file != null && file.exists()) {
         if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
               for(File child : children) {
                  if (!deleteRecursively(child)) {
                     LogUtil.warnTagged("FileOperationHelper", "failed to delete: " + child);
                  }
               }
            }
         }

         boolean deleted = file.delete();
         if (!deleted) {
            LogUtil.warnTagged("FileOperationHelper", "failed to delete: " + file);
          }

         return deleted;
      } else {
         return true;
      }
   }

   /**
    * Leaves an empty directory at the path. The exists() check after mkdirs covers the case where
    * mkdirs returns false because the directory appeared in between, which still counts as
    * success.
    */
   public static boolean recreateDirectory(File folder) {
      if (folder.exists() && !deleteRecursively(folder)) {
         LogUtil.warnTagged("FileOperationHelper", "Failed to delete folder: " + folder);
         return false;
      } else if (folder.mkdirs() || folder.exists()) {
         return true;
      }
      LogUtil.warnTagged("FileOperationHelper", "Failed to create folder: " + folder);
      return false;
   }

   public static void copyFile(File source, File destination) throws IOException {
      // Copying a file onto itself returns early; otherwise opening the FileOutputStream would
      // truncate the source before it is read.
      if (source.getAbsolutePath().equals(destination.getAbsolutePath())) {
         return;
      } else {
         FileInputStream in = null;
         FileOutputStream out = null;
         try {
            in = new FileInputStream(source);
            // An existing destination is overwritten, not appended to.
            out = new FileOutputStream(destination);
            byte[] buffer = new byte[1024];

            int n;
            // read returns -1 at end of stream; the 1024-byte buffer is never empty, so a 0 return
            // does not occur here.
            while((n = in.read(buffer)) >= 0) {
               out.write(buffer, 0, n);
            }
         } finally {
            if (in != null) {
               in.close();
            }

            if (out != null) {
               out.close();
            }
         }
      }
   }

   /**
    * Creates destDir when needed and mirrors the tree beneath sourceDir into it, copying regular
    * files with copyFileChannel. When listFiles returns null (sourceDir is not a directory or
    * cannot be read), destDir stays empty and nothing is thrown.
    */
   public static void copyDirectory(File sourceDir, File destDir) throws IOException {
      if (!destDir.exists() && !destDir.mkdirs()) {
         LogUtil.error("Failed to create directory: " + destDir);
         throw new IOException("Failed to create directory: " + destDir);
      } else {
         File[] files = sourceDir.listFiles();
         if (files != null) {
            for(File file : files) {
               if (file != null) {
                  File newFile = new File(destDir, file.getName());
                  if (file.isDirectory()) {
                     copyDirectory(file, newFile);
                  } else {
                     copyFileChannel(file, newFile);
                  }
               }
            }
         }
      }
   }

   /**
    * Places the copy at destDir/<source name>. A missing source is only logged, not thrown, so
    * callers cannot tell it apart from a successful copy.
    */
   public static void copyToDirectory(File source, File destDir) throws IOException {
      if (!source.exists()) {
         LogUtil.warnTagged("FileOperationHelper", "source not exist: " + source + "when copyToDirectory");
      } else {
         if (!destDir.exists() && !destDir.mkdirs()) {
            throw new IOException("Failed to create target dir: " + destDir + source + "when copyToDirectory");
         }

         File destFile = new File(destDir, source.getName());

         if (source.isDirectory()) {
            copyDirectory(source, destFile);
         } else {
            copyFileChannel(source, destFile);
         }
      }
   }

   public static void copyFileChannel(File sourceFile, File destFile) throws IOException {
      try (FileInputStream fis = new FileInputStream(sourceFile); FileOutputStream fos = new FileOutputStream(destFile)) {
         // Copies the whole source from offset 0 through the file channels in a single transferTo
         // call; an existing destination is truncated first by the FileOutputStream.
         fis.getChannel().transferTo(0L, fis.getChannel().size(), fos.getChannel());
      }

   }

   /**
    * For a directory, entry names are relative to the source, so the directory's own name is not
    * in the archive: a folder holding x.txt and sub/y.txt yields "x.txt" and "sub/y.txt". A single
    * file becomes one entry named after the file, and any existing zip file is overwritten.
    */
   public static void zipFile(File source, File zipOutputFile) throws IOException {
      if (!source.exists()) {
         throw new IOException("Source not exist: " + source + "when zipDirectory");
      } else {
         if (source.isDirectory()) {
            try (ZipOutputStream zipOut = new ZipOutputStream(new FileOutputStream(zipOutputFile))){
               addDirectoryToZip(source, source, zipOut);
            }
         } else {
            try (ZipOutputStream zipOut = new ZipOutputStream(new FileOutputStream(zipOutputFile)); FileInputStream fis = new FileInputStream(source)) {
               ZipEntry zipEntry = new ZipEntry(source.getName());
               zipOut.putNextEntry(zipEntry);
               byte[] buffer = new byte[8192];
               int length;
               while((length = fis.read(buffer)) > 0) {
                  zipOut.write(buffer, 0, length);
               }

               zipOut.closeEntry();
            }

         }
      }
   }

   /**
    * source stays fixed as the root for relative names while file walks down the tree. Only
    * regular files get entries, so empty directories are not recorded. URI relativize gives
    * '/'-separated names whatever the platform separator.
    */
   public static void addDirectoryToZip(File source, File file, ZipOutputStream zipOut) throws IOException {
      File[] files = file.listFiles();
      if (files != null) {
         for(File f : files) {
            if (f.isDirectory()) {
               addDirectoryToZip(source, f, zipOut);
            } else {
               String relativePath = source.toURI().relativize(f.toURI()).getPath();
               ZipEntry zipEntry = new ZipEntry(relativePath);
               zipOut.putNextEntry(zipEntry);

               try (FileInputStream fis = new FileInputStream(f)) {
                  byte[] buffer = new byte[8192];

                  int length;
                  while((length = fis.read(buffer)) > 0) {
                     zipOut.write(buffer, 0, length);
                  }
               }

               zipOut.closeEntry();
            }
         }
      }
   }

   /**
    * Returns true when a regular file already exists or was created, and false for a directory
    * path. A bare relative name has no parent, so getParentFile returns null; the resulting
    * NullPointerException is caught by the Throwable handler and reported as false.
    */
   public static boolean createFileIfAbsent(File file) {
      try {
         if (file.isDirectory()) {
            return false;
         } else if (file.exists()) {
            return true;
         } else {
            File parent = file.getParentFile();
            if (!parent.exists() && !parent.mkdirs()) {
               return false;
            } else {
               return file.createNewFile();
            }
         }
      } catch (Throwable e) {
         e.printStackTrace();
         return false;
      }
   }

   public static void logError(String tag, String message) {
      // The tag is prefixed with a fixed component label so that every line from this helper
      // shares one searchable prefix.
      Log.e("SecurityComp10300301: ".concat(tag), message);
   }

   public static void logInfo(String tag, String message) {
      Log.i("SecurityComp10300301: ".concat(tag), message);
   }

   public static String shortMd5(String originStr) {
      // md5Hex yields 32 hex characters; indexes 8 up to 24 keep the middle 16. When MD5 is
      // unavailable md5Hex returns null and this line throws NullPointerException.
      String md5Str = md5Hex(originStr);
      return md5Str.subSequence(8, 24).toString();
   }

   public static int dpToPx(Context context, int dp) {
      // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the dp value is scaled by display density and
      // truncated by the cast: 10 dp at density 2.75 gives 27.5, returned as 27.
      return (int) TypedValue.applyDimension(1, (float) dp, context.getResources().getDisplayMetrics());
   }

   // Returns false while another package holds a lock entry newer than 90% of the given duration.
   public static boolean tryAcquireProcessLock(Context context, long durationInSeconds) {
      File systemFolder = new File(context.getFilesDir(), "/.vdevdir/");
      if (!systemFolder.exists() && !systemFolder.mkdirs()) {
         // If the lock folder cannot be created the caller is allowed to proceed (true).
         return true;
      } else {
         File tmp = new File(systemFolder, "lcfp");
         List<String> resultArray = new ArrayList<>();
         long currentTime = System.currentTimeMillis();
         // Each lock entry is written as "23:<package>,<current millis>" and replaces any older
         // entry on rewrite.
         String newLine = "23:" + context.getPackageName() + "," + currentTime;
         if (tmp.exists()) {
            BufferedReader br = null;

            try {
               br = new BufferedReader(new FileReader(tmp));
               String line;
               while((line = br.readLine()) != null) {
                  String[] fields = line.split(":");
                  // Lines that do not split into exactly two colon-separated fields are dropped
                  // from the rewrite.
                  if (fields.length == 2) {
                     if (TextUtils.equals(fields[0], "23")) {
                        String[] parts = fields[1].split(",");
                        if (parts.length != 2) {
                           continue;
                        }

                        long savedTime = Long.parseLong(parts[1]);
                        // The window is 90% of the duration in milliseconds: with 60 seconds it is
                        // 54000 ms, so another package's entry saved 30000 ms ago returns false
                        // and leaves the file untouched. Math.abs also treats an entry stamped in
                        // the future as recent. Entries from this package, and stale ones, are
                        // dropped and replaced by newLine.
                        if (!TextUtils.equals(parts[0], context.getPackageName()) && Math.abs(currentTime - savedTime) < 1000L * durationInSeconds * 0.9F) {
                           return false;
                        }
                     } else {
                        // Lines under other keys are kept so the rewrite preserves them.
                        resultArray.add(line);
                     }
                  }
               }
            } catch (Exception e) {
               // A read or number-parse failure discards the kept lines, so the file is rewritten
               // with only this caller's entry.
               resultArray.clear();
            } finally {
               closeQuietly(br);
            }
         } else {
            boolean success = createFileIfAbsent(tmp);
            if (!success) {
               return true;
            }
         }

         resultArray.add(newLine);
         BufferedWriter bw = null;

         try {
            // FileWriter truncates, so afterwards the file holds the kept lines followed by the
            // new entry.
            bw = new BufferedWriter(new FileWriter(tmp));

            for(String item : resultArray) {
               bw.write(item);
               bw.newLine();
               bw.flush();
            }
         } catch (IOException e) {
            LogUtil.warn(e.toString());
         } finally {
            closeQuietly(bw);
         }

         // A failed write is only logged; the lock is still reported as acquired.
         return true;
      }
   }

   public static String getHostFromUrl(String url) {
      // A null or empty url is logged and returned unchanged, so the caller gets null or "" back.
      if (TextUtils.isEmpty(url)) {
         Pattern pattern = LogHelper.PATTERN;
         if (TextUtils.isEmpty("url is null")) {
            return url;
         }
         Log.i("UriUtil", LogHelper.formatMessage("url is null"));
         return url;
      } else {
         try {
            // Only http and https URLs are parsed; any other scheme returns an empty string.
            if (!URLUtil.isNetworkUrl(url)) {
               LogHelper.printError("UriUtil", "url don't starts with http or https");
               return "";
            } else {
               url = url.replaceAll("[\\\\#]", "/");
               URL uri = new URL(url);
               return uri.getHost();
            }
         } catch (MalformedURLException e) {
            LogHelper.printError("UriUtil", "getHostByURI error  MalformedURLException : " + e.getMessage());
            return "";
         }
      }
   }

   /**
    * Recursively writes srcFile under entryName into a stream the caller opened and must close.
    * putNextEntry closes the previous entry, so no explicit closeEntry is needed here. IOException
    * is logged rather than thrown, and each recursion level closes only its own input file.
    */
   public static void addToZip(ZipOutputStream zipOut, File srcFile, String entryName) {
      if (TextUtils.isEmpty(entryName)) {
         entryName = "";
      }

      FileInputStream fileIn = null;

      try {
         if (srcFile.isDirectory()) {
            File[] files = srcFile.listFiles();
            // A directory gets an entry ending in the separator; with an empty entryName that
            // entry is the separator alone, and children are then named without a prefix.
            zipOut.putNextEntry(new ZipEntry(entryName + File.separator));
            String folderPrefix = TextUtils.isEmpty(entryName) ? "" : entryName + File.separator;

            for(int i = 0; files != null && i < files.length; ++i) {
               addToZip(zipOut, files[i], folderPrefix + files[i].getName());
            }

            File[] subs = srcFile.listFiles(new SubFileFilter());
            if (subs != null) {
               for(File sub : subs) {
                  addToZip(zipOut, sub, folderPrefix + File.separator + sub.getName());
               }
            }
         } else {
            byte[] bSrc;
            if (!TextUtils.isEmpty(entryName)) {
               zipOut.putNextEntry(new ZipEntry(entryName));
            } else {
               // A file with no entry name is stored as "<epoch millis>.txt", for example
               // "1700000000000.txt".
               Date date = new Date();
               zipOut.putNextEntry(new ZipEntry(date.getTime() + ".txt"));
            }

            fileIn = new FileInputStream(srcFile);
            bSrc = new byte[1024];

            int len;
            while((len = fileIn.read(bSrc)) != -1) {
               zipOut.write(bSrc, 0, len);
            }
         }
      } catch (IOException e) {
         LogUtil.warn("zipFiction failed with exception:" + e.toString());
      } finally {
         closeQuietly(fileIn);
      }

   }

   /**
    * Reads "key%%%value" lines into a map. "%%%" has no regex metacharacters, so split matches it
    * literally. Fields after the second are ignored, lines with an empty key or value are skipped,
    * and a repeated key keeps its last value. A missing file gives an empty map, and a read
    * failure returns whatever was parsed before it.
    */
   public static HashMap readKeyValueMap(String filePath) {
      HashMap<String, String> outMap = new HashMap<>();
      if (!TextUtils.isEmpty(filePath) && (new File(filePath)).exists()) {
         BufferedReader br = null;

         try {
            br = new BufferedReader(new FileReader(filePath));

            String line;
            while((line = br.readLine()) != null) {
               String[] arr = line.split("%%%");
               if (arr.length >= 2 && !TextUtils.isEmpty(arr[0]) && !TextUtils.isEmpty(arr[1])) {
                  outMap.put(arr[0], arr[1]);
               }
            }
         } catch (Exception e) {
            LogUtil.logException(e);
         } finally {
            closeQuietly(br);
         }
      }

      return outMap;
   }

   /**
    * Inverse of readKeyValueMap. An empty path or empty map writes nothing and leaves an existing
    * file in place; otherwise the file is deleted and rewritten one "key%%%value" line per entry
    * in map iteration order. Keys or values containing "%%%" or a line break do not read back the
    * same.
    */
   public static void writeMapToFile(String output, HashMap srcMap) {
      if (!TextUtils.isEmpty(output) && srcMap.size() != 0) {
         File outputFile = new File(output);
         if (outputFile.exists()) {
            outputFile.delete();
         }

         BufferedWriter bw = null;

         try {
            bw = new BufferedWriter(new FileWriter(outputFile));

            for (String key : (Set<String>) srcMap.keySet()) {
               // Values are cast to String, so the map must hold String values or this throws
               // ClassCastException, which the catch below logs.
               bw.write(key + "%%%" + (String)srcMap.get(key));
               bw.newLine();
            }
         } catch (Exception e) {
            LogUtil.logException(e);
         } finally {
            closeQuietly(bw);
         }

      }
   }

   /**
    * Parses "rx#tx" with surrounding spaces trimmed: " 12 # 34" gives {12, 34}. Fewer than two
    * fields gives {0, 0}, while a non-numeric field or a null value is logged and gives null.
    */
   public static long[] parseLongPair(String value) {
      long[] result = new long[]{0L, 0L};

      try {
         String[] array = value.split("#");
         if (array.length >= 2) {
            result[0] = Long.parseLong(array[0].trim());
            result[1] = Long.parseLong(array[1].trim());
         }
      } catch (Exception e) {
         LogUtil.logException(e);
         return null;
      }

      return result;
   }

   public static void accumulateTraffic(HashMap statsMap, String itemKey, long rxBytes, long txBytes) {
      // Values are "rx#tx" strings built and parsed by parseLongPair; a missing or empty value
      // starts the pair from the given byte counts.
      String oldValue = (String)statsMap.get(itemKey);
      if (TextUtils.isEmpty(oldValue)) {
         statsMap.put(itemKey, rxBytes + "#" + txBytes);
      } else {
         long[] arr = parseLongPair(oldValue);
         String newValue;
         if (arr != null && arr[0] >= 0L && arr[1] >= 0L) {
            // Evaluation runs left to right, so rxBytes + arr[0] is a long sum before string
            // concatenation starts: stored "100#50" plus rx 10, tx 5 becomes "110#55".
            newValue = rxBytes + arr[0] + "#" + (txBytes + arr[1]);
         } else {
            // An unparsable or negative stored pair is replaced by the new counts alone instead of
            // being added to.
            newValue = rxBytes + "#" + txBytes;
         }

         statsMap.put(itemKey, newValue);
      }

   }

   public static void logBusinessActivityError() {
      LogUtil.error("start business activity wrong");
   }

   public static String md5Hex(String key) {
      MessageDigest md5 = null;
      try {
         md5 = MessageDigest.getInstance("MD5");
      } catch (NoSuchAlgorithmException e) {
          return null;
      }
      StringBuffer hexVal = new StringBuffer();
      // getBytes uses the platform default charset, so the digest of non-ASCII input depends on
      // that charset.
      byte[] keyBytes = key.getBytes();
      md5.update(keyBytes, 0, keyBytes.length);
      byte[] digest = md5.digest();
      for (int i = 0; i < digest.length; i++) {
          // Masking with 255 turns the signed byte into 0..255; values below 16 get a leading zero
          // so each byte is exactly two hex digits, for example 0x0a becomes "0a" and the whole
          // result is 32 characters.
          int v = digest[i] & 255;
          if (v < 16) {
              hexVal.append(new StringBuilder("0").append(Integer.toHexString(v).toLowerCase()).toString());
          } else {
              hexVal.append(Integer.toHexString(v).toLowerCase());
          }
      }
      return hexVal.toString();
   }

   // Cached for a day; returns the last known value otherwise.
   public static int getSystemUpOSystemUiPushVersion(Context context) {
      // A null context skips the lookup and returns the cached value.
      if (context != null) {
         long cTime = System.currentTimeMillis();
         // 86400000 ms is 24 hours. The check time advances only after a successful read, so a
         // failed or meta-data-less lookup is retried on the next call.
         if (Math.abs(cTime - pushVersionCheckTime) > 86400000L) {
            try {
               // Flag 128 is PackageManager.GET_META_DATA, without which metaData would be null.
               // Bundle.getInt returns 0 when the key is absent.
               ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo("com.android.systemui", 128);
               if (appInfo != null && appInfo.metaData != null) {
                  pushVersionCode = appInfo.metaData.getInt("SupportForPushVersionCode");
                  pushVersionCheckTime = cTime;
               }
            } catch (Throwable e) {
               LogUtil.warn("exception occurred in getting systemui support version, exception: " + e);
            }
         }
      }
      return pushVersionCode;
   }

   public static StatsRequest buildStatsRequest(BaseActivity baseActivity) {
      // The initial capacity of 5 is only a sizing hint; the map grows to hold all thirteen keys
      // below.
      HashMap<String, String> headers = new HashMap<>(5);
      int sdkInt = Build.VERSION.SDK_INT;
      String product = Build.PRODUCT;
      String language = Locale.getDefault().getLanguage();
      String screen = DeviceUtils.getScreenSize(baseActivity);
      String systemVersion = Build.VERSION.RELEASE;
      String serialNum = Build.SERIAL;
      String manufacturer = Build.MANUFACTURER;
      String model = Build.MODEL;
      String brand = Build.BRAND;
      String appVersionName = DeviceUtils.getVersionName();
      String ak = AccessKeyStore.getAccessKey();
      headers.put("product", product);
      headers.put("language", language);
      headers.put("screen", screen);
      headers.put("systemVersion", systemVersion);
      // The "imei" key is always present with a null value.
      headers.put("imei", null);
      headers.put("serialNum", serialNum);
      headers.put("manufacturer", manufacturer);
      headers.put("model", model);
      headers.put("brand", brand);
      // osVersion and systemVersion both carry Build.VERSION.RELEASE.
      headers.put("osVersion", systemVersion);
      headers.put("appVersionName", appVersionName);
      headers.put("ak", ak);
      headers.put("userId", String.valueOf(UserSession.getUser().getId()));
      StatsRequest repairRequest = new StatsRequest();
      repairRequest.setParamMap(headers);
      return repairRequest;
   }

   public static int getErrorCode(Throwable throwable) {
      int code = 0;
      // A WrappedException is unwrapped once so its cause is classified; a wrapper without a cause
      // is classified as itself.
      boolean wrapped = throwable instanceof WrappedException;
      if (wrapped) {
         Throwable cause = ((WrappedException)throwable).getCause();
         if (cause != null) {
            throwable = cause;
         }
      }

      // The message comes from the cause when there is one, so "Connection refused" nested inside
      // a SocketException is still matched.
      String errMsg = throwable.getMessage();
      if (throwable.getCause() != null) {
         errMsg = throwable.getCause().getMessage();
      }

      // SocketTimeoutException is not a SocketException subclass, so it is tested first and shares
      // code 105 with the "Connection timed out" message.
      if (!(throwable instanceof SocketTimeoutException)) {
         if (throwable instanceof SocketException) {
            // Substring checks run in order and the first match wins: a message "connect failed:
            // ECONNREFUSED (Connection refused)" gives 103. Any other SocketException gives 199.
            if (errMsg.indexOf("Network is unreachable") != -1) {
               code = 102;
            } else if (errMsg.indexOf("Connection refused") != -1) {
               code = 103;
            } else if (errMsg.indexOf("Connection timed out") != -1) {
               code = 105;
            } else if (errMsg.endsWith("EACCES (Permission denied)")) {
               code = 101;
            } else if (errMsg.indexOf("Connection reset by peer") != -1) {
               code = 109;
            } else if (errMsg.indexOf("Broken pipe") != -1) {
               code = 110;
            } else if (errMsg.indexOf("No route to host") != -1) {
               code = 104;
            } else if (errMsg.endsWith("EINVAL (Invalid argument)")) {
               code = 106;
            } else {
               code = 199;
            }
         } else if (throwable instanceof UnknownHostException) {
            code = 107;
         } else if (wrapped) {
            // A WrappedException whose unwrapped throwable matched none of the above gives 399;
            // every other case stays 0.
            code = 399;
         }
      } else {
         code = 105;
      }
      return code;
   }

   public static byte[] gzipCompress(byte[] data) {
      // The input array itself is returned when compression fails, so a caller cannot tell from
      // the result alone whether it is gzip data.
      byte[] body = data;
      try {
         ByteArrayOutputStream out = new ByteArrayOutputStream();
         GZIPOutputStream gzip = new GZIPOutputStream(out);
         gzip.write(data);
         // finish writes the gzip trailer, which must happen before the bytes are read from the
         // buffer.
         gzip.finish();
         gzip.close();
         byte[] dataBytes = out.toByteArray();
         out.close();
         body = dataBytes;
      } catch (Exception e) {
      }
      return body;
   }   

   public static final Point getScreenLocation(View view) {
      // Dereferences view so that a null argument fails immediately with NullPointerException.
      view.getClass();
      int[] iArr = new int[]{0, 0};
      // Fills the array with the view's top-left corner in screen coordinates, x then y.
      view.getLocationOnScreen(iArr);
      return new Point(iArr[0], iArr[1]);
   }

   /**
    * Each size is chosen in order: height from params.i in pixels, else the dimension resource id
    * in params.m, else the one in params.n; width likewise from params.h, params.l, then params.n,
    * so params.n gives a square icon when neither side is set. All four drawables share that size
    * and the tint in params.k.
    */
   public static final void applyCompoundDrawables(TextView textView, CompoundDrawableParams params) {
      params.getClass();
      Number squareSize = params.n;
      Integer tintColor = params.k;
      Integer iconHeight = params.i;
      Drawable topDrawable = null;

      if (iconHeight == null) {
          Number heightRes = params.m;
          if (heightRes != null) {
              iconHeight = textView.getContext().getResources().getDimensionPixelSize(heightRes.intValue());
          } else {
              iconHeight = null;
          }
          if (iconHeight == null) {
              if (squareSize != null) {
                  iconHeight = textView.getContext().getResources().getDimensionPixelSize(squareSize.intValue());
              } else {
                  iconHeight = null;
              }
          }
      }

      Integer iconWidth = params.h;
      if (iconWidth == null) {
          Number widthRes = params.l;
          if (widthRes != null) {
              iconWidth = textView.getContext().getResources().getDimensionPixelSize(widthRes.intValue());
          } else {
              iconWidth = null;
          }
          if (iconWidth == null) {
              if (squareSize != null) {
                  iconWidth = textView.getContext().getResources().getDimensionPixelSize(squareSize.intValue());
              } else {
                  iconWidth = null;
              }
          }
      }

      // Start, end, bottom and top drawables are loaded from the resource ids in params.a,
      // params.b, params.c and params.d; a null id leaves that side empty.
      Number startRes = params.a;
      Drawable startSource;
      if (startRes != null) {
          startSource = AppCompatResources.getDrawable(textView.getContext(), startRes.intValue());
      } else {
          startSource = null;
      }
      Drawable startDrawable;
      if (startSource != null) {
          Context context = textView.getContext();
          startDrawable = DrawableTools.resize(startSource, context, iconWidth, iconHeight);
          DrawableTools.tint(startDrawable, tintColor);
      } else {
          startDrawable = null;
      }

      Number endRes = params.b;
      Drawable endSource;
      if (endRes != null) {
          endSource = AppCompatResources.getDrawable(textView.getContext(), endRes.intValue());
      } else {
          endSource = null;
      }
      Drawable endDrawable;
      if (endSource != null) {
          Context context = textView.getContext();
          endDrawable = DrawableTools.resize(endSource, context, iconWidth, iconHeight);
          DrawableTools.tint(endDrawable, tintColor);
      } else {
          endDrawable = null;
      }

      Number bottomRes = params.c;
      Drawable bottomSource;
      if (bottomRes != null) {
          bottomSource = AppCompatResources.getDrawable(textView.getContext(), bottomRes.intValue());
      } else {
          bottomSource = null;
      }
      Drawable bottomDrawable;
      if (bottomSource != null) {
          Context context = textView.getContext();
          bottomDrawable = DrawableTools.resize(bottomSource, context, iconWidth, iconHeight);
          DrawableTools.tint(bottomDrawable, tintColor);
      } else {
          bottomDrawable = null;
      }

      Number topRes = params.d;
      Drawable topSource;
      if (topRes != null) {
          topSource = AppCompatResources.getDrawable(textView.getContext(), topRes.intValue());
      } else {
          topSource = null;
      }
      if (topSource != null) {
          Context context = textView.getContext();
          topDrawable = DrawableTools.resize(topSource, context, iconWidth, iconHeight);
          DrawableTools.tint(topDrawable, tintColor);
      }

      // Start and end drawables swap places in right-to-left layouts.
      if (params.e) {
         // setCompoundDrawablesWithIntrinsicBounds takes left, top, right, bottom, so passing the
         // end drawable first puts it on the left.
         textView.setCompoundDrawablesWithIntrinsicBounds(endDrawable, topDrawable, startDrawable, bottomDrawable);
      } else {
         textView.setCompoundDrawablesWithIntrinsicBounds(startDrawable, topDrawable, endDrawable, bottomDrawable);
      }

      Number padding = params.g;
      // Explicit pixel padding in params.g takes priority over the dimension resource in params.j;
      // with neither set, the current padding is kept.
      if (padding != null) {
          textView.setCompoundDrawablePadding(padding.intValue());
      } else {
          Number paddingRes = params.j;
          if (paddingRes != null) {
              textView.setCompoundDrawablePadding(textView.getContext().getResources().getDimensionPixelSize(paddingRes.intValue()));
          }
      }

      textView.setContentDescription(params.f);
   }

   /**
    * Parses "id#name#type#version", for example "3#cpu#1#2". Fewer than four fields or an empty
    * one gives null, extra fields are ignored, and a non-numeric id, type or version is logged and
    * gives null. A name containing '#' does not survive a formatKeyInfo round trip.
    */
   public static PerfEntry parseKeyInfo(String line) {
      PerfEntry info = null;
      try {
         String[] split = TextUtils.isEmpty(line) ? null : line.split("#");
         if (split != null && split.length >= 4 && !TextUtils.isEmpty(split[0]) && !TextUtils.isEmpty(split[1]) && !TextUtils.isEmpty(split[2]) && !TextUtils.isEmpty(split[3])) {
            info = new PerfEntry();
            info.keyId = Integer.parseInt(split[0]);
            info.keyName = split[1];
            info.keyType = Integer.parseInt(split[2]);
            info.keyVersion = Integer.parseInt(split[3]);
         }
      } catch (Exception e) {
          LogUtil.info("parse per key error");
      }
      return info;
   }

   public static String readFileToString(File file) {
      StringWriter output = new StringWriter();
      Reader reader = null;
      try {
         // Decodes with the platform default charset in chunks of 2048 characters.
         reader = new InputStreamReader(new BufferedInputStream(new FileInputStream(file)));
         char[] tmpBuf = new char[0x800];
         while (true) {
            int len = reader.read(tmpBuf);
            if (len == -1) {
               // Returning from inside the try still runs the finally block, so the reader is
               // closed on success too.
               return output.toString();
            }
            output.write(tmpBuf, 0, len);
         }
      } catch (IOException e) {
         LogUtil.info("read file :" + file.getAbsolutePath() + " failure :" + e.getMessage());
         // Any IOException, a missing file included, gives null rather than an empty string.
         return null;
      } finally {
         closeQuietly(reader);
         closeQuietly(output);
      }
   }

   /**
    * Inverse of parseKeyInfo, joining the four fields with '#'.
    */
   public static String formatKeyInfo(PerfEntry info) {
      return info.keyId + "#" + info.keyName + "#" + info.keyType + "#" + info.keyVersion;
   }

   // 不经调度直接执行挂起函数体：未挂起时返回其结果，以异常结束时抛出该异常
   public static final Object runSuspendBlock(ScopeContext context, ScopeContext receiver, SuspendBlock block) {
      Object invokeResult;
      try {
         invokeResult = block.invoke(receiver, context);
      } catch (Throwable e) {
         // A synchronous throw is wrapped so it takes the same path as a failure the block
         // returns.
         invokeResult = new FailureHolder(e);
      }
      Object output = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      if (invokeResult != output) {
         Object state = invokeResult;
         // The completing-waiting-children state is not a result: like a real suspension, it makes
         // the method return the COROUTINE_SUSPENDED marker.
         if (state != ObjectIdUtil.completingWaitingChildrenState) {
            if (state instanceof FailureHolder) {
               throw sneakyThrow(((FailureHolder) state).cause);
            }
            output = state;
         }
      }
      return output;
   }

   /**
    * "alarm" is the value of Context.ALARM_SERVICE. The method is looked up by name through
    * ReflectUtil, so a platform without setExactAndAllowWhileIdle only produces a logged warning.
    * intervalMs is passed where that method expects the trigger time, which the alarm type reads
    * as wall-clock or elapsed-realtime milliseconds.
    */
   public static void scheduleIdleAlarm(Context context, int type, long intervalMs, PendingIntent alarmIntent) {
      if (context != null && alarmIntent != null) {
         try {
            AlarmManager alarmManager = (AlarmManager)context.getSystemService("alarm");
            ReflectUtil.invokeMethod(alarmManager, "setExactAndAllowWhileIdle", type, intervalMs, alarmIntent);
         } catch (Throwable e) {
            LogUtil.warn("[IdleState] exception occurred in setting alarm task, exception: " + e);
         }
      }
   }

   /**
    * Cancels any alarm whose PendingIntent matches alarmIntent; a null context or intent does
    * nothing.
    */
   public static void cancelIdleAlarm(Context context, PendingIntent alarmIntent) {
      if (context != null && alarmIntent != null) {
         try {
            AlarmManager alarmManager = (AlarmManager)context.getSystemService("alarm");
            alarmManager.cancel(alarmIntent);
         } catch (Throwable e) {
            LogUtil.warn("[IdleState] exception occurred in canceling task, exception: " + e);
         }
      }
   }

   public static void reportDisconnectStats(Context context, ArrayList dataList) {
      if (dataList != null && dataList.size() != 0) {
         dataList.size();
         List<String> trackedKeys = StatsConstants.KEYS;
         String deviceId = DeviceIdUtil.getUuid(context);
         if (PushEnv.isEnabled(context)) {
            for(Object item : dataList) {
               DisconnectRecord record = (DisconnectRecord) item;
               HashMap params = new HashMap<>();
               params.put("count", record.count);
               params.put("host", record.host);
               params.put("network_state", record.networkState);
               params.put("reason", record.reason);
               params.put("ping_interval", record.pingInterval);
               params.put("hb_strategy", record.hbStrategy);
               params.put("network_type", record.networkType);
               params.put("wifi_digest", record.wifiDigest);
               params.put("connected_network_type", record.connectedNetworkType);
               params.put("online_duration", record.onlineDuration);
               params.put("duration", record.duration);
               params.put("disconnect_time", record.disconnectTime);
               params.put("connect_time", record.connectTime);
               params.put("app_vc", record.appVc);
               params.put("xmsf_vc", record.xmsfVc);
               params.put("android_vc", record.androidVc);
               params.put("uuid", deviceId);
               params.put("push_bundle_vc", record.pushBundleVc);
            }
         } else if ("com.mitv.tvhome".equals(context.getPackageName()) || "com.xiaomi.micolauncher".equals(context.getPackageName())) {
            String pkgName = context.getPackageName();
            for(Object item : dataList) {
               DisconnectRecord tmpStats = (DisconnectRecord) item;
               StatEvent statEvent = new StatEvent();
               statEvent.eventName = "disconnection_event";
               statEvent.category = "connection_stability_stats";
               statEvent.channel = "push_sdk_channel";
               statEvent.realTime = true;
               statEvent.pkgName = pkgName;
               // The event's count is always 1; the record's own count travels in the "count"
               // parameter.
               statEvent.count = 1L;
               statEvent.timestamp = System.currentTimeMillis();
               HashMap<String, String> dataMap = new HashMap<>();
               statEvent.params = dataMap;
               // Every value is stringified with String.valueOf, so a null numeric box becomes
               // "null", while host and wifi_digest are stored as they are.
               dataMap.put("count", String.valueOf(tmpStats.count));
               statEvent.params.put("host", tmpStats.host);
               statEvent.params.put("network_state", String.valueOf(tmpStats.networkState));
               statEvent.params.put("reason", String.valueOf(tmpStats.reason));
               statEvent.params.put("ping_interval", String.valueOf(tmpStats.pingInterval));
               statEvent.params.put("hb_strategy", String.valueOf(tmpStats.hbStrategy));
               statEvent.params.put("network_type", String.valueOf(tmpStats.networkType));
               statEvent.params.put("wifi_digest", tmpStats.wifiDigest);
               statEvent.params.put("connected_network_type", String.valueOf(tmpStats.connectedNetworkType));
               statEvent.params.put("online_duration", String.valueOf(tmpStats.onlineDuration));
               statEvent.params.put("duration", String.valueOf(tmpStats.duration));
               statEvent.params.put("disconnect_time", String.valueOf(tmpStats.disconnectTime));
               statEvent.params.put("connect_time", String.valueOf(tmpStats.connectTime));
               statEvent.params.put("app_vc", String.valueOf(tmpStats.appVc));
               statEvent.params.put("xmsf_vc", String.valueOf(tmpStats.xmsfVc));
               statEvent.params.put("android_vc", String.valueOf(tmpStats.androidVc));
               statEvent.params.put("uuid", deviceId);
               statEvent.params.put("push_bundle_vc", String.valueOf(tmpStats.pushBundleVc));
               RetrofitCallbackHandler.getInstance(context).upload(statEvent, pkgName);
            }

         }
      }
   }   

   public static void filterTo(Object obj, StringBuilder dest) throws IOException {
      // A null or CharSequence is appended directly; StringBuilder writes a null as the text
      // "null". A Character is appended as a char and anything else through String.valueOf.
      if ((obj == null ? true : obj instanceof CharSequence)) {
         ((Appendable) dest).append((CharSequence) obj);
      } else if (obj instanceof Character) {
         ((Appendable) dest).append(((Character) obj).charValue());
      } else {
        ((Appendable) dest).append((CharSequence) String.valueOf(obj));
      }
   }

   /**
    * Copies the upgrade flag, version, size and content into a new AccountInfo; a null response
    * gives null.
    */
   public static AccountInfo toUpgradeInfo(UpgradeResponse upgradeResponse) {
       if (upgradeResponse == null) {
           return null;
       }
       AccountInfo upgradeInfo = new AccountInfo();
       upgradeInfo.upgrade = upgradeResponse.isUpgrade();
       upgradeInfo.version = upgradeResponse.getVersion();
       upgradeInfo.size = upgradeResponse.getSize();
       upgradeInfo.content = upgradeResponse.getContent();
       upgradeResponse.getDownloadUrl();
       return upgradeInfo;
   }   

   public static void writeStringToFile(File file, String content) {
      // When the file is absent its parent directories are created first; mkdirs failing is not
      // checked, and the open below will then fail and be logged.
      if (!file.exists()) {
         LogUtil.info("mkdir " + file.getAbsolutePath());
         file.getParentFile().mkdirs();
      }

      BufferedWriter bw = null;

      try {
         // FileOutputStream truncates, so content replaces the old text, encoded in the platform
         // default charset; failures are only logged.
         bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file)));
         bw.write(content);
      } catch (IOException e) {
         LogUtil.info("write file :" + file.getAbsolutePath() + " failure :" + e.getMessage());
      } finally {
         closeQuietly(bw);
      }

   }

   @Override
   public boolean shouldRetry() {
      // Jobs of this type are never retried.
      return false;
   }

   @Override
   public String getTag() {
      return null;
   }

   @Override
   public long getTimeoutMillis() {
       // Every type, 20 included, gets 180000 ms, which is three minutes.
       switch (this.type) {
           case 20:
               return 180000L;
           default:
               return 180000L;
      }
   }

   public PushUtils2(int id) {
       // The id becomes type and selects the interval and timeout.
       this.type = id;
   }

   @Override
   public long getIntervalMillis() {
       // As with the timeout, every type gets a three-minute interval.
       switch (this.type) {
           case 20:
              return 180000L;
           default:
              return 180000L;
      }
   }   

   /**
    * 按页签的弹窗类型建下拉弹窗：2 多选，4 分类和品牌，5 品牌，其余单选（排序）
    */
   @Override
   public BasePopupWindow createPopup(Context context, ArrayList data, int popupType, int position, FilterTabView filterTabView) {
      switch (popupType) {
         case 2:
            return new MulSelectPopupWindow(context, data, popupType, position, filterTabView);
         case 4:
            return new BrandPopupWindow(context, data, popupType, position, filterTabView);
         case 5:
            return new BrandFilterPopup(context, data, popupType, position, filterTabView);
         default:
            return new SingleSelectPopupWindow(context, data, popupType, position, filterTabView);
      }
   }

   @Override
   public void onFailure(Call call, Throwable t) {
       // Only transport-level failures reach here; they are logged with the throwable.
       Log.e("Repair", "Click video mount failed.", t);
   }

   /**
    * Every response, successful or HTTP error, is ignored without checking its status or body.
    */
   @Override
   public void onResponse(Call call, Response response) {
   }   

}
