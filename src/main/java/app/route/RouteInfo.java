package app.route;

import app.model.AgeCategory;
import app.model.Difficulty;
import app.model.FileType;

/**
 * Description of a route kept beside its points: who it suits, how hard it is, its format, length
 * and climb, file name, name and description.
 */
public final class RouteInfo {
    public AgeCategory ageCategory;
    public Difficulty difficulty;
    public FileType exportFormat;
    public boolean isOnFoot;
    public boolean isForScooter;
    public boolean isForCyclist;
    public boolean isForStroller;
    public boolean isForDisabled;
    public double distance;
    public double elevationGainUp;
    public double elevationGainDown;
    public String fileName;
    public String name;
    public String description;

    public RouteInfo(AgeCategory ageCategory, Difficulty difficulty, FileType exportFormat, boolean isOnFoot,
            boolean isForScooter, boolean isForCyclist, boolean isForStroller, boolean isForDisabled, double distance,
            double elevationGainUp, double elevationGainDown, String fileName, String name, String description) {
        this.ageCategory = ageCategory;
        this.difficulty = difficulty;
        this.exportFormat = exportFormat;
        this.isOnFoot = isOnFoot;
        this.isForScooter = isForScooter;
        this.isForCyclist = isForCyclist;
        this.isForStroller = isForStroller;
        this.isForDisabled = isForDisabled;
        this.distance = distance;
        this.elevationGainUp = elevationGainUp;
        this.elevationGainDown = elevationGainDown;
        this.fileName = fileName;
        this.name = name;
        this.description = description;
    }

    /** Defaults: the first constant of each enum, no flags, zero length and climb, empty texts. */
    public RouteInfo(int unused) {
        this(AgeCategory.LESS_7, Difficulty.EASY, FileType.GPX, false, false, false, false, false, 0, 0, 0, "", "", "");
    }

    /**
     * A copy with the given values; each set bit of mask (bit 0 = ageCategory ... bit 13 =
     * description, in constructor order) keeps the source's value instead. Length and climb are
     * always kept.
     */
    public static RouteInfo copy(RouteInfo source, AgeCategory ageCategory, Difficulty difficulty, FileType exportFormat,
            boolean isOnFoot, boolean isForScooter, boolean isForCyclist, boolean isForStroller, boolean isForDisabled,
            String fileName, String name, String description, int mask) {
        return new RouteInfo((mask & 1) != 0 ? source.ageCategory : ageCategory,
                (mask & 2) != 0 ? source.difficulty : difficulty,
                (mask & 4) != 0 ? source.exportFormat : exportFormat,
                (mask & 8) != 0 ? source.isOnFoot : isOnFoot,
                (mask & 16) != 0 ? source.isForScooter : isForScooter,
                (mask & 32) != 0 ? source.isForCyclist : isForCyclist,
                (mask & 64) != 0 ? source.isForStroller : isForStroller,
                (mask & 128) != 0 ? source.isForDisabled : isForDisabled,
                source.distance, source.elevationGainUp, source.elevationGainDown,
                (mask & 2048) != 0 ? source.fileName : fileName,
                (mask & 4096) != 0 ? source.name : name,
                (mask & 8192) != 0 ? source.description : description);
    }
}
