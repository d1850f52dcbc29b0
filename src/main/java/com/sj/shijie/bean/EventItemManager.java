/*
 * Groups the event classes passed over the default EventBus. Subscribers pick events by class, so
 * each nested class is a distinct message type. Classes with no fields act as bare signals, while
 * the others carry their payload in public fields set by their constructors. ImgAdapter, for
 * example, posts AddUpImg when its add tile is tapped.
 */
package com.sj.shijie.bean;

import android.view.View;

import com.library.chat.bean.MyMsg;
import com.zaaach.citypicker.city.CityEntity;

import java.util.List;

/*
 * EventBus Event管理类
 */
public class EventItemManager {


    /**
     * 点击
     */
    public static class OnItemClickEvent {
        /**
         * flag is passed through unchanged; its meaning comes from whoever posts and handles the
         * event, alongside the tapped view and the message.
         */
        public int flag;
        public MyMsg myMsg;
        public View view;

        public OnItemClickEvent(int flag, MyMsg myMsg, View view) {
            this.flag = flag;
            this.myMsg = myMsg;
            this.view = view;
        }
    }


    /**
     * 审核
     */
    public static class OnReviewLocation {
    }


    /**
     * Field-less like the other empty classes here: posting a new instance is the whole message,
     * and a subscriber only learns that it happened.
     */
    public static class SendRedSuccess {
    }

    /**
     * 用户信息变更
     */
    public static class UserInfoChange {
    }


    /**
     * 个人中心刷新
     */
    public static class PersonalCenterRefresh {
    }

    /**
     * 修改资料返回
     */
    public static class InformationRefresh {
    }


    /**
     * 个人中心刷新完成
     */
    public static class PersonalCenterRefreshFinish {
    }





    /**
     * 资讯类别切换
     */
    public static class OnHandleZX {
        /**
         * type tells the subscriber which action applies to dynamic; the class itself gives the
         * value no meaning.
         */
        public int type;
        public Dynamic dynamic;

        public OnHandleZX(int type, Dynamic dynamic) {
            this.type = type;
            this.dynamic = dynamic;
        }
    }





    /**
     * 发布图文动态
     */
    public static class OnPublishDynamic {
        public int index;

        public OnPublishDynamic(int index) {
            this.index = index;
        }
    }


    /**
     * 订单详情刷新
     */
    public static class OnOrderDetailRefresh {
    }





    /**
     * 确认收货消息通知刷新
     */
    public static class OnReceiverNotify{

    }



    /**
     * 订单操作
     */
    public static class OnOrderHandle {
        /**
         * flag picks the action on storeOrder; its values are defined by the poster and the
         * subscriber, not here.
         */
        public int flag;
        public StoreOrder storeOrder;

        public OnOrderHandle(int flag, StoreOrder storeOrder) {
            this.flag = flag;
            this.storeOrder = storeOrder;
        }
    }

    /**
     * 抢购成功
     */
    public static class OnGrabSuccess {

    }


    /**
     * 订单评论成功
     */
    public static class OnAppraiseSuccess {
    }

    /**
     * 购物车添加商品
     */
    public static class OnAddGoodsSuccess {
    }





    /**
     * 商品规格属性选择确认
     */
    public static class OnselectSkuConfirm {
    }





    /**
     * 接收消息
     */
    public static class OnReceiveMsg {

    }

    /**
     * 选择地址
     */
    public static class SelectAddress {
        /**
         * cityEntity holds the chosen place, and flag's listed values tell subscribers which use
         * the pick is for, so one event type serves all three.
         */
        public CityEntity cityEntity;
        public int flag;    //    1、选择地址。2.平台设置经纬度。3.门店绑定经纬度

        public SelectAddress(CityEntity cityEntity, int flag) {
            this.cityEntity = cityEntity;
            this.flag = flag;
        }
    }

    /**
     * 存到数据库聊天记录
     */

    public static class ReceiveMsgList {
        /**
         * Carries a whole batch of messages in one event, unlike ReceiveMsg, which carries one.
         * The list is stored by reference, so a subscriber's edits are seen by the poster.
         */
        public List<MyMsg> myMsgs;

        public ReceiveMsgList(List<MyMsg> myMsgs) {
            this.myMsgs = myMsgs;
        }
    }

    /**
     * 接收消息
     */

    public static class ReceiveMsg {
        public MyMsg myMsg;

        public ReceiveMsg(MyMsg myMsg) {
            this.myMsg = myMsg;
        }
    }

    /**
     * 发送消息
     */
    public static class SendMsg {
        public MyMsg myMsg;

        public SendMsg(MyMsg myMsg) {
            this.myMsg = myMsg;
        }
    }


    /**
     * 刷新门店详情分页数据
     */
    public static class StoreDetailRefresh {
    }

    /**
     * Empty signal, kept as a separate class from StoreDetailRefresh so subscribers can tell the
     * two apart by type.
     */
    public static class StoreDetailLoadMore {
    }

    /**
     * 门店详情刷新完成
     */
    public static class StoreDetailRefreshFinish {
    }

    /**
     * 微信授权码返回
     */
    public static class WeiXinCode {
        /**
         * code is stored exactly as received, with no check here.
         */
        public String code;

        public WeiXinCode(String code) {
            this.code = code;
        }
    }

    /**
     * 微信支付成功
     */
    public static class WXPaySuccess {
    }

    /**
     * 添加图片
     */
    public static class AddUpImg {
        /**
         * ImgAdapter posts this with the no-argument constructor, so in that case both flag and
         * pos stay 0.
         */
        public int flag;
        public int pos;

        /**
         * Sets flag only, so pos stays 0.
         */
        public AddUpImg(int flag) {
            this.flag = flag;
        }

