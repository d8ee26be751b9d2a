/*
 * Serves several unrelated uses through one class: kind selects the behaviour, and the untyped
 * payload and context fields hold whatever that use needs. As a list item listener it opens an
 * after-sale package's tracking screen or a video category's list. As a Retrofit callback it
 * finishes an image upload, a comment adoption, an old pay password check or a fault code lookup.
 * Built with the int-only constructor, it holds either an empty reference and map or a lookup
 * table that both decodeHex methods use to turn hex text into bytes. Each caller must pair the
 * kind with the values its branch casts to, or a ClassCastException follows.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.faultcode.activity.TruckFaultCodeSearchActivity;
import com.ixvorix.repair.ui.faultcode.activity.TruckFaultCodeViewActivity;
import com.ixvorix.repair.ui.issue.activity.IssueCommentActivity;
import com.ixvorix.repair.ui.issue.activity.IssueDetailActivity;
import com.ixvorix.repair.ui.mall.adapter.AfterSalePackAdapter;
import com.ixvorix.repair.ui.mall.aftersale.AfterSalePackListActivity;
import com.ixvorix.repair.ui.mall.aftersale.AfterSalePackTrackActivity;
import com.ixvorix.repair.ui.reapircase.activity.RepairCaseNewActivity;
import com.ixvorix.repair.ui.vod.adapter.VodCategoryAdapter;
import com.ixvorix.repair.ui.vod.casevideo.CaseVideoListActivity;
import com.ixvorix.repair.ui.vod.fragment.CaseVideoRecommendFragment;
import com.ixvorix.repair.ui.wallet.activity.PayPasswdModifyCheckActivity;
import com.ixvorix.repair.ui.wallet.activity.PayPasswdModifyNewActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CategoryClickListener implements OnItemClickListener, Callback {
    /**
     * Selects the branch in every method: 1 and the default for item clicks, 4, 5, 7, 8 and the
     * default for network callbacks, and 3 and 6 set through the constructors.
     */
    public final int kind;
    /**
     * Input data for the branch, such as an adapter, a request, the old password or the table of
     * digit bytes.
     */
    public final Object payload;
    /**
     * The screen or object the branch acts on, or the reverse lookup table used by decodeHex.
     */
    public final Object context;

    public CategoryClickListener(int kind, Object context, Object payload) {
        this.kind = kind;
        this.context = context;
        this.payload = payload;
    }

    public CategoryClickListener(Object componentHolder, HashSet hashSet, HashSet hashSet2) {
        this.kind = 3;
        this.payload = componentHolder;
        Collections.unmodifiableSet(hashSet);
        // context holds an unmodifiable view of the second set, so writes through it throw
        // UnsupportedOperationException.
        this.context = Collections.unmodifiableSet(hashSet2);
    }

    public CategoryClickListener(int kind) {
        this.kind = kind;

        switch (kind) {
            case 6:
                // Both start empty.
                payload = new AtomicReference<>();
                context = new ArrayMap<>();
                break;
            default:
                payload = new byte[]{48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102};
                context = new byte[128];
                // Every entry starts at -1, so a byte not listed in payload reads back negative
                // and decodeHex rejects it.
                for (int i = 0; i < 128; ++i) {
                    ((byte[]) this.context)[i] = (byte) -1;
                }

                // Maps each payload byte to its position 0 to 15; every payload byte must be below
                // 128 to index the table.
                for (int i = 0; i < ((byte[]) payload).length; ++i) {
                    ((byte[]) this.context)[((byte[]) this.payload)[i]] = (byte) i;
                }

                // upper-case hex digits decode like the lower-case ones
                byte[] table = (byte[]) context;
                table[65] = table[97];
                table[66] = table[98];
                table[67] = table[99];
                table[68] = table[100];
                table[69] = table[101];
                table[70] = table[102];
                break;
        }
    }

    /**
     * Only newline, carriage return, tab and space are skipped by decodeHex; any other character
     * goes through the lookup table.
     */
    public static boolean isWhitespace(char c) {
        return c == '\n' || c == '\r' || c == '\t' || c == ' ';
    }

    @Override
    public void onItemClick(int position) {
        // position indexes the adapter held in payload, and context is the screen that starts the
        // next activity.
        int kind = this.kind;
        Object context = this.context;
        Object payload = this.payload;
        switch (kind) {
            case 1:
                // kind 1: payload is an AfterSalePackAdapter and context an
                // AfterSalePackListActivity; the chosen package goes to the tracking screen under
                // the after_sale_pack key.
                LogisticsPackage logisticsPackage = (LogisticsPackage) ((AfterSalePackAdapter) payload).getItem(position);
                AfterSalePackListActivity afterSalePackListActivity = (AfterSalePackListActivity) context;
                int trackIndex = AfterSalePackTrackActivity.DEFAULT_TRACK_INDEX;
                Bundle bundle = new Bundle();
                bundle.putSerializable("after_sale_pack", logisticsPackage);
                RepairHelper.startActivityWithExtras(afterSalePackListActivity, AfterSalePackTrackActivity.class, bundle, false);
                return;
            default:
                // Any other kind: payload is a VodCategoryAdapter and context a
                // CaseVideoRecommendFragment.
                CategoryItem categoryItem = (CategoryItem) ((VodCategoryAdapter) payload).getItem(position);
                CaseVideoRecommendFragment caseVideoRecommendFragment = (CaseVideoRecommendFragment) context;
                // A filter from buildFilter(0, 0) narrowed to the clicked category, passed as
                // findMoreRequest together with the category itself.
                CourseFilter courseFilter = CaseVideoRecommendFragment.buildFilter(0, 0);
                courseFilter.setCategoryId(categoryItem.id);
                // The list is started from the fragment's host activity rather than from the
                // fragment.
                FragmentActivity fragmentActivity = caseVideoRecommendFragment.activity;
                int listIndex = CaseVideoListActivity.DEFAULT_INDEX;
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("category", categoryItem);
                bundle2.putSerializable("findMoreRequest", courseFilter);
                RepairHelper.startActivityWithExtras(fragmentActivity, CaseVideoListActivity.class, bundle2, false);
                return;
        }
    }

    public void decodeHex(ByteArrayOutputStream stream) throws IOException {
        // Trailing whitespace is trimmed first, so the loop stops at the last real character.
        int end = 64;
        while (end > 0 && isWhitespace("000102030405060708090A0B0C0D0E0F101112131415161718191A1B1C1D1E1F".charAt(end - 1))) {
            --end;
        }
        int pos = 0;
        // Characters are read in pairs, with whitespace allowed before each one; the first gives
        // the high four bits and the second the low four.
        while (pos < end) {
            while (pos < end && isWhitespace("000102030405060708090A0B0C0D0E0F101112131415161718191A1B1C1D1E1F".charAt(pos))) {
                ++pos;
            }
            byte high = ((byte[]) this.context)["000102030405060708090A0B0C0D0E0F101112131415161718191A1B1C1D1E1F".charAt(pos++)];
            while (pos < end && isWhitespace("000102030405060708090A0B0C0D0E0F101112131415161718191A1B1C1D1E1F".charAt(pos))) {
                ++pos;
            }
            byte low = ((byte[]) this.context)["000102030405060708090A0B0C0D0E0F101112131415161718191A1B1C1D1E1F".charAt(pos++)];
            // A negative entry marks an invalid character. OR-ing the two keeps the sign bit if
            // either is negative, so one test covers both; bytes already written stay in stream.
            if ((high | low) < 0) {
                MessageFormatUtil.throwIo("invalid characters encountered in Hex string");
                break;
            }
            // Combines the two lookups into one byte; values 1 and 10 give 1 << 4 | 10 = 26.
            stream.write(high << 4 | low);
        }
    }

    public void decodeHex(byte[] data, int end, ByteArrayOutputStream stream) throws IOException {
        // Same parsing as the string version, over the first end bytes of data; end is an
        // exclusive length, and whitespace at its tail is trimmed first.
        while (end > 0 && isWhitespace((char) data[end - 1])) {
            --end;
        }
        int pos = 0;
        while (pos < end) {
            while (pos < end && isWhitespace((char) data[pos])) {
                ++pos;
            }
            // Each byte value indexes the table directly, so context must be the table built by
            // the hex branch of the int constructor.
            byte high = ((byte[]) this.context)[data[pos++]];
            while (pos < end && isWhitespace((char) data[pos])) {
                ++pos;
            }
            byte low = ((byte[]) this.context)[data[pos++]];
            if ((high | low) < 0) {
                MessageFormatUtil.throwIo("invalid characters encountered in Hex data");
                break;
            }
            stream.write(high << 4 | low);
        }
    }

    @Override // retrofit2.Callback
    public void onFailure(Call call, Throwable throwable) {
        // Runs when the call fails before a response is handled. Every branch logs under the
        // Repair tag, hides the loading dialog and shows a failure message on the screen held in
        // context.
        int kind = this.kind;
        Object context = this.context;
        switch (kind) {
            // Kinds 4 and 8 both report a failed image upload, on the comment screen and on the
            // new repair case screen.
            case 4:
                Log.e("Repair", "Upload image failed.", throwable);
                IssueCommentActivity issueCommentActivity = (IssueCommentActivity) context;
                issueCommentActivity.dismissProgressDialog();
                issueCommentActivity.showToast("上传图片失败");
                return;
            case 5:
                Log.e("Repair", "Adopt comment failed.", throwable);
                IssueDetailActivity issueDetailActivity = (IssueDetailActivity) context;
                issueDetailActivity.dismissProgressDialog();
                issueDetailActivity.showToast("采纳问题答案失败");
                return;
            case 7:
                Log.e("Repair", "Check old pay password failed.", throwable);
                PayPasswdModifyCheckActivity payPasswdModifyCheckActivity = (PayPasswdModifyCheckActivity) context;
                payPasswdModifyCheckActivity.dismissLoadingDialog();
                // This screen shows its message through ToastUtils with a string resource rather
                // than through its own showToast.
                ToastUtils.show(payPasswdModifyCheckActivity.getString(R.string.toast_verify_old_password_failed));
                return;
            case 8:
                Log.e("Repair", "Upload image failed.", throwable);
                RepairCaseNewActivity repairCaseNewActivity = (RepairCaseNewActivity) context;
                repairCaseNewActivity.dismissProgressDialog();
                repairCaseNewActivity.showToast("上传图片失败");
                return;
            // Any other kind is the fault code detail lookup.
            default:
                Log.e("Repair", "Fetch truck fault code detail failed.", throwable);
                TruckFaultCodeSearchActivity truckFaultCodeSearchActivity = (TruckFaultCodeSearchActivity) context;
                truckFaultCodeSearchActivity.dismissLoadingDialog();
                truckFaultCodeSearchActivity.showToastRes(R.string.toast_search_faultcode_detail_failed);
                return;
        }
    }

    @Override // retrofit2.Callback
    public void onResponse(Call call, Response response) {
        // Every branch checks in the same order. A successful HTTP status with an OK body
        // continues the flow, and a successful status with a non-OK body shows the body's error.
        // Otherwise needsLogin decides between handleHttpRedirect and a generic failure message.
        int kind = this.kind;
        Object payload = this.payload;
        Object context = this.context;
        switch (kind) {
            case 4:
                // kind 4: the server supplies upload details for the comment image, and payload is
                // the request that will carry the bucket and object names.
                IssueCommentRequest issueCommentRequest = (IssueCommentRequest) payload;
                IssueCommentActivity issueCommentActivity = (IssueCommentActivity) context;
                if (response.isSuccessful() && ((ApiResponse) response.body()).isOkey()) {
                    PictureCredential uploadInfo = (PictureCredential) ((ApiResponse) response.body()).getData();
                    issueCommentRequest.setBucketName(uploadInfo.getBucketName());
                    // Only the first object name is used, so the reply must carry at least one, or
                    // next throws NoSuchElementException.
                    issueCommentRequest.setObjectName(uploadInfo.getObjectNames().iterator().next());
                    // Only the first selected media file is uploaded.
                    LocalMedia localMedia = (LocalMedia) issueCommentActivity.selectedMedia.get(0);
                    CosXmlServiceConfig builder = new CosXmlServiceConfig.Builder().setRegion(uploadInfo.getRegion()).setDebuggable(true).builder();
                    CosCredentialProvider cosCredentialProvider = new CosCredentialProvider(uploadInfo);
                    CosXmlSimpleService cosXmlSimpleService = new CosXmlSimpleService(issueCommentActivity, builder, cosCredentialProvider);
                    // 10485760 and 5242880 bytes are 10 MiB and 5 MiB, given as the division and
                    // slice sizes of the transfer config.
                    TransferManager transferManager = new TransferManager(cosXmlSimpleService, new TransferConfig.Builder().setDivisionForUpload(10485760L).setSliceSizeForUpload(5242880L).build());
                    String mediaPath = RepairHelper.getMediaPath(localMedia);
                    // files over 512 KB are uploaded from the compressed copy
                    transferManager.upload(uploadInfo.getBucketName(), issueCommentRequest.getObjectName(), new File(mediaPath).length() > 524288L ? localMedia.getCompressPath() : mediaPath, null).setCosXmlResultListener(new IssueImageUploadListener(issueCommentActivity, issueCommentRequest));
                    // The loading dialog stays up here, and IssueImageUploadListener receives the
                    // upload result with the activity and request.
                    return;
                } else if (response.isSuccessful() && !((ApiResponse) response.body()).isOkey()) {
                    issueCommentActivity.dismissProgressDialog();
                    issueCommentActivity.showToast(((ApiResponse) response.body()).getError());
                    return;
                } else if (RepairHelper.isLoginRedirect(response)) {
                    issueCommentActivity.dismissProgressDialog();
                    RepairHelper.handleHttpRedirect(response, issueCommentActivity, false);
                    return;
                } else {
                    issueCommentActivity.dismissProgressDialog();
                    issueCommentActivity.showToast("上传图片失败");
                    return;
                }
            case 5:
                // Unlike kinds 4 and 8, kinds 5 and 7 and the default hide the dialog before
                // checking the reply, since no further request follows in any of their branches.
                IssueDetailActivity issueDetailActivity = (IssueDetailActivity) context;
                issueDetailActivity.dismissProgressDialog();
                // On success the comment in payload is marked adopted and the issue closed, and
                // then the comment list redraws to show both.
                if (response.isSuccessful() && ((BaseResponse) response.body()).isOkey()) {
                    ((IssueComment) payload).setAdopt(true);
                    issueDetailActivity.issueDetail.setClosed(true);
                    issueDetailActivity.commentAdapter.notifyDataSetChanged();
                    return;
                } else if (response.isSuccessful() && !((BaseResponse) response.body()).isOkey()) {
                    issueDetailActivity.showToast(((BaseResponse) response.body()).getError());
                    return;
                } else if (RepairHelper.isLoginRedirect(response)) {
                    RepairHelper.handleHttpRedirect(response, issueDetailActivity, false);
                    return;
                } else {
                    issueDetailActivity.showToast("采纳问题答案失败");
                    return;
                }
            case 7:
                PayPasswdModifyCheckActivity payPasswdModifyCheckActivity = (PayPasswdModifyCheckActivity) context;
                payPasswdModifyCheckActivity.dismissLoadingDialog();
                if (response.isSuccessful() && ((BaseResponse) response.body()).isOkey()) {
                    // kind 7: payload is the old password just verified, handed on to the screen
                    // that sets the new one; 16312 is the request code its result returns with.
                    String oldPassword = (String) payload;
                    Intent intent = new Intent(payPasswdModifyCheckActivity, PayPasswdModifyNewActivity.class);
                    intent.putExtra("oldPassword", oldPassword);
                    payPasswdModifyCheckActivity.startActivityForResult(intent, 16312);
                    return;
                } else if (response.isSuccessful() && !((BaseResponse) response.body()).isOkey()) {
                    ToastUtils.show(((BaseResponse) response.body()).getError());
                    return;
                } else if (RepairHelper.isLoginRedirect(response)) {
                    RepairHelper.handleHttpRedirect(response, payPasswdModifyCheckActivity, false);
                    return;
                } else {
                    ToastUtils.show(payPasswdModifyCheckActivity.getString(R.string.toast_verify_old_password_failed));
                    return;
                }
            case 8:
                // kind 8: payload is the repair case request that receives the bucket and both
                // sets of object names.
                RepairCaseRequest repairCaseRequest = (RepairCaseRequest) payload;
                RepairCaseNewActivity repairCaseNewActivity = (RepairCaseNewActivity) context;
                if (response.isSuccessful() && ((ApiResponse) response.body()).isOkey()) {
                    PictureCredential uploadInfo2 = (PictureCredential) ((ApiResponse) response.body()).getData();
                    repairCaseRequest.setBucketName(uploadInfo2.getBucketName());
                    ArrayList arrayList = new ArrayList(uploadInfo2.getObjectNames());
                    HashSet hashSet = new HashSet(3);
                    HashSet hashSet2 = new HashSet(3);
                    // the first names belong to the fault images, the rest to the analysis images
                    int size = repairCaseNewActivity.faultImageAdapter.data.size();
                    // The split assumes names come back in the order the images were sent. With 2
                    // fault images and 5 names, names 0 and 1 are description images and names 2
                    // to 4 analysis images. Fewer names than fault images makes get throw
                    // IndexOutOfBoundsException, and duplicate names collapse because both are
                    // sets.
                    for (int i = 0; i < size; i++) {
                        hashSet.add((String) arrayList.get(i));
                    }
                    for (int j = size; j < arrayList.size(); j++) {
                        hashSet2.add((String) arrayList.get(j));
                    }
                    repairCaseRequest.setDescObjectNames(hashSet);
                    repairCaseRequest.setAnalyzeObjectNames(hashSet2);
                    // The dialog stays up on success because uploadImages continues the work,
                    // starting at index 0.
                    repairCaseNewActivity.uploadImages(0, repairCaseRequest, uploadInfo2);
                    return;
                } else if (response.isSuccessful() && !((ApiResponse) response.body()).isOkey()) {
                    repairCaseNewActivity.dismissProgressDialog();
                    repairCaseNewActivity.showToast(((ApiResponse) response.body()).getError());
                    return;
                } else if (RepairHelper.isLoginRedirect(response)) {
                    repairCaseNewActivity.dismissProgressDialog();
                    RepairHelper.handleHttpRedirect(response, repairCaseNewActivity, false);
                    return;
                } else {
                    repairCaseNewActivity.dismissProgressDialog();
                    repairCaseNewActivity.showToast("上传图片失败");
                    return;
                }
            default:
                TruckFaultCodeSearchActivity truckFaultCodeSearchActivity = (TruckFaultCodeSearchActivity) context;
                truckFaultCodeSearchActivity.dismissLoadingDialog();
                if (response.isSuccessful() && ((ApiResponse) response.body()).isOkey()) {
                    TruckFaultCodeDetail truckFaultCodeDetail = (TruckFaultCodeDetail) ((ApiResponse) response.body()).getData();
                    // A successful reply without data counts as a failed lookup.
                    if (truckFaultCodeDetail == null) {
                        truckFaultCodeSearchActivity.showToastRes(R.string.toast_search_faultcode_detail_failed);
                        return;
                    } else {
                        // payload is the fault code that was searched for; it is passed with the
                        // detail so the view screen has both.
                        TruckFaultCode faultCode = (TruckFaultCode) payload;
                        Intent intent = new Intent(truckFaultCodeSearchActivity, TruckFaultCodeViewActivity.class);
                        intent.putExtra("faultCode", faultCode);
                        intent.putExtra("codeDetail", truckFaultCodeDetail);
                        truckFaultCodeSearchActivity.startActivity(intent);
                        return;
                    }
                } else if (response.isSuccessful() && !((ApiResponse) response.body()).isOkey()) {
                    truckFaultCodeSearchActivity.showToast(((ApiResponse) response.body()).getError());
                    return;
                } else if (RepairHelper.isLoginRedirect(response)) {
                    RepairHelper.handleHttpRedirect(response, truckFaultCodeSearchActivity, false);
                    return;
                } else {
                    truckFaultCodeSearchActivity.showToastRes(R.string.toast_search_faultcode_detail_failed);
                    return;
                }
        }
    }
}
