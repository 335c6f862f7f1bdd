/*
 * Callback contract that hands its implementer a list position together with a
 * CityListBean.DataBean item.
 */
package com.meldanex.jobs.port;

import com.meldanex.jobs.entity.CityListBean;

public interface InnerListener {
    void dismiss(int position, CityListBean.DataBean bean);
}
