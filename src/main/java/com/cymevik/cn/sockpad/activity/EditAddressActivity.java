/*
 * Edits an existing delivery address that arrives as the "data" intent extra. initView fills the
 * form from it and splits its stored area into province, city and district. The JD city picker can
 * replace those three parts, and editAddress checks that no field is empty before posting the form
 * with the address id. The three area strings are shared state: the picker writes them and the
 * save request sends them as separate parameters, while the area text view shows only their
 * concatenation. On server status 1 a NOTIFY_ADDRESS_LIST event is posted and the screen closes.
 */
package com.cymevik.cn.sockpad.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.cymevik.cn.sockpad.R;
import com.cymevik.cn.sockpad.constant.MessageConstant;
import com.cymevik.cn.sockpad.constant.SpConstant;
import com.cymevik.cn.sockpad.entity.Address;
import com.cymevik.cn.sockpad.entity.AddressListResponse;
import com.cymevik.cn.sockpad.okgo.JsonCallback;
import com.cymevik.cn.sockpad.util.AppUtil;
import com.cymevik.cn.sockpad.util.EventBusUtil;
import com.cymevik.cn.sockpad.util.SpUtil;
import com.cymevik.cn.sockpad.view.TitleBar;

public class EditAddressActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titleBar;
    @BindView(R.id.et_receiver)
    EditText mEtReceiver;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.et_postcode)
    EditText mEtPostcode;

    private JDCityPicker cityPicker;
    /**
     * The address being edited. Its id tells the server which record to update, and its fields
     * seed the form.
     */
    private Address address;
    /**
     * Kept apart from mTvArea because the request sends province, city and district as separate
     * parameters.
     */
    private String provinceStr, cityStr, districtStr;

    @Override
    int getLayoutResId() {
        return R.layout.activity_edit_address;
    }

    @Override
    public void initView() {
        // Read as a Serializable extra, so the caller must put an Address under the key "data".
        address = (Address) getIntent().getSerializableExtra("data");
        titleBar.setTitle(R.string.edit_delivery_address);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cityPicker = new JDCityPicker();
        cityPicker.init(this);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Choosing a place overwrites all three parts, so the next save sends the new
                // area.
                provinceStr = province.getName();
                cityStr = city.getName();
                districtStr = district.getName();
                // The parts are joined with no separator; picking parts A, B and C shows "ABC".
                mTvArea.setText(province.getName() + city.getName() + district.getName());
            }

            // Cancelling keeps the area that was shown before.
            @Override
            public void onCancel() {
            }
        });

        mEtReceiver.setText(address.getAccept_name());
        mEtPhone.setText(address.getMobile());
        mEtAddress.setText(address.getAddress());
        mEtPostcode.setText(address.getPost_code());
        // area is stored as "province,city,district"
        String[] areaParts = address.getArea().split(",");
        // For a stored area "P,C,D" the three fields become "P", "C" and "D".
        provinceStr = areaParts[0];
        cityStr = areaParts[1];
        districtStr = areaParts[2];
        mTvArea.setText(provinceStr + cityStr + districtStr);
    }

    @OnClick({R.id.tv_area, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_area:
                // The soft keyboard is hidden first so it does not cover the picker.
                AppUtil.hideInput(this);
                cityPicker.showCityPicker();
                break;
            case R.id.tv_save:
                editAddress();
                break;
        }
    }

    public void editAddress() {
        // Fields are checked in on-screen order, and the first empty one shows its own prompt and
        // stops the save. Only emptiness is checked, not the format of phone or postcode.
        if (TextUtils.isEmpty(mEtReceiver.getText().toString())) {
            toast("您还未填写收货人");
            return;
        }
        if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
            toast("您还未填写联系电话");
            return;
        }
        // This tests the displayed area text, which is already filled from the stored address, so
        // it fails only if that text is empty.
        if (TextUtils.isEmpty(mTvArea.getText().toString())) {
            toast("您还未填写所在地区");
            return;
        }
        if (TextUtils.isEmpty(mEtAddress.getText().toString())) {
            toast("您还未填写详细地址");
            return;
        }
        if (TextUtils.isEmpty(mEtPostcode.getText().toString())) {
            toast("您还未填写邮政编码");
            return;
        }

        // The loading indicator is dismissed on both the success and the error path.
        showLoading();
        OkGo.<AddressListResponse>post("https://www.shoeapi.example/api/app.ashx?action=user_address_edit")
                .params("access_token", SpUtil.getStr(SpConstant.TOKEN))
                .params("id", address.getId())
                .params("accept_name", mEtReceiver.getText().toString())
                .params("province", provinceStr)
                .params("city", cityStr)
                .params("area", districtStr)
                .params("address", mEtAddress.getText().toString())
                .params("mobile", mEtPhone.getText().toString())
                .params("post_code", mEtPostcode.getText().toString())
                .execute(new JsonCallback<AddressListResponse>() {
                    @Override
                    public void onSuccess(AddressListResponse data) {
                        dismissLoading();
                        // The server message is shown whatever the status, but only status 1
                        // notifies listeners and closes the screen.
                        toast(data.getMsg());
                        if (data.getStatus() == 1) {
                            // Subscribers to NOTIFY_ADDRESS_LIST are told the address changed
                            // before this screen finishes.
                            EventBusUtil.post(MessageConstant.NOTIFY_ADDRESS_LIST);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<AddressListResponse> response) {
                        // The base error handling runs first, and then the loading indicator is
                        // dismissed and a network-error toast is shown.
                        super.onError(response);
                        dismissLoading();
                        toastNetErr();
                    }
                });
    }
}
