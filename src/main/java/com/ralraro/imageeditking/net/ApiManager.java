/*
 * Wraps the app's Retrofit service in a lazily created singleton and exposes one method per
 * backend call. Each public method fills a string map, often adding the logged-in user's id or
 * token from UserManager. It then builds an unsent Call through one of the private wrappers and
 * passes it to defineCallback or defineCallbacks. Those enqueue the call and convert the returned
 * data string with GsonHelper into one bean or a list, which goes to the caller's ResponeListener.
 * No method blocks, and results arrive only through the listener.
 */
package com.ralraro.imageeditking.net;

import android.os.Build;

import com.ralraro.imageeditking.bean.AdBean;
import com.ralraro.imageeditking.bean.AdBootBean;
import com.ralraro.imageeditking.bean.BannerBean;
import com.ralraro.imageeditking.bean.CategoryBean;
import com.ralraro.imageeditking.bean.CollectBean;
import com.ralraro.imageeditking.bean.LayoutBean;
import com.ralraro.imageeditking.bean.OrderInfo;
import com.ralraro.imageeditking.bean.PasterBean;
import com.ralraro.imageeditking.bean.PayInfo;
import com.ralraro.imageeditking.bean.PosterSortBean;
import com.ralraro.imageeditking.bean.PrivacyProtocolBean;
import com.ralraro.imageeditking.bean.ShareVideoBean;
import com.ralraro.imageeditking.bean.UpgradeBean;
import com.ralraro.imageeditking.bean.UserInfo;
import com.ralraro.imageeditking.manager.UserManager;
import com.ralraro.imageeditking.net.base.BaseApiService;
import com.ralraro.imageeditking.net.base.BaseResponse;
import com.ralraro.imageeditking.net.base.RequestCallBack;
import com.ralraro.imageeditking.net.base.ResponeListener;
import com.ralraro.imageeditking.net.tools.GsonHelper;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;

public class ApiManager {
    /**
     * Created on the first getInstance call, and the constructor runs init, so that first call
     * also builds the HTTP client.
     */
    private static ApiManager am;

    /**
     * Set once in init, and every request method goes through this service instance.
     */
    BaseApiService mBaseApiService;

    public static ApiManager getInstance() {
        if (am == null) {
            am = new ApiManager();
        }
        return am;
    }

    private ApiManager() {

        init();
    }

