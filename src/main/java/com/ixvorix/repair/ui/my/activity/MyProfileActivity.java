/*
 * Shows the user's profile (avatar, nickname, intro, rank, region and invitation code) and routes
 * each row to its editor. Nickname, intro and invitation code open their own activities. The
 * region is picked in ProvinceActivity and saved here. The avatar is chosen from a bottom popup,
 * and the picked image is hashed to request an upload credential. Fields are refilled from
 * UserSession in every onResume, so they follow whatever the session holds when the user returns.
 */
package com.ixvorix.repair.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.citylibrary.activity.ProvinceActivity;
import com.ixvorix.citylibrary.model.CityBean;
import com.ixvorix.repair.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import unnamed.AvatarPopupClickListener;
import unnamed.CityModifyCallback;
import unnamed.DateUtils;
import unnamed.FileException;
import unnamed.ApiClient;
import unnamed.MessageFormatUtil;
import unnamed.ModifyCityRequest;
import unnamed.PopupDismissListener;
import unnamed.RegionData;
import unnamed.RepairHelper;
import unnamed.RetrofitCallbackHandler;
import unnamed.UploadCredentialRequest;
import unnamed.UserSession;
import unnamed.UserStats;

/**
 * 我的资料
 */
public class MyProfileActivity extends ToolbarActivity
{
    public CircleImageView avatarImage;
    
    public RelativeLayout nicknameRow;
    
    public TextView nicknameText;
    
    public RelativeLayout introRow;
    
    public TextView introText;
    
    public RelativeLayout cityRow;
    
    public TextView rankText;
    
    public TextView regionText;
    
    public TextView invitationCodeText;
    
