package app.util;

import android.content.Context;
import android.widget.ImageView;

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
        target.setScaleType(ImageView.ScaleType.FIT_XY);
        d.b.a.d_2 request = d.b.a.i_2.b(context.getApplicationContext()).c(source);
        request.a_9(d.b.a.d.b.b_2.SOURCE);
        request.b_4(placeholders);
        request.a_8(placeholders);
        request.c_4();
        request.a(target);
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
        d.b.a.d_2 request = d.b.a.i_2.b(context.getApplicationContext()).c(source);
        request.b_4(placeholders);
        request.a_9(d.b.a.d.b.b_2.SOURCE);
        request.a(new d.b.a.d.d.a.d_2[]{new d.b.a.d.d.a.l(context), new RoundedCornerTransform(context, dp)});
        request.a_8(placeholders);
        request.c_4();
        request.a(target);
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
        d.b.a.d_2 request = d.b.a.i_2.b(context.getApplicationContext()).c(source);
        request.b_4(placeholders);
        request.e();
        request.a_9(d.b.a.d.b.b_2.SOURCE);
        request.a(new d.b.a.d.d.a.d_2[]{new d.b.a.d.d.a.e_2(context), new RoundedCornerTransform(context, dp)});
        request.a_8(placeholders);
        request.c_4();
        request.a(target);
    }
}
