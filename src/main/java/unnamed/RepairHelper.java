/*
 * Static helpers for the repair app's screens, plus an abstract base that exposes subclass output
 * as a coroutine Flow. Product option (SKU) handling runs as a pipeline. buildSkuProps groups raw
 * properties by name and gives each value a random id, buildSkuList derives each SelectableSku's
 * skuId from those ids, buildSkuCombinations preselects the first in-stock combination,
 * selectSkuValue changes one choice, and selectSku finds the matching item by rebuilding the same
 * skuId string. Push handling shares static state: onPushMessage stores the payload in
 * AccessKeyStore.pushBundle and either routes it at once or launches the app, dispatchPush later
 * consumes it, and onPushToken throttles and records tokens in the static fields. The other
 * methods are separate utilities for byte order, HTTP redirects, navigation, colour blending, text
 * formatting and content access checks.
 */
package unnamed;

import com.ixvorix.repair.R;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;
import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.ui.account.activity.AccountLoginActivity;
import com.ixvorix.repair.ui.account.activity.PhoneRegisterActivity;
import com.ixvorix.repair.ui.issue.activity.IssueDetailActivity;
import com.ixvorix.repair.ui.reapircase.activity.RepairCaseDetailActivity;
import com.ixvorix.repair.ui.vip.activity.MemberActivityActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.channels.ProduceKt;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 维修助手
 */
public abstract class RepairHelper implements Flow, SuspendTask
{
    /**
     * Read by isLoggedIn together with userId; a login only counts when accountInfo.userId equals
     * userId.
     */
    public static AccountInfo accountInfo;

    /**
     * 用户ID
     */
    public static String userId;

    public static boolean pushEnabled = true;

    /**
     * Gate for push handling: while it is null, onPushMessage does nothing beyond logging, and
     * onPushToken stores the token without reporting it.
     */
    public static AccessKeyStore appState;

    public static PushUtils2 scope;

    /**
     * push令牌
     */
    public static String pushToken;

    /**
     * push令牌时间
     */
    public static long tokenTime;

    /**
     * push类型
     */
    public static int pushProvider;

    /**
     * 是否进行消息路由
     */
    public static boolean pushRouting;

    /**
     * Fixed at construction; toString switches on it, and only 7 gets a custom form.
     */
    public final int kind;

    public RepairHelper(int kind)
    {
        this.kind = kind;
    }

    /**
     * Picks one of four fixed messages: the first flag chooses follow or unfollow wording, the
     * second success or failure, so (false, true) gives the unfollow-succeeded text.
     */
    public static String getFollowMessage(boolean follow, boolean success)
    {
        if (follow)
        {
            if (success)
            {
                return "关注成功";
            }
            else
            {
                return "关注失败";
            }
        }
        else
        {
            if (success)
            {
                return "取消关注成功";
            }
            else
            {
                return "取消关注失败";
            }
        }
    }

    /**
     * Prefers the compressed file path and falls back to the available path only when no
     * compressed path is set.
     */
    public static String getMediaPath(LocalMedia media)
    {
        String path = media.getCompressPath();
        if (path == null)
        {
            path = media.getAvailablePath();
        }
        return path;
    }

    /**
     * Select selected sku.
     * 
     * @param skuItems
     * @param skuProps
     * @return
     */
    public static SelectableSku selectSku(ArrayList<SelectableSku> skuItems, ArrayList<SkuProp> skuProps)
    {
        // Ids are gathered in skuProps order and, within a prop, in value order, so the key only
        // matches a skuId built in that same order; with colour value c1 and size value s2
        // selected the key is sku_c1_s2.
        List<String> skuValueIdList = new ArrayList<>(5);
        for (SkuProp sku : skuProps)
        {
            for (SkuValue skuValue : sku.values)
            {
                if (skuValue.selected)
                {
                    skuValueIdList.add(skuValue.id);
                }
            }
        }

        String skuId = "sku_" + TextUtils.join("_", skuValueIdList);

        for (SelectableSku sku : skuItems)
        {
            // The first item with an equal key is marked selected and returned; no match gives
            // null, and the selected flag of every other item is left as it was.
            if (sku.skuId.equals(skuId))
            {
                sku.selected = 1;
                return sku;
            }
        }

        return null;
    }