    public PopupWindow avatarPopup;
    
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_profile_activity);
        
        TextView editText = (TextView) findViewById(R.id.header_edit);
        avatarImage = (CircleImageView) findViewById(R.id.img_user_head);
        nicknameRow = (RelativeLayout) findViewById(R.id.row_user_nickname);
        nicknameText = (TextView) findViewById(R.id.text_user_nickname);
        introRow = (RelativeLayout) findViewById(R.id.row_user_intro);
        introText = (TextView) findViewById(R.id.text_user_intro);
        cityRow = (RelativeLayout) findViewById(R.id.row_user_city);
        rankText = (TextView) findViewById(R.id.text_user_rank);
        regionText = (TextView) findViewById(R.id.text_user_city);
        invitationCodeText = (TextView) findViewById(R.id.text_user_invite_code);
        
        setToolbarTitleRes(R.string.header_title);
        
        // 读取省市信息
        RegionData.getInstance().loadProData(this);
    }
    
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择了省市
        if (requestCode == 1001)
        {
            // Request code 1001 matches onClickProvince. A cancelled pick or missing data does
            // nothing. Otherwise both extras are read and two values are built: province id 11 and
            // city id 1101 give cityId "11-1101", and names A and B give cityValue "A B".
            if (resultCode == Activity.RESULT_OK && data != null)
            {
                CityBean province = data.getParcelableExtra("province");
                CityBean city = data.getParcelableExtra("city");
                
                String cityValue = MessageFormatUtil.concatThreeStrings(province.getName(), " ", city.getName());
                String cityId = String.valueOf(province.getId()) + "-" + city.getId();
                // 更新省市
                ModifyCityRequest modifyCityRequest = new ModifyCityRequest();
                // The server request carries only the two ids; cityId and cityValue are handed to
                // CityModifyCallback along with 4.
                modifyCityRequest.setProvince(province.getId());
                modifyCityRequest.setCity(city.getId());
                
                showLoading(R.string.saving);
                ApiClient.getService().modifyCity(modifyCityRequest)
                    .enqueue(new CityModifyCallback(MyProfileActivity.this, cityId, cityValue, 4));
            }
        }
        // 选择了头像图片
        else if (requestCode == 188)
        {
            // Request code 188 carries the picture selector result. An empty selection returns
            // before any loading indicator is shown, and only the first item is used.
            ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            if (selectList.isEmpty())
            {
                return;
            }
            
            LocalMedia picture = selectList.get(0);
            String pictureFilePath = RepairHelper.getMediaPath(picture);
            try
            {
                // The loading indicator is shown before hashing, so the FileException branch must
                // hide it again before showing the failure toast.
                showLoading(R.string.compressing_pictrue);
                
                // 计算md5
                String md5 = DateUtils.fileMd5(pictureFilePath);
                
                UploadCredentialRequest uploadCredentialRequest = new UploadCredentialRequest();
                uploadCredentialRequest.setContentMd5(md5);
                
                // The extension is everything after the last dot, so /photos/head.jpg gives jpg. A
                // path without a dot yields the whole path, since lastIndexOf returns -1.
                String sourceFileExtension = pictureFilePath.substring(pictureFilePath.lastIndexOf(".") + 1);
                uploadCredentialRequest.setFileExtension(sourceFileExtension);
                
                // The selected LocalMedia is passed to the RetrofitCallbackHandler along with 9
                // and this activity.
                ApiClient.getService().fetchHeaderImgUploadTempCredential(uploadCredentialRequest)
                    .enqueue(new RetrofitCallbackHandler(9, this, picture));
            }
            catch (FileException e)
            {
                hideLoading();
                
                showToast(getString(R.string.file_compress_failed_prompt));
            }
        }
    }
    
    @Override
    public final void onResume()
    {
        // 显示数据
        UserStats userDetail = UserSession.getUser();
        
        // Refilling here rather than in onCreate makes the fields reflect UserSession each time
        // the screen returns, such as after the nickname or intro editor closes.
        nicknameText.setText(userDetail.getNickname());
        introText.setText(userDetail.getIntroduction());
        rankText.setText(userDetail.getRankText());
        invitationCodeText.setText(userDetail.getInvitationCode());
        
        // The region text is looked up from RegionData, whose province data is loaded in onCreate,
        // which runs before the first onResume.
        String region = RegionData.getInstance().getRegionValue(UserSession.getUser().getCity());
        regionText.setText(region);
        
        // The avatar is loaded only when a header image URL is present; otherwise the image view
        // keeps whatever it already shows.
        if (!RepairHelper.isBlank(UserSession.getUser().getHeaderImgUrl()))
        {
            Glide.with(MyProfileActivity.this)
                .load(UserSession.getUser().getHeaderImgUrl()).into(avatarImage);
        }
        super.onResume();
    }
    
    /**
     * 响应头像更换事件
     * 
     * @param view
     */
    public void onClickAvatar(View view)
    {
        View contentView = View.inflate(this, R.layout.view_pop_common, null);
        TextView cameraTextView = (TextView) contentView.findViewById(R.id.pop_common_camera);
        TextView alumTextView = (TextView) contentView.findViewById(R.id.pop_common_alum);
        TextView cancelTextView = (TextView) contentView.findViewById(R.id.pop_common_cancel);
        
        // A non-null background together with outside-touchable and focusable lets a touch outside
        // the popup dismiss it.
        avatarPopup = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        avatarPopup.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        avatarPopup.setOutsideTouchable(true);
        avatarPopup.setFocusable(true);
        
        final WindowManager.LayoutParams layoutParams = MyProfileActivity.this.getWindow().getAttributes();
        // The window is dimmed to half opacity while the popup is open. The dismiss listener
        // receives this activity and the message window.
        layoutParams.alpha = 0.5f;
        getWindow().setAttributes(layoutParams);
        
        // 设置弹窗动画
        avatarPopup.setAnimationStyle(R.style.popupPhotoOrSelectTypeAnim);
        avatarPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        
        // A second popup explains the camera and album use. It is passed both to the dismiss
        // listener and to the single click listener shared by all three options.
        PopupWindow messageWindow = RepairHelper.showPopupMessage(MyProfileActivity.this, getWindow(),
            "相机用于拍摄头像照片，或从相册获取头像照片");
        avatarPopup.setOnDismissListener(new PopupDismissListener(this, messageWindow));
        AvatarPopupClickListener avatarListener = new AvatarPopupClickListener(this, messageWindow);
        cameraTextView.setOnClickListener(avatarListener);
        alumTextView.setOnClickListener(avatarListener);
        cancelTextView.setOnClickListener(avatarListener);
    }
    
    /**
     * 响应邀请码事件
     * 
     * @param view
     */
    public void onClickMyInvitationCode(View view)
    {
        Intent intent = new Intent(MyProfileActivity.this, MyInvitationCodeActivity.class);
        startActivity(intent);
    }
    
    /**
     * 响应修改昵称事件
     * 
     * @param view
     */
    public void onClickUserNickname(View view)
    {
        Intent intent = new Intent(MyProfileActivity.this, MyNicknameModifyActivity.class);
        startActivity(intent);
    }
    
    /**
     * 响应修改简介事件
     * 
     * @param view
     */
    public void onClickUserIntro(View view)
    {
        Intent intent = new Intent(MyProfileActivity.this, MyIntroModifyActivity.class);
        startActivity(intent);
    }
    
    /**
     * 点击了省市
     * 
     * @param view
     */
    public void onClickProvince(View view)
    {
        Intent intent = new Intent(MyProfileActivity.this, ProvinceActivity.class);
        // The result returns to onActivityResult under request code 1001.
        startActivityForResult(intent, 1001);
    }
}
