/*
 * Edits the credentials step of a resume on one screen with two panels: a picture panel with two
 * uploadable images and a remark, and a video panel with one uploadable clip. The resume is read
 * in initData from the ACache entry "edit_resume". previewResume writes the edits into it and then
 * either puts it back in the cache or hands it to PreviewResumeActivity. Picked media arrives in
 * onActivityResult: images go straight to the presenter's pushFile, while a video is first
 * re-encoded on a new thread with SiliCompressor. The presenter answers through pushFile,
 * pushFileError, editCertificate and editVcr, which fill the shared URL fields, switch panels or
 * close the editing screens.
 */
package com.meldanex.jobs.view.activity.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iceteck.silicompressorr.SiliCompressor;
import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.BaseActivity;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.entity.ResumeDetailEntity;
import com.meldanex.jobs.presenter.my.EditCertificatePresenter;
import com.meldanex.jobs.util.ACache;
import com.meldanex.jobs.util.ActivityStackManager;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.GlideUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.util.video.ExtractVideoInfoUtil;
import com.meldanex.jobs.view.activity.work.PreviewResumeActivity;
import com.meldanex.jobs.view.custom.DEditText;
import com.meldanex.jobs.view.widget.Loading;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * mCurrType decides which panel is visible, what previewResume writes and what the back key does.
 * A nextType of -1 means the screen is part of the step-by-step flow, where saving pictures moves
 * on to the video panel; any other value means saving closes the screen.
 */