    /**
     * Hide keyboard.
     * 
     * @param context
     * @param view
     */
    public static void hideKeyboard(Context context, View view)
    {
        try
        {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // isActive skips the call when no editor is bound; any failure, including a null
            // context or view, is logged and swallowed, so callers never see an exception.
            if (imm.isActive())
            {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        catch (Throwable e)
        {
            Log.e("Androidx Widget", "Action failed.", e);
        }
    }

    /**
     * Hide keyboard.
     * 
     * @param context
     * @param views
     */
    public static void hideKeyboardForViews(Context context, View... views)
    {
        try
        {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive())
            {
                // Hides for each given view's window token in turn; an empty array does nothing.
                for (View view : views)
                {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
        catch (Throwable e)
        {
            Log.e("Androidx Widget", "Action failed.", e);
        }
    }

    public static void writeIntBigEndian(int value, int index, byte[] bytes)
    {
        // Most significant byte first: 0x01020304 at index 0 gives bytes 01 02 03 04. index + 3
        // must lie inside the array, else ArrayIndexOutOfBoundsException.
        bytes[index] = (byte) (value >>> 24);
        bytes[index + 1] = (byte) (value >>> 16);
        bytes[index + 2] = (byte) (value >>> 8);
        bytes[index + 3] = (byte) value;
    }

    public static int readIntBigEndian(int index, byte[] bytes)
    {
        // Masking each byte with 0xFF stops sign extension; bytes FF 00 00 01 read back as
        // 0xFF000001, which is a negative int.
        return ((bytes[index] & 0xFF) << 24) | ((bytes[index + 1] & 0xFF) << 16)
                | ((bytes[index + 2] & 0xFF) << 8) | ((bytes[index + 3] & 0xFF));
    }

    public static void writeIntLittleEndian(int value, int index, byte[] bytes)
    {
        // Reverse of the big-endian writer: 0x01020304 at index 0 gives bytes 04 03 02 01.
        bytes[index] = (byte) (value);
        bytes[index + 1] = (byte) (value >>> 8);
        bytes[index + 2] = (byte) (value >>> 16);
        bytes[index + 3] = (byte) (value >>> 24);
    }

    public static int readIntLittleEndian(int index, byte[] bytes)
    {
        // The top byte needs no mask, because shifting it left by 24 pushes its sign-extended bits
        // out of the int.
        return ((bytes[index] & 0xFF)) | ((bytes[index + 1] & 0xFF) << 8)
                | ((bytes[index + 2] & 0xFF) << 16) | ((bytes[index + 3] << 24));
    }

    public static long readLongLittleEndian(int index, byte[] bytes)
    {
        // In little-endian order the low word comes first, so i1 is the low half and i2 the high
        // half.
        int i1 = readIntLittleEndian(index, bytes);
        int i2 = readIntLittleEndian(index + 4, bytes);
        // Both halves are masked to unsigned before combining; without the mask, a negative i1
        // such as -1 would sign-extend and overwrite all 32 high bits.
        return ((i2 & 0xFFFFFFFFL) << 32) | (i1 & 0xFFFFFFFFL);
    }

    public static void writeLongBigEndian(long value, byte[] array, int offset)
    {
        // Splits the value into two 32-bit words and writes the high word first, giving eight
        // big-endian bytes at offset through offset + 7.
        int high = (int) (value >>> 32);
        int low = (int) (value & 0xffffffffL);

        writeIntBigEndian(high, offset, array);
        writeIntBigEndian(low, offset + 4, array);
    }

    public static boolean isPackageInstalled(Context context, String packageName)
    {
        PackageInfo packageInfo;
        try
        {
            // getPackageInfo throws NameNotFoundException for a package that is not installed; the
            // catch turns that into false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        }
        catch (Throwable e)
        {
            Log.e("Androidx Widget", "Get package info failed.", e);
            return false;
        }

        return null != packageInfo;
    }

    public static boolean isBlank(String txt)
    {
        // trim() removes leading and trailing characters up to U+0020, so a string of only spaces
        // or tabs counts as blank.
        return (txt == null || txt.trim().length() == 0);
    }

    public static boolean isEmptyCollection(Collection<?> c)
    {
        return (c == null || c.isEmpty());
    }

    /**
     * Opens the store listing, first in the given store app and then in any store that handles
     * market links.
     */
    public static void launchAppDetail(Context context, String marketPkg)
    {
        Log.i("Androidx Widget", "launchAppDetail, pkg=com.example.repair, marketPkg=" + marketPkg);

        try
        {
            if (!TextUtils.isEmpty("com.example.repair"))
            {
                Uri uri = Uri.parse("market://details?id=com.example.repair");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // With a store package given, only that app may handle the intent; without one,
                // any app registered for market: links may.
                if (!TextUtils.isEmpty(marketPkg))
                {
                    intent.setPackage(marketPkg);
                }
                // NEW_TASK lets a non-Activity context start the activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
        catch (Throwable e)
        {
            Log.e("Androidx Widget", "Launch app detail failed.", e);
            // Retries once without a store package when a named store failed; the retry passes
            // null, so a second failure ends in the toast instead of recursing again.
            if (TextUtils.isEmpty(marketPkg))
            {
                ToastUtils.show("您的手机未安装应用商店，无法打开");
            }
            else
            {
                launchAppDetail(context, null);
            }
        }
    }

    public static String readStreamAsString(InputStream is) throws Exception
    {
        // Decodes as UTF-8; try-with-resources closes both readers, and with them the given
        // stream, also when reading fails.
        try (InputStreamReader isReader = new InputStreamReader(is, "utf-8");
                BufferedReader bufReader = new BufferedReader(isReader))
        {
            StringBuilder buf = new StringBuilder();
            String line = null;
            while ((line = bufReader.readLine()) != null)
            {
                // readLine drops line terminators and none are added back, so "a\nb" comes out as
                // "ab".
                buf.append(line);
            }

            return buf.toString();
        }
    }

    /**
     * Handle HTTP redirect
     * 
     * @param response
     * @param current
     * @param closeCurrent
     */
    public static void handleHttpRedirect(Response<?> response, Activity current,
            boolean closeCurrent)
    {
        // A 401 opens the login screen for a result and hands closeCurrent on instead of finishing
        // here; status codes other than 401 and 301–303 fall through with no action.
        if (401 == response.code())
        {
            AccountLoginActivity.launchForResult(current, closeCurrent);
            return;
        }
        else if (response.code() >= 301 && response.code() <= 303)
        {
            // Only the custom X-App-Location header is read, not Location; a redirect whose paths
            // match neither value opens no screen.
            List<String> locations = response.headers().values("X-App-Location");
            if (locations.contains("/pages/account/phone-bind/index"))
            {
                current.startActivity(new Intent(current, PhoneRegisterActivity.class));
            }
            else if (locations.contains("/pages/account/password-bind/index"))
            {
                Navigator.openLogin(current, new LoginArgs());
            }

            // Applies to every 301–303 response, whichever branch ran above.
            if (closeCurrent)
            {
                current.finish();
            }

            return;
        }
    }

    public static void updateCollectText(TextView textView, DocumentItem collectItem)
    {
        if (collectItem.isCollected())
        {
            textView.setText("已收藏");
        }
        else
        {
            textView.setText("收藏");
        }
    }

    /**
     * Routes by the "t" key: 1 opens the issue detail, 2 the repair case detail, 3 a banner page
     * built from "n" and "u", and 4 a member activity from "i". Any exception is logged rather
     * than thrown.
     */
    public static void dispatchPush(Context context)
    {
        try
        {
            Log.i("Repair", "Start to dispatch push notification.");

            // The stored payload is cleared before parsing, so it is handled at most once even if
            // parsing throws; a missing payload makes getString throw, and the outer catch logs
            // it.
            Bundle bundle = AccessKeyStore.pushBundle;
            AccessKeyStore.pushBundle = null;
            // The type arrives as a string: an absent key means 0, which falls to the unsupported
            // branch, and a non-numeric value throws NumberFormatException into the catch.
            int type = Integer.parseInt(bundle.getString("t", "0"));
            if (1 == type)
            {
                openIssueDetail(context, bundle);
            }
            else if (2 == type)
            {
                openRepairCaseDetail(context, bundle);
            }
            else if (3 == type)
            {
                String name = bundle.getString("n", null);
                String url = bundle.getString("u", null);
                // Both name and URL are needed to build the banner link.
                if (name != null && url != null)
                {
                    BannerLink link = new BannerLink();
                    link.title = name;
                    link.url = url;
                    Navigator.openBanner(context, link);
                }
                else
                {
                    Log.e("Repair", "Push name or url param not found.");
                }
            }
            else if (4 == type)
            {
                // Ids of 0 or below, including the "0" default for a missing key, count as absent.
                int id = Integer.parseInt(bundle.getString("i", "0"));
                if (id > 0)
                {
                    MemberActivityItem activityItem = new MemberActivityItem();
                    activityItem.setId(id);

                    Intent intent = new Intent(context, MemberActivityActivity.class);
                    intent.putExtra("activity", activityItem);
                    intent.putExtra("activityEntry", 1);
                    context.startActivity(intent);
                }
                else
                {
                    Log.e("Repair", "Push id param not found.");
                }
            }
            else
            {
                Log.w("Repair", "Push data type not support, type is " + type);
            }
        }
        catch (Throwable e)
        {
            Log.e("Repair", "Dispatch push notification failed.", e);
        }
    }

    public static void openIssueDetail(Context context, Bundle bundle)
    {
        // Parses "i" without a catch of its own, relying on dispatchPush's try for a bad number;
        // only positive ids open the screen.
        int id = Integer.parseInt(bundle.getString("i", "0"));
        if (id > 0)
        {
            Issue issue = new Issue();
            issue.setId(id);

            Intent intent = new Intent(context, IssueDetailActivity.class);
            intent.putExtra("issue", issue);
            context.startActivity(intent);
        }
        else
        {
            Log.e("Repair", "Push id param not found.");
        }
    }

    public static void openRepairCaseDetail(Context context, Bundle bundle)
    {
        int id = Integer.parseInt(bundle.getString("i", "0"));
        if (id > 0)
        {
            // Only the id is set on the new object, and the detail screen receives this stub as
            // its extra.
            RepairCase repairCase = new RepairCase();
            repairCase.setId(id);

            Intent intent = new Intent(context, RepairCaseDetailActivity.class);
            intent.putExtra("repairCase", repairCase);
            context.startActivity(intent);
        }
        else
        {
            Log.e("Repair", "Push id param not found.");
        }
    }

    /**
     * Whether the response asks for login or account binding.
     * 
     * @param response
     * @return
     */
    public static boolean isLoginRedirect(Response<?> response)
    {
        // Mirrors handleHttpRedirect: true for a 401 and for a 301–303 whose X-App-Location holds
        // either binding path, which are the cases where that method opens a login or binding
        // screen.
        if (401 == response.code())
        {
            return true;
        }
        else if (response.code() >= 301 && response.code() <= 303)
        {
            List<String> locations = response.headers().values("X-App-Location");
            if (locations.contains("/pages/account/phone-bind/index")
                    || locations.contains("/pages/account/password-bind/index"))
            {
                return true;
            }
        }

        return false;
    }

    public static void startActivityWithExtras(Activity current, Class<?> cls, Bundle extras,
            Boolean finishCurrent)
    {
        // Extras are copied only when given; finishCurrent is unboxed, so it must not be null.
        final Intent intent = new Intent(current, cls);
        if (extras != null)
        {
            intent.putExtras(extras);
        }
        current.startActivity(intent);
        if (finishCurrent)
        {
            current.finish();
        }
    }

    public static void startActivityForResultWithBundle(Activity current, Class<?> cls,
            int requestCode, Bundle bundle)
    {
        final Intent intent = new Intent(current, cls);
        // The result comes back to the current activity's onActivityResult under requestCode.
        intent.putExtras(bundle);
        current.startActivityForResult(intent, requestCode);
    }

    public static String getDurationBreakdown(long seconds)
    {
        // Splits seconds into days, hours, minutes and seconds and shows only the first non-zero
        // unit and the one after it: 90061 gives 1天1小时, 3725 gives 1小时2分, and 59 gives 59秒.
        long days = seconds / 86400L;
        long dayRemainder = seconds % 86400L;
        long hours = dayRemainder / 3600L;
        long hourRemainder = dayRemainder % 3600L;
        long minutes = hourRemainder / 60L;
        long secs = hourRemainder % 60L;

        if (days > 0)
        {
            return days + "天" + hours + "小时";
        }
        else if (hours > 0)
        {
            return hours + "小时" + minutes + "分";
        }
        else if (minutes > 0)
        {
            return minutes + "分" + secs + "秒";
        }
        else if (secs > 0)
        {
            return secs + "秒";
        }
        else
        {
            // Zero and any negative input end here, since every component is then zero or
            // negative.
            return "0秒";
        }
    }

    public static String trimOrNull(String str)
    {
        // Null stays null instead of throwing; any other string loses its surrounding whitespace.
        if (str != null)
        {
            return str.trim();
        }
        else
        {
            return null;
        }
    }

    public static void buildSkuCombinations(ArrayList<SelectableSku> skujList,
            ArrayList<SkuProp> skuProps)
    {
        // Only one, two or three props are expanded; any other count leaves the list empty, so no
        // value gets preselected.
        List<List<SkuValue>> combinationList = new ArrayList<>(skuProps.size());
        if (skuProps.size() == 1)
        {
            ArrayList<SkuValue> skuValueList = skuProps.get(0).values;
            for (SkuValue sku1 : skuValueList)
            {
                List<SkuValue> list = new ArrayList<>(1);
                list.add(sku1);
                combinationList.add(list);
            }
        }
        else if (skuProps.size() == 2)
        {
            ArrayList<SkuValue> skuValueList1 = skuProps.get(0).values;
            ArrayList<SkuValue> skuValueList2 = skuProps.get(1).values;
            // Cartesian product in prop order: colour {red, blue} by size {S, M} yields red-S,
            // red-M, blue-S, blue-M.
            for (SkuValue sku1 : skuValueList1)
            {
                for (SkuValue sku2 : skuValueList2)
                {
                    List<SkuValue> list = new ArrayList<>(2);
                    list.add(sku1);
                    list.add(sku2);
                    combinationList.add(list);
                }
            }
        }
        else if (skuProps.size() == 3)
        {
            ArrayList<SkuValue> skuValueList1 = skuProps.get(0).values;
            ArrayList<SkuValue> skuValueList2 = skuProps.get(1).values;
            ArrayList<SkuValue> skuValueList3 = skuProps.get(2).values;
            for (SkuValue sku1 : skuValueList1)
            {
                for (SkuValue sku2 : skuValueList2)
                {
                    for (SkuValue sku3 : skuValueList3)
                    {
                        List<SkuValue> list = new ArrayList<>(3);
                        list.add(sku1);
                        list.add(sku2);
                        list.add(sku3);
                        combinationList.add(list);
                    }
                }
            }
        }

        for (List<SkuValue> combination : combinationList)
        {
            List<String> skuValueIdList = new ArrayList<String>(combination.size());
            for (SkuValue sku : combination)
            {
                skuValueIdList.add(sku.id);
            }

            // Uses the same key format as buildSkuList and selectSku, so the lookup below finds
            // the item built for this combination.
            String skuId = "sku_" + TextUtils.join("_", skuValueIdList);

            SelectableSku selectSkuItem = null;
            for (SelectableSku skuItem : skujList)
            {
                if (skuId.equals(skuItem.skuId))
                {
                    selectSkuItem = skuItem;
                    break;
                }
            }

            // The first combination whose item exists and is not sold out wins: its values are
            // marked selected and the search stops. Selected flags set earlier are not cleared
            // here.
            if (selectSkuItem != null && !selectSkuItem.isSoldout())
            {
                for (SkuValue sku : combination)
                {
                    sku.selected = true;
                }

                break;
            }
        }
    }

    /**
     * Select selected value for prop.
     * 
     * @param skuProps
     * @param selectedProp
     * @param selectedValue
     */
    public static void selectSkuValue(ArrayList<SkuProp> skuProps, SkuProp selectedProp,
            SkuValue selectedValue)
    {
        for (SkuProp skuProp : skuProps)
        {
            // Props are matched by id, which buildSkuProps fills with random UUIDs, so
            // selectedProp must come from the same list.
            if (skuProp.id.equals(selectedProp.id))
            {
                for (SkuValue skuValue : skuProp.values)
                {
                    // Every value of the matched prop is cleared before the chosen one is set,
                    // keeping at most one selected value per prop; a value id with no match leaves
                    // that prop with none selected.
                    skuValue.selected = false;
                    if (skuValue.id.equals(selectedValue.id))
                    {
                        skuValue.selected = true;
                    }
                }
            }
        }
    }

    public static void onPushMessage(Context context, PushMessage message)
    {
        Log.i("Acme-Push", "Broadcast push message " + message.toString() + ".");

        try
        {
            // Nothing happens while appState is unset or when the message is already marked
            // handled.
            if (null != appState && !message.handled)
            {
                Bundle bundle = message.data;
                if (null != bundle && !bundle.isEmpty())
                {
                    // An empty bundle is stored as null, so dispatchPush sees no payload.
                    AccessKeyStore.pushBundle = bundle;
                }
                else
                {
                    AccessKeyStore.pushBundle = null;
                }

                // With routing on, the payload is dispatched at once. Otherwise the app's launch
                // activity is started, and the stored bundle waits for a later dispatchPush.
                if (pushRouting)
                {
                    // 接收器的 context 不是 Activity，从它打开页面要带 FLAG_ACTIVITY_NEW_TASK
                    dispatchPush(new ContextWrapper(context)
                    {
                        @Override
                        public void startActivity(Intent intent)
                        {
                            // Adds the flag to every intent started through the wrapper, so
                            // dispatchPush and its helpers need no flag handling of their own.
                            super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                    });
                }
                else
                {
                    // Any failure here, including a package that has no launch intent, is caught
                    // and logged below.
                    Intent startIntent = context.getPackageManager()
                            .getLaunchIntentForPackage(context.getPackageName());
                    startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(startIntent);
                }
            }
        }
        catch (Throwable e)
        {
            Log.e("Acme-Push", "Broadcast push message failed.", e);
        }
    }

    public static void onPushToken(int provider, String token)
    {
        // A null token returns before any state changes.
        if (null == token)
        {
            Log.i("Acme-Push", "Token is null.");
            return;
        }

        // Repeats of the same token within 60 s are dropped: token x recorded at t is ignored
        // again at t + 30 s, but recorded and reported again at t + 61 s. A different token always
        // passes, and because tokenTime starts at 0 the first call always passes too.
        if ((System.currentTimeMillis() - tokenTime) < 60 * 1000 && token.equals(pushToken))
        {
            Log.w("Acme-Push",
                    "Only broadcast the token once in 1 minute, previous time is "
                            + new Date(tokenTime));
            return;
        }

        Log.i("Acme-Push", new StringBuilder("Broadcast new push token ").append(token)
                .append(", push provider is ").append(PushProviderUtils.getName(provider))
                .append('.').toString());

        // The state is stored before reporting, so the token is kept even when appState is still
        // null or the report fails.
        pushProvider = provider;
        pushToken = token;
        tokenTime = System.currentTimeMillis();

        try
        {
            if (null != appState)
            {
                // Reporting happens only once appState exists, and its failures are logged without
                // undoing the stored token.
                TokenReporter.INSTANCE.postPushToken();
            }
        }
        catch (Throwable e)
        {
            Log.e("Acme-Push", "Broadcast token failed.", e);
        }
    }

    public static DeviceInfo buildDeviceInfo(Activity activity)
    {
        int screenCode = DeviceUtils.ZERO;
        String product = Build.PRODUCT;
        String language = Locale.getDefault().getLanguage();
        String screenSize = DeviceUtils.getScreenSize(activity);
        String systemVersion = Build.VERSION.RELEASE;
        // The IMEI is always sent as null.
        String imei = null;
        String appVersionName = DeviceUtils.getVersionName();
        String brand = Build.BRAND;
        String manufacturer = Build.MANUFACTURER;
        // systemVersion and osVersion are both filled from the same release string.
        String osVersion = Build.VERSION.RELEASE;
        String serialNum = Build.SERIAL;
        String model = Build.MODEL;
        // The access key is read from AccessKeyStore on each call.
        String ak = AccessKeyStore.getAccessKey();

        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setProduct(product);
        deviceInfo.setLanguage(language);
        deviceInfo.setScreen(screenSize);
        deviceInfo.setSystemVersion(systemVersion);
        deviceInfo.setImei(imei);
        deviceInfo.setAppVersionName(appVersionName);
        deviceInfo.setBrand(brand);
        deviceInfo.setManufacturer(manufacturer);
        deviceInfo.setOsVersion(osVersion);
        deviceInfo.setSerialNum(serialNum);
        deviceInfo.setModel(model);
        deviceInfo.setAk(ak);
        return deviceInfo;
    }

    public static ArrayList<SelectableSku> buildSkuList(ItemDetail item, ArrayList<SkuProp> skuProps)
    {
        // Makes one SelectableSku per Sku, in the item's order; the loop below fills the skuId,
        // specName and pictureUrl that toSku leaves unset.
        List<Sku> skus = item.getSkus();
        ArrayList<SelectableSku> skuList = new ArrayList<>(skus.size());
        for (Sku sku : skus)
        {
            SelectableSku skuItem = toSku(sku);
            skuList.add(skuItem);
        }

        for (SelectableSku skuItem : skuList)
        {
            List<SkuSelection> selects = new ArrayList<>(5);
            String picUrl = item.getMainPictureUrl();
            // For each prop id on the SKU, every prop is scanned; the break only ends the value
            // loop of the current prop, so later props are still searched.
            for (Integer skuPropId : skuItem.getSkuPropIdList())
            {
                for (SkuProp skuProp : skuProps)
                {
                    for (SkuValue skuValue : skuProp.values)
                    {
                        if (skuValue.propId == skuPropId)
                        {
                            SkuSelection skuSelection = new SkuSelection();
                            skuSelection.value = skuValue.value;
                            skuSelection.valueId = skuValue.id;
                            selects.add(skuSelection);

                            // A value's picture replaces the main picture; when several matched
                            // values carry one, the last wins.
                            if (null != skuValue.pictureUrl)
                            {
                                picUrl = skuValue.pictureUrl;
                            }
                            break;
                        }
                    }
                }
            }

            List<String> skuIdList = new ArrayList<>(selects.size());
            List<String> skuValueList = new ArrayList<>(selects.size());
            for (SkuSelection sel : selects)
            {
                skuIdList.add(sel.valueId);
                skuValueList.add(sel.value);
            }

            // The key is built from the generated value ids in the order of the SKU's prop id
            // list, e.g. sku_a_b; specName joins the display values with a full-width comma, e.g.
            // Red，XL.
            skuItem.skuId = "sku_" + TextUtils.join("_", skuIdList);
            skuItem.specName = TextUtils.join("，", skuValueList);
            skuItem.pictureUrl = picUrl;
        }

        return skuList;
    }

    public static String joinSkuPropNames(Sku sku, List<SkuPropInfo> props)
    {
        // Returns an empty string when the SKU has no prop ids or when props is null.
        List<Integer> skuPropIdList = sku.getSkuPropIdList();
        if (null == skuPropIdList || skuPropIdList.isEmpty() || null == props)
        {
            return "";
        }

        List<String> valueList = new ArrayList<>(5);
        for (Integer propId : skuPropIdList)
        {
            for (SkuPropInfo prop : props)
            {
                // Every prop with a matching id is added, so duplicate ids add the value twice;
                // the output follows the SKU's prop id order.
                if (prop.getId() == propId)
                {
                    valueList.add(prop.getValue());
                }
            }
        }

        return TextUtils.join("，", valueList);
    }

    public static ArrayList<SkuProp> buildSkuProps(ItemDetail item)
    {
        // Single-SKU items get an empty, mutable list.
        if (!item.isMultiSku())
        {
            return new ArrayList<>(0);
        }

        // The first pass creates one SkuProp per distinct name, in first-seen order, so rows that
        // share a name share one group.
        Set<String> propNameSet = new HashSet<>(5);
        ArrayList<SkuProp> skuProps = new ArrayList<>(5);
        List<SkuPropInfo> props = item.getSkuProps();
        for (SkuPropInfo prop : props)
        {
            if (!propNameSet.contains(prop.getName()))
            {
                SkuProp skuProp = new SkuProp();
                // Ids are random UUIDs made fresh on every call, so skuIds built from a different
                // call's props never match.
                skuProp.id = UUID.randomUUID().toString();
                skuProp.name = prop.getName();
                skuProp.values = new ArrayList<>(5);
                skuProps.add(skuProp);
                propNameSet.add(prop.getName());
            }
        }

        // The second pass turns every row into a value of its name's group; the lookup always
        // finds a group, because the first pass made one for each name.
        for (SkuPropInfo prop : props)
        {
            SkuProp skuProp = null;
            for (SkuProp proNameItem : skuProps)
            {
                if (prop.getName().equals(proNameItem.name))
                {
                    skuProp = proNameItem;
                    break;
                }
            }

            if (skuProp != null)
            {
                SkuValue skuValue = new SkuValue();
                skuValue.id = UUID.randomUUID().toString();
                // propId keeps the row's id, which buildSkuList matches against each SKU's prop id
                // list.
                skuValue.propId = prop.getId();
                skuValue.value = prop.getValue();
                skuValue.pictureUrl = prop.getPictureUrl();
                skuValue.selected = false;
                skuProp.values.add(skuValue);
            }
        }

        return skuProps;
    }

    public static boolean isLoggedIn()
    {
        // Logged in only when account info exists, its userId equals the stored userId, and its
        // loggedIn flag is set; either object being null gives false.
        return accountInfo != null && userId != null && userId.equals(accountInfo.userId)
                && accountInfo.loggedIn;
    }

    public static void collectDocument2(TextView textView, ProductItem item,
            DocumentItem collectItem, ToolbarActivity baseActivity)
    {
        final DocumentCollectRequest req = new DocumentCollectRequest();
        req.setDocumentId(item.getId());
        req.setCategoryId(item.getCategoryId());
        req.setBrandId(item.getBrandId());
        // Asks for the opposite of the current state, so the same call both collects and
        // uncollects.
        req.setCollected(!collectItem.isCollected());

        // A progress dialog is shown before the asynchronous request; the callback is given the
        // activity, item, request and view for handling the answer.
        baseActivity.showProgressDialogRes(R.string.request_submitting);
        Call call = ApiClient.getInstance().collectDocument(req);
        CollectCallback callback = new CollectCallback();
        callback.activity = baseActivity;
        callback.docItem = collectItem;
        callback.collectRequest = req;
        callback.collectView = textView;
        call.enqueue(callback);
    }

    public static int blendColor(float ratio, int a, int b)
    {
        float fmin = 0.0f;
        float fmax = 1.0f;
        // The ratio is clamped to 0..1, so values outside that range return a or b unchanged.
        float f = Math.max(Math.min(ratio, fmax), fmin);

        int aAlpha = Color.alpha(a);
        int aRed = Color.red(a);
        int aGreen = Color.green(a);
        int aBlue = Color.blue(a);

        int bAlpha = Color.alpha(b);
        int bRed = Color.red(b);
        int bGreen = Color.green(b);
        int bBlue = Color.blue(b);

        // Each channel moves linearly from a toward b and is truncated: opaque black to opaque
        // white at 0.5 gives red 0 + (int)(255 × 0.5) = 127, so the result is argb(255, 127, 127,
        // 127).
        int alpha = aAlpha + (int) ((bAlpha - aAlpha) * f);
        int red = aRed + (int) ((bRed - aRed) * f);
        int green = aGreen + (int) +((bGreen - aGreen) * f);
        int blue = aBlue + (int) ((bBlue - aBlue) * f);

        return Color.argb(alpha, red, green, blue);
    }

    public static SelectableSku toSku(Sku sku)
    {
        // Field-by-field copy; the prop id list it carries drives the matching in buildSkuList and
        // joinSkuPropNames.
        SelectableSku skuItem = new SelectableSku();
        skuItem.setId(sku.getId());
        skuItem.setGoodsId(sku.getGoodsId());
        skuItem.setSequence(sku.getSequence());
        skuItem.setStock(sku.getStock());
        skuItem.setSalePrice(sku.getSalePrice());
        skuItem.setOriginalPrice(sku.getOriginalPrice());
        skuItem.setWeight(sku.getWeight());
        skuItem.setVolume(sku.getVolume());
        skuItem.setStatus(sku.getStatus());
        skuItem.setCode(sku.getCode());
        skuItem.setSoldout(sku.isSoldout());
        skuItem.setSkuPropIdList(sku.getSkuPropIdList());
        return skuItem;
    }

    public static PopupWindow showPopupMessage(Context context, Window window, String message)
    {
        View contentView = View.inflate(context, R.layout.popup_message_list, null);
        TextView textView = contentView.findViewById(R.id.message_text);
        textView.setText(message);

        int offset = DeviceUtils.dpToPx(context, 50f);

        // The popup is full width, with its height wrapping the message.
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background drawable together with outside-touchable lets a touch outside
        // the popup close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.SlideAnimation2);
        // Anchored at the top of the window's decor view, 50 dp down; the popup is returned so the
        // caller can dismiss it.
        popupWindow.showAtLocation(window.getDecorView(), Gravity.TOP, 0, offset);

        return popupWindow;
    }

    public static int dpToPx(Context context, float dp)
    {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to nearest for positive values: 50 dp at density
        // 2.75 gives 137.5 + 0.5 = 138 px.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Returns the same instance when non-null, and a new empty list otherwise.
     */
    public static List nullToEmptyList(List list)
    {
        if (list == null)
        {
            return new ArrayList<>(0);
        }

        return list;
    }

    public static Sku findSkuById(int goodsId, List<Sku> skuList)
    {
        // Linear search that returns the first SKU whose id equals goodsId, or null; the list
        // itself must not be null.
        for (Sku sku : skuList)
        {
            if (sku.getId() == goodsId)
            {
                return sku;
            }
        }

        return null;
    }

    public static String formatCount(int count)
    {
        // Counts above 10000 are shown in units of 10 000 with one truncated decimal: 12345 gives
        // 1.2w and 19999 gives 1.9w, while exactly 10000 stays "10000".
        if (count > 10000)
        {
            int wan = count / 10000;
            int remain = count - wan * 10000;
            return new StringBuilder().append(wan).append(".").append(remain / 1000).append("w")
                    .toString();
        }
        else
        {
            return String.valueOf(count);
        }
    }

    public static ArrayList<CategoryItem> getTopCategories()
    {
        // Ten fixed entries with ids 500 to 509 in list order, all with layout type 6.
        ArrayList<CategoryItem> list = new ArrayList<>(10);
        CategoryItem item = new CategoryItem();
        item.name = "发动机电控";
        item.id = 500;
        item.iconRes = R.drawable.ic_category_engine1;
        item.layoutType = 6;

        // Each filled item goes through addAndCreate and the returned item is filled next; the
        // final entry is added with list.add.
        item = EditTextUtils.addAndCreate(list, item);
        item.name = "车身电路";
        item.id = 501;
        item.iconRes = R.drawable.ic_category_electrical;
        item.layoutType = 6;

        item = EditTextUtils.addAndCreate(list, item);
        item.name = "电子维修";
        item.id = 502;
        item.iconRes = R.drawable.ic_category_stringbean;
        item.layoutType = 6;

        item = EditTextUtils.addAndCreate(list, item);
        item.name = "防盗钥匙";
        item.id = 503;
        item.iconRes = R.drawable.ic_category_key;
        item.layoutType = 6;

        item = EditTextUtils.addAndCreate(list, item);
        item.name = "新能源";
        item.id = 504;
        item.iconRes = R.drawable.ic_category_electriccar;
        item.layoutType = 6;

        item = EditTextUtils.addAndCreate(list, item);
        item.name = "音响维修";
        item.id = 505;
        item.iconRes = R.drawable.ic_category_trumpet;
        item.layoutType = 6;

        item = EditTextUtils.addAndCreate(list, item);
        item.name = "车载网络";
        item.id = 506;
        item.iconRes = R.drawable.ic_category_network;
        item.layoutType = 6;

        item = EditTextUtils.addAndCreate(list, item);
        item.name = "柴油电喷";
        item.id = 507;
        item.iconRes = R.drawable.ic_category_spray;
        item.layoutType = 6;

        item = EditTextUtils.addAndCreate(list, item);
        item.name = "自动变速器";
        item.id = 508;
        item.iconRes = R.drawable.ic_category_shift;
        item.layoutType = 6;

        item = EditTextUtils.addAndCreate(list, item);
        item.name = "编程设码";
        item.id = 509;
        item.iconRes = R.drawable.ic_category_program;
        item.layoutType = 6;
        list.add(item);

        return list;
    }

    public static ArrayList<CategoryItem> getCategories()
    {
        // Ten fixed entries with layout type 5; list order is display order, so 408 sits between
        // 403 and 404 and the id -3 entry comes last.
        ArrayList<CategoryItem> list = new ArrayList<>(6);
        CategoryItem item = new CategoryItem();
        item.name = "电路电控";
        item.id = 400;
        item.iconRes = R.drawable.ic_category_electric;
        item.layoutType = 5;

        item = EditTextUtils.addAndCreate(list, item);
        item.name = "电子维修";
        item.id = 401;
        item.iconRes = R.drawable.ic_category_stringbean;
        item.layoutType = 5;

        item = EditTextUtils.addAndCreate(list, item);
        item.name = "防盗钥匙";
        item.id = 402;
        item.iconRes = R.drawable.ic_category_key;
        item.layoutType = 5;

        item = EditTextUtils.addAndCreate(list, item);
        item.name = "新能源";
        item.id = 403;
        item.iconRes = R.drawable.ic_category_electriccar;
        item.layoutType = 5;

        item = EditTextUtils.addAndCreate(list, item);
        item.name = "分类课程";
        item.id = 408;
        item.iconRes = R.drawable.ic_category_list;
        item.layoutType = 5;

        item = EditTextUtils.addAndCreate(list, item);
        item.name = "电机控制器";
        item.id = 404;
        item.iconRes = R.drawable.ic_category_emotor;
        item.layoutType = 5;

        item = EditTextUtils.addAndCreate(list, item);
        item.name = "DCDC";
        item.id = 405;
        item.iconRes = R.drawable.ic_category_chip;
        item.layoutType = 5;

        item = EditTextUtils.addAndCreate(list, item);
        item.name = "压缩机";
        item.id = 406;
        item.iconRes = R.drawable.ic_category_compressor;
        item.layoutType = 5;

        item = EditTextUtils.addAndCreate(list, item);
        item.name = "车载充";
        item.id = 407;
        item.iconRes = R.drawable.ic_category_charger;
        item.layoutType = 5;

        item = EditTextUtils.addAndCreate(list, item);
        item.name = "我的课程";
        item.id = -3;
        item.iconRes = R.drawable.ic_category_course;
        item.layoutType = 5;
        list.add(item);

        return list;
    }

    /**
     * The same four-way choice as getFollowMessage, using collect wording.
     */
    public static String getCollectMessage(boolean collect, boolean success)
    {
        if (collect)
        {
            if (success)
            {
                return "收藏成功";
            }
            else
            {
                return "收藏失败";
            }
        }
        else
        {
            if (success)
            {
                return "取消收藏成功";
            }
            else
            {
                return "取消收藏失败";
            }
        }
    }

    public static PermissionResult checkContentPermission(ProductItem item,
            CategoryItem categoryItem)
    {
        // The result starts at 1 with no reason, and bought or free content keeps that.
        boolean bought = item.isBought();
        int result = 1;

        String reason = null;
        if (!bought && !ChargeType.FREE.isSelf(item.getChargeType()))
        {
            // VIP-only content: without an active VIP the result is 2 with an upgrade message;
            // with one, a bronze member still gets 2 when the category is null or has layout type
            // 1.
            if (ChargeType.VIP_MEMBER.isSelf(item.getChargeType()))
            {
                if (!UserSession.hasActiveVip())
                {
                    reason = "资料只允许VIP会员看，您可以免费观看2016年前的维修资料，或购买会员查看所有资料。";
                    result = 2;
                }
                else
                {
                    CategoryItem freeItem = FreeItemHolder.item;
                    if ((null == categoryItem || categoryItem.layoutType == 1)
                            && UserSession.isBronzeMember())
                    {
                        reason = "资料只允许黄金或钻石VIP会员看，您可以购买会员查看所有资料。";
                        result = 2;
                    }
                }
            }
            else if (ChargeType.CHARGE.isSelf(item.getChargeType()))
            {
                // Paid content gives 3 for anyone without an active VIP and for a bronze VIP in a
                // null or layout-type-1 category; other VIPs keep 1, and no reason text is set for
                // 3.
                if (UserSession.hasActiveVip())
                {
                    CategoryItem freeItem = FreeItemHolder.item;
                    if ((null == categoryItem || categoryItem.layoutType == 1)
                            && UserSession.isBronzeMember())
                    {
                        result = 3;
                    }
                }
                else
                {
                    result = 3;
                }
            }
            else
            {
                // Any other charge type is refused with 2.
                reason = "你没有权限看资料。";
                result = 2;
            }
        }

        return new PermissionResult(result, reason);
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation)
    {
        // 在子作用域里把 collectInto 产出的元素逐个交给 collector
        Function2 block = (scope, blockContinuation) -> FlowKt.emitAll(collector,
                ProduceKt.produce((CoroutineScope) scope, EmptyCoroutineContext.INSTANCE, -2,
                        (Function2) (producer, producerContinuation) -> collectInto((ProducerScope) producer,
                                (Continuation) producerContinuation)),
                (Continuation) blockContinuation);
        // The block starts a producer coroutine that runs collectInto on a channel of capacity -2,
        // and emitAll drains that channel into the collector; coroutineScope returns only after
        // both finish, and cancels the producer if collection fails.
        Object result = CoroutineScopeKt.coroutineScope(block, continuation);
        // A suspended call returns the COROUTINE_SUSPENDED marker, which must be passed up
        // unchanged; otherwise collection finished without suspending and Unit is returned.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED())
        {
            return result;
        }

        return Unit.INSTANCE;
    }

    /**
     * Subclasses send their elements through channelScope; the producer's channel closes, and the
     * flow completes, when this returns.
     */
    public abstract Object collectInto(ProducerScope channelScope, Continuation continuation);

    public abstract void drawOn(DrawContext drawContext, Canvas canvas);

    @Override
    public String toString()
    {
        // Only kind 7 gets the SimpleName[capacity=-2] form, matching the capacity that collect
        // passes to produce; every other kind uses Object.toString.
        switch (kind)
        {
            case 7:
            {
                ArrayList list = new ArrayList<>(4);
                list.add("capacity=" + Integer.valueOf(-2));
                return new StringBuilder(getClass().getSimpleName()).append('[')
                        .append(TextUtils.join(", ", list)).append(']').toString();
            }
            default:
                return super.toString();
        }
    }

    public abstract Canvas newCanvas();
}
