/*
 * Loads an image source into an ImageView with Glide in three ways: plain, rounded corners after
 * center-cropping, and rounded corners after fit-centering. Every variant binds the request to the
 * application context, caches the source data on disk, uses the same drawable as placeholder and
 * error image, and turns off the transition animation.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;

/**
 * 使用Glide进行图片加载展示的工具类
 */
public class GlideImageUtils {

    /**
     * 通过Glide加载图片然后在指定的ImageView中显示
     * @param context      上下文
     * @param source       加载资源
     * @param placeholders 占位图
     * @param target       目标ImageView
     */
    public static void load(Context context, Object source, int placeholders, ImageView target) {
        // FIT_XY stretches the image to the view bounds and ignores aspect ratio; the other two
        // variants leave the view's scale type unchanged.
        target.setScaleType(ImageView.ScaleType.FIT_XY);
        // The application context ties the request to the application's lifecycle rather than to
        // an activity or fragment.
        DrawableTypeRequest<Object> request = Glide.with(context.getApplicationContext()).load(source);
        request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        request.placeholder(placeholders);
        request.error(placeholders);
        request.dontAnimate();
        request.into(target);
    }

    /**
     * 通过Glide加载图片然后在指定的ImageView中显示圆角的Bitmap
     * @param context      上下文
     * @param source       加载资源
     * @param placeholders 占位图
     * @param target       目标ImageView
     * @param dp           圆角的像素值(dp)
     */
    public static void loadRounded(Context context, Object source, int placeholders, ImageView target, int dp) {
        DrawableTypeRequest<Object> request = Glide.with(context.getApplicationContext()).load(source);
        request.placeholder(placeholders);
        request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        // Transforms run in order: CenterCrop first fills the target size, then
        // RoundedCornerTransform rounds the corners of the cropped bitmap.
        request.transform(new BitmapTransformation[]{new CenterCrop(context), new RoundedCornerTransform(context, dp)});
        request.error(placeholders);
        request.dontAnimate();
        request.into(target);
    }

    /**
     * 通过Glide加载图片然后在指定的ImageView中显示圆角和Bitmap矩阵
     * @param context      上下文
     * @param source       加载资源
     * @param placeholders 占位图
     * @param target       目标ImageView
     * @param dp           圆角的像素值(dp)
     */
    public static void loadCircle(Context context, Object source, int placeholders, ImageView target, int dp) {
        DrawableTypeRequest<Object> request = Glide.with(context.getApplicationContext()).load(source);
        request.placeholder(placeholders);
        request.centerCrop();
        request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        // Fits the image inside the target size, then rounds its corners by dp.
        request.transform(new BitmapTransformation[]{new FitCenter(context), new RoundedCornerTransform(context, dp)});
        request.error(placeholders);
        request.dontAnimate();
        request.into(target);
    }
}
