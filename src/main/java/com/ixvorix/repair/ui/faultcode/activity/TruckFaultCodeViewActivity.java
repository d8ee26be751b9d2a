/*
 * Shows a truck fault code's detail page in the inherited web view. It reads the "faultCode" and
 * "codeDetail" intent extras and loads the detail URL with the session token in an X-Auth-Token
 * header. Two actions start from here: opening a drawing built from the detail's vehicle series,
 * and opening the correction form for the same code.
 */
package com.ixvorix.repair.ui.faultcode.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvorix.repair.base.WebViewNativeActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.CategoryItem;
import unnamed.Navigator;
import unnamed.ProductItem;
import unnamed.TruckFaultCode;
import unnamed.TruckFaultCodeDetail;
import unnamed.UserSession;
import unnamed.VehicleSeries;

/**
 * 货车故障码详情
 *
 */
public class TruckFaultCodeViewActivity extends WebViewNativeActivity {

    public TruckFaultCode faultCode;

    public TruckFaultCodeDetail codeDetail;

    public TextView titleView;

    public TextView subtitleView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131492998);

        // 数据
        this.faultCode = (TruckFaultCode) getIntent().getSerializableExtra("faultCode");
        this.codeDetail = (TruckFaultCodeDetail) getIntent().getSerializableExtra("codeDetail");

        // 控件
        this.titleView = findViewById(2131298321);
        this.subtitleView = findViewById(2131298322);
        // These inherited fields are assigned before `configureWebView` runs below.
        this.webView = findViewById(2131298654);
        this.reloadView = findViewById(2131298323);
        this.progressBar = findViewById(2131297245);

        // 导航栏
        String toolbarTitle = this.faultCode.getCode();
        setupToolbar(toolbarTitle, null, null);

        // 内容
        configureWebView();

        // The token header is sent with this page request.
        Map<String, String> extraHeaders = new HashMap<>(1);
        extraHeaders.put("X-Auth-Token", UserSession.getUser().getToken());

        this.webView.loadUrl(this.codeDetail.getUrl(), extraHeaders);
    }

    @Override
    public final void onLoadingHidden() {
        // The title and subtitle become visible only once the base class hides its loading state.
        this.titleView.setVisibility(View.VISIBLE);
        this.subtitleView.setVisibility(View.VISIBLE);
    }

    public void onClickViewDrawing(View view) {
        VehicleSeries series = this.codeDetail.getVehicleSeries();

        CategoryItem category = new CategoryItem();
        // The category comes from the series, and the product uses id 0 with the series name, so
        // the drawing is opened from series data alone.
        category.id = series.getCategoryId();

        ProductItem product = new ProductItem();
        product.setId(0);
        product.setName(series.getName());

        Navigator.openDrawing(TruckFaultCodeViewActivity.this, series, category, product);
    }

    public void onClickCorrectFaultCode(View view) {
        TruckFaultCode faultCode = this.faultCode;
        Intent intent = new Intent(this, TruckFaultCodeCorrectActivity.class);
        // The extra key matches the one `TruckFaultCodeCorrectActivity` reads, so the same fault
        // code reaches the form.
        intent.putExtra("faultCode", faultCode);
        startActivity(intent);
    }
}
