/*
 * Form screen for adding or editing a shipping address. The launching intent carries a Bundle
 * under "bundle" whose "type" selects the mode; edit mode also reads an address object from it to
 * prefill the fields and remember its id. Tapping the area field opens a province-city-district
 * picker that writes the joined names back into that field. Tapping save sends the trimmed field
 * values to the presenter's add or alter call. addAddress() and alterAddress() are the success
 * callbacks: each shows a toast and closes the screen.
 */
package com.meldanex.jobs.view.activity.mall;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.entity.AddressListEntity;
import com.meldanex.jobs.presenter.mall.MallAddressEditPresenter;
import com.meldanex.jobs.util.ToastUtil;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;

public class MallAddressEditActivity extends ToolbarBaseMvpActivity<MallAddressEditPresenter> {


  @BindView(R.id.edReceiver)
  EditText edReceiver;
  @BindView(R.id.edPhone)
  EditText edPhone;
  @BindView(R.id.edArea)
  EditText edArea;
  @BindView(R.id.edAddress)
  EditText edAddress;
  @BindView(R.id.ivChoose)
  ImageView ivChoose;
  @BindView(R.id.tvSave)
  TextView tvSave;
  @BindView(R.id.tvReceiver)
  TextView tvReceiver;
  @BindView(R.id.tvPhone)
  TextView tvPhone;

  /**
   * Mode values carried in the bundle's "type" key; only TYPE_NEW is compared, so any other value
   * behaves as edit.
   */
  public static final int TYPE_EDIT = 1111;//编辑
  public static final int TYPE_NEW = 2222;//新增
  private int type;
  /**
   * Id of the address being edited; stays 0 in new mode or when no address was passed.
   */
  private int mAddressId;
  /**
   * Created with the activity but only used after init(this) in initData().
   */
  private CityPickerView mPicker=new CityPickerView();

  @Override
  protected void setContentLayout(Bundle bundle) {
    setContentView(R.layout.activity_edit_address);
  }

  @Override
  protected void initView() {
    // The "bundle" extra must be present or this throws; a missing "type" key reads as 0 and so
    // selects edit mode.
    type = getIntent().getBundleExtra("bundle").getInt("type");
    if (type == TYPE_NEW) {
      setTitle(getString(R.string.Add_shipping_address));
    } else {
      setTitle(getString(R.string.Edit_shipping_address));
      initAddress();
    }
    // getWidth() returns 0 until a view has been laid out, so the receiver label copies the phone
    // label's width after a 100 ms delay, making the two labels the same width.
    tvReceiver.postDelayed(new Runnable() {
      @Override
      public void run() {
        //设置同样的宽度
        tvReceiver.setWidth(tvPhone.getWidth());
      }
    }, 100);
  }

  private void initAddress() {
    Bundle bundle = getIntent().getBundleExtra("bundle");
    // A null object leaves every field empty and mAddressId at 0.
    AddressListEntity.DataBean mAddressesBean = (AddressListEntity.DataBean) bundle.getSerializable("AddressesBean");
    if (mAddressesBean != null) {
      mAddressId = mAddressesBean.getId();
      edReceiver.setText(mAddressesBean.getContacts());
      edPhone.setText(mAddressesBean.getPhone());
      edArea.setText(mAddressesBean.getArea());
      edAddress.setText(mAddressesBean.getAddress());
    }
  }

  @Override
  protected void initEvent() {
  }

  @Override
  protected void initData() {
    mPicker.init(this);
  }

  @OnClick({R.id.edArea, R.id.ivChoose, R.id.tvSave})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.edArea:
        chooseArea();
        break;
      case R.id.ivChoose:
        break;
      case R.id.tvSave:
        // Values are trimmed but not otherwise checked before being sent.
        String consignee = edReceiver.getText().toString().trim();
        String mobile = edPhone.getText().toString().trim();
        String district = edArea.getText().toString().trim();
        String address = edAddress.getText().toString().trim();
        if (type == TYPE_NEW) {
          // Argument order: the street address comes before the district text.
          getPresenter().addAddress(consignee, mobile, address, district);
        } else {
          // The id is sent as a string, e.g. 42 becomes "42"; without a prefilled address it is
          // "0".
          getPresenter().alterAddress(consignee, mobile, address, district, mAddressId + "");
        }
        break;
    }
  }

  private void chooseArea(){
    // Rebuilt on every tap; the picker opens on a preset province, city and district, and none of
    // its wheels loop.
    CityConfig cityConfig = new CityConfig.Builder()
            .title(getString(R.string.please_select_parts))//标题展示文字
            .titleTextSize(18)//标题字体大小
            .titleTextColor("#2D2D2D")//标题字体颜色
            .titleBackgroundColor("#FFFFFF")//标题栏背景色
            .confirTextColor("#7E7E7E")//确定按钮文字颜色
            .confirmText(getString(R.string.ensure))//确定按钮文字
            .confirmTextSize(14)//确定按钮字体大小
            .cancelTextColor("#7E7E7E")//取消按钮文字颜色
            .cancelText(getString(R.string.cancel))//取消按钮文字
            .cancelTextSize(14)//取消按钮字体大小
            .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)//显示省市区
            .visibleItemsCount(3)//显示item 的个数
            .province("广东省")//默认省
            .city("广州市")//默认城市
            .district("海珠区")//默认区县
            .provinceCyclic(false)//省份滚轮是否可以循环滚动
            .cityCyclic(false)//城市滚轮是否可以循环滚动
            .districtCyclic(false)//区县滚轮是否循环滚动
            .setLineColor("#BABABA") //中间横线的颜色
            .setLineHeigh(1) //中间横线的高度
            .setShowGAT(true)
            .build();

    mPicker.setConfig(cityConfig);
    mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
      @Override
      public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
        // Names are joined with no separator and null levels are skipped; e.g. province "A", city
        // "B" and no district give "AB". Cancelling leaves the field unchanged.
        String regionName = "";
        if (province != null)
          regionName += province.getName();

        if (city != null) {
          regionName += city.getName();
        }
        if (district != null) {
          regionName += district.getName();
        }
        edArea.setText(regionName);
      }

      @Override
      public void onCancel() {
      }
    });
    mPicker.showCityPicker();
  }

  public void addAddress() {
    // Success callback for a new address; alterAddress() below does the same after an edit.
    ToastUtil.show(getString(R.string.Add_address_successful));
    finish();
  }

  public void alterAddress() {
    ToastUtil.show(getString(R.string.modify_successfully));
    finish();
  }
}
