/*
 * Runs the confirm-order screen's network calls and turns carts into the shapes an order upload
 * needs. Each request method builds a form map, posts it through RXHttpUtil2 tied to the view's
 * lifecycle, and reports back through the single mView.onResult(code, data) channel. The codes
 * tell the results apart: 0 is an order created, 1 is payment parameters, 2 is the address list, 3
 * is a delivery fee, 5 is a password accepted, 4 is a delivery-fee failure with its message, and
 * -1 is any other failure with null. The two list helpers work synchronously on cart data.
 */
package com.sj.shijie.ui.livecircle.confirmorder;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.library.common.http.RequestListener;
import com.library.common.utils.NumUtils;
import com.sj.shijie.bean.Address;
import com.sj.shijie.bean.Cart;
import com.sj.shijie.bean.CountDeliveryFee;
import com.sj.shijie.bean.PayParam;
import com.sj.shijie.bean.SubmitOrder;
import com.sj.shijie.bean.SubmitOrderInfo;
import com.sj.shijie.bean.SubmitOrderSku;
import com.sj.shijie.bean.UpGuigeBean;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfirmOrderPresenter extends BasePresenterImpl<ConfirmOrderContract.View> implements ConfirmOrderContract.Presenter {

    @Override
    public void submitOrder(String addres_id, String apply, String money) {
        Map<String, Object> data = new HashMap<>();
        data.put("addres_id", addres_id);
        data.put("apply", apply);
        data.put("money", money);
        // mView is cast to LifecycleOwner, so the view must be a lifecycle owner such as an
        // activity or fragment; otherwise this cast throws ClassCastException.
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/merchant/addproductorder", data, SubmitOrderInfo.class, new RequestListener<SubmitOrderInfo>() {

            @Override
            public void success(SubmitOrderInfo data) {
                mView.onResult(0, data);
            }


            @Override
            public void onError(String error) {
                // super.onError runs the listener's default error handling first, and only then is
                // the view told with -1 and no data.
                super.onError(error);
                mView.onResult(-1, null);
            }

        });
    }

    @Override
    public void GetWeixinPayApi(String title, String order_no, int type, String money) {
        Map<String, Object> data = new HashMap<>();
        data.put("title", title);
        data.put("order_no", order_no);
        data.put("type", type);
        data.put("money", money);
        // The payment parameters come back under code 1, and type is sent as an int while the
        // other fields go as strings.
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/pay/pay ", data, PayParam.class, new RequestListener<PayParam>() {

            @Override
            public void success(PayParam data) {
                mView.onResult(1, data);
            }


            @Override
            public void onError(String error) {
                super.onError(error);
                mView.onResult(-1, null);
            }

        });
    }

    @Override
    public void countDeliveryFee(String apply_id, String kind, double lat, double lon) {
        Map<String, Object> data = new HashMap<>();
        data.put("apply_id", apply_id);
        data.put("kind", kind);
        data.put("lat", lat);
        data.put("lon", lon);
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/merchant/getfreight", data, CountDeliveryFee.class, new RequestListener<CountDeliveryFee>() {

            @Override
            public void success(CountDeliveryFee data) {
                mView.onResult(3, data);
            }


            @Override
            public void onError(String error) {
                super.onError(error);
                // Unlike the other failures, a fee failure uses its own code 4 and passes the
                // error text, so the view can tell it apart from -1.
                mView.onResult(4, error);
            }

        });
    }

    @Override
    public void getAddressList() {
        // No parameters are sent: the address list is posted with an empty map and arrives as a
        // List of Address under code 2.
        HashMap<String, Object> data = new HashMap<>();
        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner) mView, "api/my/getaddres", data, Address.class, new RequestListListener<Address>() {

            @Override
            public void onResult(List<Address> data) {
                mView.onResult(2, data);
            }


            @Override
            public void onError(String error) {
                super.onError(error);
                mView.onResult(-1, null);
            }

        });
    }

    /**
     * 验证支付密码
     */
    @Override
    public void verify(String moneypassword) {
        Map<String, Object> data = new HashMap<>();
        data.put("moneypassword", moneypassword);
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/user/vmp", data, String.class, new RequestListener<String>() {

            @Override
            public void success(String data) {
                // The response body is ignored, so code 5 with null only signals that the payment
                // password was accepted; a rejected request arrives through onError as -1.
                mView.onResult(5, null);
            }


            @Override
            public void onError(String error) {
                super.onError(error);
                mView.onResult(-1, null);
            }

        });
    }

    /**
     * 把 List<Cart.GuigeBean> 转换为  List<upGuigeBean>
     */
    public List<UpGuigeBean> getUpGuigeBeanList(List<Cart.GuigeBean> guigeBeans) {
        // One UpGuigeBean is made per entry, keeping only kind_id and number; an empty input gives
        // an empty list, and a null input throws NullPointerException.
        List<UpGuigeBean> list = new ArrayList<>();
        for (Cart.GuigeBean guigeBean : guigeBeans) {
            UpGuigeBean bean = new UpGuigeBean();
            bean.setKind_id(guigeBean.getKind_id());
            bean.setNumber(guigeBean.getNumber());
            list.add(bean);
        }
        return list;
    }

    /**
     * 把List<Cart> 转为  List<SubmitOrder>
     */
    public List<SubmitOrder> getSubmitOrderList(List<Cart> carts) {
        // One SubmitOrder is built per cart, in the same order, copying apply_id, disdata and fee
        // as freight, plus one SubmitOrderSku per guige entry.
        List<SubmitOrder> uploadOrderList = new ArrayList<>();
        for (int i = 0; i < carts.size(); i++) {
            Cart cart = carts.get(i);
            SubmitOrder submitOrder = new SubmitOrder();
            submitOrder.setApply_id(cart.getApply_id());
            submitOrder.setDisdata(cart.disdata);
            submitOrder.setFreight(cart.fee);
            List<SubmitOrderSku> skuList = new ArrayList<>();//sku

            // The running goods total is kept as a string for NumUtils; because it starts at "0",
            // a cart with no guige entries totals just its fee.
            String goodsPriceSum = "0";// 商品总价
            for (int j = 0; j < cart.getGuige().size(); j++) {
                Cart.GuigeBean guigeBean = cart.getGuige().get(j);
                SubmitOrderSku skuBean = new SubmitOrderSku();
                skuBean.setProduct_id(guigeBean.getProduct_id());
                skuBean.setKind_id(guigeBean.getKind_id());
                skuBean.setNumber(guigeBean.getNumber());
                // The sku price sent is the shown price, the same one used in the total below, not
                // the kind's plain price.
                skuBean.setPrice(guigeBean.getKind().getShowPrice());
                skuList.add(skuBean);
                // count  =  count+ number * price
                goodsPriceSum = NumUtils.add(goodsPriceSum, NumUtils.multiply(guigeBean.getNumber() + "", guigeBean.getKind().getShowPrice()));
            }
            // For example, 2 × 3.50 plus 1 × 10 gives a goods sum of 17, and with a fee of 5
            // allmoney becomes 22.
            submitOrder.setAllmoney(NumUtils.add(goodsPriceSum, cart.fee)); // 总价 + 运费
            submitOrder.setKind(skuList);
            uploadOrderList.add(submitOrder);
        }

        return uploadOrderList;
    }
}
