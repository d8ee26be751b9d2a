/*
 * Routes several unrelated callbacks through one class, picking the behaviour from the int type
 * and the object kept in target. Retrofit results for comment, reply, refund, return, exchange,
 * poster and wallet screens switch on type to close the loading state and then finish the screen,
 * show the server error, follow a login redirect or show a failure message. When target is a
 * LinkedList, it is the flattened list of visible tree nodes that the expand methods insert
 * children into. Other roles cast target to a push service, a Glide array pool, a coroutine task
 * or an activity, so each instance must be built with the target its role expects.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.ralsavia.widget.activity.BaseActivity;
import com.ixvorix.repair.base.GenericListActivity;
import com.ixvorix.repair.ui.mall.aftersale.RequestBulkRefundActivity;
import com.ixvorix.repair.ui.mall.aftersale.RequestBulkReturnActivity;
import com.ixvorix.repair.ui.mall.aftersale.RequestExchangeActivity;
import com.ixvorix.repair.ui.my.activity.SpreadShareActivity;
import com.ixvorix.repair.ui.reapircase.activity.RepairCaseCommentActivity;
import com.ixvorix.repair.ui.reapircase.activity.RepairCaseDetailActivity;
import com.ixvorix.repair.ui.reapircase.activity.RepairCaseReplyActivity;
import com.ixvorix.repair.ui.user.activity.UserFollowerListActivity;
import com.ixvorix.repair.ui.vod.activity.VodVideoReplyActivity;
import com.ixvorix.repair.ui.wallet.activity.WalletAuthenticationActivity;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.xiaomi.push.service.XMPushService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.LinkedList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each interface method casts target to the one class it needs, so calling a method for a role
 * this instance was not built for fails with a ClassCastException.
 */
public final class IndexedCallback implements SuspendTask, Callback, OnItemClickListener, Encoder, FollowCallback, PushMessageListener, PushReconnectListener {
    // Selects which of the callback behaviours this instance performs.
    public final int type;
    /**
     * Holds whatever the chosen role works on: an activity, the push service, an array pool, the
     * LinkedList of visible tree nodes, the copied key arrays, or the String that toString wraps
     * for type 9.
     */
    public Object target;

    /**
     * Stores both values as given; nothing checks that target suits type.
     */
    public IndexedCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Sets type 13 and checks the keys in three passes: no entry may be null, the count must equal
     * params.keyCount, and every entry's length must equal params.keySize. With keyCount 3 and
     * keySize 32, three 32-byte arrays pass, while two arrays fail with "wrong publicKey size". A
     * null entry is reported before a wrong count because the null pass runs first.
     */
    public IndexedCallback(KeyParameters params, byte[][] publicKeys) {
        this.type = 13;
        int k = 0;
        for (int i = 0; i < publicKeys.length; i++) {
            if (publicKeys[i] == null) {
                MessageFormatUtil.throwNullPointer("publicKey byte array == null");
                // If the helper ever returned, throw null would still stop construction, with a
                // NullPointerException.
                throw null;
            }
        }

        if (publicKeys.length != params.keyCount) {
            PushProviderUtils.throwIllegalArgument("wrong publicKey size");
            throw null;
        }

        // Runs only after the count matches, so k stays below both publicKeys.length and
        // params.keyCount.
        while (k < publicKeys.length) {
            if (publicKeys[k].length != params.keySize) {
                PushProviderUtils.throwIllegalArgument("wrong publicKey format");
                throw null;
            }
            k++;
        }
        // Keeps the result of ByteArrays.deepCopy rather than the caller's array.
        this.target = ByteArrays.deepCopy(publicKeys);
    }

