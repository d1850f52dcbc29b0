/*
 * Implements the picture library's image engine on top of Glide: it loads URLs into views with a
 * shared placeholder, fixed-size thumbnails, rounded folder covers and GIFs. Two variants choose
 * between a normal ImageView and a zoomable SubsamplingScaleImageView, depending on whether the
 * library judges the bitmap to be a long image, and hide the other view; one of them also drives a
 * loading callback. Another variant sizes its view from the bitmap's aspect ratio. A single
 * instance is created lazily and shared.
 */
package com.library.common.img;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.library.common.R;
import com.library.common.utils.DensityUtil;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .into(imageView);
    }

    /**
     * Same as the library's loadImage, but with a placeholder resource chosen by the caller.
     */
    public void loadImage(Context context, String url, ImageView imageView,int resId) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(resId))
                .into(imageView);
    }

    /**
     * Loads the image as a bitmap so its pixel size is known, then sets the view's width to the
     * window width less 24 dp and its height to match the bitmap's aspect ratio.
     */
    public void loadImageByRadio(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    protected void setResource(Bitmap bitmap) {
                        if (null != bitmap) {
                            // The cast requires the ImageView to sit in a LinearLayout; with any
                            // other parent it throws ClassCastException.
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)imageView.getLayoutParams();
                            layoutParams.width = DensityUtil.getWindowWidth(context) - DensityUtil.dipToPix(context, 24);
                            // Example: with a 1080 px window and 24 dp converting to 72 px, the
                            // width is 1008, and a 2000x1000 bitmap gives a height of 1008 * 0.5 =
                            // 504.
                            layoutParams.height = (int) ((float)layoutParams.width * ((float)bitmap.getHeight() / (float)bitmap.getWidth()));
                            imageView.setLayoutParams(layoutParams);
                        }
                        // A null bitmap leaves the layout as it was but is still set, which clears
                        // the view.
                        imageView.setImageBitmap(bitmap);
                    }
                });
    }

    /**
     * Variant used for previews: the callback, if any, shows loading when Glide starts and hides
     * it when the load fails or the bitmap arrives.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        if (null != callback) {
                            callback.onShowLoading();
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (null != callback) {
                            callback.onHideLoading();
                        }
                    }

                    @Override
                    protected void setResource(Bitmap bitmap) {
                        if (null != callback) {
                            callback.onHideLoading();
                        }
                        if (null != bitmap) {
                            // MediaUtils.isLongImg decides from the width and height which of the
                            // two views shows the bitmap; the other view is hidden, so only one is
                            // visible.
                            boolean eqLongImg = MediaUtils.isLongImg(bitmap.getWidth(), bitmap.getHeight());
                            longImageView.setVisibility(eqLongImg ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImg ? View.GONE : View.VISIBLE);
                            if (eqLongImg) {
                                // Long images go into the zoomable view with zoom, pan and quick
                                // scale turned on and a 100 ms double-tap zoom animation.
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(2);
                                longImageView.setDoubleTapZoomDpi(2);
                                longImageView.setImage(ImageSource.bitmap(bitmap), new ImageViewState(0, new PointF(0, 0), 0));
                            } else {
                                imageView.setImageBitmap(bitmap);
                            }
                        }
                    }
                });
    }

    /**
     * Makes the same split between the normal and the long-image view as the callback variant, but
     * has no loading callback; a null bitmap changes neither view.
     */
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    protected void setResource(Bitmap bitmap) {
                        if (null != bitmap) {
                            boolean eqLongImg = MediaUtils.isLongImg(bitmap.getWidth(), bitmap.getHeight());
                            longImageView.setVisibility(eqLongImg ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImg ? View.GONE : View.VISIBLE);
                            if (eqLongImg) {
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(2);
                                longImageView.setDoubleTapZoomDpi(2);
                                longImageView.setImage(ImageSource.bitmap(bitmap), new ImageViewState(0, new PointF(0, 0), 0));
                            } else {
                                imageView.setImageBitmap(bitmap);
                            }
                        }
                    }
                });
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Folder covers load at 180x180 scaled by 0.5, so about 90x90 px, center-cropped and shown
        // with corners rounded to an 8 px radius.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * Asks Glide to decode a GIF so the image animates in the view; a source that is not a GIF
     * fails to load.
     */
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid thumbnails load at 200x200, center-cropped, with the shared placeholder.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .into(imageView);
    }

    private GlideEngine() {
    }

    /**
     * Creates the shared instance lazily, with a check before the lock and a second check inside
     * it.
     */
    public static GlideEngine createGlideEngine() {
        if (null == instance) {
            synchronized (GlideEngine.class) {
                if (null == instance) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }
}
