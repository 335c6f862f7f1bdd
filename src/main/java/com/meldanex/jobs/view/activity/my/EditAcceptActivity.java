/*
 * Edits one certificate entry passed in the launching intent. It shows the entry's icon and name,
 * lets the user pick another type from a drop-down list and upload a new picture, and then submits
 * or deletes the entry through the presenter. initView reads the entry from the "bundle" extra
 * under the key "bean", and initData and every click depend on it. The public methods take results
 * back in: accpetTypeList opens the type list, pushImg records the picture that submit sends, and
 * ytAccpet reports success and closes the screen. A type pick only changes the entry object held
 * in seeAcceptEntity, so nothing is sent until submit.
 */
package com.meldanex.jobs.view.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.entity.AccpetTypesEntity;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.entity.SeeAcceptEntity;
import com.meldanex.jobs.presenter.my.EditAcceptActivityPresenter;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.GlideUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.adapter.work.SearchTypeAdapter;
import com.meldanex.jobs.view.custom.CommonPopupWindow;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EditAcceptActivity extends ToolbarBaseMvpActivity<EditAcceptActivityPresenter> {
    /**
     * The type list received last; the popup shows its names, and a pick maps the chosen name back
     * to an entry's id.
     */
    private List<AccpetTypesEntity.DataBean> mVerifyList;

    /**
     * Kept so that opening the list again, or making a pick, can dismiss the current popup.
     */
    private CommonPopupWindow popupWindow;
    /**
     * The entry being edited; a type pick changes its certificate type id in place, and submit
     * then reads it.
     */
    private SeeAcceptEntity.DataBean seeAcceptEntity;

    /**
     * The certificate's own id, copied once in initView; a type pick changes only the entry's type
     * id.
     */
    private int id;
    /** The address of the picture uploaded last, sent on submit. */
    private String imageUrl;
    @BindView(R.id.accept_type_icon_sdv)
    ImageView acceptTypeIconSdv;
    @BindView(R.id.accept_remake_et)
    EditText acceptRemakeEt;
    @BindView(R.id.accept_push_pic_btn)
    Button acceptPushPicBtn;

    @BindView(R.id.yt_accept_type_cv_rl)
    RelativeLayout ytAcceptTypeCvRl;
    @BindView(R.id.yt_accept_type_tv)
    TextView ytAcceptTypeTv;
    @BindView(R.id.yt_accept_submit_btn)
    Button ytAcceptSubmitBtn;

    @BindView(R.id.cvType)
    LinearLayout cvType;
    @BindView(R.id.yt_cv_ll)
    LinearLayout ytCvLl;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.layout_yingtu_accept);
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.new_certification));
        Bundle bundle = getIntent().getBundleExtra("bundle");

        seeAcceptEntity = (SeeAcceptEntity.DataBean) bundle.getSerializable("bean");
        id = seeAcceptEntity.getId();
    }

    @Override
    protected void initData() {
        GlideUtil.loadImageView(getContext(), seeAcceptEntity.getIcon(), acceptTypeIconSdv);
        // The name fills both the remark field and the type label; an empty or missing name shows
        // as an empty string in each.
        acceptRemakeEt.setText(CommonUtil.isNoEmpty(seeAcceptEntity.getName()) ? seeAcceptEntity.getName() : "");
        ytAcceptTypeTv.setText(CommonUtil.isNoEmpty(seeAcceptEntity.getName()) ? seeAcceptEntity.getName() : "");
    }

    @Override
    protected void initEvent() {
        setRightTitle(getString(R.string.delete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes by the certificate's id kept in id.
                getPresenter().delAuth(id);
            }
        });
    }

    @OnClick({R.id.yt_accept_type_cv_rl, R.id.accept_push_pic_btn, R.id.yt_accept_submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yt_accept_type_cv_rl:
                // Only asks for the list; the popup opens once accpetTypeList receives it.
                getPresenter().accpetTypeList();
                break;
            case R.id.accept_push_pic_btn:
                // Opens the picture picker with request code 999; the pick comes back in
                // onActivityResult.
                getPresenter().startIconPicture(this, 999);
                break;
            case R.id.yt_accept_submit_btn:
                // The entry's type id (or the one picked), the certificate's own id, the remark
                // and the uploaded picture, else the entry's icon.
                getPresenter().ytAccpet(seeAcceptEntity.getInChinaCertificateId() + "", id, acceptRemakeEt.getText().toString(),
                        CommonUtil.isNoEmpty(imageUrl) ? imageUrl : seeAcceptEntity.getIcon());
                break;
        }
    }

    public void ytAccpet(int code, String msg, NetCommonEntity entity) {
        // Shows a fixed success message and closes this screen.
        ToastUtil.show(getString(R.string.modify_successfully));
        finish();
    }

    public void pushImg(String address) {
        // Stored so that submit sends this address instead of the entry's original icon.
        imageUrl = address;
        GlideUtil.loadImageView(getContext(), address, acceptTypeIconSdv);
    }

    public void pushImgError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result is taken as a picture pick, and only the first selected item is
        // used.
        if (resultCode == RESULT_OK) {
            LocalMedia localMedia = PictureSelector.obtainMultipleResult(data).get(0);
            String iconPath = "";
            // Prefers the compressed file. If the item is not compressed, or its compressed path
            // is empty, the original path is used, so a compressed item whose path is "" still
            // uploads the original.
            if (localMedia.isCompressed()) {
                iconPath = localMedia.getCompressPath();
            }
            if (!CommonUtil.isNoEmpty(iconPath)) {
                iconPath = localMedia.getPath();
            }
            // 上传图片
            getPresenter().pushImage(new File(iconPath));
        }
    }

    public void accpetTypeList(AccpetTypesEntity entities) {
        mVerifyList = entities.getData();
        showAcceptList(ytAcceptTypeCvRl);
    }

    private void showAcceptList(View anchor) {
        // Closes a popup still open from an earlier request so that two lists never stack.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // With no types nothing is shown, and any previous popup stays closed.
        if (CollectionUtil.isEmpty(mVerifyList)) return;
        ArrayList<String> mSearchTypeList = new ArrayList<>();
        for (AccpetTypesEntity.DataBean dataBean : mVerifyList) {
            mSearchTypeList.add(dataBean.getName());
        }
        LinearLayout view = (LinearLayout) View.inflate(this, R.layout.layout_search_type_rv, null);
        RecyclerView recyclerView = view.findViewById(R.id.work_search_rv);
        SearchTypeAdapter searchTypeAdapter = new SearchTypeAdapter(this, mSearchTypeList);
        searchTypeAdapter.setSearchTypeClickListener(new SearchTypeAdapter.OnSearchTypeClickListener() {
            @Override
            public void onSearchTypeClick(String type, int position) {
                // Each entry whose name matches is applied, so with duplicate names the last one
                // wins. For example, with types A (id 3) and B (id 5), picking B sets the type id
                // to 5 and the label to B.
                for (AccpetTypesEntity.DataBean t : mVerifyList) {
                    if(t.getName().equals(type)){
                        seeAcceptEntity.setInChinaCertificateId(t.getId());
                    }
                }
                ytAcceptTypeTv.setText(type);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        // The list itself does not scroll vertically, and the popup's height wraps its content.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(searchTypeAdapter);
        CommonPopupWindow.Builder builder = new CommonPopupWindow.Builder(this);
        // The popup is as wide as the anchor row and as tall as its content, and it drops down
        // below the anchor.
        popupWindow = builder.setView(view)
                .setWidthAndHeight(anchor.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimDown)
                .create();
        popupWindow.showAsDropDown(anchor);
    }

}
