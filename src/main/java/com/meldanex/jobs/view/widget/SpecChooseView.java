package com.meldanex.jobs.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.entity.GoodsSpecEntity;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.GlideUtil;
import com.meldanex.jobs.view.adapter.mall.MyBaseExpandableListAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.ArrayList;

/**
 * Spec and quantity chooser of a goods item, shown as a panel at the bottom of the screen: the
 * goods image, name, price and points, one group of choosable options per spec (through
 * {@link MyBaseExpandableListAdapter}), a quantity stepper and a confirm button labelled with the
 * title. Confirming needs one option in every group and reports the choice to the
 * {@link OnChooseListener}.
 */
public class SpecChooseView extends LinearLayout {

    private final ImageView mIvCover;
    private final TextView mTvName;
    private final TextView mTvPrice;
    private final TextView mTvIntegral;
    private final LinearLayout mSpecContainer;
    private final TextView mTvCount;
    private final TextView mTvConfirm;

    private MyBaseExpandableListAdapter mAdapter;
    private ArrayList<ArrayList<GoodsSpecEntity.DataBean.AttrsBean>> mAttrs = new ArrayList<>();
    private OnChooseListener mListener;
    private Dialog mDialog;

    private String mName = "";
    private String mImgUrl = "";
    private String mPrice = "";
    private String mIntegral = "";
    private int mCount = 1;

    /**
     * Told the choice when the user confirms.
     */
    public interface OnChooseListener {
        /**
         * @param specAttrIds the chosen option ids, one per spec group, joined by commas (e.g.
         *                    "12,30"); "" when the goods has no specs
         * @param count       the chosen quantity, at least 1
         * @param price       the goods price as given to setGoodsInfo
         * @param integral    the goods points as given to setGoodsInfo
         * @param specName    the goods name followed by the chosen option names (e.g. "Shirt Red XL")
         * @param imgUrl      the goods image URL as given to setGoodsInfo
         */
        void onConfirm(String specAttrIds, int count, String price, String integral, String specName, String imgUrl);
    }

    public SpecChooseView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int padding = dp(12);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setPadding(padding, padding, padding, padding);
        mIvCover = new ImageView(context);
        mIvCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mIvCover.setBackgroundColor(Color.parseColor("#F5F5F5"));
        header.addView(mIvCover, new LayoutParams(dp(90), dp(90)));

        LinearLayout info = new LinearLayout(context);
        info.setOrientation(VERTICAL);
        LayoutParams infoParams = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        infoParams.leftMargin = padding;
        mTvName = createText(context, 15, "#333333");
        mTvName.setMaxLines(2);
        mTvName.setEllipsize(TextUtils.TruncateAt.END);
        info.addView(mTvName);
        mTvPrice = createText(context, 16, "#F23030");
        info.addView(mTvPrice, topMargin(dp(6)));
        mTvIntegral = createText(context, 13, "#999999");
        info.addView(mTvIntegral, topMargin(dp(4)));
        header.addView(info, infoParams);