        public AddUpImg() {
        }

        public AddUpImg(int flag, int pos) {
            this.flag = flag;
            this.pos = pos;
        }
    }

    /*
     * 删除购物车物品
     * */
    public static class OnDeleteCart {
        public String id;

        public OnDeleteCart(String id) {
            this.id = id;
        }
    }

    /*
     * 删除秒杀或者特价
     * */
    public static class OnDeleteMiaoShaOrTeJia {
        /**
         * kind_id and typedata together identify the item; kind_id is a String while typedata is
         * an int.
         */
        public String kind_id;
        public int typedata;

        public OnDeleteMiaoShaOrTeJia(String kind_id, int typedata) {
            this.kind_id = kind_id;
            this.typedata = typedata;
        }
    }


    /**
     * 领取成功
     */
    public static class OnSelectedGoHome {
    }



    /**
     * 领取免费自提Z
     */
    public static class FreeDelivery {
    }

    /*
     * 异步计算运费
     * */
    public static class CountDelivery {
        /**
         * pos and cart travel together so the subscriber can match a computed fee back to its row.
         */
        public int pos;
        public Cart cart;

        public CountDelivery(int pos, Cart cart) {
            this.pos = pos;
            this.cart = cart;
        }
    }




    /**
     * 购物车规格属性操作
     */
    public static class OnCartSkuHandle {
        public int flag;
        /**
         * flag picks the action on guigeBean, a type nested in Cart.
         */
        public Cart.GuigeBean guigeBean;

        public OnCartSkuHandle(int flag, Cart.GuigeBean guigeBean) {
            this.flag = flag;
            this.guigeBean = guigeBean;
        }
    }


    /**
     * 购物车规格属性修改数量
     */
    public static class OnCartSkuCountChange {
    }


    /**
     * 购物车商品状态改变
     */
    public static class OnCartStateChange {
    }


    /**
     * 购物车规格属性选择状态改变
     */
    public static class OnCartSkuStateChange {
        /**
         * pos is the row whose selection changed.
         */
        public int pos;

        public OnCartSkuStateChange(int pos) {
            this.pos = pos;
        }
    }


    /**
     * 地址操作
     */
    public static class HandleAddress {
        /**
         * flag picks the action taken on address.
         */
        public int flag;
        public Address address;

        public HandleAddress(int flag, Address address) {
            this.flag = flag;
            this.address = address;
        }
    }



    /**
     * 商品上架下架
     */
    public static class OnUpOrDownGoods {
        public String id;
        /**
         * type tells the subscriber which of the two actions to take on the item with this id.
         */
        public int type;

        public OnUpOrDownGoods(String id, int type) {
            this.id = id;
            this.type = type;
        }
    }


    /**
     * 切换ViewPager
     */
    public static class OnTabViewPager {
    }

    /**
     * 申请职位
     */
    public static class OnApplyZhiWei {
        /**
         * id is an int here, unlike the String ids in the goods and cart events.
         */
        public int id;

        public OnApplyZhiWei(int id) {
            this.id = id;
        }
    }

    /**
     * 职位/房源 开启或关闭; status is the current one ("normal" = open)
     */
    public static class OnZhiWeiStartOrShut {
        public int id;
        public String status;

        public OnZhiWeiStartOrShut(int id, String status) {
            this.id = id;
            this.status = status;
        }
    }

    /**
     * 职位搜索
     */
    public static class OnZhiWeiSearch {
        /**
         * All five search inputs travel together, so a subscriber can rerun the query from the
         * event alone.
         */
        public String job_status;
        public String city;
        public String key;
        public double lat;
        public double lon;

        public OnZhiWeiSearch(String job_status, String city, String key, double lat, double lon) {
            this.job_status = job_status;
            this.city = city;
            this.key = key;
            this.lat = lat;
            this.lon = lon;
        }
    }

    /**
     * 房产筛选确定
     */
    public static class OnFangChanFilterConfirm {
        /**
         * The filter object is stored by reference, so later changes to it by either side are
         * shared.
         */
        public FangChanFilter fangChanFilter;

        public OnFangChanFilterConfirm(FangChanFilter fangChanFilter) {
            this.fangChanFilter = fangChanFilter;
        }
    }

    /**
     * 房产搜索
     */
    public static class OnFangChanSearch {
        public String city;
        public String key;
        public double lat;
        public double lon;
        /**
         * Combines the search inputs with the current filter, so one event carries the full query.
         */
        public FangChanFilter fangChanFilter;

        public OnFangChanSearch(String city, String key, double lat, double lon, FangChanFilter fangChanFilter) {
            this.city = city;
            this.key = key;
            this.lat = lat;
            this.lon = lon;
            this.fangChanFilter = fangChanFilter;
        }
    }

    /**
     * 资讯/地理志搜索; city is null when the search is not limited to a district
     */
    public static class OnInformationSearch {
        public String key;
        public String city;

        /**
         * Leaves city null, which the class comment ties to a search with no district limit.
         */
        public OnInformationSearch(String key) {
            this.key = key;
        }

        public OnInformationSearch(String key, String city) {
            this.key = key;
            this.city = city;
        }
    }

    /**
     * 选择商品(发红包关联商品)
     */
    public static class OnSelectGoods {
        /**
         * id and name of the chosen goods, both Strings.
         */
        public String id;
        public String name;

        public OnSelectGoods(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /**
     * 工作经历选择日期: type 0 start, 1 end; pos is the row
     */
    public static class OnShowSelectDate {
        public int type;
        public int pos;

        public OnShowSelectDate(int type, int pos) {
            this.type = type;
            this.pos = pos;
        }
    }
}
