/*
 * Shows whether camera and storage access are granted, and opens this app's system settings page
 * when either row is tapped. The states are read in onCreate and again in every onResume, so
 * coming back from the settings page shows any change the user made there.
 */
package com.ixvorix.repair.ui.setting.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.R;

public class SystemPermissionActivity extends ToolbarActivity
{
    public AppCompatTextView cameraStateText;

    public AppCompatTextView storageStateText;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_set_system_permission);

        setupToolbar("系统权限管理", null, null);

        cameraStateText = (AppCompatTextView) findViewById(R.id.text_camera_permission_state);
        storageStateText = (AppCompatTextView) findViewById(R.id.text_storage_permission_state);

        refreshPermissionStates();
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        refreshPermissionStates();
    }

    /**
     * The camera row reuses the storage handler, because both open the same app details page.
     */
    public void clickCameraState(View v)
    {
        clickStorageState(v);
    }

    public void clickStorageState(View v)
    {
        try
        {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // A "package" URI built from this app's package name makes the settings screen open on
            // this app's own details.
            Uri uri = Uri.fromParts("package", this.getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        }
        catch (Throwable e)
        {
            // Any failure to start the settings activity is only logged, and the screen stays as
            // it is.
            Log.e("MiZhou-Push", "Open application details setting failed.", e);
        }
    }

    public final void refreshPermissionStates()
    {
        // checkSelfPermission returns PERMISSION_GRANTED, which is 0, when the permission is held.
        boolean grant = ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0;
        cameraStateText.setText(grant ? "允许" : "不允许");

        // Either media images or external storage access counts as granted
        boolean grantStorage = ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") == 0
                || ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == 0;
        storageStateText.setText(grantStorage ? "允许" : "不允许");
    }
}
