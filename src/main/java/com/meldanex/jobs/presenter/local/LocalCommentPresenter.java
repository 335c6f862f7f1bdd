/*
 * Handles comments for CommentActivity through LocalModel: posting a new comment, loading a page
 * of comments, and sending a well value for a single comment. type and updateType pass through
 * unchanged. Results reach the activity only if getView() still returns it.
 */
package com.meldanex.jobs.presenter.local;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.CommentListEntity;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.model.LocalModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.activity.local.CommentActivity;

import java.util.Map;

public class LocalCommentPresenter extends BasePresenter<CommentActivity> {


    private LocalModel mLocalModel;

    public LocalCommentPresenter() {
        mLocalModel = LocalModel.getInstance();
    }

    /**
     * content must be non-null, because trim() is called before any check. Blank text such as "
     * " shows a toast and sends nothing; otherwise the trimmed text is posted.
     */
    public void addComment(String content, String id, int type) {
        if (TextUtils.isEmpty(content.trim())) {
            ToastUtil.show(getView().getString(R.string.Evaluation_content_cannot_be_empty));
            return;
        }
        Map<String, String> map = new ArrayMap<>();
        map.put("id", "" + id);
        map.put("content", ("" + content).trim());
        // type goes to LocalModel separately, not in the map. The success toast and
        // onSubmitResult(true) come only from a successful response; a failure reports nothing to
        // the view.
        mLocalModel.addComment(type, map, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int code, String message, NetCommonEntity entity) {
                if (getView() != null) {
                    ToastUtil.show(getView().getString(R.string.Evaluation_success));
                    getView().onSubmitResult(true);
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        }, getView().getLifeSubject());
    }


    /**
     * id and pageNumber are sent as strings, so pageNumber 2 becomes "2". updateType comes back
     * unchanged in commentList or commentListError.
     */
    public void commentList(String id, int type, int updateType, int pageNumber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("id", "" + id);
        map.put("pageNumber", "" + pageNumber);
        mLocalModel.commentList(type, map, new HttpObserver<CommentListEntity>() {
            @Override
            public void onNext(int code, String message, CommentListEntity entity) {
                if (getView() != null) {
                    getView().commentList(updateType, entity);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().commentListError(updateType);
                }
            }
        }, getView().getLifeSubject());
    }

    /**
     * On success the same id and well are handed back to commentControl, so the view updates that
     * comment itself. Failures are silent.
     */
    public void commentControl(String id, int well) {
        Map<String, String> map = new ArrayMap<>();
        map.put("id", "" + id);
        map.put("well", "" + well);
        mLocalModel.commentControl(map, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int code, String message, NetCommonEntity entity) {
                if (getView() != null) {
                    getView().commentControl(id, well);
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        }, getView().getLifeSubject());
    }

}
