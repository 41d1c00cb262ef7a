/*
 * Holds app-wide static values: a connection timeout, fixed URLs, string key names, label arrays,
 * and a few non-final fields such as phone and UID that act as shared mutable state.
 */
package com.solvofen.zerorentsharing.utils;

public class ConstantUtils {


    // API后台连接超时
    public static final int API_IM_CONNECT_TIME_OUT = 10;


    // 协议
    public static final String YSXY_URL = "https://www.rentshare.example/xieyi.html";
    public static final String SYXY_URL = "https://oss.rentshare.example/f96c0f3352704cf496457e72d1877516.png?nna=121";

    // Key名
    public static final String userId = "userId";
    /**
     * Like userId above, these keys hold their own field name as the string value; pwd is the one
     * exception, holding password.
     */
    public static final String email = "email";
    public static final String mobile = "mobile";
    public static final String refreshToken = "refreshToken";
    public static final String appToken = "appToken";
    public static final String pwd = "password";
    public static final String isLogin = "isLogin";
    public static final String avatar = "avatar";

    // 渠道号
    public static  String channelId = "008";
    /**
     * Not final, unlike the keys above, so it can be reassigned at runtime and every reader sees
     * the change.
     */
    public static String isFirstLogin = "isFirstLogin"; //是否第一次登陆
    public static String inputCodeType = "InputCodeType";

    public static String nickName = "nickName";
    public static String idCard = "idCard";
    /**
     * Starts as an empty string and, being a non-final static, may be overwritten by other code;
     * UID below works the same way.
     */
    public static String phone = "";
    public static String position = "position";
    public static String UID = "";
    public static String thirdId = "thirdId";

    // 记录成色的数组
    public static String[] oldNewDegree = {"全新", "准新", "99新", "95新", "9成新", "8成新", "7成新", "98新", "85成新", "准新"};

    //   记录邮费类型的数组
    public static String[] freightTypeObj = {"包邮", "到付", "自提"};

    //   记录租灵流程
    public static String ZuLingLiuChen = "https://oss.rentshare.example/e98655f4eff04d59b4c5c0fec860eb55.png";
    //   记录常见问题
    public static String CommonProblem = "https://oss.rentshare.example/8eb589162446452bbeb65960534b8d70.png";
}
