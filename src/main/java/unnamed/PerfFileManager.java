/*
 * Persists in-memory performance counters to files under the app's "perf" directory and later
 * uploads them. flushPerfFiles writes each group of PerfEntry values into a numbered file, merging
 * them with what the file already holds, then empties perfMap. uploadPerfFiles moves the directory
 * to "perfUploading", parses each file back into entries and passes them to PerfReporter. Both
 * take an exclusive lock on a sibling ".lock" file around each data file, so a flush and an upload
 * of the same path do not interleave.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class PerfFileManager implements UploadTask {
   /**
    * Maps a group key to a map whose values are PerfEntry objects. The caller must set it; a null
    * map makes flushPerfFiles return without doing anything.
    */
   public HashMap perfMap;
   public final Context context;

   public PerfFileManager(Context context) {
      this.context = context;
   }

   public final void flushPerfFiles() {
      HashMap perfMap = this.perfMap;
      if(perfMap == null) {
         return;
      }

      if(perfMap.size() > 0) {
         for(String key : (Set<String>) this.perfMap.keySet()) {
            HashMap entries = (HashMap) this.perfMap.get(key);
            if(entries != null && entries.size() > 0) {
               int size = entries.size();
               PerfEntry[] items = new PerfEntry[size];
               entries.values().toArray(items);
               int index = 0;
               // Only the first entry names the file: keyId 12 and keyName "net" give "12#net", so
               // candidates run from "12#net0" to "12#net19". A keyId of 0 or an empty name gives
               // an empty file name.
               PerfEntry first = items[0];
               int code = first.keyId;
               String name = first.keyName;
               String fileName = code > 0 && !TextUtils.isEmpty(name) ? String.valueOf(code) + "#" + name : "";
               Context context = this.context;
               File dir = new File(context.getFilesDir(), "perf");
               if(!dir.exists()) {
                  dir.mkdirs();
               }

               String basePath = new File(dir, fileName).getAbsolutePath();
               // take the first of up to 20 numbered files that is available
               String path = null;
               if(!TextUtils.isEmpty(basePath)) {
                  for(int number = 0; number < 20; number++) {
                     String candidate = basePath + number;
                     if(PerfStorage.isAvailable(context, candidate)) {
                        path = candidate;
                        break;
                     }
                  }
               }

               // When no candidate is available the group is skipped, yet its entries are still
               // dropped by the clear at the end.
               if(TextUtils.isEmpty(path) || size <= 0 || TextUtils.isEmpty(path)) {
                  continue;
               }

               FileLock lock = null;
               RandomAccessFile lockAccess = null;
               try {
                  File lockFile = new File(path + ".lock");
                  PushUtils2.createFileIfAbsent(lockFile);
                  lockAccess = new RandomAccessFile(lockFile, "rw");
                  // FileChannel.lock blocks until the exclusive lock is granted, so the read,
                  // merge and write below do not overlap another holder of the same lock file.
                  lock = lockAccess.getChannel().lock();
                  HashMap values = PushUtils2.readKeyValueMap(path);

                  for(; index < size; index++) {
                     PerfEntry entry = items[index];
                     if(entry != null) {
                        String entryKey = PushUtils2.formatKeyInfo(entry);
                        long count = entry.count;
                        long total = entry.total;
                        // Entries with an empty key, a count of zero or less, or a negative total
                        // are not merged.
                        if(!TextUtils.isEmpty(entryKey) && count > 0L && total >= 0L) {
                           PushUtils2.accumulateTraffic(values, entryKey, count, total);
                        }
                     }
                  }

                  PushUtils2.writeMapToFile(path, values);
               } catch (Throwable e) {
                  LogUtil.logMessage("failed to write perf to file ");
               } finally {
                  if(lock != null && lock.isValid()) {
                     try {
                        lock.release();
                     } catch (IOException e) {
                        LogUtil.logException(e);
                     }
                  }

                  PushUtils2.closeQuietly(lockAccess);
               }
            }
         }
      }

      // Cleared after every group has been tried, whether its write succeeded, failed or was
      // skipped, so unwritten counters are lost.
      this.perfMap.clear();
   }

   @Override
   public final void uploadPerfFiles() {
      Context context = this.context;
      // Only files now in "perfUploading" that pass PerfFileFilter are read and uploaded.
      PerfStorage.moveDirectory(context, "perf", "perfUploading");
      File[] files = new File(context.getFilesDir(), "perfUploading").listFiles(new PerfFileFilter());
      if(files != null && files.length > 0) {
         for(File file : files) {
            if(file != null) {
               String path = file.getAbsolutePath();
               ArrayList list = new ArrayList<>();
               if(!TextUtils.isEmpty(path) && new File(path).exists()) {
                  FileLock lock = null;
                  File lockFile = null;
                  RandomAccessFile lockAccess = null;
                  BufferedReader reader = null;
                  try {
                     lockFile = new File(path + ".lock");
                     PushUtils2.createFileIfAbsent(lockFile);
                     lockAccess = new RandomAccessFile(lockFile, "rw");
                     lock = lockAccess.getChannel().lock();
                     reader = new BufferedReader(new FileReader(path));
                     String line;
                     while((line = reader.readLine()) != null) {
                        // each line holds a key and its values separated by "%%%"
                        String[] parts = line.split("%%%");
                        // A line needs at least two non-empty parts; for example, "K%%%V" gives
                        // key text "K" and value text "V", and any parts beyond the second are
                        // ignored.
                        if(parts.length >= 2 && !TextUtils.isEmpty(parts[0]) && !TextUtils.isEmpty(parts[1])) {
                           PerfEntry info = PushUtils2.parseKeyInfo(parts[0]);
                           String valueText = parts[1];
                           long[] values;
                           // The parsed pair supplies the count first and the total second; if
                           // either the key or the pair fails to parse, the line is dropped.
                           if(info != null && (values = PushUtils2.parseLongPair(valueText)) != null) {
                              info.count = values[0];
                              info.total = values[1];
                           } else {
                              info = null;
                           }

                           if(info != null) {
                              list.add(info.toMap());
                           }
                        }
                     }
                  } catch (Exception e) {
                     LogUtil.logException(e);
                  } finally {
                     if(lock != null && lock.isValid()) {
                        try {
                           lock.release();
                        } catch (IOException e) {
                           LogUtil.logException(e);
                        }
                     }

                     PushUtils2.closeQuietly(lockAccess);
                     PushUtils2.closeQuietly(reader);
                     // The lock file is deleted here, whereas flushPerfFiles leaves its lock files
                     // in place.
                     if(lockFile != null) {
                        lockFile.delete();
                     }
                  }
               }

               // The data file is deleted and the collected list reported even when reading threw
               // partway, so a partial or empty list may be sent and the rest of that file is not
               // read again.
               file.delete();
               PerfReporter.report(context, list);
            }
         }
      }
   }
}
