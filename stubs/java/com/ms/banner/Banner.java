// Stand-in for com.ms.banner.Banner: a ViewPager of holder-made pages with a dot or number indicator and optional auto play / looping.
package com.ms.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ms.banner.holder.BannerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    public static final int NOT_INDICATOR = 0, CIRCLE_INDICATOR = 1, NUM_INDICATOR = 2;
    private static final long DELAY = 3000;
    private final ViewPager pager;
    private final LinearLayout dots;
    private final TextView number;
    private List<?> datas = new ArrayList<>();
    private BannerViewHolder holder;
    private boolean autoPlay = true, loop = true;
    private int style = CIRCLE_INDICATOR;
    /**
     * In this stub, auto play advances one page every three seconds and, with loop on, jumps from
     * the last page straight back to page 0 without animation; with loop off it stops at the last
     * page. Touching the pager does not pause it. The Banner library instead keeps extra
     * wrap-around pages, so looping moves on smoothly, and it pauses auto play while the banner is
     * touched.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = datas.size();
            int target = pager.getCurrentItem() + 1;
            if (target >= count) {
                if (!loop) return;
                target = 0;
            }
            pager.setCurrentItem(target, target != 0);
            postDelayed(this, DELAY);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int pad = dp(8);
        dots = new LinearLayout(context);
        dots.setPadding(pad, pad, pad, pad);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        number = new TextView(context);
        number.setTextColor(Color.WHITE);
        number.setBackgroundColor(0x66000000);
        number.setPadding(pad, pad / 2, pad, pad / 2);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        lp.setMargins(pad, pad, pad, pad);
        addView(number, lp);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setLoop(boolean loop) {
        this.loop = loop;
        return this;
    }

    public Banner setBannerStyle(int style) {
        this.style = style;
        return this;
    }

    public Banner setPages(List<?> datas, BannerViewHolder holder) {
        this.datas = datas == null ? new ArrayList<>() : datas;
        this.holder = holder;
        return this;
    }

    @SuppressWarnings("unchecked")
    public Banner start() {
        removeCallbacks(next);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return datas.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = holder.createView(getContext(), position, datas.get(position));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        dots.removeAllViews();
        for (int i = 0; style == CIRCLE_INDICATOR && i < datas.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.setMargins(dp(3), 0, dp(3), 0);
            dots.addView(dot, lp);
        }
        updateIndicator();
        if (autoPlay && datas.size() > 1) postDelayed(next, DELAY);
        return this;
    }

    private void updateIndicator() {
        int current = pager.getCurrentItem();
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == current ? Color.WHITE : 0x88FFFFFF);
            dots.getChildAt(i).setBackground(d);
        }
        number.setVisibility(style == NUM_INDICATOR && !datas.isEmpty() ? VISIBLE : GONE);
        number.setText((current + 1) + "/" + datas.size());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(next);
        if (autoPlay && datas.size() > 1 && pager.getAdapter() != null) postDelayed(next, DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }
}
