/*
 * Combines an abstract message scaffold with unrelated static helpers. In the scaffold,
 * serializeInto and toByteArray drive the subclass's writeTo, parseFrom drives mergeFrom, and
 * readFully loops over readBytes. The static helpers build course filter and sort tab lists, check
 * a VIP condition, pick an app code and persist a capped VIN history. The type fixed at
 * construction decides whether toByteArray serializes anything.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.service.notification.StatusBarNotification;

import com.google.gson.Gson;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class HistoryStore
{
    /**
     * These last* fields are static, so every instance in the process shares them.
     */
    public static String lastCaseId;
    public static long lastCurrent;
    public static String lastVideoKey;
    public static long lastPosition;
    public final int type;

    /**
     * Fills outBuf from index 0, each call asking readBytes for the bytes still missing. A return
     * of zero or less means the source ended early and raises ProtocolException. Example: with
     * totalSize 10, reads of 6 and then 4 return 10.
     */
    public int readFully(int totalSize, byte[] outBuf) throws ProtocolException {
        int totalRead = 0;
        while (totalRead < totalSize) {
            int numRead = readBytes(outBuf, totalRead, totalSize - totalRead);
            if (numRead <= 0) {
                throw new ProtocolException("Cannot read. Remote side has closed. Tried to read " + totalSize + " bytes, but only got " + totalRead + " bytes.");
            }
            totalRead += numRead;
        }
        return totalRead;
    }

    public abstract void writeTo(CodedOutput codedOutput) throws IOException;

    public abstract HistoryStore mergeFrom(CodedInput codedInput);

    public abstract int readBytes(byte[] outBuf, int offset, int length) throws ProtocolException;

    public HistoryStore(int historyType) {
        this.type = historyType;
    }

    /**
     * The default of -1 makes toByteArray's new byte[-1] throw NegativeArraySizeException, so a
     * type 5 subclass must override this.
     */
    public int getSerializedSize() {
        return -1;
    }

    public int getCachedSize() {
        return 0;
    }

    /**
     * Position must equal limit afterwards, meaning writeTo filled exactly length bytes from
     * offset. An IOException is logged and swallowed, while a short write escapes as
     * IllegalStateException.
     */
    public void serializeInto(int offset, int length, byte[] data) {
        try {
            CodedOutput codedOutput = new CodedOutput(offset, length, data);
            writeTo(codedOutput);
            if (codedOutput.position - codedOutput.limit != 0) {
                throw new IllegalStateException("Did not write as much data as expected.");
            }
        } catch (IOException e) {
            PushLogger.logError("Serializing to a byte array threw an IOException (should never happen).");
        }
    }

    /**
     * True only for a non-null request whose info has eventId 10 and a start time.
     */
    public static boolean isVipTier(CompressRequest compressRequest) {
        if (compressRequest == null || compressRequest.info.eventId != 10) {
            return false;
        }
        if (!compressRequest.info.hasStartTime) {
            return false;
        }
        return true;
    }

    public abstract int size();

    /**
     * A null is ignored, and a close failure is logged instead of rethrown.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            LogUtil.log("IOUtil", "closeSecure IOException");
        }
    }

    public abstract boolean isNotificationFor(StatusBarNotification statusBarNotification);

    /**
     * Returns 10048 while the held mode is active, and 48 otherwise.
     */
    public static int getAppCode() {
        AtomicBoolean atomicBoolean = AppState.flag;
        if (ModeHolder.INSTANCE.mode.isActive()) {
            return 10048;
        }
        return 48;
    }

    /**
     * Four tabs with ids 0, 1, 2 and 4. Only the last one takes i as its selected value; the
     * others get 0.
     */
    public static ArrayList buildPriceTabs(int i) {
        ArrayList arrayList = new ArrayList(5);
        arrayList.add(createFilterItem(0, 0, "全部"));
        arrayList.add(createFilterItem(1, 0, "免费"));
        arrayList.add(createFilterItem(2, 0, "付费"));
        arrayList.add(createFilterItem(4, i, "VIP专享"));
        return arrayList;
    }

    /**
     * Three tabs, where i sets the selected value of the id 1 tab only.
     */
    public static ArrayList buildChoiceTabs(int i) {
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(createFilterItem(0, 0, "全部"));
        arrayList.add(createFilterItem(1, i, "精选"));
        arrayList.add(createFilterItem(2, 0, "普通"));
        return arrayList;
    }

    public void setTag(int i) {

    }

    /**
     * The argument order is crossed: i goes to the choice tabs and i2 to the price tabs. The third
     * group, keyed type, has all three tabs unselected.
     */
    public static ArrayList buildFilterGroups(int i, int i2) {
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(createFilterGroup("收费方式", "charge", buildPriceTabs(i2)));
        arrayList.add(createFilterGroup("精选类型", "choice", buildChoiceTabs(i)));
        ArrayList arrayList2 = new ArrayList(3);
        arrayList2.add(createFilterItem(0, 0, "全部"));
        arrayList2.add(createFilterItem(1, 0, "普通课程"));
        arrayList2.add(createFilterItem(2, 0, "内购课程"));
        arrayList.add(createFilterGroup("课程类型", "type", arrayList2));
        return arrayList;
    }

    public static FilterGroup createFilterGroup(String str, String key, ArrayList arrayList) {
        FilterGroup w = new FilterGroup();
        w.title = str;
        w.key = key;
        w.items = arrayList;
        return w;
    }

    /**
     * The first option, id 0, starts selected with 1, and all others with 0.
     */
    public static ArrayList buildSortOptions() {
        ArrayList arrayList = new ArrayList(5);
        arrayList.add(createFilterItem(0, 1, "按时间排序"));
        arrayList.add(createFilterItem(1, 0, "价格最低排序"));
        arrayList.add(createFilterItem(2, 0, "价格最高排序"));
        arrayList.add(createFilterItem(3, 0, "好评率排序"));
        arrayList.add(createFilterItem(4, 0, "人气排序"));
        return arrayList;
    }

    /**
     * Only type 5 serializes, into an array sized by getSerializedSize. Every other type returns
     * null.
     */
    public byte[] toByteArray() {
        switch (type) {
            case 5:
                byte[] result = new byte[getSerializedSize()];
                serializeInto(0, result.length, result);
                return result;
            default:
                return null;
        }
    }

    public static VideoFilter createFilterItem(int i, int i2, String str) {
        VideoFilter x = new VideoFilter();
        x.name = str;
        x.filterId = i;
        x.selected = i2;
        return x;
    }

    /**
     * After mergeFrom, lastTag must be 0, or InvalidProtocolException is raised. That exception
     * leaves unchecked through sneakyThrow, while other IOExceptions are logged and swallowed.
     */
    public void parseFrom(int totalBytes, int chunkSize, byte[] outBuffer) {
        try {
            CodedInput codedInput = new CodedInput(totalBytes, chunkSize, outBuffer);
            mergeFrom(codedInput);
            if (codedInput.lastTag != 0) {
                throw new InvalidProtocolException("Protocol message end-group tag did not match expected tag.");
            }
        } catch (InvalidProtocolException e) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler's flow
            // check.
            throw sneakyThrow(e);
        } catch (IOException e) {
            PushLogger.logError("Reading from a byte array threw an IOException (should never happen).");
        }
    }

    /**
     * Trims the caller's list in place to its first 20 entries; for example, 25 entries keep
     * entries 0 to 19. It then removes the stored key synchronously and saves the JSON under the
     * same file and key.
     */
    public static void saveVinHistory(Context context, ArrayList arrayList) {
        if (arrayList.size() > 20) {
            // The copy is needed because subList is a view of arrayList and would be invalidated
            // by the clear below.
            ArrayList arrayList2 = new ArrayList(arrayList.subList(0, 20));
            arrayList.clear();
            arrayList.addAll(arrayList2);
        }
        String json = new Gson().toJson(arrayList);
        SharedPreferences.Editor edit = context.getSharedPreferences("vin_history_store", 0).edit();
        edit.remove("vin_list");
        edit.commit();
        Analytics.saveString(context, "vin_history_store", "vin_list", json);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
