package com.meldanex.jobs.net;

import static org.junit.Assert.assertEquals;

import com.meldanex.jobs.AppTestCase;
import com.meldanex.jobs.MyApplication;
import com.meldanex.jobs.R;
import com.meldanex.jobs.entity.CityByNameBean;
import com.meldanex.jobs.model.CityModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.subjects.PublishSubject;

/**
 * How every request's answer reaches the screens: a model's call through RetrofitUtil to the
 * stand-in, handled by HttpObserver.
 */
public class HttpObserverTest extends AppTestCase {

    private final int[] mResult = {0};
    private final String[] mMessage = {null};

    private void cityByName(String name) {
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        mResult[0] = 0;
        CityModel.getInstance().cityByName(params, new HttpObserver<CityByNameBean>() {
            @Override
            public void onNext(int status, String message, CityByNameBean bean) {
                mResult[0] = bean.getData().getId();
            }

            @Override
            public void onError(int status, String errorMessage) {
                mResult[0] = status;
                mMessage[0] = errorMessage;
            }
        }, PublishSubject.create());
        waitUntil(() -> mResult[0] != 0);
    }

    @Test
    public void answersReachSuccessOrError() {
        cityByName("Shanghai");
        assertEquals(310100, mResult[0]);

        // A refusal shows the server's message and reports OTHER_EXPIRED (-2).
        cityByName("Atlantis");
        assertEquals(-2, mResult[0]);
        assertEquals("Unknown city: Atlantis", ShadowToast.getTextOfLatestToast());

        // A request that gets no answer (nothing listens there) is a server error with its own code.
        System.setProperty(RetrofitUtil.BASE_URL_PROPERTY, "http://127.0.0.1:9/");
        RetrofitUtil.init(MyApplication.getInstance());
        try {
            cityByName("Shanghai");
        } finally {
            System.setProperty(RetrofitUtil.BASE_URL_PROPERTY, server.baseUrl());
            RetrofitUtil.init(MyApplication.getInstance());
        }
        assertEquals(MyApplication.getInstance().getString(R.string.Server_exception), ShadowToast.getTextOfLatestToast());
        assertEquals(ExceptionHandler.NETWORK_ERROR, mResult[0]);
    }
}
