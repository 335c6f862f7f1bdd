package com.meldanex.jobs.presenter.local;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.model.LocalModel;
import com.meldanex.jobs.view.fragment.local.LocalChildFragment;

/**
 * Presenter for LocalChildFragment. It holds the LocalModel instance but sends no requests of its
 * own.
 */
public class LocalChildPresenter extends BasePresenter<LocalChildFragment> {


    private LocalModel mLocalModel;

    public LocalChildPresenter() {
        mLocalModel = LocalModel.getInstance();
    }


}
