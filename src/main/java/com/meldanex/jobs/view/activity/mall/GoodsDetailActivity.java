/*
 * Shows a mall product: cover banner, a list of detail images, the HTML description in a WebView,
 * and the cart badge count. The product is fetched by id through the presenter, which answers
 * through goodsDetail or goodsDetailError. The last loaded DataBean is kept in data and used by
 * share, collect and the spec chooser. Add-to-cart and buy both request specs first and then open
 * showChooseSpecView: type 0 opens order confirmation, and any other type adds to the cart through
 * the presenter. When the screen is opened with a cart bundle, its chosen attributes and quantity
 * preselect the chooser.
 */
package com.meldanex.jobs.view.activity.mall;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseActivity;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.company.work.adapter.ImageAdapter;
import com.meldanex.jobs.entity.GoodsDetailEntity;
import com.meldanex.jobs.entity.GoodsSpecEntity;
import com.meldanex.jobs.entity.mall.MallCartEntity;
import com.meldanex.jobs.entity.mall.MallConfirmOrderEntity;
import com.meldanex.jobs.presenter.mall.GoodsDetailPresenter;
import com.meldanex.jobs.util.BannerUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.IMUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.util.shareLoginUtil;
import com.meldanex.jobs.view.widget.SpecChooseView;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;
import com.meldanex.jobs.view.widget.loadlayout.OnLoadListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class GoodsDetailActivity extends ToolbarBaseMvpActivity<GoodsDetailPresenter> {


    @BindView(R.id.bannerGoodsCover)
    Banner bannerGoodsCover;
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @BindView(R.id.tvGoodsIntegral)
    TextView tvGoodsIntegral;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvSoldCount)
    TextView tvSoldCount;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvContact)
    TextView tvContact;
    @BindView(R.id.tvCollection)
    TextView tvCollection;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.llDetailGroup)
    LinearLayout llDetailGroup;
    @BindView(R.id.tvShare)
    TextView tvShare;
    private SpecChooseView chooseView;
    private List<String> img = new ArrayList<>();
    private ImageAdapter imageAdapter;


    /**
     * Last successfully loaded product. It is null until the first success, and collect and share
     * do nothing while it is null.
     */
    private GoodsDetailEntity.DataBean data;
    private int mGoodsId;
    /**
     * Badge count. It is set from the server's cart_number and raised locally after each add.
     */
    private int unRead;
    private GoodsDetailEntity.DataBean mGoodsList;
    /**
     * -1 when no cartId extra was given. The value is passed unchanged to goodsAddCart.
     */
    private int cartId;
    private int goodId;
    /**
     * Cart entry passed in through the "bundle" extra. When present it drives preselection and
     * quantity in the chooser.
     */
    private MallCartEntity.DataBean attrBean;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goods_detail);
    }

    @Override
    protected void initView() {
        defaultSetting();
        setRightIv(R.drawable.product_nav_cart);
        setTitle(getString(R.string.product_details));
        imageAdapter = new ImageAdapter(this, img);
        recyclerView.setLayoutManager(new CustomLayoutManager(this));
        recyclerView.setAdapter(imageAdapter);
    }

    @Override
    protected void initData() {

        // A missing extra gives -1, which is still sent to the presenter as the string "-1".
        mGoodsId = getIntent().getIntExtra("id", -1);
        cartId = getIntent().getIntExtra("cartId", -1);
        Bundle data = getIntent().getBundleExtra("bundle");
        if (data != null) {
            attrBean = (MallCartEntity.DataBean) data.getSerializable("bean");
        }
        // The layout starts in LOADING. onLoad repeats the same detail request when the load
        // layout asks for a reload.
        getLoadLayout().setOnLoadListener(new OnLoadListener() {
            @Override
            public void onLoad() {
                getPresenter().goodsDetail(mGoodsId + "");
            }
        }).setLayoutState(LoadLayout.LOADING);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so the badge and collection state update after returning from
        // the cart or other screens.
        getPresenter().goodsDetail(mGoodsId + "");
    }

    @Override
    protected void initEvent() {
        setOnRightIvClickListener(new ToolbarBaseActivity.OnRightIvClickListener() {
            @Override
            public void onRightIvClickListener() {
                startActivity(new Intent(GoodsDetailActivity.this, MallCartActivity.class)
                        .putExtra("goodsId", mGoodsId));
            }
        });
    }

    @OnClick({R.id.tvContact, R.id.tvCollection, R.id.tvAdd, R.id.tvBuy, R.id.tvShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvContact:
                IMUtil.serviceChat(GoodsDetailActivity.this);
                break;
            case R.id.tvCollection:
                if (data == null) return;
                getPresenter().collect(mGoodsId + "", 6);
                break;

            case R.id.tvAdd:
                // The 1 here and the 0 for tvBuy match the type values that showChooseSpecView
                // tests.
                getPresenter().goodsSpec(mGoodsId + "", 1);
                break;
            case R.id.tvBuy:
                getPresenter().goodsSpec(mGoodsId + "", 0);
                break;
            case R.id.tvShare:
                if (data == null) return;
                // The share link is built from the goods id. The text is the integral amount
                // followed by its unit label.
                shareLoginUtil.showShareView(this, getLoadLayout(), "http://app.example/share/goods?id=" + mGoodsId, data.getName(),
                        data.getIntegral() + getString(R.string.integral) + " ");

                break;
        }
    }

    /**
     * A new chooser is built on each call and filled from the spec groups in entity.
     */
    public void showChooseSpecView(GoodsSpecEntity entity, final int type) {

        chooseView = new SpecChooseView(this);

        if (data != null) {
            // Uses the first comma-separated carousel URL as the thumbnail, for example
            // "a.jpg,b.jpg" gives "a.jpg".
            String url = CommonUtil.isNoEmpty(data.getCarousel_img_url()) ? data.getCarousel_img_url().split(",")[0] : "";
            chooseView.setGoodsInfo(data.getName(), url, data.getPrice() + "", data.getIntegral() + "");
        }
        ArrayList<GoodsSpecEntity.DataBean> list = new ArrayList<>();
        ArrayList<ArrayList<GoodsSpecEntity.DataBean.AttrsBean>> groupAttrs = new ArrayList<>();
        for (GoodsSpecEntity.DataBean bean : entity.getData()) {
            list.add(bean);
            ArrayList<GoodsSpecEntity.DataBean.AttrsBean> attrs = new ArrayList<>();
            for (GoodsSpecEntity.DataBean.AttrsBean attrsBean : bean.getAttrs()) {
                // Each attribute is tagged with its group's name before it is shown.
                attrsBean.setGroupName(bean.getName());
                // Without cart attributes, only the first attribute of each group is selected,
                // because attrs restarts empty per group. With cart attributes, every attribute
                // whose id equals some cart goods_spec_attr_id is selected. For example, cart ids
                // {3} select attribute 3 and nothing else in its group.
                if (attrBean == null || attrBean.getAttrList() == null || attrBean.getAttrList().size() == 0) {
                    if (attrs.size() == 0) {
                        attrsBean.setSelect(true);
                    }
                } else {
                    for (MallCartEntity.DataBean.AttrListBean attrListBean : attrBean.getAttrList()) {
                        if (attrListBean.getGoods_spec_attr_id() == attrsBean.getId()) {
                            attrsBean.setSelect(true);
                        }
                    }
                }
                attrs.add(attrsBean);
            }
            groupAttrs.add(attrs);
        }

        if (attrBean != null) {
            // Carries the cart entry's quantity into the chooser's count.
            chooseView.setCount(attrBean.getQuantity());
        }
        chooseView.addData(list, groupAttrs);
        chooseView.setTitle(getString(type == 0 ? R.string.buy_immediately : R.string.addCart));
        chooseView.addChooseListener(new SpecChooseView.OnChooseListener() {
            @Override
            public void onConfirm(String spec, int count, String price, String integral, String specId, String imgUrl) {
                // Buying wraps the single choice in a one-item list and passes it, with the goods
                // id, to MallConfirmOrderActivity. Price and integral strings are parsed to
                // doubles here.
                if (type == 0) {
                    ArrayList<MallConfirmOrderEntity.ListBean> listBeans = new ArrayList<>();
                    MallConfirmOrderEntity.ListBean listBean = new MallConfirmOrderEntity.ListBean(imgUrl,
                            mGoodsId, Double.parseDouble(integral), Double.parseDouble(price),
                            specId, count, spec);
                    listBeans.add(listBean);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", listBeans);
                    startActivity(new Intent(GoodsDetailActivity.this, MallConfirmOrderActivity.class)
                            .putExtra("goodsId", mGoodsId)
                            .putExtra("bundle", bundle));
                } else {
                    getPresenter().goodsAddCart(cartId, mGoodsId + "", spec, count);
                }
            }
        });
        // The chooser is anchored on the buy button.
        chooseView.show(tvBuy);
    }

    public void goodsDetail(GoodsDetailEntity entity) {
        // Three cases. If a refresh returns nothing after an earlier success, the screen is kept
        // and only the stored cart count is reapplied. A result with data renders the full screen.
        // If nothing has ever loaded, NO_DATA is shown.
        if (data != null && (entity == null || entity.getData() == null)) {
            unRead = data.getCart_number();
            getUnRead().setUnRead(unRead);
            return;
        }
        if (entity != null && entity.getData() != null) {
            data = entity.getData();
            // is_collection equal to 1 marks the collect button as selected.
            tvCollection.setSelected(data.getIs_collection() == 1);
            getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
            if (CommonUtil.isNoEmpty(data.getCarousel_img_url()))
                initBanner(bannerGoodsCover, Arrays.asList(data.getCarousel_img_url().split(",")));
            if (CommonUtil.isNoEmpty(data.getDetails_img_url()))
                imageAdapter.replaceData(Arrays.asList(data.getDetails_img_url().split(",")));
            unRead = data.getCart_number();
            getUnRead().setUnRead(unRead);
            tvGoodsName.setText(CommonUtil.isNoEmpty(data.getName()) ? data.getName() : "");
            tvGoodsIntegral.setText(data.getIntegral() + getString(R.string.integral));
            tvPrice.setText(data.getPrice() + "");
            // The sold count is always formatted with 0, not with a value from data.
            tvSoldCount.setText(String.format(getString(R.string.cumulative_sales), 0));
            if (CommonUtil.isNoEmpty(data.getDescription())) {
                // Every img in the description gets width 100% and height auto before display, so
                // the images follow the view's width.
                Document doc = Jsoup.parse(data.getDescription());
                Elements elements = doc.getElementsByTag("img");
                for (Element element : elements) {
                    if (element.className() != null) {
                        element.attr("width", "100%")
                                .attr("height", "auto");
                    }
                }
                // Passes the rewritten document as HTML with a null base URL and no history URL.
                webView.loadDataWithBaseURL(null, doc.toString(), "text/html", "UTF-8", null);
            }
            return;
        }
        getLoadLayout().setLayoutState(LoadLayout.NO_DATA);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void defaultSetting() {
        WebSettings webSettings = webView.getSettings();
        webView.getSettings().setUseWideViewPort(false);//设定自适应屏幕，两者合用
        //解决图片溢出问题
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        //禁用放大，缩小
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
        webView.setWebChromeClient(new WebChromeClient());
        // MyWebView returns true from shouldOverrideUrlLoading, so links tapped in the description
        // do not navigate the view.
        webView.setWebViewClient(new MyWebView());
    }


    private void initBanner(Banner banner, List<String> images) {
        banner.setImages(images)
                .setImageLoader(new BannerUtil())
                .start();
    }

    public void goodsDetailError() {
        getLoadLayout().setLayoutState(LoadLayout.ERROR);
    }

    public void collect() {
        // Flips the local selected state only and does not reread the server's value. The next
        // goodsDetail resets it from is_collection.
        tvCollection.setSelected(!tvCollection.isSelected());
    }

    public void goodsAddcart() {
        ToastUtil.show(getString(R.string.added_shopping_cart));
        // Local increment. The next successful goodsDetail overwrites it with the server's
        // cart_number.
        unRead++;
        getUnRead().setUnRead(unRead);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy and nulled, so the null check in onPause
        // stays valid for any later call.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    public class MyWebView extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
        }
    }

    // Layout manager that does not scroll vertically on its own
    class CustomLayoutManager extends LinearLayoutManager {

        public CustomLayoutManager(Context context) {
            super(context);
        }

        @Override
        public boolean canScrollVertically() {
            // Because of this, the image list does not handle vertical drag itself.
            return false;
        }
    }

}
