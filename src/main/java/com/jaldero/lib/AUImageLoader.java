/*
 * Lazily configures and hands out the shared ImageLoader from Universal Image Loader. The first
 * getIntance call builds the configuration from the given context and initialises the library's
 * singleton. Later calls return the stored reference and ignore their context argument.
 */
package com.jaldero.lib;

import android.content.Context;

import com.jaldero.jaldero.R;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class AUImageLoader {
	private static ImageLoader imageLoader;
	
	
	public static ImageLoader getIntance(Context mContext)
	{
	    if (imageLoader == null)
	    {
	        configureImageLoader(mContext);
	    }

        return imageLoader;
	            		
	}
	private static void configureImageLoader(Context mContext)
    {
	    // By default, every display caches in memory and on disk and shows the light gray colour
	    // resource while an image loads.
	    DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
	            .cacheInMemory(true)
	            .cacheOnDisk(true)
	            .showImageOnLoading(R.color.auLightGray)
	            .build();

	    ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(mContext)
	        .defaultDisplayImageOptions(defaultOptions)
	        .diskCacheSize(10 * 1048576)
	        .memoryCache(new WeakMemoryCache())
	        .memoryCacheSize(1 * 1048576)
	        .memoryCacheSizePercentage(5)
	        .diskCacheFileCount(400)
	        .build();

        // The library's own singleton; init has to run before it can load images.
        imageLoader = ImageLoader.getInstance();
	    imageLoader.init(config);
    }
}
