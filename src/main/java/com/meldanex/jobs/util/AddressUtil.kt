/*
 * Runs a one-shot AMap location request and reports its progress to a single registered listener
 * as a state code, a display text and, on success, the location itself. startLocation rebuilds the
 * client on every call and emits LOCATING synchronously before starting. The SDK later calls
 * mLocationListener, which maps the result to SUCCESS or FAILURE through updateLocationState. The
 * client, its option and the listener live in this singleton and are shared by every caller, so
 * setOnLocationListener must run before startLocation for the LOCATING state to be seen.
 */
package com.meldanex.jobs.util

import android.text.TextUtils
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.meldanex.jobs.MyApplication
import com.meldanex.jobs.R
import com.meldanex.jobs.entity.LocateState
import com.meldanex.jobs.util.log.LogUtil

object AddressUtil {
    /**
     * 声明AMapLocationClient类对象
     */
    private var mLocationClient: AMapLocationClient? = null

    //声明AMapLocationClientOption对象
    private var mLocationOption: AMapLocationClientOption? = null

    /**
     * Receives every state change; only the SUCCESS case passes an AMapLocation, and the other
     * states pass the default null.
     */
    interface OnLocationStateListener{
        fun onLocationStateListener(
            state: Int, cityName: String?,
            aMapLocation: AMapLocation?
        )
    }

    /**
     * Holds one listener only: a second setOnLocationListener call replaces the first, and after
     * removeLocationListener every report is dropped.
     */
    private var onLocationStateListener: OnLocationStateListener? = null

    //声明定位回调监听器
    private val mLocationListener =
        AMapLocationListener { loc ->
            if (null != loc) {
                //解析定位结果
                if (loc.errorCode == 0) {
                    var city = loc.city//城市信息
                    if (!TextUtils.isEmpty(city)) {
                        // Every "市" in the name is removed, so "杭州市" is reported as "杭州"; the
                        // emptiness check also skips a null city, which is then passed on as null.
                        if (city.contains("市")) {
                            city = city.replace("市", "")
                        }
                    }
                    updateLocationState(LocateState.SUCCESS, city, loc)
                } else {
                    // On failure the localized message is sent in the city-name slot, with no
                    // location.
                    updateLocationState(
                        LocateState.FAILURE,
                        MyApplication.getInstance().getString(
                            R.string.location_failure
                        )
                    )
                }
            }
        }

    /**
     * 初始化定位
     */
    private fun initLocation(): AddressUtil {
        //初始化client
        mLocationClient?.onDestroy()
        // A fresh client is built for each request after the previous one is destroyed, so
        // repeated starts reuse nothing from an earlier request.
        mLocationClient =
            AMapLocationClient(MyApplication.getInstance())
        //设置定位回调监听
        mLocationClient?.setLocationListener(mLocationListener)
        //初始化AMapLocationClientOption对象
        mLocationOption = AMapLocationClientOption()
        //设置只定位一次
        mLocationOption!!.isOnceLocation = true
        //获取一次定位结果
        mLocationOption!!.isOnceLocationLatest = true
        /**
         * 设置返回地址信息
         */
        mLocationOption!!.isNeedAddress = true
        /**
         * 给定位客户端对象设置定位参数
         */
        mLocationClient?.setLocationOption(mLocationOption)
        // Refreshing the language first makes the LOCATING text below come from the current
        // locale's resources.
        MyApplication.getInstance().updateLanguage()
        // This is delivered synchronously, before startLocation, so the listener sees LOCATING
        // ahead of any result.
        updateLocationState(
            LocateState.LOCATING, MyApplication.getInstance().getString(
                R.string.In_the_location
            )
        )
        //启动定位
        mLocationClient?.startLocation()
        return this
    }

    fun startLocation() {
        LogUtil.d("add", "startLocation:____")
        initLocation()
    }

    /**
     * 销毁定位
     */
    fun cancelLocation() {
        if (null != mLocationClient) {
            mLocationClient!!.onDestroy()
        }
    }


    fun setOnLocationListener(onLocationState: OnLocationStateListener): AddressUtil {
        onLocationStateListener = onLocationState
        return this
    }

    fun removeLocationListener() {
        onLocationStateListener = null
    }

    private fun updateLocationState(state: Int, cityName: String?, aMapLocation: AMapLocation? = null) {
        onLocationStateListener?.onLocationStateListener(state, cityName, aMapLocation)
    }
}