    /**
     * Type 15 leaves target null; every other type gets an empty LinkedList, which the tree expand
     * methods need as their visible-node list.
     */
    public IndexedCallback(int type) {
        this.type = type;
        switch (type) {
            case 15:
                break;
            default:
                this.target = new LinkedList();
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // Opens the picture preview at the clicked position, using the detail activity's
        // description picture adapter.
        RepairCaseDetailActivity activity = (RepairCaseDetailActivity) this.target;
        ImageViewer.openPreview2(position, activity, activity.descPictureAdapter.e);
    }

    @Override
    public Object run(CoroutineScopeRef coroutineScopeRef, ContinuationContext continuationContext) {
        // Passes both arguments straight to the wrapped SuspendTask and returns its result
        // unchanged.
        return ((SuspendTask) this.target).run(coroutineScopeRef, continuationContext);
    }

    @Override
    public boolean encode(Object data, File file, Options options) {
        InputStream inputStream = (InputStream) data;
        ArrayPool byteArrayPool = (ArrayPool) this.target;
        // The loop reads into the whole array, whatever its length, and writes only the count each
        // read returns.
        byte[] buffer = byteArrayPool.get(65536, byte[].class);
        OutputStream outputStream = null;
        boolean success = false;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            // Closing inside the try makes a failed flush or close count as failure; success is
            // set only after it.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // Also runs after a successful close; a second close of a FileOutputStream has no
            // effect, and any error from it is ignored.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            // Hands the buffer back to the pool on success and failure alike, so it must not be
            // touched after this line.
            byteArrayPool.put(buffer);
        }
        return success;
    }

