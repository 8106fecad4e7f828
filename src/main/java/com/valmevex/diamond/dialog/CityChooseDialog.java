/*
 * Lets the user pick a province and then one of its cities from two linked wheels, and reports the
 * pair through EventBus. The constructor stores the province list, onCreateView inflates and binds
 * the layout and fills the wheels, and setUiBeforShow wires the buttons. Settling the province
 * wheel loads that province's cities into the city wheel. The two index fields hold the last
 * settled positions, so a repeated end-of-scroll on the same item is ignored. OK posts a
 * ChooseCityEvent with both selected texts, then dismisses.
 */
package com.valmevex.diamond.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.valmevex.diamond.R;
import com.valmevex.diamond.eventbus.ChooseCityEvent;
import com.valmevex.diamond.model.CityBean;
import com.valmevex.diamond.model.ProvinceBean;
import com.valmevex.diamond.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CityChooseDialog extends BaseDialog<CityChooseDialog> {
    @Bind(R.id.btn_cancle)
    TextView btnCancle;
    @Bind(R.id.btn_ok)
    TextView btnOk;
    @Bind(R.id.province)
    WheelView mProvincePicker;
    @Bind(R.id.city)
    WheelView mCityPicker;
    /**
     * The constructor replaces this list with the caller's. initView reads element 0, so the list
     * must hold at least one province.
     */
    List<ProvinceBean> list = new ArrayList<>();
    /**
     * -1 means nothing has settled yet, so the first end-of-scroll on any item, including index 0,
     * is handled.
     */
    private int mCurrProvinceIndex = -1;     // 当前选中的省份索引
    private int mCurrCityIndex = -1;         // 当前选中的城市索引
    private Context mContext;

    public CityChooseDialog(Context context, List<ProvinceBean> list) {
        super(context);
        mContext = context;
        this.list = list;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new BounceTopEnter());
        dismissAnim(new SlideBottomExit());
        View inflate = View.inflate(mContext, R.layout.dialog_city_picker, null);
        ButterKnife.bind(this, inflate);
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(2)));
        initView();
        return inflate;
    }

    /**
     * Both wheels start at index 0, with the city wheel holding the first province's cities. This
     * happens before the listeners are attached.
     */
    void initView() {
        mProvincePicker.setData(list);
        mProvincePicker.setDefault(0);
        mCityPicker.setCityData(list.get(0).getCity());
        mCityPicker.setDefault(0);
        mProvincePicker.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                if(text==null||text.equals("")){
                    return;
                }
                // Same province as the last settled one, so its cities are already loaded.
                if(mCurrProvinceIndex==id){
                    return;
                }
                mCurrProvinceIndex = id;
                String selectProvince = mProvincePicker.getSelectedText();
                if(selectProvince==null||selectProvince.equals("")){
                    return;
                }
                // id is used directly as an index into list, so wheel positions must match list
                // order. A province with no cities leaves the previous city data in place.
                List<CityBean> city = list.get(id).getCity();
                if(city==null||city.size()==0){
                    return;
                }else{
                    // The new cities always start at their first entry, whatever their count.
                    mCityPicker.setCityData(city);
                    if(city.size()>1){
                        mCityPicker.setDefault(0);
                    }else{
                        mCityPicker.setDefault(0);
                    }
                }
            }

            @Override
            public void selecting(int id, String text) {

            }
        });
        mCityPicker.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                if(text==null||text.equals("")){
                    return;
                }
                if(mCurrCityIndex==id){
                    return;
                }
                mCurrCityIndex = id;
                String selectCity = mCityPicker.getSelectedText();
                if(selectCity==null||selectCity.equals("")){
                    return;
                }
                // If the reported id goes past the list size, the wheel is moved back to its last
                // entry. For example, with 5 cities an id of 6 selects index 4.
                int lastIndex = mCityPicker.getListSize();
                if(id>lastIndex){
                    mCityPicker.setDefault(lastIndex-1);
                }
            }

            @Override
            public void selecting(int id, String text) {
            }
        });
    }

    /**
     * 获取选中区域的省份
     */
    public String getProvince() {
        // Returns an empty string when the wheel is not bound. Otherwise it returns the wheel's
        // current text.
        return mProvincePicker == null ? "" : mProvincePicker.getSelectedText();
    }

    /**
     * 获取选中区域的市
     */
    public String getCity() {
        return mCityPicker == null ? "" : mCityPicker.getSelectedText();
    }

    @Override
    public void setUiBeforShow() {
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CityChooseDialog.this.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries the texts selected at the moment OK is tapped. Dismissing
                // comes afterwards.
                EventBus.getDefault().post(new ChooseCityEvent(getProvince(),getCity()));
                CityChooseDialog.this.dismiss();
            }
        });
    }
}
