/*
 * Connects WeatherActivity's view fields and click handler to its inflated layout, and later
 * disconnects them. The constructor looks up each id under a root view with a type check and
 * assigns the matching field. Three ids also get click listeners that forward to onViewClicked,
 * and those views are kept so unbind can remove the listeners. unbind clears the target, every
 * field and every listener, and may run only once per binding.
 */
package com.sj.shijie.ui.livecircle.weather;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sj.shijie.R;
import com.sj.shijie.ui.view.RoundProgressBar;
import com.sj.shijie.ui.view.WhiteWindmills;

public class WeatherActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind call is detected.
   */
  private WeatherActivity target;

  /**
   * Held only so unbind can detach its listener; the same holds for the two view fields below.
   */
  private View ivMapView;

  private View tvTabCityView;

  private View llCityView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set or the
   * required lookups fail.
   */
  @UiThread
  public WeatherActivity_ViewBinding(WeatherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id or a view of the wrong class throws
   * IllegalStateException naming the quoted field or method, so layout ids and field types must
   * stay in step with this list.
   */
  @UiThread
  public WeatherActivity_ViewBinding(final WeatherActivity target, View source) {
    this.target = target;

    View view;
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvAirInfo = Utils.findRequiredViewAsType(source, R.id.tv_air_info, "field 'tvAirInfo'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvTempHeight = Utils.findRequiredViewAsType(source, R.id.tv_temp_height, "field 'tvTempHeight'", TextView.class);
    target.tvTempLow = Utils.findRequiredViewAsType(source, R.id.tv_temp_low, "field 'tvTempLow'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvUv = Utils.findRequiredViewAsType(source, R.id.tv_uv, "field 'tvUv'", TextView.class);
    target.tvComf = Utils.findRequiredViewAsType(source, R.id.tv_comf, "field 'tvComf'", TextView.class);
    target.tvTrav = Utils.findRequiredViewAsType(source, R.id.tv_trav, "field 'tvTrav'", TextView.class);
    target.tvSport = Utils.findRequiredViewAsType(source, R.id.tv_sport, "field 'tvSport'", TextView.class);
    target.tvCw = Utils.findRequiredViewAsType(source, R.id.tv_cw, "field 'tvCw'", TextView.class);
    target.tvAir = Utils.findRequiredViewAsType(source, R.id.tv_air, "field 'tvAir'", TextView.class);
    target.tvDrsg = Utils.findRequiredViewAsType(source, R.id.tv_drsg, "field 'tvDrsg'", TextView.class);
    target.tvFlu = Utils.findRequiredViewAsType(source, R.id.tv_flu, "field 'tvFlu'", TextView.class);
    target.wwBig = Utils.findRequiredViewAsType(source, R.id.ww_big, "field 'wwBig'", WhiteWindmills.class);
    target.wwSmall = Utils.findRequiredViewAsType(source, R.id.ww_small, "field 'wwSmall'", WhiteWindmills.class);
    target.tvWindDirection = Utils.findRequiredViewAsType(source, R.id.tv_wind_direction, "field 'tvWindDirection'", TextView.class);
    target.tvWindPower = Utils.findRequiredViewAsType(source, R.id.tv_wind_power, "field 'tvWindPower'", TextView.class);
    // iv_map is both a field and a click target, so the view is first found untyped, then cast for
    // the field and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_map, "field 'ivMap' and method 'onViewClicked'");
    target.ivMap = Utils.castView(view, R.id.iv_map, "field 'ivMap'", ImageView.class);
    ivMapView = view;
    // The debouncing listener drops clicks that follow too quickly after one it has just handled,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.rvHourly = Utils.findRequiredViewAsType(source, R.id.rv_hourly, "field 'rvHourly'", RecyclerView.class);
    target.rpbAqi = Utils.findRequiredViewAsType(source, R.id.rpb_aqi, "field 'rpbAqi'", RoundProgressBar.class);
    target.tvPm10 = Utils.findRequiredViewAsType(source, R.id.tv_pm10, "field 'tvPm10'", TextView.class);
    target.tvPm25 = Utils.findRequiredViewAsType(source, R.id.tv_pm25, "field 'tvPm25'", TextView.class);
    target.tvNo2 = Utils.findRequiredViewAsType(source, R.id.tv_no2, "field 'tvNo2'", TextView.class);
    target.tvSo2 = Utils.findRequiredViewAsType(source, R.id.tv_so2, "field 'tvSo2'", TextView.class);
    target.tvO3 = Utils.findRequiredViewAsType(source, R.id.tv_o3, "field 'tvO3'", TextView.class);
    target.tvCo = Utils.findRequiredViewAsType(source, R.id.tv_co, "field 'tvCo'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.laySlideArea = Utils.findRequiredViewAsType(source, R.id.lay_slide_area, "field 'laySlideArea'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // tv_tab_city and ll_city have no fields; only their listeners are bound, and the views are
    // stored so unbind can reach them.
    view = Utils.findRequiredView(source, R.id.tv_tab_city, "method 'onViewClicked'");
    tvTabCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'onViewClicked'");
    llCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Throws if the bindings were already cleared. Nulling the fields releases the views from the
   * activity, and clearing the listeners removes the anonymous listeners that hold a reference to
   * the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    WeatherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWeek = null;
    target.tvAirInfo = null;
    target.tvInfo = null;
    target.tvTemperature = null;
    target.tvTempHeight = null;
    target.tvTempLow = null;
    target.tvCity = null;
    target.rv = null;
    target.tvUv = null;
    target.tvComf = null;
    target.tvTrav = null;
    target.tvSport = null;
    target.tvCw = null;
    target.tvAir = null;
    target.tvDrsg = null;
    target.tvFlu = null;
    target.wwBig = null;
    target.wwSmall = null;
    target.tvWindDirection = null;
    target.tvWindPower = null;
    target.ivMap = null;
    target.ivAdd = null;
    target.bg = null;
    target.smartRefreshLayout = null;
    target.ivLocation = null;
    target.rvHourly = null;
    target.rpbAqi = null;
    target.tvPm10 = null;
    target.tvPm25 = null;
    target.tvNo2 = null;
    target.tvSo2 = null;
    target.tvO3 = null;
    target.tvCo = null;
    target.tvTitle = null;
    target.laySlideArea = null;
    target.scrollView = null;

    ivMapView.setOnClickListener(null);
    ivMapView = null;
    tvTabCityView.setOnClickListener(null);
    tvTabCityView = null;
    llCityView.setOnClickListener(null);
    llCityView = null;
  }
}