        TextView close = createText(context, 22, "#999999");
        close.setText("\u00d7");
        close.setPadding(padding, 0, 0, padding);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        header.addView(close, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        addView(createDivider(context), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        ScrollView scrollView = new ScrollView(context);
        mSpecContainer = new LinearLayout(context);
        mSpecContainer.setOrientation(VERTICAL);
        mSpecContainer.setPadding(padding, 0, padding, padding);
        scrollView.addView(mSpecContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        addView(createDivider(context), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout countRow = new LinearLayout(context);
        countRow.setOrientation(HORIZONTAL);
        countRow.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        countRow.setPadding(padding, padding, padding, padding);
        TextView minus = createStepButton(context, "\u2212");
        minus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCount(mCount - 1);
            }
        });
        countRow.addView(minus, new LayoutParams(dp(36), dp(32)));
        mTvCount = createText(context, 15, "#333333");
        mTvCount.setGravity(Gravity.CENTER);
        countRow.addView(mTvCount, new LayoutParams(dp(48), dp(32)));
        TextView plus = createStepButton(context, "+");
        plus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCount(mCount + 1);
            }
        });
        countRow.addView(plus, new LayoutParams(dp(36), dp(32)));
        addView(countRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mTvConfirm = createText(context, 16, "#FFFFFF");
        mTvConfirm.setGravity(Gravity.CENTER);
        mTvConfirm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        mTvConfirm.setText(context.getString(R.string.ensure));
        mTvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        addView(mTvConfirm, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        mTvCount.setText(String.valueOf(mCount));
    }

    public void setGoodsInfo(String name, String imgUrl, String price, String integral) {
        mName = name == null ? "" : name;
        mImgUrl = imgUrl == null ? "" : imgUrl;
        mPrice = price == null ? "" : price;
        mIntegral = integral == null ? "" : integral;
        mTvName.setText(mName);
        mTvPrice.setText(mPrice);
        mTvIntegral.setText(CommonUtil.isNoEmpty(mIntegral) ? mIntegral + getContext().getString(R.string.integral) : "");
        GlideUtil.loadImageView(getContext(), mImgUrl, mIvCover);
    }

    /**
     * Shows the spec groups; attrs holds the options of each group at the group's index, with the
     * preselected ones flagged.
     */
    public void addData(ArrayList<GoodsSpecEntity.DataBean> specs, ArrayList<ArrayList<GoodsSpecEntity.DataBean.AttrsBean>> attrs) {
        ArrayList<GoodsSpecEntity.DataBean> groups = specs == null ? new ArrayList<GoodsSpecEntity.DataBean>() : specs;
        mAttrs = attrs == null ? new ArrayList<ArrayList<GoodsSpecEntity.DataBean.AttrsBean>>() : attrs;
        mAdapter = new MyBaseExpandableListAdapter(groups, mAttrs, getContext());
        mSpecContainer.removeAllViews();
        for (int i = 0; i < groups.size() && i < mAttrs.size(); i++) {
            mSpecContainer.addView(mAdapter.getGroupView(i, true, null, mSpecContainer));
            View options = mAdapter.getChildView(i, 0, true, null, mSpecContainer);
            TagFlowLayout tagLayout = options.findViewById(R.id.tagLayout);
            if (tagLayout != null) {
                // One option per group, as the adapter keeps the selection flags.
                tagLayout.setMaxSelectCount(1);
                markChecked(tagLayout);
            }
            mSpecContainer.addView(options);
        }
    }

    public void setTitle(String title) {
        mTvConfirm.setText(title);
    }

    public void setCount(int count) {
        mCount = Math.max(1, count);
        mTvCount.setText(String.valueOf(mCount));
    }

    public void addChooseListener(OnChooseListener listener) {
        mListener = listener;
    }

    /**
     * Shows the chooser at the bottom of the screen the anchor belongs to.
     */
    public void show(View anchor) {
        if (mDialog == null) {
            mDialog = new Dialog(getContext());
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(this);
            mDialog.setCanceledOnTouchOutside(true);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
                int height = anchor != null && anchor.getRootView().getHeight() > 0
                        ? anchor.getRootView().getHeight() * 3 / 4 : WindowManager.LayoutParams.WRAP_CONTENT;
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);
            }
        }
        mDialog.show();
    }

    private void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private void confirm() {
        String attrIds = "";
        if (mAdapter != null && !mAttrs.isEmpty()) {
            // Shows a toast naming the first group without a choice and returns "" in that case.
            attrIds = mAdapter.getAttrIds();
            if (TextUtils.isEmpty(attrIds)) {
                return;
            }
        }
        StringBuilder specName = new StringBuilder(mName);
        for (ArrayList<GoodsSpecEntity.DataBean.AttrsBean> group : mAttrs) {
            for (GoodsSpecEntity.DataBean.AttrsBean attr : group) {
                if (attr.isSelect() && CommonUtil.isNoEmpty(attr.getName())) {
                    if (specName.length() > 0) {
                        specName.append(' ');
                    }
                    specName.append(attr.getName());
                }
            }
        }
        dismiss();
        if (mListener != null) {
            mListener.onConfirm(attrIds, mCount, mPrice, mIntegral, specName.toString(), mImgUrl);
        }
    }

    /**
     * Gives each option a look that follows its tag's checked state, so the chosen one stands out.
     */
    private void markChecked(TagFlowLayout tagLayout) {
        int checkedColor = getResources().getColor(R.color.colorPrimary);
        int[][] states = new int[][]{new int[]{android.R.attr.state_checked}, new int[]{android.R.attr.state_selected}, new int[0]};
        for (int i = 0; i < tagLayout.getChildCount(); i++) {
            View child = tagLayout.getChildAt(i);
            View tag = child instanceof TagView ? ((TagView) child).getTagView() : null;
            if (!(tag instanceof TextView)) {
                continue;
            }
            StateListDrawable background = new StateListDrawable();
            background.addState(states[0], new ColorDrawable(checkedColor));
            background.addState(states[1], new ColorDrawable(checkedColor));
            background.addState(states[2], new ColorDrawable(Color.parseColor("#F5F5F5")));
            tag.setBackground(background);
            ((TextView) tag).setTextColor(new ColorStateList(states,
                    new int[]{Color.WHITE, Color.WHITE, Color.parseColor("#333333")}));
        }
    }

    private TextView createStepButton(Context context, String text) {
        TextView button = createText(context, 18, "#333333");
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setBackgroundColor(Color.parseColor("#F2F2F2"));
        return button;
    }

    private static TextView createText(Context context, int sizeSp, String color) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setTextColor(Color.parseColor(color));
        return textView;
    }

    private static View createDivider(Context context) {
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
        return divider;
    }

    private static LayoutParams topMargin(int margin) {
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = margin;
        return params;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
