/*
 * Makes a downscaled copy of an image file in two steps: a cheap power-of-two subsample while
 * decoding, then an exact scale so that the long side equals maxSize.
 */
package com.ralvivia.udexpressmail.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具
 * </p>
 */
public class ImageUtils {

	/**
	 * 生成缩略图: 长边不超过maxSize像素，按dest的扩展名保存为png或jpg
	 * </p>
	 */
	public static void createImageThumbnail(Context context, String srcPath, String destPath, int maxSize, int quality) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(srcPath, options);
		int sample = 1;
		// Finds the largest power of two that keeps the long side at or above maxSize. Example: a
		// 4000 px side with maxSize 800 stops at sample 4, because 4000 / 8 = 500 < 800, so about
		// 1000 px are decoded.
		while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSize) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
		if (bitmap == null) {
			throw new IOException("无法解码图片: " + srcPath);
		}
		int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
		if (longSide > maxSize) {
			float scale = (float) maxSize / longSide;
			// Math.max(1, …) stops a side from rounding down to 0 for very thin images.
			Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
			bitmap.recycle();
			bitmap = scaled;
		}
		// quality applies only to JPEG, because PNG is lossless and ignores it.
		Bitmap.CompressFormat format = destPath.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
		FileOutputStream out = new FileOutputStream(destPath);
		try {
			bitmap.compress(format, quality, out);
		} finally {
			out.close();
			// Recycling happens in finally, so the bitmap is freed even when compress or close
			// throws.
			bitmap.recycle();
		}
	}
}
