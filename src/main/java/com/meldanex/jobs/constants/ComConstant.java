/*
 * App-wide constants: intent and storage keys, request and result codes for location and job
 * pickers, paging settings, customer service identifiers, and the table and column names of the
 * city database.
 */
package com.meldanex.jobs.constants;

public class ComConstant {
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    public static final String ACCOUNT_ENTITY = "account_entity";//用户实体
    //DEBUG状态控制
    public static boolean DEBUG = true;
    public static final String EDIT_RESUME = "edit_resume";// 修改或完成简历
    public static final String LOCATION_INFO = "locationInfo";// 定位
    /**
     * Request and result codes sit in the 989 to 999 range and are passed as plain ints, matched
     * by value when a result comes back.
     */
    public static final int LOCATION_REQUEST = 999;// 客户端地图定位
    public static final int WORK_SEARCH_LOCATION_REQUEST = 992;// 工作搜搜地点选择定位
    public static final int LOCAL_SEARCH_LOCATION_REQUEST = 991;// 本地化工作搜搜地点选择定位
    public static final int ISSUE_EXPECT_LOCATION_REQUEST = 993;//期望地点定位
    public static final int COMPANY_ADDRESS_REQUEST = 989;// 公司地址定位
    public static final int COMPANY_INFO_INDUSTRY_REQUEST = 991;//公司主营行业
    public static final int RESUME_LOCATION_REQUEST = 997;// 投递简历公司地点定位
    public static final int RESUME_EXPECT_LOCATION_REQUEST = 996;// 期望工作定位
    public static final int RESUME_EXPECT_WORK_REQUEST = 995;// 期望工作选择
    public static final int RESUME_EXPECT_WORK_RESULT = 994;// 期望工作返回
    public static final int SERVICE_SEARCH_LOCATION_REQUEST = 990;// 客服定位选择
    public static final int LOCATION_RESULT = 998;// 定位返回
    public static final String SEARCH_INFO = "searchInfo";// 搜索

    /**
     * Number of items asked for per page, so each load requests 20 rows.
     */
    public final static int REQUESTNUM = 20;//数据分页数据条数
    /**
     * Distinct values 3, 4 and 5 used as load-mode markers; only their being different matters.
     */
    public static final int INIT = 3;
    public static final int REFRESH = 4;
    public static final int LOADMORE = 5;
    public static final String IS_FIRST_START = "is_first_start";
    public static final String CURRENT_API = "current_api";
    public static final String LANGUAGE = "language";

    //客服系统
    public static final String SERVICE_NAME = "JobHub客服";
    public static final String SERVICE_ID = "YOUR_SERVICE_ID";


    //省市级联数据新
    public static final String DB_NAME_V2 = "china_cities_v2.db";
    /**
     * Table and column names inside the city database file named above; queries must use these
     * exact strings.
     */
    public static final String TABLE_NAME = "cities";
    public static final String COLUMN_C_NAME = "c_name";
    public static final String COLUMN_C_CODE = "c_code";
    public static final String COLUMN_C_PROVINCE = "c_province";
    public static final String COLUMN_C_PINYIN = "c_pinyin";

    // 广告页
    public static final String ADVERTIS = "advertis_img";

    public static final String START = "start_img";

}