public class EditCertificateActivity extends ToolbarBaseMvpActivity<EditCertificatePresenter> {
    /**
     * Mode values stored in mCurrType: 1 shows the picture panel and 2 shows the video panel.
     */
    private int PIC_TYPE = 1;
    private int VCR_TYPE = 2;
    private int mCurrType = 1;
    /**
     * Each holds one of four things: a remote URL, a local path between picking and the end of the
     * upload, an empty string after a delete click, or null when never set. previewResume skips
     * the null case.
     */
    String mTeacherPicUrl;
    String mOtherPicUrl;
    String mVcrUrl;
    private int nextType = -1;
    /**
     * These request codes go to the picker and come back in onActivityResult. They are then reused
     * as the type tag given to the presenter's pushFile, so its callback knows which slot to fill.
     */
    public static final int OTHER_PIC_CODE = 22;
    public static final int TEACHER_PIC_CODE = 11;
    public static final int VCR_CODE = 33;
    @BindView(R.id.pic_teacher_sdv)
    ImageView mPicTeacherSdv;
    @BindView(R.id.pic_other_sdv)
    ImageView mPicOtherSdv;
    @BindView(R.id.pic_name_sdv)
    DEditText mPicNameSdv;
    @BindView(R.id.certifi_next_btn)
    Button mCertifiNextBtn;
    @BindView(R.id.pic_cv)
    ScrollView mPicCv;
    @BindView(R.id.vcr_sdv)
    ImageView mVcrSdv;
    @BindView(R.id.vcr_confirm_btn)
    Button mVcrConfirmBtn;
    @BindView(R.id.vcr_cv)
    LinearLayout mVcrCv;
    @BindView(R.id.image_delete_teacher)
    ImageView image_delete_teacher;
    @BindView(R.id.image_delete_other)
    ImageView image_delete_other;
    /**
     * Upload progress dialog, shown only on the video path because compression and upload take
     * time there.
     */
    private Loading loading;
    private Bitmap mBitMap;
    private ExtractVideoInfoUtil mExtractVideoInfoUtil;
    /**
     * Set by readVideoSize, and 0 when the metadata cannot be read.
     */
    private int mOriginalWidth;
    private int mOriginalHeight;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.layout_resume_certifi_edit);
    }

    @Override
    protected void initView() {
        // The caller picks the starting panel with the "type" extra; the default is the picture
        // panel.
        mCurrType = getIntent().getIntExtra("type", PIC_TYPE);
        nextType = getIntent().getIntExtra("nextType", -1);
        // In the step flow the button reads "next step", because saving moves on to the video
        // panel; otherwise it reads "save", because editCertificate then finishes.
        mCertifiNextBtn.setText(getString(nextType == -1 ? R.string.next_step : R.string.save));
        setTitle(getString(R.string.Edit_Resume));
        setRightTitle(getString(R.string.preview));
        loading = new Loading(this, getString(R.string.be_uploading));
        if (mCurrType == PIC_TYPE) {
            showPic();
        } else {
            showVcr();
        }
    }

    @Override
    protected void initData() {
        // The resume entity is shared with the other editing screens through this cache key. If
        // nothing was cached it stays null and the fields stay blank.
        mResumeDetailEntity = (ResumeDetailEntity) ACache.get().
                getAsObject("edit_resume");
        if (mResumeDetailEntity != null && mResumeDetailEntity.getData().getCredentials() != null) {
            mResume = mResumeDetailEntity.getData().getCredentials();
        }
        if (mResumeDetailEntity != null && mResumeDetailEntity.getData() != null
                && CommonUtil.isNoEmpty(mResumeDetailEntity.getData().getVideo())) {
            String video = mResumeDetailEntity.getData().getVideo();
            if (CommonUtil.isNoEmpty(video)) {
                mVcrUrl = video;
                GlideUtil.loadImageView(this, mVcrUrl, mVcrSdv);
            }

        }
        if (mResume != null) {
            String image_url = mResume.getImage_url();
            if (CommonUtil.isNoEmpty(image_url)) {
                mTeacherPicUrl = image_url;
                if (CommonUtil.isNoEmpty(mTeacherPicUrl)) {
                    GlideUtil.loadImageView(this, mTeacherPicUrl, mPicTeacherSdv);
                }
            }
            String other_image_url = mResume.getOther_image_url();
            if (CommonUtil.isNoEmpty(other_image_url)) {
                mOtherPicUrl = other_image_url;
                GlideUtil.loadImageView(this, mOtherPicUrl, mPicOtherSdv);
            }
            // A missing remark is shown as empty text rather than the string "null".
            mPicNameSdv.setText(CommonUtil.isNoEmpty(mResume.getRemark()) ? mResume.getRemark() : "");
        }
    }

    @Override
    protected void initEvent() {
        // The toolbar's right text previews the current edits without writing them to the cache.
        getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previewResume(false);
            }
        });
        setOnKeyListener(new BaseActivity.OnKeyClickListener() {
            @Override
            public void clickBack() {
                // In the step flow, back from the video panel returns to the picture panel instead
                // of leaving. In single-section mode back always closes the screen.
                if (nextType == -1) {
                    if (mCurrType == PIC_TYPE) {
                        finish();
                    } else {
                        showPic();
                    }
                } else {
                    finish();
                }
            }
        });
    }


    /**
     * Writes the current panel's fields into the credentials object or the data object of the
     * cached entity, in place. The picture panel writes both image URLs (when not null) and the
     * remark; the video panel writes only the video URL. With isCac true the entity goes back into
     * the cache for the next screen; otherwise it is serialized into a bundle for the preview
     * screen.
     */
    public void previewResume(boolean isCac) {
        ResumeDetailEntity.DataBean data = mResumeDetailEntity.getData();
        ResumeDetailEntity.DataBean.CredentialsBean credentials = data.getCredentials();
        if (mCurrType == PIC_TYPE) {
            if (credentials == null) {
                credentials = new ResumeDetailEntity.DataBean.CredentialsBean();
            }
            if (mOtherPicUrl != null) credentials.setOther_image_url(mOtherPicUrl);
            if (mTeacherPicUrl != null) credentials.setImage_url(mTeacherPicUrl);
            credentials.setRemark(CommonUtil.isNoEmpty(mPicNameSdv.getText().toString()) ?
                    mPicNameSdv.getText().toString() : "");
        } else {
            if (mVcrUrl != null) data.setVideo(mVcrUrl);
        }
        if (isCac) ACache.get().put("edit_resume", mResumeDetailEntity);
        else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("resumeBean", mResumeDetailEntity);
            startActivity(new Intent(this, PreviewResumeActivity.class).putExtra("bundle", bundle));
        }
    }

    /**
     * Both show methods set mCurrType as well as visibility, so the back key and previewResume
     * always follow the visible panel.
     */
    private void showVcr() {
        mCurrType = VCR_TYPE;
        mPicCv.setVisibility(View.GONE);
        mVcrCv.setVisibility(View.VISIBLE);
        mVcrSdv.setVisibility(View.VISIBLE);
    }

    private void showPic() {
        mCurrType = PIC_TYPE;
        mPicCv.setVisibility(View.VISIBLE);
        mVcrCv.setVisibility(View.GONE);
    }

    /**
     * One handler serves all seven clickable views wired up in the binding class.
     */
    @OnClick({R.id.certifi_next_btn, R.id.pic_teacher_sdv,R.id.image_delete_teacher,R.id.image_delete_other,
            R.id.pic_other_sdv, R.id.vcr_sdv, R.id.vcr_confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.certifi_next_btn:
                // Sends the remark and the two current image values. These may still be local
                // paths if an upload has not finished, or empty strings after a delete click.
                getPresenter().editCertificate("", mResumeDetailEntity.getData().getId(),
                        mPicNameSdv.getText().toString(), mTeacherPicUrl, mOtherPicUrl);
                break;
            case R.id.image_delete_teacher:
                // Clearing to an empty string rather than null matters: previewResume then writes
                // the empty value over the old URL instead of keeping it.
                mTeacherPicUrl="";
                mPicTeacherSdv.setImageResource(R.drawable.resume_icon_add);
                image_delete_teacher.setVisibility(View.GONE);
                break;
            case R.id.image_delete_other:
                mOtherPicUrl="";
                mPicOtherSdv.setImageResource(R.drawable.resume_icon_add);
                image_delete_other.setVisibility(View.GONE);
                break;
            case R.id.pic_teacher_sdv:
                //跳转到图片选择器
                getPresenter().startIconPicture(this, 2, TEACHER_PIC_CODE);
                break;
            case R.id.pic_other_sdv:
                //跳转到图片选择器
                getPresenter().startIconPicture(this, 2, OTHER_PIC_CODE);
                break;
            case R.id.vcr_sdv:
                // Makes sure this folder exists before the video picker opens.
                File file = new File("/storage/emulated/0/CustomPath/");
                if (!file.exists()) {
                    file.mkdirs();
                }
                getPresenter().startIconPicture(this, 3, VCR_CODE);
                break;
            case R.id.vcr_confirm_btn:
                // Submits mVcrUrl. After a successful upload callback this is the returned URL;
                // otherwise it is still the locally picked path or the cached URL.
                getPresenter().editVCR(mVcrUrl);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only the first selected item is read.
            LocalMedia localMedia = PictureSelector.obtainMultipleResult(data).get(0);
            String path = "";
            // The compressed copy is preferred. If there was no compression, or it gave an empty
            // path, the original path is used.
            if (localMedia.isCompressed()) {
                path = localMedia.getCompressPath();
            }
            if (!CommonUtil.isNoEmpty(path)) {
                path = localMedia.getPath();
            }
            switch (requestCode) {
                case TEACHER_PIC_CODE:
                    // The local path is stored at once so the slot is not empty during the upload;
                    // pushFile later replaces it with the returned URL.
                    mTeacherPicUrl = path;
                    getPresenter().pushFile(new File(path), TEACHER_PIC_CODE);
                    break;
                case OTHER_PIC_CODE:
                    mOtherPicUrl = path;
                    getPresenter().pushFile(new File(path), OTHER_PIC_CODE);
                    break;
                case VCR_CODE:
                    // The dialog is shown before compression starts. It is dismissed in pushFile
                    // or pushFileError, or hidden when compression fails.
                    loading.show();
                    mVcrUrl = path;
                    compressVideo(path);
                    break;
            }
        }
    }

    /**
     * Ensures the external cache folder exists, then records the input and output paths in fields
     * that execCommand reads from its background thread. mkdir creates only the last folder level.
     */
    private void compressVideo(String path) {
        String outputDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.meldanex.jobs/cache/";
        File outputDir = new File(outputDirPath);
        if (!outputDir.exists()) {
            outputDir.mkdir();
        }
        mVideoPath = path;
        currentOutputVideoPath = outputDirPath;

        startCompress();
    }

    private CompositeDisposable mDisposables = new CompositeDisposable();
    private String mVideoPath = "";
    private String currentOutputVideoPath = "";

    /**
     * Returns without compressing when no input path was recorded.
     */
    private void startCompress() {
        if (TextUtils.isEmpty(mVideoPath)) {
            return;
        }

        File outputFile = new File(currentOutputVideoPath);
        execCommand();
    }

    private void initVideo() {
        execCommand();
    }

    /**
     * Any failure, including a missing key that makes parseInt throw, leaves both sizes at 0. The
     * retriever is released in finally in every case.
     */
    private void readVideoSize(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            mOriginalWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            mOriginalHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (Exception e) {
            mOriginalWidth = 0;
            mOriginalHeight = 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
            }
        }
    }

    /**
     * The output folder is created with mkdirs here, so all missing parent folders are made before
     * SiliCompressor writes into it.
     */
    private void execCommand() {
        File outputFile = new File(currentOutputVideoPath);
        if (!outputFile.exists()) {
            outputFile.mkdirs();
        }
        // Compression runs on a new thread, and the result is delivered on the main thread, where
        // the upload is started and views may be touched.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) {
                try {
                    int videoWidth;
                    int videoHeight;
                    int bitrate;
                    readVideoSize(mVideoPath);
                    // A landscape source gets a 720x480 target and a portrait or square one gets
                    // 480x720. For example, 1920x1080 becomes 720x480, 1080x1920 becomes 480x720,
                    // and unreadable metadata (0x0) counts as portrait. The bitrate is fixed at
                    // 900000.
                    if (mOriginalWidth > mOriginalHeight) {
                        videoWidth = 720;
                        videoHeight = 480;
                    } else {
                        videoWidth = 480;
                        videoHeight = 720;
                    }
                    bitrate = 900000;
                    // SiliCompressor writes a new file into the output folder and returns that
                    // file's path, which is the file that gets uploaded.
                    String outputPath = SiliCompressor.with(EditCertificateActivity.this).compressVideo(
                            mVideoPath, currentOutputVideoPath, videoWidth, videoHeight, bitrate);
                    e.onNext(outputPath);
                } catch (Exception exception) {
                    e.onError(exception);
                }
                e.onComplete();
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription in mDisposables so onDestroy can dispose it
                        // and stop callbacks to a destroyed activity.
                        subscribe(d);
                    }

                    @Override
                    public void onNext(String value) {
                        Log.e(TAG, "compressVideo---onSuccess");
                        getPresenter().pushFile(new File(value), VCR_CODE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        loading.hide();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Writes the bitmap as a quality-100 JPEG named after the current millisecond time into the
     * folder from initPath. Returns the file path, or an empty string if an IOException occurs.
     */
    public String saveBitmap(String bitName, Bitmap mBitmap) {
        String path = initPath();
        long seconds = System.currentTimeMillis();
        String fileName = path + File.separator + "picture_" + seconds + ".jpg";
        File f = new File(fileName);
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
            BufferedOutputStream outputStream = new BufferedOutputStream(fOut);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            return fileName;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 初始化保存路径
     */
    private String initPath() {
        String filePath;
        filePath = Environment.getExternalStorageDirectory().getAbsolutePath() +
                File.separator + "haodiaoyu" + File.separator;
        return filePath;
    }


    public void subscribe(Disposable d) {
        mDisposables.add(d);
    }

    /**
     * Once disposed, the composite disposes anything added later straight away. It is called only
     * from onDestroy.
     */
    public void unsubscribe() {
        // 防止内存泄漏
        if (mDisposables != null && !mDisposables.isDisposed()) {
            mDisposables.dispose();//停止全部请求
            mDisposables.clear();
        }
    }

    private void loadVideo() {
        // 上传 文件
        getPresenter().pushFile(new File(currentOutputVideoPath), VCR_CODE);
    }

    private ResumeDetailEntity.DataBean.CredentialsBean mResume;
    private ResumeDetailEntity mResumeDetailEntity;
    private Double videoLength = 0.0;

    /**
     * Presenter success callback for the picture save. previewResume must run before showVcr
     * because it reads mCurrType; run after the switch, it would write the video field instead of
     * the picture fields.
     */
    public void editCertificate() {
        if (nextType != -1) {
            finish();
        } else {
            previewResume(true);
            showVcr();
        }
    }

    public void editCertificateError(String msg) {
    }

    /**
     * The video save ends the flow: the shared cache entry is dropped and every screen of the
     * editing flow, this one included, is closed through the activity stack manager.
     */
    public void editVcr() {
        ACache.get().remove("edit_resume");
        ActivityStackManager.getInstance().exitActivity(EditResumeInfoActivity.class, EditWorkExpereActivity.class,
                EditEducatExpereActivity.class, EditeExpectWorkActivity.class, EditCertificateActivity.class);
    }

    public void editVcrError() {

    }


    /**
     * Upload success callback from the presenter; type is the request code that was passed with
     * the file.
     */
    public void pushFile(String url, int type) {
        if (type == TEACHER_PIC_CODE) {
            mTeacherPicUrl = url;
            GlideUtil.loadImageView(this, mTeacherPicUrl, mPicTeacherSdv);
            image_delete_teacher.setVisibility(View.VISIBLE);

        } else if (type == OTHER_PIC_CODE) {
            mOtherPicUrl = url;
            GlideUtil.loadImageView(this, mOtherPicUrl, mPicOtherSdv);
            image_delete_other.setVisibility(View.VISIBLE);

        } else {
            // An empty returned URL leaves the dialog showing and the local path in mVcrUrl.
            if (CommonUtil.isNoEmpty(url)) {
                try {
                    loading.dismiss();
                } catch (Exception e) {
                }
                // The image is loaded from mVcrUrl before it is replaced, so it uses the local
                // path set in onActivityResult.
                GlideUtil.loadImageView(this, mVcrUrl, mVcrSdv);
                mVcrUrl = url;
            }
        }
    }

    /**
     * All three types show the same toast, and only the video type also closes the dialog, since
     * only that path opened it.
     */
    public void pushFileError(int type) {
        if (type == TEACHER_PIC_CODE) {
            ToastUtil.show(getString(R.string.fail_upload));
        } else if (type == OTHER_PIC_CODE) {
            ToastUtil.show(getString(R.string.fail_upload));
        } else {
            ToastUtil.show(getString(R.string.fail_upload));
            try {
                loading.dismiss();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Dismiss errors are swallowed so the compression subscription is still disposed before the
     * base teardown runs.
     */
    @Override
    public void onDestroy() {
        try {
            loading.dismiss();
        } catch (Exception e) {
        }
        unsubscribe();
        super.onDestroy();
    }
}
