/*
 * Fills LocalDetailActivity's view fields from a layout and routes clicks to its onViewClicked.
 * The constructor looks up each view by id and fails if one is missing or of the wrong class. For
 * the eight clickable views it also keeps a reference and installs a debouncing listener. unbind
 * clears every field and those listeners, then clears the base bindings, and may run only once per
 * binding.
 */
package com.meldanex.jobs.view.activity.local;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;
import com.youth.banner.Banner;

public class LocalDetailActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private LocalDetailActivity target;

  /**
   * Clickable views are kept here so that unbind can still remove their listeners after the
   * activity's fields are nulled.
   */
  private View tvLikeView;
  private View tvCollectionAllView;
  private View tvShareView;
  private View tvContactView;
  private View tvCommentView;
  private View tvCollectionView;
  private View tvFoodLikeView;
  private View tvFoodCollectionAllView;

  @UiThread
  public LocalDetailActivity_ViewBinding(LocalDetailActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole view tree of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalDetailActivity_ViewBinding(final LocalDetailActivity target, View source) {
    // The base binding runs first, so its fields are bound before this class binds its own.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the
    // description string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    View view;
    // A clickable view is found once, cast for the field, stored for unbind and given a listener;
    // its description also names the click method.
    view = Utils.findRequiredView(source, R.id.tvLike, "field 'tvLike' and method 'onViewClicked'");
    target.tvLike = Utils.castView(view, R.id.tvLike, "field 'tvLike'", TextView.class);
    tvLikeView = view;
    // The debouncing listener ignores clicks that arrive too close together, so a quick double tap
    // does not send two like or collect requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight clickable views share one handler, and onViewClicked tells them apart by view
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCollectionAll, "field 'tvCollectionAll' and method 'onViewClicked'");
    target.tvCollectionAll = Utils.castView(view, R.id.tvCollectionAll, "field 'tvCollectionAll'", TextView.class);
    tvCollectionAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tvView, "field 'tvView'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tvShare, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvContact, "field 'tvContact' and method 'onViewClicked'");
    target.tvContact = Utils.castView(view, R.id.tvContact, "field 'tvContact'", TextView.class);
    tvContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvComment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tvComment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCollection, "field 'tvCollection' and method 'onViewClicked'");
    target.tvCollection = Utils.castView(view, R.id.tvCollection, "field 'tvCollection'", TextView.class);
    tvCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFoodCover = Utils.findRequiredViewAsType(source, R.id.ivFoodCover, "field 'ivFoodCover'", ImageView.class);
    target.tvFoodName = Utils.findRequiredViewAsType(source, R.id.tvFoodName, "field 'tvFoodName'", TextView.class);
    target.tvFoodPricePer = Utils.findRequiredViewAsType(source, R.id.tvFoodPricePer, "field 'tvFoodPricePer'", TextView.class);
    target.tvFoodType = Utils.findRequiredViewAsType(source, R.id.tvFoodType, "field 'tvFoodType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvFoodLike, "field 'tvFoodLike' and method 'onViewClicked'");
    target.tvFoodLike = Utils.castView(view, R.id.tvFoodLike, "field 'tvFoodLike'", TextView.class);
    tvFoodLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFoodCollectionAll, "field 'tvFoodCollectionAll' and method 'onViewClicked'");
    target.tvFoodCollectionAll = Utils.castView(view, R.id.tvFoodCollectionAll, "field 'tvFoodCollectionAll'", TextView.class);
    tvFoodCollectionAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFoodView = Utils.findRequiredViewAsType(source, R.id.tvFoodView, "field 'tvFoodView'", TextView.class);
    target.bannerFood = Utils.findRequiredViewAsType(source, R.id.bannerFood, "field 'bannerFood'", Banner.class);
    target.tvpicture = Utils.findRequiredViewAsType(source, R.id.tvpicture, "field 'tvpicture'", TextView.class);
    target.llFoodPanel = Utils.findRequiredViewAsType(source, R.id.llFoodPanel, "field 'llFoodPanel'", LinearLayout.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tvVideoTitle, "field 'tvVideoTitle'", TextView.class);
    target.tvDescTitle = Utils.findRequiredViewAsType(source, R.id.tvDescTitle, "field 'tvDescTitle'", TextView.class);
    target.llNormalPanel = Utils.findRequiredViewAsType(source, R.id.llNormalPanel, "field 'llNormalPanel'", LinearLayout.class);
    target.tvEmptyVideo = Utils.findRequiredViewAsType(source, R.id.tvEmptyVideo, "field 'tvEmptyVideo'", TextView.class);
    // The field name differs from the id video_player; the error description uses the field name
    // mVideoPlayer.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", JZVideoPlayerStandard.class);
    target.relative_free = Utils.findRequiredViewAsType(source, R.id.relative_free, "field 'relative_free'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LocalDetailActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each field reference means the activity no longer holds any of these views after
    // unbind.
    target.tvTitle = null;
    target.banner = null;
    target.tvLike = null;
    target.tvCollectionAll = null;
    target.tvView = null;
    target.tvDesc = null;
    target.tvShare = null;
    target.tvContact = null;
    target.tvComment = null;
    target.tvCollection = null;
    target.ivFoodCover = null;
    target.tvFoodName = null;
    target.tvFoodPricePer = null;
    target.tvFoodType = null;
    target.tvFoodLike = null;
    target.tvFoodCollectionAll = null;
    target.tvFoodView = null;
    target.bannerFood = null;
    target.tvpicture = null;
    target.llFoodPanel = null;
    target.tvVideoTitle = null;
    target.tvDescTitle = null;
    target.llNormalPanel = null;
    target.tvEmptyVideo = null;
    target.mVideoPlayer = null;
    target.relative_free = null;

    // Listeners are detached through the stored views, since the activity's matching fields were
    // set to null above.
    tvLikeView.setOnClickListener(null);
    tvLikeView = null;
    tvCollectionAllView.setOnClickListener(null);
    tvCollectionAllView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvContactView.setOnClickListener(null);
    tvContactView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    tvCollectionView.setOnClickListener(null);
    tvCollectionView = null;
    tvFoodLikeView.setOnClickListener(null);
    tvFoodLikeView = null;
    tvFoodCollectionAllView.setOnClickListener(null);
    tvFoodCollectionAllView = null;

    // The base bindings are cleared last, the reverse of the order in which the constructor set
    // them up.
    super.unbind();
  }
}
