/*
 * Turns a text into a square QR code bitmap with a logo drawn over its center. ZXing encodes the
 * text into a bit matrix. Each pixel inside the center square is copied from the scaled logo, and
 * every other pixel is black or white by the matrix bit. The static logoSize is shared and
 * overwritten on each call with one tenth of the requested side.
 */
package app.qrcode;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QrCodeGenerator {

    /**
     * logo半径，为二维码边长的十分之一
     */
    public static int logoSize = 50;

    public static Bitmap generateQrCode(String msg, Bitmap logo) {
        // Fixes the side at 500 pixels, which makes logoSize 50.
        return generateQrCodeWithSize(msg, 500, logo);
    }

    public static Bitmap generateQrCodeWithSize(String msg, int QrCodeSize, Bitmap logo) {
        try {
            logoSize = (QrCodeSize) / 10;
            // The H level set below is the highest error correction, which leaves the code
            // scannable with its center covered by the logo.
            Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
            //设置参数编码为utf-8
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //设置容错率为最高
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            //第一步：根据msg获取二维码矩阵
            BitMatrix bitMatrix = new QRCodeWriter().encode(msg, BarcodeFormat.QR_CODE, QrCodeSize, QrCodeSize, hst);
            //第二步：在二维码矩阵中间画logo
            //第2.1步，计算二维码中心点
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            int halfW = width / 2;
            int halfH = height / 2;
            //第2.2步，缩放logo
            Matrix m = new Matrix();
            // Scales the logo to a 2 * logoSize square whatever its shape; for size 500 that is
            // 100 by 100.
            float sx = (float) 2 * logoSize / logo.getWidth();
            float sy = (float) 2 * logoSize / logo.getHeight();
            m.setScale(sx, sy);// 设置缩放系数
            logo = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), m, false); // 生成缩放后的bitmap
            //第2.3步，中间填充logo
            int[] pixels = new int[QrCodeSize * QrCodeSize];
            for (int y = 0; y < QrCodeSize; y++) {
                for (int x = 0; x < QrCodeSize; x++) {
                    // Bounds are exclusive on both sides: with size 500, halfW 250 and logoSize
                    // 50, x runs from 201 to 299 and reads logo columns 1 to 99.
                    if (x > halfW - logoSize && x < halfW + logoSize
                            && y > halfH - logoSize && y < halfH + logoSize) {
                        pixels[y * width + x] = logo.getPixel(x - halfW + logoSize, y
                                - halfH + logoSize);
                    } else {
                        if (bitMatrix.get(x, y)) {
                            pixels[y * QrCodeSize + x] = 0xff000000;
                        } else {
                            pixels[y * QrCodeSize + x] = 0xffffffff;
                        }
                    }

                }
            }
            Bitmap bitmap = Bitmap.createBitmap(QrCodeSize, QrCodeSize,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, QrCodeSize, 0, 0, QrCodeSize,
                    QrCodeSize);
            return bitmap;
        } catch (WriterException e) {
            // Encoding failures are printed and turn into a null result, so callers must check for
            // null.
            e.printStackTrace();
            return null;
        }
    }

}
