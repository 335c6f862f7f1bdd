/*
 * Base RxJava observer for server responses whose types extend BaseEntity: it turns a response
 * code or a stream error into toasts plus calls to two abstract callbacks that subclasses
 * implement. onNext(T) routes by the entity's code, and onError(Throwable) checks connectivity,
 * then maps the throwable through ExceptionHandler. Password and account codes are handled here
 * alone, so subclasses get neither callback for them.
 */
package com.meldanex.jobs.net;

import com.meldanex.jobs.MyApplication;
import com.meldanex.jobs.R;
import com.meldanex.jobs.entity.BaseEntity;
import com.meldanex.jobs.entity.LoginEntity;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.NetworkUtil;
import com.meldanex.jobs.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class HttpObserver<T extends BaseEntity> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        // Connectivity decides the report: with a network the failure is treated as a server
        // error, and without one the subclass gets CONNECT_NO_ERROR (-3) with the network prompt
        // instead of the throwable's details.
        if (NetworkUtil.isNetWorkAvailable(MyApplication.getInstance().getBaseContext())) {
            ToastUtil.show(MyApplication.getInstance().getString(R.string.Server_exception));
            // Throwables that are not Exceptions bypass ExceptionHandler and are wrapped with the
            // UNKNOWN code, so the subclass still receives a code and message.
            if (e instanceof Exception) {
                //访问获得对应的Exception
                ExceptionHandler.ResponseThrowable exception = ExceptionHandler.handleException(e);
                onError(exception.code, exception.message);
            }else {

                //将Throwable和错误码返回
                ExceptionHandler.ResponseThrowable exception = new ExceptionHandler.ResponseThrowable(e, ExceptionHandler.UNKNOWN);
                onError(exception.code, exception.message);
            }
        } else {
            ToastUtil.show(MyApplication.getInstance().getString(R.string.Please_check_the_current_network));
            onError(CONNECT_NO_ERROR,  MyApplication.getInstance().getString(R.string.Please_check_the_current_network));
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(T t) {

        // A null entity is reported as DATA_EXPIRED (-1); the callback runs before the toast.
        if (t==null){
            onError(DATA_EXPIRED,MyApplication.getInstance().getString(R.string.Server_exception));
            ToastUtil.show(MyApplication.getInstance().getString(R.string.Server_exception));
        }else {
            // Only codes 2000 and 2007 reach the success callback, which receives the entity
            // unchanged.
            switch (t.code) {
                case RESPONSE_SUCCEED:
                    onNext(t.getCode(), t.getMsg(), t);
                    break;
                case BIND_PHONE:
                    onNext(t.getCode(), t.getMsg(), t);
                    break;
                // 密码错误
                case PASSWORD_ERROR:
                    // Password errors only show a toast, and the subclass gets no callback.
                    ToastUtil.show(MyApplication.getInstance().getResources().getString(R.string.import_mixture_password));
                    break;
                    //账号异常
                case TOKEN_EXPIRED:
                case USER_NO:{
                    // Codes 2002 and 2015 share this path and go to CommonUtil.accountException
                    // with no subclass callback.
                    CommonUtil.accountException(MyApplication.getInstance().getString(R.string.account_abnormal));

                }
                break;
                default:
                    // Login responses get a fixed login-error toast instead of the server text and
                    // break early, so onError is sent once.
                    if (t instanceof LoginEntity){
                        ToastUtil.show(MyApplication.getInstance().getResources().getString(R.string.login_error));
                        onError(OTHER_EXPIRED, t.msg);
                        break;

                    }else {
                        // One specific server phrase is replaced by a localized phone-number
                        // prompt; any other message is shown as sent.
                        if (t.msg.contains("手机号格式不正确")){
                            ToastUtil.show(MyApplication.getInstance().getResources().getString(R.string.Please_in_success_your_mobile_phone_number));
                        }else {
                            ToastUtil.show(t.msg);
                        }

                    }

                    onError(OTHER_EXPIRED, t.msg);
                    break;
            }
        }


    }

    /**
     * 请求成功
     *
     * @param message 服务器返回的消息
     */
    public abstract void onNext(int status, String message, T t);

    /**
     * 服务器或网络异常
     */
    public abstract void onError(int status, String errorMessage);

    /**
     * Server status codes, compared in onNext's switch.
     */
    public final int TOKEN_EXPIRED = 2002;
    public final int RESPONSE_SUCCEED = 2000;
    public final int BIND_PHONE = 2007;
    public final int USER_NO = 2015;


    public final int PASSWORD_ERROR = 2003;
    /**
     * Negative codes are produced locally and only passed to onError(int, String).
     */
    public final int DATA_EXPIRED = -1;
    public final int OTHER_EXPIRED = -2;
    public final int CONNECT_NO_ERROR = -3;

}
