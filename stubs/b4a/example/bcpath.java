// Stand-in for the BitmapCreator library's path types: only the brush, which holds a colour.
package b4a.example;

public class bcpath {
	public static class _bcbrush {
		public int color;
	}
}
