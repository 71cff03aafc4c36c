/*
 * Makes sure a fixed set of skin images is present in an add-on folder on external storage. If
 * onCreate finds any image missing, it shows a downloading layout and runs dataDownloader on a
 * worker thread. That thread checks that storage is writable, streams a zip archive to a file, and
 * then has installSkin copy only the listed names flat into the folder. Progress goes to the
 * window title and errors go to toasts posted to the UI thread; validateSkin separately checks
 * that an archive holds every listed name.
 */
package com.torlarex.weather.forecastaddon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ConfigurationManager extends Activity {

	
	
	final static File LOC = new File("/sdcard/prettyweather-googlecode-com/addon","H7C");
	/**
	 * Bare file names with no folder part; they serve as the existence checklist, the extraction
	 * filter and the count target in validateFiles, so a name added here must also be in the
	 * archive or the download repeats on every start.
	 */
	private final static Set<String> DATA_FILES = new HashSet<String>();
	static
	{
		DATA_FILES.addAll(Arrays.asList(new String[]{"foghigh.png","raindrop_02.png","snow_sleet.png","weather_fog.png",
		"cloud_01.png","foglow.png","raindrop_03.png","snowflake.png","weather_fog_night.png","cloud_02.png","fogtype.png",
		"raindrop_04.png","sun.png","weather_showers.png","cloud_03.png","raindrop_05.png","weather_alert.png","weather_showers_night.png",
		"cloud_04.png","lightning_01.png","raindrop_streaks.png","weather_big_clouds.png","weather_showers_scattered.png",
		"cloud_05.png","lightning_02.png","weather_big_clouds_night.png","weather_showers_scattered_night.png",
		"cloud_06.png","moon.png","showers_01.png","weather_clear.png","weather_snow.png","cloud_07.png","showers_02.png",
		"weather_clear_night.png","weather_snow_icy.png","fall_ice.png","rain.png","snow.png","weather_dunno.png","weather_snow_night.png",
		"fall_snowflake.png","rain_wiper.png","snow_flurries.png","weather_few_clouds.png","weather_storm.png","flare.png","raindrop_01.png",
		"snow_ice.png","weather_few_clouds_night.png","weather_storm_night.png"}
		
		
		
		));
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		if( !allFilesExist(LOC) ) 
		{
			setContentView(R.layout.downloading);
			// The network and disk work runs off the main thread; the runnable calls finish itself
			// when it succeeds.
			new Thread(new dataDownloader()).start();
		}
		else
		{
			finish();
		}
	}
	
	protected void onPause()
	{
		super.onPause();
	}
	
	protected void onResume()
	{
		super.onResume();
	}
	
	/**
	 * Returns true only when the folder is a directory and holds every listed name at its top
	 * level; extra files are ignored.
	 */
	public static boolean allFilesExist( File fileDataDir)
	{
		
		boolean directoryExists = fileDataDir.isDirectory(); 
		if( directoryExists ) 
		{
			for( String f : DATA_FILES ) {
				File tempFile = new File(fileDataDir, f);
				if( !tempFile.exists() ) {
					return false;
				}
			}
		}
		else return false;
		
		return true;
	}

	public class dataDownloader implements Runnable {

		public void run() {
			try {
				File sdCard = new File("/sdcard");
				if( !sdCard.canWrite() ) {
					runOnUiThread(new Runnable() {
						public void run() {
							Toast.makeText(ConfigurationManager.this, "SD Card is not writable, unable to download", Toast.LENGTH_LONG).show();
						}
					});
					finish();
					return;
				}
				downloadData();
				finish();
			} catch (final IOException e) {
				e.printStackTrace();
				runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(ConfigurationManager.this, e.getMessage() + " Downloading failed, restart app to retry. Make sure you have unplugged your usb connection.", Toast.LENGTH_LONG).show();
					}
				});
			}
		}
	};
	
	/**
	 * Runs on the worker thread and does the UI updates through runOnUiThread; any IOException
	 * propagates to dataDownloader.run.
	 */
	public void downloadData() throws IOException {

		(new File("/sdcard/prettyweather-googlecode-com/")).mkdirs();
		
		String fURL = "http://downloads.example/files/H7C.zip";

		URLConnection cn = new URL(fURL).openConnection();

		cn.connect();
		InputStream stream = cn.getInputStream();

		File dlFile = new File("/sdcard/prettyweather-googlecode-com/H7Caddon.zip");
		
		dlFile.createNewFile();
		
		FileOutputStream out = new FileOutputStream(dlFile);

		byte[] buf = new byte[16 * 1024];

		int downloaded = 0;

		long last = System.currentTimeMillis();

		try {
			do {
			
				int numread = stream.read(buf);
			
				downloaded += numread;
			
				// Title updates are throttled to one per 100 ms so a fast download does not flood
				// the UI queue; reads that finish 40 and 130 ms after the start post only once, at
				// 130 ms.
				if (System.currentTimeMillis() - last > 100) {
					last = System.currentTimeMillis();

					final String status = "Downloaded " + downloaded + " bytes...";
				
					runOnUiThread( new Runnable() {

						public void run() {
							ConfigurationManager.this.setTitle(status);
						}
					});
				}

				// read returns -1 at the end of the stream, which ends the loop before anything is
				// written for that call.
				if (numread <= 0)
					break;
				out.write(buf, 0, numread);

			} while (true);

		} finally {
			stream.close();
			out.close();
		}
		
		installSkin( ConfigurationManager.this, LOC, buf, dlFile.getAbsolutePath());
		
	}

	
	/**
	 * Rejects names not ending in .zip without opening them; otherwise it counts entries whose
	 * name after the last slash is in dataFiles and compares that count with the set size.
	 */
	private static boolean validateFiles(final String skinFile,final Set<String> dataFiles) throws IOException {
		if (!skinFile.toLowerCase().endsWith(".zip"))
			return false;

		ZipFile zip = null;
		int count = 0;
		try {
			zip = new ZipFile(skinFile);
			
			Enumeration<? extends ZipEntry> zippedFiles = zip.entries();
			while (zippedFiles.hasMoreElements()) {
				ZipEntry entry = zippedFiles.nextElement();
				// lastIndexOf gives -1 when there is no slash, so adding one keeps the whole name;
				// "skin/sun.png" becomes "sun.png".
				String name = entry.getName().substring(
						entry.getName().lastIndexOf("/") + 1);
				
				if( dataFiles.contains(name) )
					count++;
			}
		} finally {
			if (zip != null)
				zip.close();
		}
		return count == dataFiles.size();
	}
	
	public static boolean validateSkin(final String skinFile)
			throws IOException {
		return validateFiles(skinFile,DATA_FILES);
	}
	
	/**
	 * Copies each non-directory entry whose base name is in files to base/name, flattening any
	 * archive folders and overwriting existing files; the zip is closed in the finally block even
	 * if a copy throws.
	 */
	private static void installSkin(final Context ctx,final File base,final byte[] buf,final String skinFile,final Collection<String> files) throws IOException
	{
		if( !base.exists() ) {
			base.mkdirs();
		}

		ZipFile zip = new ZipFile(skinFile);
		try {
			Enumeration<? extends ZipEntry> zippedFiles = zip.entries();
			while (zippedFiles.hasMoreElements()) {
				ZipEntry entry = zippedFiles.nextElement();
				if( !entry.isDirectory() ) {
					String name = entry.getName().substring(
							entry.getName().lastIndexOf("/") + 1);
					if( files.contains(name) ) {
					
						InputStream is = zip.getInputStream(entry);
					
						File outputFile = new File(base,name);

						// The canonical form of the output path gives the parent folder, which is
						// created again so the write can proceed.
						String outputPath = outputFile.getCanonicalPath();
					
						String parentPath = outputPath.substring(0, outputPath.lastIndexOf("/"));
																		
						File outputDir = new File(parentPath);
					
						outputDir.mkdirs();
					
						File dataFile = new File(parentPath,name );
					
						dataFile.createNewFile();
					
						OutputStream out = new FileOutputStream(dataFile);
					
						byte[] copyBuf = new byte[16 * 1024];
					
						try {
							do {

								int numread = is.read(copyBuf);

								if (numread <= 0)
									break;

								out.write(copyBuf, 0, numread);
						

							} while (true);

						} finally {
							is.close();
							out.close();
						}
					}
				}
			}	
		} finally {
			zip.close();
		}
	}
	
	public static void installSkin( Context ctx, final File base, final byte[] buf, final String skinFile) throws IOException
	{
		installSkin(ctx,base,buf,skinFile,DATA_FILES);
	}
	

}
