/*
 * Mall product search screen. It hides the toolbar, reads the first keyword from the intent, puts
 * it in the edit box and shows a MallSearchFragment built from that keyword and a sort code. Later
 * searches come from the search icon, the keyboard's search action or a filter change. Each reads
 * the edit box and passes the trimmed text and the current sort code to the same fragment, or
 * shows a toast if the text is empty. The default, sold and price filters act as one choice:
 * picking one resets the others, and getSort turns the two filter statuses into a code string.
 */
package com.meldanex.jobs.view.activity.mall;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseActivity;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.fragment.mall.MallSearchFragment;
import com.meldanex.jobs.view.widget.FilterView;

public class MallSearchActivity extends ToolbarBaseActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.filterDefault)
    TextView filterDefault;
    @BindView(R.id.filterSold)
    FilterView filterSold;
    @BindView(R.id.filterPrice)
    FilterView filterPrice;
    @BindView(R.id.llTopLayout)
    LinearLayout llTopLayout;
    @BindView(R.id.edContent)
    EditText edContent;
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    /**
     * Created once in initData and reused by every later search, so searchGoods works only after
     * initData has run.
     */
    private MallSearchFragment mMallSearchFragment;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mall_search);
    }

    @Override
    protected void initView() {
        getToolbar().setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The intent must carry a "bundle" extra with a non-null "key" string, because both are
        // dereferenced without a check.
        String key = getIntent().getBundleExtra("bundle").getString("key");
        edContent.setText(key.toString().trim());
        // The fragment starts with the same trimmed key shown in the edit box, and with the sort
        // code of the filters' initial statuses.
        mMallSearchFragment= MallSearchFragment.newInstance(key.toString().trim(),getSort());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.search_fl, mMallSearchFragment)
                .commit();

    }

    @Override
    protected void initEvent() {
        edContent.setOnEditorActionListener(this);
        // A price change resets the sold filter and greys the default label, so getSort sees only
        // the price status, then searches again.
        filterPrice.setOnStatusChangeListener(new FilterView.OnStatusChangeListener() {
            @Override
            public void onChanged(int status) {
                filterSold.resetStatus();
                filterDefault.setTextColor(Color.parseColor("#999999"));
                searchGoods();
            }
        });
        // Mirrors the price listener: the price filter is reset so the sold status alone decides
        // the sort.
        filterSold.setOnStatusChangeListener(new FilterView.OnStatusChangeListener() {
            @Override
            public void onChanged(int status) {
                filterPrice.resetStatus();
                filterDefault.setTextColor(Color.parseColor("#999999"));
                searchGoods();
            }
        });
    }

    /**
     * Reads the edit box instead of the original key, so the search uses any text typed since.
     * Whitespace-only text counts as empty.
     */
    public void searchGoods() {
        String s = edContent.getText().toString().trim();
        if (!TextUtils.isEmpty(s)) {
            mMallSearchFragment.setSearchContent(s,getSort());
        } else {
            ToastUtil.show(getString(R.string.Please_enter_your_search_keywords));
        }
    }

    /**
     * filterSold and filterPrice match no case here; their effect comes only through the status
     * listeners set in initEvent.
     */
    @OnClick({R.id.tvCancel, R.id.filterSold,R.id.filterDefault,R.id.filterPrice, R.id.ivBack, R.id.ivSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivSearch:
                searchGoods();
                break;
            case R.id.tvCancel:
                finish();
                break;
            case R.id.filterDefault:
                // Marks the default label red and resets both filters before searching, so getSort
                // reads the reset statuses.
                filterDefault.setTextColor(Color.parseColor("#FF4343"));
                filterSold.resetStatus();
                filterPrice.resetStatus();
                searchGoods();
                break;
        }
    }

    /**
     * Both statuses 0 give "0". The sold status is checked before the price status, so sold 1 and
     * 2 give "3" and "4" regardless of price, and price 1 and 2 give "1" and "2" only when sold is
     * neither. For example, sold 2 with price 1 gives "4". Anything else gives "0".
     */
    public String getSort() {
        int filterSold = this.filterSold.getStatus();
        int filterPrice = this.filterPrice.getStatus();
        if (filterSold == 0 && filterPrice == 0) {
            return "0";
        }
        if (filterSold == 1) {
            return "3";
        }
        if (filterSold == 2) {
            return "4";
        }

        if (filterPrice == 1) {
            return "1";
        }
        if (filterPrice == 2) {
            return "2";
        }

        return "0";
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action with non-empty text is consumed. Returning false otherwise leaves
        // the event to the default editor handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!TextUtils.isEmpty(v.getText().toString().trim())) {
                searchGoods();
                return true;
            }
        }
        return false;
    }
}
