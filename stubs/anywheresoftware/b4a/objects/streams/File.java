// Stand-in for the runtime's files: the read-only assets folder and the app's internal folder.
package anywheresoftware.b4a.objects.streams;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import anywheresoftware.b4a.BA;

public class File {
	private static final String ASSETS = "AssetsDir";

	public static String getDirAssets() {
		return ASSETS;
	}

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().getPath();
	}

	/**
	 * Returns a plain InputStream here, where the runtime's File.OpenInput returns its
	 * InputStreamWrapper.
	 */
	public static InputStream OpenInput(String dir, String fileName) throws Exception {
		return dir.equals(ASSETS) ? BA.applicationContext.getAssets().open(fileName)
				: new FileInputStream(new java.io.File(dir, fileName));
	}

	public static void Copy(String dir1, String fileName1, String dir2, String fileName2) throws Exception {
		InputStream in = OpenInput(dir1, fileName1);
		OutputStream out = new FileOutputStream(new java.io.File(dir2, fileName2));
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0; )
			out.write(buffer, 0, n);
		out.close();
		in.close();
	}
}
