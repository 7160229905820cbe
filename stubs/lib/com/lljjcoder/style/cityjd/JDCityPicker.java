// Stand-in for the city picker's com.lljjcoder.style.cityjd.JDCityPicker (JD style). showCityPicker() asks
// for the province, then the city, then the district, each in an AlertDialog list (setItems), from the small
// data file com/lljjcoder/city_data.json on the class path. "取消" or Back at any step calls onCancel().
package com.lljjcoder.style.cityjd;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class JDCityPicker {

    private static final String DATA_FILE = "/com/lljjcoder/city_data.json";

    private Context context;
    private OnCityItemClickListener listener;
    private List<ProvinceBean> provinces;

    public JDCityPicker() {
    }

    public void init(Context context) {
        this.context = context;
        this.provinces = loadData();
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        if (context == null) {
            throw new IllegalStateException("JDCityPicker.init(Context) was not called");
        }
        // Each level opens its own AlertDialog, unlike the library's single JD-style bottom popup
        // with tabs.
        show("选择省份", provinces, new Chosen<ProvinceBean>() {
            @Override
            public void on(final ProvinceBean province) {
                show("选择城市", province.getCityList(), new Chosen<CityBean>() {
                    @Override
                    public void on(final CityBean city) {
                        show("选择区县", city.getDistrictList(), new Chosen<DistrictBean>() {
                            @Override
                            public void on(DistrictBean district) {
                                if (listener != null) {
                                    listener.onSelected(province, city, district);
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    private interface Chosen<T> {
        void on(T item);
    }

    private <T> void show(String title, final List<T> items, final Chosen<T> chosen) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).toString();
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        chosen.on(items.get(which));
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .show();
    }

    private static List<ProvinceBean> loadData() {
        try (InputStream in = JDCityPicker.class.getResourceAsStream(DATA_FILE)) {
            if (in == null) {
                throw new IllegalStateException("city data not found: " + DATA_FILE);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            JSONArray provinceArray = new JSONArray(new String(out.toByteArray(), "UTF-8"));
            List<ProvinceBean> result = new ArrayList<>();
            for (int p = 0; p < provinceArray.length(); p++) {
                JSONObject provinceJson = provinceArray.getJSONObject(p);
                ProvinceBean province = new ProvinceBean(provinceJson.getString("name"));
                JSONArray cityArray = provinceJson.getJSONArray("city");
                for (int c = 0; c < cityArray.length(); c++) {
                    JSONObject cityJson = cityArray.getJSONObject(c);
                    CityBean city = new CityBean(cityJson.getString("name"));
                    JSONArray areaArray = cityJson.getJSONArray("area");
                    for (int a = 0; a < areaArray.length(); a++) {
                        city.getDistrictList().add(new DistrictBean(areaArray.getString(a)));
                    }
                    province.getCityList().add(city);
                }
                result.add(province);
            }
            return result;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("city data unreadable: " + DATA_FILE, e);
        }
    }
}
