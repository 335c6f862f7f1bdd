/*
 * Shows one service record fetched by id and lets the user collect, like, comment on, chat about
 * and share it. initView reads the language setting and the intent extras. initData puts the load
 * layout into its loading state, with a listener that asks the presenter for the detail.
 * serviceDetail, serviceDetailError, collect and live are public entry points that push results
 * into the views. The loaded record is kept in serviceEntity: click handlers read it and the
 * toggle methods update it in place. On destroy, the final counts and flags are posted on the
 * default EventBus so a list screen can refresh the matching row.
 */
package com.meldanex.jobs.view.activity.service;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.entity.ServiceDetailEntity;
import com.meldanex.jobs.entity.event.ServiceEntity;
import com.meldanex.jobs.presenter.service.ServiceDetailPresenter;
import com.meldanex.jobs.util.ACache;
import com.meldanex.jobs.util.BannerUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.GlideUtil;
import com.meldanex.jobs.util.IMUtil;
import com.meldanex.jobs.util.WebViewUtil;
import com.meldanex.jobs.util.shareLoginUtil;
import com.meldanex.jobs.view.activity.local.CommentActivity;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;
import com.meldanex.jobs.view.widget.loadlayout.OnLoadListener;
import com.youth.banner.Banner;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ServiceDetailActivity extends ToolbarBaseMvpActivity<ServiceDetailPresenter> {

    @BindView(R.id.service_details_icon_iv)
    ImageView mServiceDetailsIconIv;
    @BindView(R.id.service_details_title_tv)
    TextView mServiceDetailsTitleTv;
    @BindView(R.id.service_details_type_tv)
    TextView mServiceDetailsTypeTv;
    @BindView(R.id.service_details_see_num_tv)
    TextView mServiceDetailsSeeNumTv;
    @BindView(R.id.service_details_collect_tv)
    TextView mServiceDetailsCollectTv;
    @BindView(R.id.service_details_like_tv)
    TextView mServiceDetailsLikeTv;
    @BindView(R.id.service_details_image_type_tv)
    TextView mServiceDetailsImageTypeTv;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.service_details_intro_name_tv)
    TextView mServiceDetailsIntroNameTv;
    @BindView(R.id.service_details_intro_cv_tv)
    TextView mServiceDetailsIntroCvTv;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.service_details_share_tv)
    TextView mServiceDetailsShareTv;
    @BindView(R.id.service_details_im_tv)
    TextView mServiceDetailsImTv;
    @BindView(R.id.service_details_Comment_tv)
    TextView mServiceDetailsCommentTv;
    @BindView(R.id.videoPlayer)
    JZVideoPlayerStandard videoPlayer;
    @BindView(R.id.cvVideo)
    LinearLayout cvVideo;
    /**
     * Service id from the intent extra "id". It is sent to the presenter, used in the share link
     * and the comment screen, and parsed as an int in onDestroy.
     */
    private String mId;
    private String mTitleName;
    /**
     * True when the stored language is missing, empty or exactly "EN"; every bilingual field is
     * then read from its en_ variant.
     */
    private boolean isEn;
    /**
     * Last loaded record. It is null until serviceDetail runs, which is why the collect, like and
     * share clicks check it first.
     */
    private ServiceDetailEntity.DataBean serviceEntity;
    /**
     * Copies of the counts taken when the detail loads; the toggle methods update serviceEntity,
     * not these.
     */
    private int mCollect;
    private int mLike;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_service_details);
    }

    @Override
    protected void initView() {
        String language = ACache.get(this).getAsString("language");
        // No stored language gives English, "EN" gives English, and any other non-empty value
        // gives the default fields.
        isEn = !CommonUtil.isNoEmpty(language) || language.equals("EN");
        mId = getIntent().getStringExtra("id");
        mTitleName = getIntent().getStringExtra("title");

        // With a title extra such as "Cleaning", the toolbar shows that title followed by the
        // detail string; without one, only the detail string.
        setTitle(CommonUtil.isNoEmpty(mTitleName) ? mTitleName + getString(R.string.detail) : getString(R.string.detail));
    }

    @Override
    protected void initData() {
        // The listener requests the detail for mId; the layout is switched to LOADING right after
        // the listener is attached.
        getLoadLayout().setOnLoadListener(new OnLoadListener() {
            @Override
            public void onLoad() {
                getPresenter().serviceDetail(mId);
            }
        }).setLayoutState(LoadLayout.LOADING);
    }

    @Override
    protected void initEvent() {
    }

    @OnClick({R.id.service_details_collect_tv, R.id.service_details_like_tv,
            R.id.service_details_Comment_tv, R.id.service_details_im_tv, R.id.service_details_share_tv,
            R.id.service_details_love_tv})
    public void onViewClicked(View view) {
        // Collect, like and share need the loaded record and do nothing before it arrives; comment
        // and chat work at any time.
        switch (view.getId()) {
            case R.id.service_details_collect_tv:
                if (serviceEntity != null) {
                    // Passes the current flag and count, so the presenter receives the state from
                    // before the toggle.
                    getPresenter().collect(mId, serviceEntity.getIs_collection(), serviceEntity.getCollection());
                }
                break;
            case R.id.service_details_like_tv:
                if (serviceEntity != null) {
                    getPresenter().like(mId, serviceEntity.getIs_like(), serviceEntity.getLiked());
                }
                break;
            case R.id.service_details_Comment_tv:
                // Hands the comment screen the id, type 2 and the title text currently on screen.
                startActivity(new Intent(this, CommentActivity.class).putExtra("id", mId).putExtra("type", 2).putExtra("title", mServiceDetailsTitleTv.getText().toString()));
                break;
            case R.id.service_details_im_tv:
                IMUtil.serviceChat(this);
                break;
            case R.id.service_details_share_tv:
                if (serviceEntity != null) {
                    // The share button view is passed in, along with a link built from the id and
                    // the title and intro in the current language.
                    shareLoginUtil.showShareView(this, mServiceDetailsShareTv,
                            "http://app.example/share/service?id=" + mId, isEn ? serviceEntity.getEn_title() : serviceEntity.getTitle(),
                            isEn ? serviceEntity.getEn_activity_intro() : serviceEntity.getActivity_intro());
                }
                break;
        }
    }

    public void serviceDetail(ServiceDetailEntity detailEntity) {
        // Switches the load layout to its content state before the views are filled.
        getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
        serviceEntity = detailEntity.getData();
        mServiceDetailsTitleTv.setText(isEn ? serviceEntity.getEn_title() : serviceEntity.getTitle());
        mServiceDetailsTypeTv.setText(isEn ? serviceEntity.getEn_label() : serviceEntity.getLabel());
        GlideUtil.loadImageView(this, isEn ? serviceEntity.getEn_thumb_pic() : serviceEntity.getThumb_pic(), mServiceDetailsIconIv);
        String image = isEn ? serviceEntity.getEn_image_url() : serviceEntity.getImage_url();
        if (CommonUtil.isNoEmpty(image)) {
            // Image URLs arrive comma-separated, so "a.jpg,b.jpg" becomes a two-item banner; when
            // the string is empty the banner is never started.
            initBanner(Arrays.asList(image.split(",")));
        }

        // A missing intro gives empty text; otherwise its HTML is parsed into styled text for the
        // TextView.
        mServiceDetailsIntroCvTv.setText(isEn ? !CommonUtil.isNoEmpty(serviceEntity.getEn_activity_intro()) ? "" : Html.fromHtml(serviceEntity.getEn_activity_intro()) : !CommonUtil.isNoEmpty(serviceEntity.getActivity_intro()) ? "" : Html.fromHtml(serviceEntity.getActivity_intro()));
        // The WebView receives the intro with its original markup.
        String intro = isEn ? serviceEntity.getEn_activity_intro() : serviceEntity.getActivity_intro();
        WebViewUtil.loadHtml(webView, CommonUtil.isNoEmpty(intro) ? intro : "");

        mCollect = serviceEntity.getCollection();
        mLike = serviceEntity.getLiked();
        // have_seen is a format string that receives the view count as text.
        mServiceDetailsSeeNumTv.setText(String.format(getString(R.string.have_seen), serviceEntity.getLook() + ""));
        mServiceDetailsCollectTv.setText(serviceEntity.getCollection() + "");
        mServiceDetailsLikeTv.setText(serviceEntity.getLiked() + "");
        // A flag of 1 marks the button selected; any other value leaves it unselected.
        mServiceDetailsCollectTv.setSelected(serviceEntity.getIs_collection() == 1);
        mServiceDetailsLikeTv.setSelected(serviceEntity.getIs_like() == 1);

        String video_url = isEn ? serviceEntity.getEn_video_url() : serviceEntity.getVideo_url();
        // The video card is shown only when a URL exists for the current language, and an empty
        // thumbnail URL is passed.
        if (CommonUtil.isNoEmpty(video_url)) {
            cvVideo.setVisibility(View.VISIBLE);
            initVideo(video_url, "");
        } else {
            cvVideo.setVisibility(View.GONE);
        }
    }

    public void initVideo(String urlView, String urlThumb) {
        videoPlayer.setUp(urlView, 0, urlThumb);
        videoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The thumbnail view is loaded from the video URL itself; urlThumb only goes to setUp.
        Glide.with(this).load(urlView).into(videoPlayer.thumbImageView);
    }

    public void serviceDetailError() {
        getLoadLayout().setLayoutState(LoadLayout.ERROR);
    }

    /**
     * Applies a collect toggle, given the state from before it. Flag 0 with count 5 becomes flag 1
     * and count 6; flag 1 with count 5 becomes flag 0 and count 4. The result goes to the view and
     * into serviceEntity, so a later click and the onDestroy event see the new values.
     */
    public void collect(int is_collection, int collection) {
        is_collection = (is_collection == 1) ? 0 : 1;
        mServiceDetailsCollectTv.setSelected(is_collection == 1);
        mServiceDetailsCollectTv.setText((collection + ((is_collection == 1) ? 1 : -1)) + "");
        serviceEntity.setCollection(collection + ((is_collection == 1) ? 1 : -1));
        serviceEntity.setIs_collection(is_collection);
    }

    /**
     * Same toggle as collect, for the like flag and count: liked with 3 likes becomes not liked
     * with 2.
     */
    public void live(int is_like, int liked) {
        is_like = (is_like == 1) ? 0 : 1;
        mServiceDetailsLikeTv.setSelected(is_like == 1);
        mServiceDetailsLikeTv.setText((liked + ((is_like == 1) ? 1 : -1)) + "");
        serviceEntity.setLiked((liked + ((is_like == 1) ? 1 : -1)));
        serviceEntity.setIs_like(is_like);
    }

    @Override
    public void onDestroy() {
        if (serviceEntity != null) {
            // Integer.parseInt requires mId to be a decimal string here. The event carries the id,
            // both flags, both counts and the view count to ServiceListActivity.update.
            EventBus.getDefault().post(new ServiceEntity(Integer.parseInt(mId), serviceEntity.getIs_like(), serviceEntity.getIs_collection(),
                    serviceEntity.getCollection(), serviceEntity.getLiked(), serviceEntity.getLook()));
        }
        // The WebView is destroyed before super.onDestroy runs.
        webView.destroy();
        super.onDestroy();
    }

    private void initBanner(List<String> data) {
        //设置图片加载器
        banner.setImages(data)
                .setImageLoader(new BannerUtil())
                .start();
    }

    @Override
    public void onBackPressed() {
        // When the video player reports that it consumed the back press, the activity is not
        // finished.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every video player whenever the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }
}