    /**
     * BASIC logging records only the request and response lines, not headers or bodies.
     */
    private void init() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        mBaseApiService = new HttpClicent.Builder()
                .baseUrl("https://www.api-host.example:8080/")
                .addInterceptor(loggingInterceptor)
                .build().getmRetrofit().create(BaseApiService.class);
    }


    /**
     * These private helpers pass their arguments straight to BaseApiService and return a Call that
     * has not been sent; nothing reaches the network until defineCallback or defineCallbacks
     * enqueues it.
     */
    private Call<BaseResponse> getCommondCall(String back) {
        return mBaseApiService.requestCommonApiGet(back);
    }

    private Call<BaseResponse> postCommondCall(String action, String backMethod, Map<String, String> map) {
        return mBaseApiService.requestCommonApiPost(action, backMethod, map);
    }

    private Call<BaseResponse> requestPost(String jspUrl, Map<String, String> map) {
        return mBaseApiService.requestPost(jspUrl, map);
    }
    private Call<BaseResponse> postCommondCallNew(String actionGroup, String action, String backMethod, Map<String, String> map) {
        return mBaseApiService.requestCommonApiPostNew(actionGroup, action, backMethod, map);
    }


    private Call<BaseResponse> postWithHeaderCommondCall(String action, String backMethod, Map<String, String> map, Map<String, String> head) {
        return mBaseApiService.POSTWithHeader(action, backMethod, head, map);
    }

    /**
     * Arguments are forwarded in the service method's order, which differs from this method's
     * order, and a fixed "1" is inserted between from and fit.
     */
    private Call<BaseResponse> uploadImg(String from, String fit, String _app_id, String _type, String _utype, Map<String, RequestBody> map, MultipartBody.Part file) {
        return mBaseApiService.uploadImg(_app_id, _type, _utype, from, "1", fit, file);
    }

    private Call<BaseResponse> uploadFile(String action, String backMethod, String from, MultipartBody.Part file) {
        return mBaseApiService.uploadFile(action, backMethod, from, file);
    }

    /**
     * 绑定解析好的数据对应业务
     *
     * @param call
     * @param tClass
     * @param listener
     * @param <T>
     */
    private <T> void defineCallback(Call<BaseResponse> call, final Class<T> tClass, final ResponeListener<T> listener) {
        // enqueue runs the call asynchronously; RequestCallBack picks one of the three branches
        // and, on success, hands over the raw data string.
        call.enqueue(new RequestCallBack() {
            @Override
            protected void onSuccess(String data) {
                // The data string is converted by GsonHelper into a single tClass object, for
                // example UserInfo.class for login or String.class for getBuglyDown.
                T t = GsonHelper.convertEntity(data, tClass);
                listener.onSuccess(t);
            }

            @Override
            protected void onNoData(String message) {
                listener.onNoData(message);
            }

            @Override
            protected void onFailure(int code, String message) {
                listener.onFailure(code, message);
            }
        });
    }

    /**
     * 绑定解析好的数据对应业务
     *
     * @param call
     * @param tClass
     * @param listener
     * @param <T>
     */
    private <T> void defineCallbacks(Call<BaseResponse> call, final Class<T> tClass, final ResponeListener<List<T>> listener) {
        call.enqueue(new RequestCallBack() {
            @Override
            protected void onSuccess(String data) {
                // Same flow as defineCallback, but the data is converted into a List of tClass, as
                // getBanner does with BannerBean.
                List<T> t = GsonHelper.convertEntities(data, tClass);
                listener.onSuccess(t);
            }

            @Override
            protected void onNoData(String message) {
                listener.onNoData(message);
            }

            @Override
            protected void onFailure(int code, String message) {
                listener.onFailure(code, message);
            }
        });
    }

    /**
     * Returns a fresh map on each call with an Accept header asking for JSON, shaped for the head
     * argument of postWithHeaderCommondCall.
     */
    private Map<String, String> getHeaderMap() {

        Map<String, String> map = new HashMap<>();
        map.put("Accept", "application/json");
        return map;
    }


    /**
     * 请求音乐列表
     *
     */
    public void getMusicList(ResponeListener<List<CategoryBean>> listener) {
        // Uses the four-argument post wrapper with an empty map, and the reply is read as a list
        // of CategoryBean.
        Call<BaseResponse> call = postCommondCallNew("app", "musicInfo", "getAllMusicWithCategory", new HashMap<>());
        defineCallbacks(call, CategoryBean.class, listener);
    }

    /**
     * 业务接口开始
     *
     */

    //请求隐私政策
    public void getSystemJsp(ResponeListener<PrivacyProtocolBean> listener) {
        // Sends no parameters, and the reply is read as one PrivacyProtocolBean.
        Call<BaseResponse> call = requestPost("getSystemJsp", new HashMap<String, String>());
        defineCallback(call, PrivacyProtocolBean.class, listener);
    }

    //用户登录接口
    public void login(String userType, String channelCode, String userName, String headImgUrl, String openMD5String, ResponeListener<UserInfo> listener) {
        // openId carries openMD5String exactly as given, since nothing here hashes it, and
        // androidVersion is taken from the device's release string.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userType", userType);
        map.put("userName", userName);
        map.put("headImg", headImgUrl);
        map.put("openId", openMD5String);
        map.put("androidVersion", Build.VERSION.RELEASE + "");
        map.put("userChannelCode", channelCode);
        Call<BaseResponse> call = postCommondCallNew("app", "consumer", "login", map);
        defineCallback(call, UserInfo.class, listener);
    }
    public void logout(ResponeListener<UserInfo> listener) {
        Map<String, String> map = new HashMap<String, String>();
        // The token is added only while logged in; when logged out the request carries an empty
        // map.
        if (UserManager.getInstance().isLogin()){
            map.put("token", UserManager.getInstance().getUserInfo().getToken() );
        }
        Call<BaseResponse> call = requestPost("layout", map);
        defineCallback(call, UserInfo.class, listener);
    }

    //向服务器传送分享视频接口
    public void uploadFile(String fileSrc, ResponeListener<ShareVideoBean> listener) {
        Map<String, String> params = new HashMap<>();
        File file = new File(fileSrc);
        // 创建 RequestBody，用于封装 构建RequestBody
        final RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // MultipartBody.Part  和后端约定好Key，这里partName是用file
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // 添加描述
        String des = "文件描述";
        RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), des);


        // The three strings fill the helper's action, backMethod and from parameters in that
        // order, and the "file" part is the payload.
        Call<BaseResponse> call = uploadFile("app", "videoShareLog", "receiveVideo", part);

        defineCallback(call, ShareVideoBean.class, listener);
    }

    //获取首页轮播
    public void getBanner(ResponeListener<List<BannerBean>> listener) {
        Map<String, String> map = new HashMap<String, String>();

        // Uses the three-argument post wrapper with no parameters, and the reply is a list of
        // BannerBean.
        Call<BaseResponse> call = postCommondCall("appBanner", "getBanner", map);

        defineCallbacks(call, BannerBean.class, listener);
    }
    //传收藏的数据
    public void addCollection(String collectId, ResponeListener<CollectBean> listener) {
        Map<String, String> map = new HashMap<String, String>();
        // Sent under the key "collcetId", spelled as written here, while deldeteCollection uses
        // "collectId" for its own endpoint.
        map.put("collcetId", collectId);
        // createUserId is added only while logged in, and concatenating with "" turns the id into
        // a string.
        if (UserManager.getInstance().isLogin()){
            map.put("createUserId", ""  + UserManager.getInstance().getUserInfo().getId());
        }
        Call<BaseResponse> call = postCommondCall("appMyCollect", "insertSelective", map);
        defineCallback(call, CollectBean.class, listener);
    }
    //传取消收藏的数据
    public void deldeteCollection(String collectId, ResponeListener<CollectBean> listener) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("collectId", collectId);
        if (UserManager.getInstance().isLogin()){
            map.put("createUserId", ""  + UserManager.getInstance().getUserInfo().getId());
        }
        Call<BaseResponse> call = postCommondCall("appMyCollect", "deleteCollect", map);
        defineCallback(call, CollectBean.class, listener);
    }
    //获取收藏列表
    public void getCollectionList(int page, int pageCount, ResponeListener<List<CollectBean>> listener) {
        Map<String, String> map = new HashMap<String, String>();
        // Both values go out as decimal strings, e.g. page 2 with pageCount 20 becomes "2" and
        // "20".
        map.put("page", page + "");
        map.put("pageCount", pageCount + "");
        if (UserManager.getInstance().isLogin()){
            map.put("createUserId", ""  + UserManager.getInstance().getUserInfo().getId());
        }
        Call<BaseResponse> call = postCommondCall("appMyCollect", "appGetList", map);
        defineCallbacks(call, CollectBean.class, listener);
    }
    //头条海报接口
    public void getTemplateList(ResponeListener<List<LayoutBean>> listener) {
        Map<String, String> map = new HashMap<String, String>();
        Call<BaseResponse> call = requestPost("selectAllTemplateAndCoordinateAIP", map);
        // cid is put after the Call is built, but the Call was given this same map object, so the
        // entry is present by the time defineCallbacks enqueues it.
        map.put("cid", -1+ "");
        defineCallbacks(call, LayoutBean.class, listener);
    }

    //获取贴纸列表
    public void getSelectAllDecoration(ResponeListener<List<PasterBean>> listener) {
        Map<String, String> map = new HashMap<String, String>();

        Call<BaseResponse> call = requestPost("selectAllDecoration", map);

        defineCallbacks(call, PasterBean.class, listener);
    }

    //模板点击
    public void templateClick(boolean isSave, int templateId, int type, int labelId , ResponeListener<PasterBean> listener) {
        Map<String, String> map = new HashMap<String, String>();
        Call<BaseResponse> call = postCommondCall("appMyCollect", "templateClick", map);
        // Fields are added after the Call is built, into the same map object the call already
        // holds.
        if (UserManager.getInstance().isLogin()){
            map.put("createUserId", ""  + UserManager.getInstance().getUserInfo().getId());
        }
        map.put("templateId", ""  + templateId);
        map.put("type", ""  + type);
        // isSave is added only when true and is left out otherwise rather than sent as "0";
        // templateSave is the always-save form of this request.
        if (isSave){
            map.put("isSave", "1");
        }
        map.put("labelId", ""  + labelId);


        defineCallback(call, PasterBean.class, listener);
    }

    //模板保存
    public void templateSave(int templateId, int type, int labelId, ResponeListener<PasterBean> listener) {
        Map<String, String> map = new HashMap<String, String>();
        // Sends the same action, method and keys as templateClick(true, ...), with isSave always
        // "1".
        Call<BaseResponse> call = postCommondCall("appMyCollect", "templateClick", map);
        if (UserManager.getInstance().isLogin()){
            map.put("createUserId", ""  + UserManager.getInstance().getUserInfo().getId());
        }
        map.put("templateId", ""  + templateId);
        map.put("type", ""  + type);
        map.put("isSave", "1");
        map.put("labelId", ""  + labelId);

        defineCallback(call, PasterBean.class, listener);
    }

    //分页获取模板列表接口
    public void getTemplateListCid(int cid, int pageNum, int pageSize, int isHot, ResponeListener<List<LayoutBean>> listener) {
        // Paged overload taking four ints: e.g. cid 3, pageNum 2, pageSize 10 and isHot 0 are sent
        // as "3", "2", "10" and "0".
        Map<String, String> map = new HashMap<String, String>();
        Call<BaseResponse> call = requestPost("selectAllTemplateAndCoordinateAIP", map);
        map.put("cid", cid + "");
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize+ "");
        map.put("isHot", isHot + "");

        defineCallbacks(call, LayoutBean.class, listener);
    }

    //模板搜索接口
    public void searchTemplateListCid( String title, int pageNum, int pageSize,  ResponeListener<List<LayoutBean>> listener) {
        Map<String, String> map = new HashMap<String, String>();
        // Concatenation turns a null title into the text "null" rather than leaving the field out;
        // no cid is sent, and isHot is fixed at "0".
        Call<BaseResponse> call = requestPost("selectAllTemplateAndCoordinateAIP", map);
        map.put("title", title + "");
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize+ "");
        map.put("isHot", "0" );

        defineCallbacks(call, LayoutBean.class, listener);
    }


    //获取模板列表接口
    public void getTemplateListCid(int cid, int isHot, ResponeListener<List<LayoutBean>> listener) {
        // Unpaged overload that sends only cid and isHot.
        Map<String, String> map = new HashMap<String, String>();
        Call<BaseResponse> call = requestPost("selectAllTemplateAndCoordinateAIP", map);
        map.put("cid", cid + "");
        map.put("isHot", isHot + "");

        defineCallbacks(call, LayoutBean.class, listener);
    }

    //刷新模板
    //num 数量
    public void refreshTemplate(int num, int labelId, int isHot, ResponeListener<List<LayoutBean>> listener) {
        Map<String, String> map = new HashMap<String, String>();
        // Uses a different request name from the template-list calls and sends num, labelId and
        // isHot as decimal strings.
        Call<BaseResponse> call = requestPost("selectAllTemplateAndSear", map);
        map.put("num", num + "");
        map.put("labelId", labelId + "");
        map.put("isHot", isHot + "");

        defineCallbacks(call, LayoutBean.class, listener);
    }

    //热门模板
    public void getHotTemplate( int num,  ResponeListener<List<LayoutBean>> listener) {
        Map<String, String> map = new HashMap<String, String>();
        // Only num is sent, put after the Call is built as in the other list calls.
        Call<BaseResponse> call = requestPost("selectAllTemplateHot", map);
        map.put("num", num + "");

        defineCallbacks(call, LayoutBean.class, listener);
    }


    //获取模板列表接口
    public void getTemplateListCid(int cid, int num, int isHot, ResponeListener<List<LayoutBean>> listener) {
        // A call with three ints and a listener resolves to this overload, not the paged one; it
        // always asks for page 1 with page size 100 as well as num.
        Map<String, String> map = new HashMap<String, String>();
        Call<BaseResponse> call = requestPost("selectAllTemplateAndCoordinateAIP", map);
        map.put("cid", cid + "");
        map.put("num", num + "");
        map.put("pageNum", "1");
        map.put("pageSize", "100");
        map.put("isHot", isHot + "");

        defineCallbacks(call, LayoutBean.class, listener);
    }

    public void getHomeBanner(ResponeListener<List<BannerBean>> listener) {
        Map<String, String> map = new HashMap<String, String>();
        // Goes through requestPost under the name "getBanner", whereas getBanner uses the
        // three-argument post wrapper; both return BannerBean lists.
        Call<BaseResponse> call = requestPost("getBanner", map);
        defineCallbacks(call, BannerBean.class, listener);
    }

    public void getPosterSortList(ResponeListener<List<PosterSortBean>> listener) {
        Map<String, String> map = new HashMap<String, String>();
        // type is sent as the literal string "true".
        map.put("type", "true");
        Call<BaseResponse> call = requestPost("selectAllTitle", map);
        defineCallbacks(call, PosterSortBean.class, listener);
    }

    //获取用户信息接口
    public void getConsumerInfo(ResponeListener<UserInfo> listener) {
        Map<String, String> map = new HashMap<String, String>();
        // Without a login the request carries no id; UserManager.updateUserInfo calls this only
        // while logged in.
        if (UserManager.getInstance().isLogin()){
            map.put("id", "" + UserManager.getInstance().getUserInfo().getId());
        }

        Call<BaseResponse> call = requestPost("getConsumerInfo", map);
        defineCallback(call, UserInfo.class, listener);
    }


    //充值产品列表
    public void selectAlldictProduct(ResponeListener<List<OrderInfo>> listener) {
        Map<String, String> map = new HashMap<String, String>();
        Call<BaseResponse> call = requestPost("selectAlldictProduct", map);
        defineCallbacks(call, OrderInfo.class, listener);
    }

    //充值订单
    public void createOrder(String productId, String payType, String channelCode, ResponeListener<PayInfo> listener) {
        Map<String, String> map = new HashMap<String, String>();
        // The token is added only while logged in, and the other fields are passed as given. The
        // reply is one PayInfo, the object PayManager.wxPay reads its WeChat fields from.
        if (UserManager.getInstance().isLogin()){
            map.put("token", UserManager.getInstance().getUserInfo().getToken() );
        }
        map.put("productId", productId);
        map.put("payType", payType);
        map.put("channelCode", channelCode);
        Call<BaseResponse> call = requestPost("recharge", map);
        defineCallback(call, PayInfo.class, listener);
    }

    public void getAdConfig(ResponeListener<AdBean> listener) {
        Map<String, String> map = new HashMap<String, String>();
        // Sends no parameters, and the reply is one AdBean.
        Call<BaseResponse> call = requestPost("selectAdBoot", map);
        defineCallback(call, AdBean.class, listener);
    }

    public void selectPositionAd(int position, ResponeListener<List<AdBootBean>> listener) {
        Map<String, String> map = new HashMap<String, String>();
        // position is sent as a decimal string, and the reply is a list of AdBootBean.
        map.put("position", position + "");
        Call<BaseResponse> call = requestPost("selectPositionAd", map);
        defineCallbacks(call, AdBootBean.class, listener);
    }

    //获取更新地址
    public void getBuglyDown(int upId,  ResponeListener<String> listener) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", upId + "");
        Call<BaseResponse> call = requestPost("getBuglyDown", map);
        // With String.class as the target type, the listener receives the converted data as a
        // String.
        defineCallback(call, String.class, listener);
    }

    //获取更新的接口   用于查询更新
    public void getBugly(String channel, ResponeListener<UpgradeBean.DataBean> listener) {
        Map<String, String> map = new HashMap<String, String>();
        // The channel goes under the short key "ch", and the reply is a single
        // UpgradeBean.DataBean.
        map.put("ch", channel);
        Call<BaseResponse> call = requestPost("getBugly", map);
        defineCallback(call, UpgradeBean.DataBean.class, listener);
    }

    //热门接口 selectAllTemplatePop
    public void getHotRank(int num,  ResponeListener<List<LayoutBean>> listener) {
        Map<String, String> map = new HashMap<String, String>();
        // Same flow as getHotTemplate, under a different request name.
        Call<BaseResponse> call = requestPost("selectAllTemplatePop", map);
        map.put("num", num + "");

        defineCallbacks(call, LayoutBean.class, listener);
    }

    //抵扣次数接口
    public void deductionNumber(int id,  ResponeListener<List<LayoutBean>> listener) {
        Map<String, String> map = new HashMap<String, String>();
        // The token is added only while logged in, the id parameter goes under the key "type", and
        // the reply is parsed as a list of LayoutBean.
        Call<BaseResponse> call = requestPost("deductionNumber", map);
        if (UserManager.getInstance().isLogin()){
            map.put("token", UserManager.getInstance().getUserInfo().getToken() );
        }
        map.put("type", id + "");

        defineCallbacks(call, LayoutBean.class, listener);
    }

    /**
     * 结束
     */

}
