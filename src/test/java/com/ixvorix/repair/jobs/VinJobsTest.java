/*
 * Robolectric tests drive the VIN query screens and the vehicle series picker through the app's
 * real activities. Most tests open the query screen from the document home, act on its input, and
 * follow each started activity with AppStart helpers that poll with a timeout. The camera tests
 * set system properties that point CameraHolder at a bundled plate picture and give the
 * recognition server address. They then feed one preview frame and wait for the full VIN to appear
 * in the query input. The series test hands the picker's result back to the repair case screen by
 * hand and checks the label it shows.
 */
package com.ixvorix.repair.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.widget.TextView;

import com.ixvorix.repair.AppStart;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.reapircase.activity.RepairCaseNewActivity;
import com.ixvorix.repair.ui.vehicle.activity.VehicleSeriesActivity;
import com.ixvorix.repair.ui.vin.activity.VinDetailActivity;
import com.ixvorix.repair.ui.vin.activity.VinQueryActivity;
import com.tencent.could.aicamare.CameraHolder;
import com.tencent.could.component.common.ai.net.TXCHttp;
import com.tencent.ocr.sdk.fragment.BaseFragment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VinJobsTest {

    /** 大众朗逸 2020 款（制造商代码 LSV，车辆说明 AM418，校验位 9，年款 L） */
    static final String LAVIDA = "LSVAM4189LA123456";

    /**
     * Also called by the camera helper below; the cast holds only if the document home entry
     * labelled VIN查询 starts VinQueryActivity.
     */
    static VinQueryActivity openVinQuery() throws Exception {
        return (VinQueryActivity) FaultCodeJobsTest.fromDocumentHome("VIN查询");
    }

    @Test
    public void vinQueryShowsDetailAndKeepsHistory() throws Exception {
        VinQueryActivity query = openVinQuery();
        query.vinInput.setText(LAVIDA);
        AppStart.click(query, "查询");
        // The wait's result is not asserted here; if no detail screen was started, the cast on the
        // next line fails instead.
        AppStart.idleUntil(() -> shadowOf(query).peekNextStartedActivity() != null, 10000);
        VinDetailActivity detail = (VinDetailActivity) AppStart.followStarted(query);
        assertTrue(AppStart.visibleTexts(detail.getWindow().getDecorView()).contains("朗逸"));
        AppStart.click(detail, "查看图示");
        assertTrue(AppStart.idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null, 10000));
        // The query just made is expected at history index 0 of the query screen's adapter.
        assertEquals(LAVIDA, query.adapter.dataList.get(0));
        // Clearing the input first proves that picking the history row is what writes the VIN back
        // into it.
        query.vinInput.setText("");
        DocumentJobsTest.pick(query.adapter, o -> (String) o, LAVIDA);
        assertEquals(LAVIDA, query.vinInput.getText().toString());
    }

    @Test
    public void vinShorterThan17Refused() throws Exception {
        VinQueryActivity query = openVinQuery();
        // Dropping the first character leaves 16 characters, one short of a full VIN.
        query.vinInput.setText(LAVIDA.substring(1));
        AppStart.click(query, "查询");
        assertEquals("请输入正确的车架号", ShadowToast.getTextOfLatestToast());
        // Checked straight after the click with no wait, so the refusal is expected to happen
        // synchronously and start nothing.
        assertNull(shadowOf(query).peekNextStartedActivity());
    }

    /** 相机替身"拍到"的是 vin-plate.png：按后置摄像头传感器的朝向，铭牌上的字转了四分之一圈 */
    @Test
    public void vinScannedFromTheCameraPicture() throws Exception {
        scanPlate(openVinQueryWithCamera());
    }

    private static VinQueryActivity openVinQueryWithCamera() throws Exception {
        // Set before the query screen opens; the property gives CameraHolder the file path of the
        // test resource to hand out as its picture.
        System.setProperty(CameraHolder.IMAGE_PROPERTY, new File(VinJobsTest.class.getResource("/vin-plate.png").toURI()).getPath());
        VinQueryActivity query = openVinQuery();
        // The server address is copied from the repair.server.url property, which must be set for
        // the run, since System.setProperty throws on a null value.
        System.setProperty(TXCHttp.SERVER_PROPERTY, System.getProperty("repair.server.url"));
        return query;
    }

    /** 在 VIN 查询上点扫描，返回打开的扫描界面 */
    private static Activity openScanScreen(VinQueryActivity query) {
        AppStart.click(query, "扫描");
        assertTrue(AppStart.idleUntil(() -> shadowOf(query).peekNextStartedActivity() != null, 10000));
        return AppStart.followStarted(query);
    }

    private static void scanPlate(VinQueryActivity query) throws Exception {
        Activity ocr = openScanScreen(query);
        // the user allows the camera, and the system hands the preview its surface
        shadowOf(ocr.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TextureView preview = ocr.findViewById(R.id.camera_surface_view);
        // Calling the listener by hand acts as the system delivering the preview surface; width
        // and height are whatever the preview view measured.
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), preview.getWidth(), preview.getHeight());
        ocr.findViewById(R.id.take_picture_button).performClick();
        // the camera hands its next frame to the shot
        CameraHolder camera = ((BaseFragment) ocr.getFragmentManager().getFragments().get(0)).cameraHolder;
        // One frame from CameraHolder is pushed through the shadow camera's preview callback,
        // which the shot taken above waits for.
        shadowOf(camera.getCurrentCamera()).invokePreviewCallback(camera.previewFrame());
        // The longest wait in this class: the VIN has to travel back from the scan screen into the
        // query screen's input.
        assertTrue(AppStart.idleUntil(() -> LAVIDA.equals(query.vinInput.getText().toString()), 20000));
    }

    @Test
    public void backOnTheScanScreenReturnsToTheQueryUnchangedAndScansAgain() throws Exception {
        VinQueryActivity query = openVinQueryWithCamera();
        query.vinInput.setText("LSV");
        Activity ocr = openScanScreen(query);
        // Toast count is taken before pressing back, so any toast shown while leaving the scan
        // screen would break the equality below.
        int toasts = ShadowToast.shownToastCount();
        ocr.findViewById(R.id.txy_detect_back).performClick();
        assertTrue(AppStart.idleUntil(ocr::isFinishing, 10000));
        assertEquals("LSV", query.vinInput.getText().toString());
        assertEquals(toasts, ShadowToast.shownToastCount());
        // Scanning again on the same query screen proves that backing out left it able to start
        // the scanner a second time.
        scanPlate(query);
    }

    @Test
    public void vehicleSeriesPicked() throws Exception {
        AppStart.launch();
        AppStart.signIn("13800000001", "repair123");
        RepairCaseNewActivity add = Robolectric.buildActivity(RepairCaseNewActivity.class).setup().get();
        AppStart.click(add, "请选择车系");
        // Captured before following the started activity, because the same request intent is
        // needed later to hand the picker's result back.
        android.content.Intent request = shadowOf(add).peekNextStartedActivityForResult().intent;
        VehicleSeriesActivity picker = (VehicleSeriesActivity) AppStart.followStarted(add);
        assertTrue(picker.findViewById(R.id.il_vehicle_series_index).isShown()); // beside the brands, not in the closed drawer
        DocumentJobsTest.pick(picker.brandAdapter, o -> ((unnamed.VehicleBrand) o).getName(), "大众");
        DocumentJobsTest.pick(picker.seriesAdapter, o -> ((unnamed.VehicleSeries) o).getName(), "帕萨特");
        assertTrue(picker.isFinishing());
        // Delivers the picker's result code and intent to the case screen, as the framework would
        // when the picker returns.
        shadowOf(add).receiveResult(request, shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        // The label joins the picked brand and series names with " / ".
        assertEquals("大众 / 帕萨特", ((TextView) add.findViewById(R.id.text_vehicle_series)).getText().toString());
    }
}
