/*
 * A Glide bitmap transformation that redraws a bitmap with rounded corners, using a radius given
 * in dp and converted to pixels once in the constructor. transform ignores the requested output
 * size and passes the bitmap to drawRoundedBitmap. That method may rescale it to width and height,
 * takes an ARGB_8888 target from the pool or creates one, and paints the source through a shader
 * into a rounded rectangle. getId includes the rounded radius, so results for different radii are
 * cached separately.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.TypedValue;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * @description 为图片绘制圆角的自定义Transform
 */
public class RoundedCornerTransform extends BitmapTransformation {

    /**
     * Radius in pixels, derived from dp in the constructor; e.g. 8 dp at density 2.0 gives 16.
     */
    public float radius = 0f;
    /**
     * When width and height are both non-zero, drawRoundedBitmap scales first; they start at 0,
     * which skips scaling.
     */
    public int width = 0;
    public int height = 0;

    public RoundedCornerTransform(Context context, int dp) {
        super(context);
        this.radius = dpToPx(context, dp);
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth,
                    int outHeight) {
        return drawRoundedBitmap(pool, toTransform);
    }

    @Override
    public String getId() {
        return RoundedCornerTransform.class.getName() + Math.round(radius);
    }

    /**
     * 切除四个角绘制圆角的Bitmap对象
     *
     * @param bitmap 原始的Bitmap对象
     * @return 圆角Bitmap对象
     */
    public final Bitmap drawRoundedBitmap(BitmapPool pool, Bitmap bitmap) {
        if (null == bitmap) {
            return null;
        }

        // 缩放bitmap到指定大小
        if (this.width != 0 && this.height != 0) {
            bitmap = scaleBitmap(bitmap);
        }

        // 优先从池中取得目标Bitmap, 取不到时新建
        Bitmap targetBitmap = pool.get(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        if (null == targetBitmap) {
            targetBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                    Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(targetBitmap);
        Paint paint = new Paint();
        // 设置paint的Shader为BitmapShader, 需要在绘制时加上paint进行绘制
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // 此处绘制的是当前控件的宽高, 具体绘制的哪些有效像素是由paint的Shader决定的
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Drawing the full-size round rect through the CLAMP shader copies the source pixels while
        // leaving the four corners undrawn.
        canvas.drawRoundRect(rect, radius, radius, paint);
      return targetBitmap;
    }

    /**
     * 缩放Bitmap图片到指定的宽高（可以放大和缩小）
     * @param bitmap
     */
    public Bitmap scaleBitmap(Bitmap bitmap) {
        // The scale factors map the current size to the target, e.g. 200x100 to width 100 and
        // height 100 gives 0.5 and 1.0; the filter flag smooths the result.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleX = (float)this.width / width;
        float scaleY = (float)this.height / height;
        // 缩放图片动作
        Matrix matrix = new Matrix();

        matrix.postScale(scaleX,scaleY);

        return Bitmap.createBitmap(bitmap, 0, 0, width,height, matrix,true);
    }


    /**
     * dp转成px
     * @param context
     * @param dp
     * @return
     */
    public final int dpToPx(Context context, int dp) {
        // applyDimension multiplies by display density, and the cast truncates, so 1 dp at density
        // 1.5 gives 1, not 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

}
