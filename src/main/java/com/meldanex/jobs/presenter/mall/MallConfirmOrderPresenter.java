/*
 * Builds the two order-creation requests for the confirm-order screen and shows a bottom picker
 * for choosing how goods are posted. buyNow and shoppingCartBuy each pack their arguments into a
 * string map and hand it to the shared MallModel. On success both pass the returned BuyNowEntity
 * to the activity's confirmOrder, so the two purchase paths end in the same view method.
 * postModePicker builds a fresh dialog-style picker on each call, keeps it in mPostModeOptions and
 * reports the chosen mode through the activity's postMode. Each method dereferences getView() when
 * it starts its work, so it must be called while the activity is attached.
 */
package com.meldanex.jobs.presenter.mall;

import android.app.Dialog;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.meldanex.jobs.R;
import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.BuyNowEntity;
import com.meldanex.jobs.model.MallModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.activity.mall.MallConfirmOrderActivity;

import java.util.ArrayList;
import java.util.Map;

public class MallConfirmOrderPresenter extends BasePresenter<MallConfirmOrderActivity> {

    /**
     * Held as a field, not a local, because the confirm and cancel listeners created inside the
     * custom layout must dismiss this same picker; it is assigned when build() returns, before any
     * click can reach those listeners.
     */
    private OptionsPickerView mPostModeOptions = null;
    private MallModel mMallModel;

    public MallConfirmOrderPresenter() {
        mMallModel = MallModel.getInstance();
    }

    /**
     * 立即购买
     * @param goodsId
     * @param deliveryAddressId
     * @param quantity
     * @param goodsSpecAttrIds
     * @param buyerMessage
     */
    public void buyNow(String goodsId, String deliveryAddressId, String quantity, String goodsSpecAttrIds, String buyerMessage) {
        // All five values go into the form as given, with no checks here; a failed request shows
        // the server's info text as a toast.
        Map<String, String> options = new ArrayMap<>();
        options.put("goodsId", goodsId);
        options.put("deliveryAddressId", deliveryAddressId);
        options.put("quantity", quantity);
        options.put("goodsSpecAttrIds", goodsSpecAttrIds);
        options.put("buyerMessage", buyerMessage);

        mMallModel.buyNow(options, new HttpObserver<BuyNowEntity>() {
            @Override
            public void onNext(int code, String info, BuyNowEntity data) {
                if(getView() != null) {
                    getView().confirmOrder(data);
                }
            }

            @Override
            public void onError(int code, String info) {
                ToastUtil.show(info);
            }
        }, getView().getLifeSubject());
    }

    /**
     * Cart checkout sends only the address and the cart id list, but it reuses the BuyNowEntity
     * reply and confirmOrder, so the activity handles a cart order like a single-item order.
     */
    public void shoppingCartBuy(String deliveryAddressId, String cartIds) {
        Map<String, String> options = new ArrayMap<>();
        options.put("deliveryAddressId", deliveryAddressId);
        options.put("cartIds", cartIds);
        mMallModel.shoppingCartBuy(options, new HttpObserver<BuyNowEntity>() {
            @Override
            public void onNext(int code, String info, BuyNowEntity data) {
                if(getView() != null) {
                    getView().confirmOrder(data);
                }
            }

            @Override
            public void onError(int code, String info) {
                ToastUtil.show(info);
            }
        }, getView().getLifeSubject());
    }

    public void postModePicker() {
        // Every call replaces mPostModeOptions with a newly built picker, so the listeners below
        // always dismiss the picker they were created with.
        mPostModeOptions = new OptionsPickerBuilder(getView(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

            }
        }).setLayoutRes(R.layout.layout_sele_sex, new CustomListener() {
            @Override
            public void customLayout(View v) {

                RadioButton sexManRb = v.findViewById(R.id.sex_man);
                RadioButton sexWomanRb = v.findViewById(R.id.sex_woman);

                // The layout's two radio buttons are relabeled with the expressage and snail_mail
                // strings, and the first button stands for expressage throughout this method.
                sexManRb.setText(getView().getString(R.string.expressage));
                sexWomanRb.setText(getView().getString(R.string.snail_mail));

                Button confirmBtn = v.findViewById(R.id.sex_confirm_btn);
                Button cancelBtn = v.findViewById(R.id.sex_cancel_btn);

                sexManRb.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                    }
                });

                sexWomanRb.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                    }
                });

                confirmBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        if(getView() != null) {
                            // Only the first button is tested: when it is checked the expressage
                            // text is reported, and in every other case, including when neither
                            // button is checked, the snail_mail text is reported.
                            getView().postMode(sexManRb.isChecked() ? getView().getString(R.string.expressage) : getView().getString(R.string.snail_mail));
                        }
                        mPostModeOptions.dismiss();
                    }
                });

                cancelBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mPostModeOptions.dismiss();
                    }
                });

            }
        }).isDialog(true).build();

        // The container and window are restyled only when the picker is backed by a Dialog, which
        // isDialog(true) requests: full width, zero side margins, pinned to the bottom with a
        // slide animation.
        Dialog mDialog = mPostModeOptions.getDialog();

        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mPostModeOptions.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }

        // The wheel lists the same two strings in the same order as the radio buttons.
        ArrayList<String> list = new ArrayList<>();
        list.add(getView().getString(R.string.expressage));
        list.add(getView().getString(R.string.snail_mail));
        mPostModeOptions.setPicker(list);
        mPostModeOptions.show();
    }
}
