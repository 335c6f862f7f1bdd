/*
 * Shows the detail page for one local listing (an activity, a food venue or a tour), chosen by the
 * "type" and "id" intent extras. setContentLayout reads the extras. initView then picks the panel,
 * title, video label and collect category for that type. initData registers a load listener that
 * asks the presenter for the detail and sets the layout to LOADING. The presenter answers through
 * localDetail or localDetailError, and later through collect and live after each toggle; all of
 * these read or write the shared mDetail, whose final counts are posted on the EventBus in
 * onDestroy.
 */
package com.meldanex.jobs.view.activity.local;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.entity.event.LocalEntity;
import com.meldanex.jobs.entity.local.LocalDetailEntity;
import com.meldanex.jobs.presenter.local.LocalDetailPresenter;
import com.meldanex.jobs.util.ACache;
import com.meldanex.jobs.util.BannerUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.GlideUtil;
import com.meldanex.jobs.util.IMUtil;
import com.meldanex.jobs.util.shareLoginUtil;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;
import com.meldanex.jobs.view.widget.loadlayout.OnLoadListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class LocalDetailActivity extends ToolbarBaseMvpActivity<LocalDetailPresenter> {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tvLike)
    TextView tvLike;
    @BindView(R.id.tvCollectionAll)
    TextView tvCollectionAll;
    @BindView(R.id.tvView)
    TextView tvView;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.tvContact)
    TextView tvContact;
    @BindView(R.id.tvComment)
    TextView tvComment;
    @BindView(R.id.tvCollection)
    TextView tvCollection;
    @BindView(R.id.ivFoodCover)
    ImageView ivFoodCover;
    @BindView(R.id.tvFoodName)
    TextView tvFoodName;
    @BindView(R.id.tvFoodPricePer)
    TextView tvFoodPricePer;
    @BindView(R.id.tvFoodType)
    TextView tvFoodType;
    @BindView(R.id.tvFoodLike)
    TextView tvFoodLike;
    @BindView(R.id.tvFoodCollectionAll)
    TextView tvFoodCollectionAll;
    @BindView(R.id.tvFoodView)
    TextView tvFoodView;
    @BindView(R.id.bannerFood)
    Banner bannerFood;
    @BindView(R.id.tvpicture)
    TextView tvpicture;
    @BindView(R.id.llFoodPanel)
    LinearLayout llFoodPanel;
    @BindView(R.id.tvVideoTitle)
    TextView tvVideoTitle;
    @BindView(R.id.tvDescTitle)
    TextView tvDescTitle;
    @BindView(R.id.llNormalPanel)
    LinearLayout llNormalPanel;
    @BindView(R.id.tvEmptyVideo)
    TextView tvEmptyVideo;
    @BindView(R.id.video_player)
    JZVideoPlayerStandard mVideoPlayer;
    @BindView(R.id.relative_free)
    RelativeLayout relative_free;
    /**
     * Listing id from the intent; it is sent to the presenter, put in the share link, passed to
     * the comment screen, and parsed as an int for the event posted in onDestroy.
     */
    private String mId;
    /**
     * One of ACTIVITY, FOOD or TOUR, or -1 when no "type" extra was passed; -1 matches no case in
     * initView, so no panel, title or collect category is set, and the non-food banner is used.
     */
    private int cType;
    public static final int ACTIVITY = 1;   //活动类型
    public static final int FOOD = 2;   //餐饮类型
    public static final int TOUR = 3;   //旅游类型
    /**
     * Latest detail from the server, null until a load returns data; collect and live change it in
     * place so that the next click sends the current state.
     */
    private LocalDetailEntity.DataBean mDetail;
    /**
     * Collect category sent with every collect call: "2" for activity, "3" for food, "4" for tour;
     * it stays null for any other type.
     */
    private String collectType;
    /**
     * True when the English fields (en_title, en_activity_intro, en_image_url, en_video_url)
     * should be shown instead of the default ones.
     */
    private boolean isEn;
    /**
     * Label used before the video caption and before the empty-video message; it is set per type
     * in initView.
     */
    private String videoTitle;
    private int mMessId;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        cType = getIntent().getIntExtra("type", -1);
        mId = getIntent().getStringExtra("id");
        setContentView(R.layout.activity_local_detail);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initView() {
        String language = ACache.get(this).getAsString("language");
        // English is chosen when no language is cached or the cached value is "EN"; any other
        // non-empty value selects the default-language fields.
        isEn = !CommonUtil.isNoEmpty(language) || language.equals("EN");
        // Only one of the two panels is made visible: FOOD shows llFoodPanel, while ACTIVITY and
        // TOUR show llNormalPanel and share the organizers label.
        switch (cType) {
            case ACTIVITY:
                videoTitle = getString(R.string.organizers);
                collectType = "2";
                llNormalPanel.setVisibility(View.VISIBLE);
                setTitle(getString(R.string.detail_activity));
                break;
            case FOOD:
                collectType = "3";
                videoTitle = getString(R.string.dining_room);
                llFoodPanel.setVisibility(View.VISIBLE);
                setTitle(getString(R.string.Food_details));
                break;
            case TOUR:
                collectType = "4";
                videoTitle = getString(R.string.organizers);
                llNormalPanel.setVisibility(View.VISIBLE);
                setTitle(getString(R.string.Tour_details));
                break;
        }

    }

    @Override
    protected void initData() {
        // Each load, including the first, goes through this listener; the presenter replies via
        // localDetail on data or localDetailError on failure.
        getLoadLayout().setOnLoadListener(new OnLoadListener() {
            @Override
            public void onLoad() {
                getPresenter().localDetail(mId);
            }
        }).setLayoutState(LoadLayout.LOADING);   //加载中
    }

    @OnClick({R.id.tvLike, R.id.tvCollectionAll, R.id.tvShare, R.id.tvContact, R.id.tvComment, R.id.tvCollection, R.id.tvFoodLike, R.id.tvFoodCollectionAll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //点赞
            case R.id.tvLike:

                // Clicks before a successful load are ignored because mDetail is still null. Like
                // source 1 here and 4 for food must match the cases handled in live.
                if (mDetail != null)
                    getPresenter().like(mId, mDetail.getIs_like(), 1, mDetail.getLiked());
                break;
            case R.id.tvFoodLike:
                //餐饮点赞
                if (mDetail != null)
                    getPresenter().like(mId, mDetail.getIs_like(), 4, mDetail.getLiked());
                break;

            //活动收藏
            case R.id.tvCollectionAll:
                // The activity, food and bottom collect buttons all send the same collectType, so
                // the presenter receives the listing category rather than the button that was
                // pressed.
                if (mDetail != null)
                    getPresenter().collect(mId, mDetail.getIs_collection(), mDetail.getCollection(), collectType);
                break;

            case R.id.tvFoodCollectionAll:
                if (mDetail != null)
                    getPresenter().collect(mId, mDetail.getIs_collection(), mDetail.getCollection(), collectType);
                break;

            case R.id.tvShare:
                //分享
                String shareUrl = "http://app.example/share/local?id=" + mId;
                // Title and intro follow the isEn choice, and the link carries mId so that the
                // shared page points at this listing.
                shareLoginUtil.showShareView(this, getLoadLayout(), shareUrl, isEn ? mDetail.getEn_title() : mDetail.getTitle(), isEn ? mDetail.getEn_activity_intro() : mDetail.getActivity_intro());
                break;

            case R.id.tvContact:
                IMUtil.serviceChat(this);
                break;

            case R.id.tvComment:
                // The comment screen receives the id as a string, the ACTIVITY type, and the title
                // exactly as tvTitle currently shows it.
                startActivity(new Intent(this, CommentActivity.class).putExtra("id", mId+"").putExtra("type", ACTIVITY).putExtra("title", tvTitle.getText().toString()));
                break;

            case R.id.tvCollection:
                //收藏
                if (mDetail != null)
                    getPresenter().collect(mId, mDetail.getIs_collection(), mDetail.getCollection(), collectType);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only the banner that belongs to the current type is auto-played, which is the same one
        // that localDetail fills; onStop stops that same banner.
        if (cType == FOOD) {
            bannerFood.startAutoPlay();
        } else {
            banner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (cType == FOOD) {
            bannerFood.stopAutoPlay();
        } else {
            banner.stopAutoPlay();
        }
    }

    public void localDetail(LocalDetailEntity entity) {
        // mDetail is replaced even when the data is null, so an empty reload also disables the
        // like and collect buttons.
        mDetail = entity.getData();
        if (mDetail == null) {
            getLoadLayout().setLayoutState(LoadLayout.ERROR);   //失败
            return;
        }
        getLoadLayout().setLayoutState(LoadLayout.SUCCESS);   //成功
        mMessId = mDetail.getId();
        tvTitle.setText(isEn ? mDetail.getEn_title() : mDetail.getTitle());
        tvFoodName.setText(isEn ? mDetail.getEn_title() : mDetail.getTitle());
        // An empty price falls back to "0.00"; for example, price "35" shows the per-capita label,
        // a space, then 35.
        tvFoodPricePer.setText(getContext().getString(R.string.per_capita) + " " + (CommonUtil.isNoEmpty(mDetail.getPrice()) ? mDetail.getPrice() : "0.00"));
        String imageCover = isEn ? mDetail.getEn_image_url() : mDetail.getImage_url();
        if (CommonUtil.isNoEmpty(imageCover)) {
            // The cover uses only the first entry of the comma-separated list, so "a.jpg,b.jpg"
            // loads a.jpg.
            GlideUtil.loadImageView(this, imageCover.split(",")[0], ivFoodCover);
        }
        // The count and state views of both panels are filled whatever the type, because only the
        // panel chosen in initView is visible.
        tvFoodView.setText(String.format(getString(R.string.have_seen), mDetail.getLook() + ""));
        tvFoodCollectionAll.setText(mDetail.getCollection() + "");
        tvFoodLike.setText(mDetail.getLiked() + "");
        tvLike.setText(mDetail.getLiked() + "");
        tvCollectionAll.setText(mDetail.getCollection() + "");
        tvView.setText(String.format(getString(R.string.have_seen), mDetail.getLook() + ""));
        // Selected state mirrors the server flags, where 1 means liked or collected and any other
        // value means not.
        tvFoodCollectionAll.setSelected(mDetail.getIs_collection() == 1);
        tvFoodLike.setSelected(mDetail.getIs_like() == 1);
        tvCollectionAll.setSelected(mDetail.getIs_collection() == 1);
        tvLike.setSelected(mDetail.getIs_like() == 1);
        tvCollection.setSelected(mDetail.getIs_collection() == 1);
        tvDesc.setText(Html.fromHtml(isEn ? mDetail.getEn_activity_intro() : mDetail.getActivity_intro()));
        ArrayList<String> imgUrls = new ArrayList<>();
        // Banner images always come from image_url, split on commas, whatever isEn is; an empty
        // value leaves the banner list empty.
        if (CommonUtil.isNoEmpty(mDetail.getImage_url()))
            imgUrls.addAll(Arrays.asList(mDetail.getImage_url().split(",")));
        // Non-food listings hide the food picture area and use the main banner, while food
        // listings switch the section titles and fill bannerFood instead.
        if (cType != FOOD) {
            relative_free.setVisibility(View.GONE);
            tvpicture.setVisibility(View.GONE);
            bannerFood.setVisibility(View.GONE);
            banner.setImages(imgUrls).setImageLoader(new BannerUtil()).start();
        } else {
            relative_free.setVisibility(View.VISIBLE);
            tvDescTitle.setText(getString(R.string.Introduction_food));
            tvVideoTitle.setText(getString(R.string.Food_video));
            bannerFood.setImages(imgUrls).setImageLoader(new BannerUtil()).start();
            tvpicture.setVisibility(View.VISIBLE);
            bannerFood.setVisibility(View.VISIBLE);
        }


        // The video url follows isEn. With no url the player is hidden and tvEmptyVideo shows the
        // type label followed by the not-uploaded text.
        String videoUrl = isEn ? mDetail.getEn_video_url() : mDetail.getVideo_url();
        if (CommonUtil.isNoEmpty(videoUrl)) {
            mVideoPlayer.setVisibility(View.VISIBLE);
            tvEmptyVideo.setVisibility(View.GONE);
            initVideo(videoUrl, videoTitle+getString(R.string.video));
        } else {
            mVideoPlayer.setVisibility(View.GONE);
            tvEmptyVideo.setText(videoTitle + getString(R.string.Video_was_not_uploaded));
        }
    }

    /**
     * Sets up the player in normal window mode and has Glide load a thumbnail from the same url,
     * cropped to fill the player frame.
     */
    public void initVideo(String url, String title) {
        mVideoPlayer.setUp(url, JZVideoPlayer.SCREEN_WINDOW_NORMAL, title);
        mVideoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this).load(url).into(mVideoPlayer.thumbImageView);
    }

    @Override
    public void onDestroy() {
        // Posts the latest like, collect and view figures so listeners can update their copy of
        // this item. It runs before super.onDestroy, while mDetail still holds the values.
        if (mDetail != null)
            EventBus.getDefault().post(new LocalEntity(Integer.parseInt(mId), mDetail.getIs_like(), mDetail.getIs_collection(), mDetail.getCollection(), mDetail.getLiked(), mDetail.getLook()));
        super.onDestroy();
    }

    /**
     * Called on a failed request; mDetail keeps whatever was loaded before, so the buttons still
     * work from that earlier data.
     */
    public void localDetailError() {
        getLoadLayout().setLayoutState(LoadLayout.ERROR);   //失败
    }

    /**
     * The arguments are the state before the toggle. If it was collected (1), the buttons are
     * deselected and one is subtracted; otherwise they are selected and one is added. E.g.
     * isCollect 0 with collection 5 shows 6 and stores is_collection 1. mDetail is updated so the
     * next click sends the new state.
     */
    public void collect(int isCollect, int collection) {
        boolean isColl = isCollect == 1 ? false : true;
        tvCollectionAll.setSelected(isColl == true);
        tvCollection.setSelected(isColl == true);
        tvFoodCollectionAll.setSelected(isColl == true);
        tvCollectionAll.setText((collection + (isColl == true ? 1 : -1)) + "");
        tvFoodCollectionAll.setText((collection + (isColl == true ? 1 : -1)) + "");
        mDetail.setCollection(collection + (isColl == true ? 1 : -1));
        mDetail.setIs_collection(isColl == true ? 1 : 0);
    }

    /**
     * Handles a like toggle from the presenter; islike and likeAll are the state before the
     * toggle. Type 4 updates only the food like view, and type 1 updates both like views. For any
     * type, mDetail is flipped. For example, islike 1 with likeAll 10 deselects the view, shows 9,
     * and stores is_like 0.
     */
    public void live(int type, int islike, int likeAll) {
        boolean isLike = islike == 1 ? false : true;
        switch (type) {
            case 4:
                //餐饮点赞
                tvFoodLike.setSelected(isLike == true);
                tvFoodLike.setText((likeAll + (isLike == true ? 1 : -1)) + "");
                break;
            case 1:
                //点赞
                tvLike.setSelected(isLike == true);
                tvLike.setText((likeAll + (isLike == true ? 1 : -1)) + "");
                tvFoodLike.setSelected(isLike == true);
                tvFoodLike.setText((likeAll + (isLike == true ? 1 : -1)) + "");
                break;
        }
        mDetail.setLiked(likeAll + (isLike == true ? 1 : -1));
        mDetail.setIs_like(isLike == true ? 1 : 0);

    }

    @Override
    public void onBackPressed() {
        // A video player that is in full screen takes the back press first; only when it does not
        // is the activity closed.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every player is released on pause, so playback stops when the activity leaves the
        // foreground and must be started again after return.
        JZVideoPlayer.releaseAllVideos();
    }
}
