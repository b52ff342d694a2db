package app.core2;

/** One map read from its .kmd description: names, files, bounds, scale and activation key. */
public final class MapAlias {
	public String name;
	public String mapFile;
	public String calibrationFile;
	public double minLatitude;
	public double maxLatitude;
	public double minLongitude;
	public double maxLongitude;
	public String activationKey;
	public int scale;
	// nazwa pliku .kmd, pod nia mapa zapisywana w preferencjach
	public String key;
	// katalog pliku .kmd, z ukosnikiem na koncu
	public String directory;
	// pelna sciezka pliku .kmd
	public String path;
}
