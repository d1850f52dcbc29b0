package com.obrarex.roundimageview;

public final class R {
    private R() {}

    public static final class attr {
        /** 边框颜色
         */
        public static final int borderColor = 0x7f040064;
        /** 边框宽度
         */
        public static final int borderWidth = 0x7f040065;
        /** 是否显示边框
         */
        public static final int displayBorder = 0x7f040163;
        /** 是否显示标签
         */
        public static final int displayLabel = 0x7f040164;
        /** 图片形状
         */
        public static final int displayType = 0x7f040166;
        /** 标签背景
         */
        public static final int labelBackground = 0x7f04021c;
        /** 标签位置
         */
        public static final int labelGravity = 0x7f04021e;
        /** 标签宽度
         */
        public static final int labelWidth = 0x7f040221;
        /** 标签起始点位置
         */
        public static final int startMargin = 0x7f040388;

        private attr() {}
    }

    public static final class id {
        /** 圆形的图片
         */
        public static final int circle = 0x7f0900b5;
        /** 左下角
         */
        public static final int leftBottom = 0x7f0901ba;
        /**  左上
         */
        public static final int leftTop = 0x7f0901bb;
        /**  正常图片
         */
        public static final int normal = 0x7f09021e;
        /**  右下
         */
        public static final int rightBottom = 0x7f090299;
        /**  右上
         */
        public static final int rightTop = 0x7f09029a;
        /**  圆角长方形图片
         */
        public static final int round_rect = 0x7f0902aa;

        private id() {}
    }

    public static final class styleable {
        public static final int[] RoundImageView = {
            0x01010095, 0x01010096, 0x01010097, 0x01010098,
            0x0101014f, 0x010101a8, 0x010101a9, 0x010101aa,
            0x010101ab, 0x010101ac, 0x7f040064, 0x7f040065,
            0x7f040163, 0x7f040164, 0x7f040166, 0x7f04021c,
            0x7f04021e, 0x7f040221, 0x7f040388
        };
        /** <p>This symbol is the offset where the {@link android.R.attr#textSize}
          attribute's value can be found in the {@link #RoundImageView} array.
          */
        public static final int RoundImageView_android_textSize = 0;
        /** <p>This symbol is the offset where the {@link android.R.attr#typeface}
          attribute's value can be found in the {@link #RoundImageView} array.
          */
        public static final int RoundImageView_android_typeface = 1;
        /** <p>This symbol is the offset where the {@link android.R.attr#textStyle}
          attribute's value can be found in the {@link #RoundImageView} array.
          */
        public static final int RoundImageView_android_textStyle = 2;
        /** <p>This symbol is the offset where the {@link android.R.attr#textColor}
          attribute's value can be found in the {@link #RoundImageView} array.
          */
        public static final int RoundImageView_android_textColor = 3;
        /** <p>This symbol is the offset where the {@link android.R.attr#text}
          attribute's value can be found in the {@link #RoundImageView} array.
          */
        public static final int RoundImageView_android_text = 4;
        /** <p>This symbol is the offset where the {@link android.R.attr#radius}
          attribute's value can be found in the {@link #RoundImageView} array.
          */
        public static final int RoundImageView_android_radius = 5;
        /** <p>This symbol is the offset where the {@link android.R.attr#topLeftRadius}
          attribute's value can be found in the {@link #RoundImageView} array.
          */
        public static final int RoundImageView_android_topLeftRadius = 6;
        /** <p>This symbol is the offset where the {@link android.R.attr#topRightRadius}
          attribute's value can be found in the {@link #RoundImageView} array.
          */
        public static final int RoundImageView_android_topRightRadius = 7;
        /** <p>This symbol is the offset where the {@link android.R.attr#bottomLeftRadius}
          attribute's value can be found in the {@link #RoundImageView} array.
          */
        public static final int RoundImageView_android_bottomLeftRadius = 8;
        /** <p>This symbol is the offset where the {@link android.R.attr#bottomRightRadius}
          attribute's value can be found in the {@link #RoundImageView} array.
          */
        public static final int RoundImageView_android_bottomRightRadius = 9;
        /**
          <p>边框颜色
          @attr ref com.obrarex.roundimageview.R.styleable#RoundImageView_borderColor
        */
        public static final int RoundImageView_borderColor = 10;
        /**
          <p>边框宽度
          @attr ref com.obrarex.roundimageview.R.styleable#RoundImageView_borderWidth
        */
        public static final int RoundImageView_borderWidth = 11;
        /**
          <p>是否显示边框
          @attr ref com.obrarex.roundimageview.R.styleable#RoundImageView_displayBorder
        */
        public static final int RoundImageView_displayBorder = 12;
        /**
          <p>是否显示标签
          @attr ref com.obrarex.roundimageview.R.styleable#RoundImageView_displayLabel
        */
        public static final int RoundImageView_displayLabel = 13;
        /**
          <p>图片形状
          @attr ref com.obrarex.roundimageview.R.styleable#RoundImageView_displayType
        */
        public static final int RoundImageView_displayType = 14;
        /**
          <p>标签背景
          @attr ref com.obrarex.roundimageview.R.styleable#RoundImageView_labelBackground
        */
        public static final int RoundImageView_labelBackground = 15;
        /**
          <p>标签位置
          @attr ref com.obrarex.roundimageview.R.styleable#RoundImageView_labelGravity
        */
        public static final int RoundImageView_labelGravity = 16;
        /**
          <p>标签宽度
          @attr ref com.obrarex.roundimageview.R.styleable#RoundImageView_labelWidth
        */
        public static final int RoundImageView_labelWidth = 17;
        /**
          <p>标签起始点位置
          @attr ref com.obrarex.roundimageview.R.styleable#RoundImageView_startMargin
        */
        public static final int RoundImageView_startMargin = 18;

        private styleable() {}
    }
}
