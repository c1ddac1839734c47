/*
 * Configures image loading and a background object store for the app. onCreate must run first: it
 * creates the cache directories and a Handler, then initialises the process-wide ImageLoader,
 * adding a size-limited disk cache only when an SD card exists. Object saves and reads run on the
 * shared queue pool through ThreadHelper, and reads post their result back through the Handler, so
 * the Callback runs on the thread that called onCreate. Image helpers skip empty URIs before
 * handing off to the loader, and onDestroy empties the memory cache and drops the loader
 * reference.
 */
package com.ralvivia.udexpressmail.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ralvivia.udexpressmail.R;
import com.ralvivia.udexpressmail.protocol.thread.Callback;
import com.ralvivia.udexpressmail.protocol.thread.Executable;
import com.ralvivia.udexpressmail.protocol.thread.ThreadHelper;
import com.ralvivia.udexpressmail.utils.FileUtils;
import com.nostra13.universalimageloader.cache.disc.impl.LimitedAgeDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;

public class CacheManager extends BaseManager {
	/**
	 * 70 * 1024 * 1024 = 73,400,320, passed both to the LimitedAgeDiscCache constructor and to
	 * discCacheSize.
	 */
	private static final int SDCARD_DEFAULE_SIZE = 70 * 1024 * 1024;
	private String mImageRoot;
	private ImageLoader mImageLoader;
	private String mObjectRoot;
	private ProtocolManager mPm;
	private Handler mHandler;

	@Override
	public void onCreate(Context context) {
		// 文件保存
		this.mImageRoot = FileUtils.makeDir(FileUtils.getFileSaveRoot() + "downCache/image/");
		this.mObjectRoot = FileUtils.makeDir(FileUtils.getFileSaveRoot() + "downCache/object/");
		// Bound to the looper of the thread running onCreate, which is where readObject delivers
		// its callbacks.
		this.mHandler = new Handler();
		this.mPm = (ProtocolManager) ManagerFactory.getInstance().getManager(context, ProtocolManager.class);
		// Image
		// UNIVERSAL_IMAGE_LOADER
		ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context)
																																					// 线程池内加载的数量
				.threadPoolSize(3)
				// 线程的优先级
				.threadPriority(Thread.NORM_PRIORITY - 1)
				// 任务处理顺序
				.tasksProcessingOrder(QueueProcessingType.FIFO)
				// 不缓存多个大小
				.denyCacheImageMultipleSizesInMemory()
				// 内存的缓存策略
				.memoryCache(new LruMemoryCache(8 * 1024 * 1024)).memoryCacheSize(8 * 1024 * 1024)
				// 下载器
				.imageDownloader(new BaseImageDownloader(context))
				// 解码
				.imageDecoder(new BaseImageDecoder(true))
				// 显示配置
				.defaultDisplayImageOptions(new DisplayImageOptions.Builder()
																																// 内存
																																.cacheInMemory(true)
																																// 本地缓存
																																.cacheOnDisc(true)
																																// 考虑EXIF参数
																																.considerExifParams(true)
																																// 设置图片的解码类型
																																.bitmapConfig(Bitmap.Config.RGB_565)
																																// 图片的显示方式
																																.displayer(new SimpleBitmapDisplayer())
																																// 设置图片在下载期间显示的图片
																																.showStubImage(R.drawable.defaul_img)
																																// 设置图片Uri为空的时候显示的图片
																																.showImageForEmptyUri(R.drawable.defaul_img)
																																// 设置图片加载/解码过程中错误的时候显示的图片
																																.showImageOnFail(R.drawable.defaul_img).build());
		// Without an SD card none of these disk settings are applied to the builder.
		if (FileUtils.isSdcardExist()) {
			builder.discCache(new LimitedAgeDiscCache(new File(mImageRoot), SDCARD_DEFAULE_SIZE));
			// At most 300 files, each named by the MD5 of its URI.
			builder.discCacheFileCount(300);
			builder.discCacheSize(SDCARD_DEFAULE_SIZE);
			builder.discCacheFileNameGenerator(new Md5FileNameGenerator());
		}
		// The loader is a shared singleton, so init must happen before any display or load call.
		mImageLoader = ImageLoader.getInstance();
		mImageLoader.init(builder.build());
	}

	/**
	 * 保存Object数据
	 * </p>
	 */
	public void saveObject(final String key, final Object object) {
		// Fire-and-forget: the callback is null, so the caller never learns whether the write
		// succeeded.
		ThreadHelper.executeInQThreadPool(new Executable<Object>() {
			@Override
			public Object execute() throws Exception {
				FileUtils.objectToSave(context, object, key);
				return null;
			}
		}, null);
	}

	/**
	 * 删除本地文件
	 * </p>
	 */
	public void removeObject(String key) {
		// Runs synchronously on the caller's thread, and the delete result is ignored, so a
		// missing file goes unnoticed.
		new File(mObjectRoot, key).delete();
	}

	/**
	 * 读取Object数据
	 * </p>
	 */
	public void readObject(final String key, final Callback<?> callback) {
		// A null result from FileUtils.readToObject is reported as notify(null, false). If it
		// throws instead, execute exits before posting, and the callback is never called.
		ThreadHelper.executeInQThreadPool(new Executable<Object>() {
			@Override
			public Object execute() throws Exception {
				final Object obj = FileUtils.readToObject(context, key);
				if (obj != null) {
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							callback.notify(obj, true);
						}
					});
				} else {
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							callback.notify(null, false);
						}
					});
				}
				return null;
			}
		}, null);
	}

	/**
	 * 把文件路径变为Uri
	 * </p>
	 */
	public String getFile2Uri(String path) {
		return "file://" + path;
	}

	public String getFile2Uri(File path) {
		return "file://" + path.getPath();
	}

	/**
	 * 加载网络图片
	 * </p>
	 */

	@SuppressWarnings("deprecation")
	public void loadImage(String uri, ImageView holder) {
		// A null or empty URI returns without touching the view, so it keeps its current image and
		// no placeholder is shown.
		if (!TextUtils.isEmpty(uri)) {
			mImageLoader.displayImage(uri, holder);
		}
	}

	public void loadImage(String uri, ImageView holder, ImageLoadingListener listener) {
		if (!TextUtils.isEmpty(uri)) {
			mImageLoader.displayImage(uri, holder, listener);
		}
	}

	/**
	 * No empty check here. The result reaches only the listener, not a view.
	 */
	public void loadImage(String imageUrl, ImageLoadingListener listener) {
		mImageLoader.loadImage(imageUrl, listener);
	}

	/**
	 * The returned bitmap is discarded and the calling thread blocks, so the only effect is
	 * filling the caches.
	 */
	public void loadImageSync(String uri) {
		if (!TextUtils.isEmpty(uri)) {
			mImageLoader.loadImageSync(uri);
		}
	}

	@Override
	public void onDestroy() {
		// After this, every loadImage call fails on the null mImageLoader.
		mImageLoader.clearMemoryCache();
		mImageLoader = null;
	}
}