    @Override
    public void onPushMessage(PushPacket packet) {
        XMPushService target = (XMPushService) this.target;
        if (packet != null) {
            if (packet.header.code == 0 && "PING".equals(packet.header.command)) {
                if (!NetworkState.isConnected(target)) {
                    return;
                }
                long currentTimeMillis = System.currentTimeMillis();
                boolean connected = NetworkTypes.isActiveNetwork(target);
                TaskQueue.get(target).schedule(new PingTask(target, currentTimeMillis, connected, 1), 0);
                return;
            }
        }
        if (!NetworkState.isConnected(target)) {
            return;
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        boolean connected2 = NetworkTypes.isActiveNetwork(target);
        TaskQueue.get(target).schedule(new PingTask(target, currentTimeMillis2, connected2, 0), 0);
    }

    @Override
    public void onFollowChanged() {
        GenericListActivity activity = (UserFollowerListActivity) this.target;
        int i = UserFollowerListActivity.DEFAULT_INDEX;
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onReconnect(PushConnection connection) {
        XMPushService target = (XMPushService) this.target;
        if (!NetworkState.isConnected(target)) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        boolean connected = NetworkTypes.isActiveNetwork(target);
        TaskQueue.get(target).schedule(new PingTask(target, currentTimeMillis, connected, 0), 0);
    }

    // Expands a collapsed node by inserting its children after it.
    public int expandNode(TreeNode node) {
        LinkedList linkedList = (LinkedList) this.target;
        int indexOf = linkedList.indexOf(node);
        if (indexOf != -1) {
            AbstractCollection children = node.children;
            if (!node.expanded) {
                node.expanded = true;
                linkedList.addAll(indexOf + 1, children);
                for (TreeNode child : (AbstractCollection<TreeNode>) children) {
                    if (child.expanded) {
                        // Restores only children marked expanded; collapsed children stay as
                        // single rows.
                        expandNodeIfSelected(child);
                    }
                }
            }
        }
        return indexOf;
    }

    /**
     * Expands every node whose depth is at most the limit and recurses into all children
     * regardless of depth. A parent is expanded before its children are visited, so they are
     * already listed when their own turn comes. Nodes deeper than the limit are visited but not
     * expanded.
     */
    public void expandToDepth(TreeNode node, int depth) {
        if (node.depth <= depth) {
            expandNode(node);
        }
        Iterator<TreeNode> it = node.children.iterator();
        while (it.hasNext()) {
            expandToDepth(it.next(), depth);
        }
    }

    // Re-inserts the children of an already expanded node after it.
    public void expandNodeIfSelected(TreeNode node) {
        LinkedList linkedList = (LinkedList) this.target;
        int indexOf = linkedList.indexOf(node);
        if (indexOf != -1) {
            AbstractCollection children = node.children;
            if (node.expanded) {
                linkedList.addAll(indexOf + 1, children);
                for (TreeNode child : (AbstractCollection<TreeNode>) children) {
                    if (child.expanded) {
                        expandNodeIfSelected(child);
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        final int type = this.type;
        Object target = this.target;
        switch (type) {
            case 1:
                Log.e("Repair", "Comment repair case failed.", t);
                BaseActivity activity = (RepairCaseCommentActivity) target;
                activity.dismissLoading();
                activity.showToast("提交维修案例评论失败");
                return;
            case 3:
                Log.e("Repair", "Reply repair case comment failed.", t);
                activity = (RepairCaseReplyActivity) target;
                activity.dismissLoading();
                activity.showToast("提交回复失败");
                return;
            case 4:
                Log.e("Repair", "Request refund failed.", t);
                RequestBulkRefundActivity refundActivity = (RequestBulkRefundActivity) target;
                refundActivity.dismissLoading();
                ToastUtils.show("申请退款失败");
                return;
            case 5:
                Log.e("Repair", "Request return failed.", t);
                RequestBulkReturnActivity returnActivity = (RequestBulkReturnActivity) target;
                returnActivity.dismissLoading();
                ToastUtils.show("申请退货失败");
                return;
            case 6:
                Log.e("Repair", "Request exchange failed.", t);
                RequestExchangeActivity exchangeActivity = (RequestExchangeActivity) target;
                exchangeActivity.dismissLoading();
                ToastUtils.show("申请换货失败");
                return;
            case 7:
                Log.e("Repair", "Fetch user poster failed.", t);
                activity = (SpreadShareActivity) target;
                activity.dismissLoading();
                activity.showToast("获取海报信息失败");
                return;
            case 12:
                Log.e("Repair", "Reply comment failed.", t);
                activity = (VodVideoReplyActivity) target;
                activity.dismissLoading();
                activity.showToast("提交回复失败");
                return;
            default:
                Log.e("Repair", "Authenticate failed.", t);
                activity = (WalletAuthenticationActivity) target;
                activity.dismissLoading();
                // The message comes from a string resource, the same one the wallet branch of
                // onResponse uses on failure.
                activity.showToast(activity.getString(2131886867));
                return;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        final int type = this.type;
        Object target = this.target;
        switch (type) {
            case 1:
                RepairCaseCommentActivity activity = (RepairCaseCommentActivity) target;
                activity.dismissLoading();
                if (response.isSuccessful() && ((BaseResponse) response.body()).isOkey()) {
                    activity.showToast("提交维修案例评论成功");
                    // Passes result code 9320 back to the caller before finishing.
                    activity.setResult(9320);
                    activity.finish();
                    return;
                } else if (response.isSuccessful() && !((BaseResponse) response.body()).isOkey()) {
                    activity.showToast(((BaseResponse) response.body()).getError());
                    return;
                } else if (RepairHelper.isLoginRedirect(response)) {
                    RepairHelper.handleHttpRedirect(response, activity, false);
                    return;
                } else {
                    activity.showToast("提交维修案例评论失败");
                    return;
                }
            case 3:
                RepairCaseReplyActivity reviewActivity = (RepairCaseReplyActivity) target;
                reviewActivity.dismissLoading();
                if (response.isSuccessful() && ((BaseResponse) response.body()).isOkey()) {
                    reviewActivity.showToast("提交回复成功");
                    // Returns result code 9752 with an empty Intent.
                    reviewActivity.setResult(9752, new Intent());
                    reviewActivity.finish();
                    return;
                } else if (response.isSuccessful() && !((BaseResponse) response.body()).isOkey()) {
                    reviewActivity.showToast(((BaseResponse) response.body()).getError());
                    return;
                } else if (RepairHelper.isLoginRedirect(response)) {
                    RepairHelper.handleHttpRedirect(response, reviewActivity, false);
                    return;
                } else {
                    reviewActivity.showToast("提交回复失败");
                    return;
                }
            case 4:
                RequestBulkRefundActivity refundActivity = (RequestBulkRefundActivity) target;
                refundActivity.dismissLoading();
                if (response.isSuccessful() && ((ApiResponse) response.body()).isOkey()) {
                    ToastUtils.show("申请退款成功");
                    // Posts an OrderRefundEvent carrying the order number on the default EventBus
                    // before finishing, so subscribers learn of the change. The return and
                    // exchange cases post the same event type.
                    EventBus.getDefault().post(new OrderRefundEvent(refundActivity.orderData.getOrderNo()));
                    // -1 is Activity.RESULT_OK, and the screen's own launching Intent is sent
                    // back.
                    refundActivity.setResult(-1, refundActivity.getIntent());
                    refundActivity.finish();
                    return;
                } else if (response.isSuccessful() && !((ApiResponse) response.body()).isOkey()) {
                    ToastUtils.show(((ApiResponse) response.body()).getError());
                    return;
                } else if (RepairHelper.isLoginRedirect(response)) {
                    RepairHelper.handleHttpRedirect(response, refundActivity, false);
                    return;
                } else {
                    ToastUtils.show("申请退款失败");
                    return;
                }
            case 5:
                RequestBulkReturnActivity returnActivity = (RequestBulkReturnActivity) target;
                returnActivity.dismissLoading();
                if (response.isSuccessful() && ((ApiResponse) response.body()).isOkey()) {
                    ToastUtils.show("申请退货成功");
                    EventBus.getDefault().post(new OrderRefundEvent(returnActivity.orderDetail.getOrderNo()));
                    returnActivity.setResult(-1, returnActivity.getIntent());
                    returnActivity.finish();
                    return;
                } else if (response.isSuccessful() && !((ApiResponse) response.body()).isOkey()) {
                    ToastUtils.show(((ApiResponse) response.body()).getError());
                    return;
                } else if (RepairHelper.isLoginRedirect(response)) {
                    RepairHelper.handleHttpRedirect(response, returnActivity, false);
                    return;
                } else {
                    ToastUtils.show("申请退货失败");
                    return;
                }
            case 6:
                RequestExchangeActivity exchangeActivity = (RequestExchangeActivity) target;
                exchangeActivity.dismissLoading();
                if (response.isSuccessful() && ((ApiResponse) response.body()).isOkey()) {
                    ToastUtils.show("申请换货成功");
                    EventBus.getDefault().post(new OrderRefundEvent(exchangeActivity.orderDetail.getOrderNo()));
                    exchangeActivity.setResult(-1, exchangeActivity.getIntent());
                    exchangeActivity.finish();
                    return;
                } else if (response.isSuccessful() && !((ApiResponse) response.body()).isOkey()) {
                    ToastUtils.show(((ApiResponse) response.body()).getError());
                    return;
                } else if (RepairHelper.isLoginRedirect(response)) {
                    RepairHelper.handleHttpRedirect(response, exchangeActivity, false);
                    return;
                } else {
                    ToastUtils.show("申请换货失败");
                    return;
                }
            case 7:
                SpreadShareActivity spreadShareActivity = (SpreadShareActivity) target;
                spreadShareActivity.dismissLoading();
                // Success here also needs a non-blank poster URL. An okey body with a blank URL
                // fails this test and the next one, and then, unless it is a login redirect, ends
                // in the generic failure toast.
                if (response.isSuccessful() && ((ApiResponse) response.body()).isOkey() && !RepairHelper.isBlank(((SharePoster) ((ApiResponse) response.body()).getData()).getPosterUrl())) {
                    SharePoster sharePoster = (SharePoster) ((ApiResponse) response.body()).getData();
                    String posterUrl = sharePoster.getPosterUrl();
                    String fileName;
                    // The cached file is named after the last path segment of the URL, without its query.
                    if (posterUrl == null) {
                        fileName = null;
                    } else {
                        int indexOf = posterUrl.indexOf("?");
                        if (indexOf >= 0) {
                            posterUrl = posterUrl.substring(0, indexOf);
                        }
                        fileName = posterUrl.substring(posterUrl.lastIndexOf("/") + 1);
                    }
                    // The poster is cached under the activity's external cache directory. An
                    // existing file is shown at once in a PosterDialog; otherwise it is downloaded
                    // first.
                    File file = new File(spreadShareActivity.getExternalCacheDir(), fileName);
                    String filePath = file.getAbsolutePath();
                    if (new File(filePath).exists()) {
                        Dialog dialog = new PosterDialog(spreadShareActivity, filePath);
                        dialog.create();
                        dialog.show();
                        return;
                    } else {
                        // Shows the progress dialog, then starts the download on a new thread with
                        // a type 13 callback bound to a Handler created here.
                        spreadShareActivity.progressDialog2.show();
                        Handler handler = new Handler();
                        RetrofitCallbackHandler saveImageCallback = new RetrofitCallbackHandler(handler, spreadShareActivity, 13, false);
                        // Reads the URL again because the local posterUrl was cut at the query,
                        // while the download needs the full address.
                        String posterUrl2 = sharePoster.getPosterUrl();
                        new Thread(new DownloadTask(saveImageCallback, filePath, posterUrl2, 1)).start();
                        return;
                    }
                } else if (response.isSuccessful() && !((ApiResponse) response.body()).isOkey()) {
                    spreadShareActivity.showToast(((ApiResponse) response.body()).getError());
                    return;
                } else if (RepairHelper.isLoginRedirect(response)) {
                    RepairHelper.handleHttpRedirect(response, spreadShareActivity, false);
                    return;
                } else {
                    spreadShareActivity.showToast("获取海报信息失败");
                    return;
                }
            case 12:
                VodVideoReplyActivity replyActivity = (VodVideoReplyActivity) target;
                replyActivity.dismissLoading();
                if (response.isSuccessful() && ((BaseResponse) response.body()).isOkey()) {
                    replyActivity.showToast("提交回复成功");
                    replyActivity.setResult(-1, new Intent());
                    replyActivity.finish();
                    return;
                } else if (response.isSuccessful() && !((BaseResponse) response.body()).isOkey()) {
                    replyActivity.showToast(((BaseResponse) response.body()).getError());
                    return;
                } else if (RepairHelper.isLoginRedirect(response)) {
                    RepairHelper.handleHttpRedirect(response, replyActivity, false);
                    return;
                } else {
                    replyActivity.showToast("提交回复失败");
                    return;
                }
            default:
                // Wallet authentication: on success it copies the returned real name and ID card
                // number into walletInfo, returns that object under the "WALLET" extra with result
                // code 11001, and finishes.
                WalletAuthenticationActivity walletActivity = (WalletAuthenticationActivity) target;
                walletActivity.dismissLoading();
                if (response.isSuccessful() && ((ApiResponse) response.body()).isOkey()) {
                    walletActivity.showToast("申请实名认证成功，实名认证不会立即生效，平台将在1-3个工作日审核");
                    AuthenticationResult authenticationResult = (AuthenticationResult) ((ApiResponse) response.body()).getData();
                    walletActivity.walletInfo.setRealname(authenticationResult.getRealname());
                    walletActivity.walletInfo.setIdcard(authenticationResult.getIdcard());
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("WALLET", walletActivity.walletInfo);
                    walletActivity.setResult(11001, resultIntent);
                    walletActivity.finish();
                    return;
                } else if (response.isSuccessful() && !((ApiResponse) response.body()).isOkey()) {
                    walletActivity.showToast(((ApiResponse) response.body()).getError());
                    return;
                } else if (RepairHelper.isLoginRedirect(response)) {
                    RepairHelper.handleHttpRedirect(response, walletActivity, false);
                    return;
                } else {
                    walletActivity.showToast(walletActivity.getString(2131886867));
                    return;
                }
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 9:
                return "<" + ((String) this.target) + ">";
            default:
                return super.toString();

        }
    }
}
