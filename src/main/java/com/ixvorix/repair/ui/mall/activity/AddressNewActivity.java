/*
 * Form for creating a shipping address or editing one passed in the intent as the serializable
 * "userAddress" extra. onCreate substitutes an empty Address when none is passed and chooses the
 * toolbar title from whether its id is 0. It then wires the save button and the area row, and
 * prefills the fields only for an id above 0. showAddressPicker builds a dialog area picker and
 * loads its area data on a new background thread. Before showing it, the picker presets the wheels
 * to the address's current province, city and county and registers an AreaPickedListener.
 */
package com.ixvorix.repair.ui.mall.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.ralsavia.widget.activity.ToolbarActivity;
import com.ralsavia.widget.address.CustomAddressPicker;
import com.ixvorix.repair.R;

import java.util.ArrayList;

import unnamed.Address;
import unnamed.AddressLoadTask;
import unnamed.AddressRequest;
import unnamed.Area;
import unnamed.AreaProvider;
import unnamed.MultiClickListener;
import unnamed.ClickHandler;
import unnamed.AreaPickedListener;

/**
 * New or edit address.
 */
public class AddressNewActivity extends ToolbarActivity {

    public static final int DEFAULT_VALUE = 0;

    public EditText nameInput;

    public EditText phoneInput;

    public EditText addressInput;

    public ConstraintLayout areaLayout;

    public TextView areaText;

    public Switch defaultSwitch;

    /**
     * Never null after onCreate, because a missing extra is replaced by a fresh Address.
     */
    public Address userAddress;

    public String savedAddressText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_edit_address);

        // 传入的地址
        Bundle bnd = getIntent().getExtras();
        // getExtras() is dereferenced directly, so the launching intent must carry a bundle even
        // when no address is passed.
        userAddress = (Address) bnd.getSerializable("userAddress");
        if (userAddress == null) {
            userAddress = new Address();
        }

        // 设置标题
        String titleStr;
        // An id of 0 is treated as a new address and gets a different title from an existing one.
        if (userAddress.getId() == 0) {
            titleStr = getString(R.string.select_contact);
        } else {
            titleStr = getString(R.string.edit_address);
        }
        setupToolbar(titleStr, null, null);

        nameInput = findViewById(R.id.et_name);
        phoneInput = findViewById(R.id.et_phone);
        addressInput = findViewById(R.id.et_address);

        areaLayout = findViewById(R.id.cl_area);
        areaText = findViewById(R.id.tv_area);

        defaultSwitch = findViewById(R.id.switchView);

        // 保存
        TextView saveAddressView = findViewById(R.id.tv_save_address);
        saveAddressView.setOnClickListener(new ClickHandler(1, this));

        // 拾取地址
        areaLayout.setOnClickListener(new MultiClickListener(0, this));

        // Prefill only for a stored address with an id above 0; otherwise the fields keep their
        // layout defaults.
        if (userAddress.getId() > 0) {

            // 设置联系人信息
            if (!TextUtils.isEmpty(userAddress.getContactName())) {
                nameInput.setText(userAddress.getContactName());
            }

            if (!TextUtils.isEmpty(userAddress.getContactTel())) {
                phoneInput.setText(userAddress.getContactTel());
            }

            if (!TextUtils.isEmpty(userAddress.getAddress())) {
                addressInput.setText(userAddress.getAddress());
            }

            // 设置地区
            Area area = userAddress.getArea();

            // The area is used without a null check here, so a stored address is expected to carry
            // one; for example "Guangdong", "Shenzhen" and "Nanshan" are shown as "Guangdong /
            // Shenzhen / Nanshan".
            String areaName = area.getProvince() + " / " + area.getCity() + " / " + area.getCounty();
            areaText.setText(areaName);

            // The switch reflects the stored default flag only when editing; for a new address it
            // keeps its layout state.
            defaultSwitch.setChecked(userAddress.isDefaultAddr());
        }
    }

    /**
     * The title argument is not displayed: it goes into the request's json field for the loader,
     * and the visible picker title comes from a string resource.
     */
    public final void showAddressPicker(String title) {
        CustomAddressPicker picker = new CustomAddressPicker(this, R.style.DialogTheme_Sheet);

        // 设置参数
        picker.title = getString(R.string.select_area);
        AddressRequest request = new AddressRequest();
        request.json = title;
        // Area data is parsed off the main thread. The lambda turns the loaded array's string form
        // into AreaProvider provinces. The task also receives the picker, and the thread runs
        // concurrently with the rest of this method, including show().
        new Thread(new AddressLoadTask(request, array -> new ArrayList<>(new AreaProvider(array.toString()).provinces), picker)).start();

        // The wheels are preset only when the address already has an area, so a new address opens
        // the picker without a preset.
        if (userAddress != null && userAddress.getArea() != null) {
            Area addrArea = userAddress.getArea();
            String province = addrArea.getProvince();
            String city = addrArea.getCity();
            String county = addrArea.getCounty();

            // 设置默认地区
            LinkageWheelLayout wheelLayout = picker.wheelLayout;
            wheelLayout.setDefaultValue(province, city, county);
        }

        // Registered before show() so it is already in place for the first pick.
        picker.onAddressPickedListener = new AreaPickedListener(this);
        picker.show();
    }
}
