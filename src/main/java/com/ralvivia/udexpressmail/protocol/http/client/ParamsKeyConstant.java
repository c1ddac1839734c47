/*
 * Holds the string names of request parameters and five page URLs built from a base address. The
 * base address comes from the system property udexpress.base_url when it is set, and from the test
 * host otherwise, and it is read once when the class initializes. Every field is public static but
 * not final, so any caller can reassign it at runtime.
 */
package com.ralvivia.udexpressmail.protocol.http.client;

public class ParamsKeyConstant {
    // 请求url地址
    public static String KEY_BASE_URL = System.getProperty("udexpress.base_url", "http://test.example");
    public static String KEY_MINGWEN = "D41D8CD9";
    public static String KEY_MIYAO = "YOUR_SECRET_KEY";

    /**
     * Each field below holds a literal key string. Code that uses a field sees only that value, so
     * renaming a field leaves the key unchanged, while editing a string changes it for every user
     * of that field.
     */
    public static String KEY_SIGNATEURE = "signature";
    public static String KEY_CIPHERTEXT = "cipherText";
    public static String KEY_HTTP_SIZE = "size";
    public static String KEY_HTTP_PAGE = "page";
    public static String KEY_HTTP_BUSINESSTYPE = "businessType";
    public static String KEY_HTTP_TYPE = "type";
    public static String KEY_HTTP_MOBILENO = "mobileNo";
    public static String KEY_HTTP_PASSWORD = "password";
    public static String KEY_HTTP_CHECKCODE = "checkCode";
    public static String KEY_HTTP_REGEDITTYPE = "regeditType";
    public static String KEY_HTTP_OPENIDWX = "openId_wx";
    public static String KEY_HTTP_OPENIDQQ = "openId_qq";
    public static String KEY_HTTP_TOKEN = "token";
    public static String KEY_HTTP_LANDTYPE = "landType";
    /**
     * This value is the all-lowercase openid, which is a separate key from openId_wx and openId_qq
     * above.
     */
    public static String KEY_HTTP_OPENID = "openid";
    public static String KEY_HTTP_USERID = "userid";
    public static String KEY_HTTP_MEMBERID = "memberId";
    public static String KEY_HTTP_MEMBERNAME = "memberName";
    public static String KEY_HTTP_SEX = "sex";
    public static String KEY_HTTP_EXPRESSNAME = "expressName";
    public static String KEY_HTTP_EXPRESSNUM = "expressNum";
    public static String KEY_HTTP_PROVIDERTYPE = "providerType";
    public static String KEY_HTTP_COMPANYTYPE = "companyType";
    public static String KEY_HTTP_PROVIDERLOGO = "providerLogo";
    public static String KEY_HTTP_PROVIDERTEL = "providerTel";
    /**
     * The keys page, pageIndex and pageNum are three distinct strings for paging, so one cannot
     * stand in for another.
     */
    public static String KEY_HTTP_PAGEINDEX = "pageIndex";
    public static String KEY_HTTP_MSGTYPE = "msgType";
    public static String KEY_HTTP_MSGID = "msgId";
    public static String KEY_HTTP_PAGENUM = "pageNum";
    public static String KEY_HTTP_SEARCHCONDITION = "searchCondition";
    public static String KEY_HTTP_ORDERID = "orderId";
    public static String KEY_HTTP_TRADETYPE = "tradeType";
    public static String KEY_HTTP_OPINIONCONTENT = "opinionContent";
    public static String KEY_HTTP_SEARCHTYPE = "searchType";
    public static String KEY_HTTP_SEARCH = "search";
    public static String KEY_HTTP_ROLETYPE = "roleType";
    public static String KEY_HTTP_NAME = "name";
    public static String KEY_HTTP_PROVINCE = "province";
    public static String KEY_HTTP_MUNICIPAL = "municipal";
    public static String KEY_HTTP_COUNTY = "county";
    public static String KEY_HTTP_DETAIL = "detail";
    public static String KEY_HTTP_ADDRESSID = "addressId";
    public static String KEY_HTTP_MONEY = "money";
    public static String KEY_HTTP_ORDERNO = "orderNo";
    public static String KEY_HTTP_DESCRIPTION = "description";
    public static String KEY_HTTP_SHARECODE = "shareCode";
    public static String KEY_HTTP_SHARENO = "shareNo";
    public static String KEY_HTTP_AMOUNT = "amount";
    /**
     * The value cheakCode differs from checkCode in KEY_HTTP_CHECKCODE, so the two constants are
     * not interchangeable.
     */
    public static String KEY_HTTP_CHEAKCODE = "cheakCode";
    public static String KEY_HTTP_PARTNERID = "partnerId";
    public static String KEY_HTTP_PROVIDERID = "providerId";
    public static String KEY_HTTP_TYPEID = "typeId";
    public static String KEY_HTTP_GOODTYPE = "goodType";
    public static String KEY_HTTP_GOODWEIGHT = "goodWeight";
    /**
     * The post keys join the prefix to the base name in lowercase but keep its inner capital, so
     * this value is postmobileNo.
     */
    public static String KEY_HTTP_POSTMOBILENO = "postmobileNo";
    public static String KEY_HTTP_POSTNAME = "postname";
    public static String KEY_HTTP_POSTPROVINCE = "postprovince";
    public static String KEY_HTTP_POSTMUNICIPAL = "postmunicipal";
    public static String KEY_HTTP_POSTCOUNTY = "postcounty";
    public static String KEY_HTTP_POSTDETAIL = "postdetail";
    public static String KEY_HTTP_ACCEPTANCEMOBILENO = "acceptancemobileNo";
    public static String KEY_HTTP_ACCEPTANCENAME = "acceptancename";
    /**
     * The field names here are spelled ACCETANCE, but their values are spelled acceptance like the
     * neighbouring keys.
     */
    public static String KEY_HTTP_ACCETANCEPROVINCE = "acceptanceprovince";
    public static String KEY_HTTP_ACCETANCEMUNICIPAL = "acceptancemunicipal";
    public static String KEY_HTTP_ACCEPTANCECOUNTY = "acceptancecounty";
    public static String KEY_HTTP_ACCEPTANCEDETAIL = "acceptancedetail";
    public static String KEY_HTTP_COMMENTS = "comments";
    public static String KEY_HTTP_STATUS = "status";
    public static String KEY_HTTP_PID = "pId";
    public static String KEY_HTTP_CITYTYPE = "cityType";
    public static String KEY_HTTP_PAYCODE = "payCode";


    public static String KEY_TIXIAN_URL = KEY_BASE_URL + "/Frontweb/takeInfo";
    public static String KEY_YHXY_URL = KEY_BASE_URL + "/Frontweb/regeditHelp";
    public static String KEY_HYBZ_URL = KEY_BASE_URL + "/Frontweb/seviceInfo";
    public static String KEY_HYGM_URL = KEY_BASE_URL + "/Frontweb/memberBuyHelp";
    public static String KEY_FXBZ_URL = KEY_BASE_URL + "/Frontweb/shareHelp";
}
