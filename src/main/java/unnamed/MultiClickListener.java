/*
 * One click handler serves many screens: switching_field picks a branch and target is cast to the
 * object that branch expects, so the pair given to the constructor must match or onClick throws
 * ClassCastException. Branches open search, login or web screens, validate and submit a nickname,
 * load area data for an address picker, dismiss popups, or report a promotion click. Network
 * branches enqueue asynchronous calls and hand the replies to callback objects keyed by their own
 * numbers. Any value without its own case, including 9, falls to the default promotion branch.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.style.IOSStyle;
import com.kongzue.dialogx.util.TextInfo;
import com.skydoves.balloon.Balloon;
import com.ixvorix.repair.R;
import com.tencent.ocr.sdk.clip.OcrDialogHelper;
import com.tencent.ocr.sdk.fragment.OcrHorDetectFragment;
import com.tencent.ocr.sdk.view.OcrAgreementShowActivity;
import com.tencent.ocr.sdk.view.ShowAllAgreementActivity;
import com.ixvorix.repair.ui.account.activity.AccountLoginActivity;
import com.ixvorix.repair.ui.mall.activity.AddressNewActivity;
import com.ixvorix.repair.ui.mall.fragment.MallMainFragment;
import com.ixvorix.repair.ui.mall.goods.GoodsSearchActivity;
import com.ixvorix.repair.ui.my.activity.MyNicknameModifyActivity;
import com.ixvorix.repair.ui.my.fragment.MyHomeTabFragment;
import com.ixvorix.repair.ui.vod.casevideo.CaseVideoSearchActivity;
import com.ixvorix.repair.ui.vod.fragment.CaseVideoRecommendFragment;
import com.ixvorix.repair.ui.vod.fragment.VideoMainFragment;

public final class MultiClickListener implements View.OnClickListener {
  /**
   * Selects the branch in onClick and is fixed at construction.
   */
  public final int switching_field;
  public final Object target;

  public MultiClickListener(int switching_field, Object target) {
    this.switching_field = switching_field;
    this.target = target;
  }

  @Override public final void onClick(View view) {
    switch (switching_field) {
      case 0:
        {
          AddressNewActivity activity = (AddressNewActivity) target;
          String areaJson = activity.savedAddressText;
          // A previously loaded area JSON string is reused directly. Only when it is null is a
          // loading indicator shown and the area file fetched, with the current time in
          // milliseconds as the call argument, and MultiCallback branch 1 handles the reply.
          if (areaJson != null) {
            activity.showAddressPicker(areaJson);
          } else {
            activity.showLoading();
            ApiClient.getFileService().fetchAreaDataFile(System.currentTimeMillis())
                .enqueue(new MultiCallback(1, activity));
          }
          return;
        }
      case 1:
        ((Balloon) target).dismiss();
        return;
      case 2:
        {
          Fragment fragment = (CaseVideoRecommendFragment) target;
          Bundle bundle = new Bundle();
          Activity activity = fragment.getActivity();
          Boolean flag = Boolean.FALSE;
          int enterAnim = com.ralsavia.widget.R.anim.wl_push_in_right;
          int exitAnim = com.ralsavia.widget.R.anim.wl_push_out_left;
          RepairHelper.startActivityWithExtras(activity, CaseVideoSearchActivity.class, bundle, flag);
          try {
            // The transition is applied after the new activity has started, and any failure is
            // only logged, so the navigation itself still stands.
            activity.overridePendingTransition(enterAnim, exitAnim);
          } catch (Throwable e) {
            Log.e("Androidx Widget", "Action failed.", e);
          }
          return;
        }
      case 3:
        {
          GoodsSearchActivity activity = (GoodsSearchActivity) target;
          // loadType is set before searchGoods so that the search reads it as a first load.
          activity.loadType = LoadMode.FirstToLoad;
          activity.searchGoods();
          return;
        }
      case 4:
        {
          MallMainFragment fragment = (MallMainFragment) target;
          FragmentActivity activity = fragment.activity;
          ListTemplate listTemplate = fragment.preloadData.getListTemplate();
          Bundle bundle = new Bundle();
          // The search screen receives the list template from preloadData under the key
          // "ListTemplate"; preloadData must be non-null here.
          bundle.putSerializable("ListTemplate", listTemplate);
          RepairHelper.startActivityWithExtras(activity, GoodsSearchActivity.class, bundle, Boolean.FALSE);
          return;
        }
      case 5:
        {
          Fragment fragment = (MyHomeTabFragment) target;
          // When WXApiManager reports the app installed, a confirmation dialog is shown whose OK
          // action runs ContactConfirmListener branch 1. Otherwise a web page is opened with a
          // timestamp appended to its query.
          if (WXApiManager.getWxApi().isWXAppInstalled()) {
            String appName = fragment.getString(R.string.app_name);
            MessageDialog.build().setStyle(IOSStyle.style()).setTitle("\u8054\u7cfb\u6211\u4eec")
                .setMessage("\u8054\u7cfb\u6211\u4eec\u5c06\u4f1a\u6253\u5f00" + appName
                    + "\u5fae\u4fe1\u5c0f\u7a0b\u5e8f\uff0c\u60a8\u786e\u5b9a\u8981\u6253\u5f00\u5417?")
                .setOkButton("\u786e\u5b9a")
                .setOkTextInfo(new TextInfo().setFontSize(14)
                    .setFontColor(ContextCompat.getColor(fragment.getContext(), 2131100573)))
                .setCancelButton("\u53d6\u6d88").setOkButton(new ContactConfirmListener(1, fragment)).show();
          } else {
            BannerLink page = new BannerLink();
            page.title = "\u8054\u7cfb\u6211\u4eec";
            page.url = MessageFormatUtil.appendTimestamp(new StringBuilder("https://app.example/appapi/contact.html?ts="));
            Navigator.openWebPage(fragment.getContext(), page);
          }
          return;
        }
      case 6:
        {
          MyNicknameModifyActivity activity = (MyNicknameModifyActivity) target;
          RepairHelper.hideKeyboard(activity, activity.nicknameEditText);
          String nickname = RepairHelper.trimOrNull(activity.nicknameEditText.getText().toString());
          // The keyboard is hidden first, then the trimmed nickname is checked. An empty or null
          // name gets one message and more than 10 characters gets another, so "  abcdefghijk "
          // trims to 11 characters and is refused. Only a valid name sends the request, whose
          // reply MultiCallback branch 16 handles.
          if (TextUtils.isEmpty(nickname)) {
            activity.showToast(activity.getString(2131886412));
          } else if (!TextUtils.isEmpty(nickname) && nickname.length() > 10) {
            activity.showToast(activity.getString(2131886411));
          } else {
            ModifyNicknameRequest request = new ModifyNicknameRequest();
            request.setNickname(nickname);
            activity.showLoading(2131886473);
            ApiClient.getService().modifyNickname(request).enqueue(new MultiCallback(16, activity));
          }
          return;
        }
      case 7:
        ((OcrAgreementShowActivity) target).cancelAgreement();
        return;
      case 8:
        ((OcrHorDetectFragment) target).closeCamera();
        // The camera is closed before the OCR flow is cancelled on the fragment's activity.
        OcrDialogHelper.cancelOcr(((OcrHorDetectFragment) target).getActivity());
        return;
      case 10:
        ((ShowAllAgreementActivity) target).finish();
        return;
      case 11:
        {
          FragmentActivity activity = ((VideoMainFragment) target).getActivity();
          // Logged-out users go to the login screen. For logged-in users the account detail is
          // fetched and handled by AccountDetailCallback branch 27.
          if (!UserSession.isLoggedIn()) {
            AccountLoginActivity.start(activity, false);
          } else {
            ApiClient.getService().fetchMyAccountDetail().enqueue(new AccountDetailCallback(27, activity));
          }
          return;
        }
      default:
        {
          PromotionWindow.PromotionListener listener = (PromotionWindow.PromotionListener) target;
          try {
            // Reads the shared static mount from PromotionWindow. If it is null or any step
            // throws, the error is logged and the window stays open, because dismissal and
            // onDismiss run only after the click report is enqueued.
            VideoMount mount = PromotionWindow.currentMount;
            VideoMountClickRequest request = new VideoMountClickRequest();
            request.setId(mount.getId());
            ApiClient.getService().clickVideoMount(request).enqueue(new PushUtils2(7));
            PromotionWindow.dismiss();
            listener.onDismiss();
          } catch (Throwable e) {
            Log.e("Repair", "Click video mount card failed.", e);
          }
          return;
        }
    }
  }
}
