/*
 * Runs one of several unrelated actions when c() is called, chosen by the caseIndex fixed at
 * construction, with the four stored objects cast to whatever that branch expects. Cases 1 to 3
 * store a picked value in one state holder and clear a second, error holder; cases 2 and 3 also
 * replace the view model's sorter. Case 4 checks the sorter's file name and writes the route as a
 * GPX or KML file under the road directory. It then reports the outcome through two holders, or
 * raises the error holder if the name is invalid. Case 0 and the default branch hand work on to
 * the stored objects.
 */
package app.route.export;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.util.Log;

import K.U_2;

import app.core2.OptionsManager;
import app.export.TrackExporter;
import app.route.RouteInfo;
import app.model.AgeCategory;
import app.model.Difficulty;
import app.route.ui.RouteUtils;
import app.track.TrackPoint;
import app.viewmodel.RoutesViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Pattern;

public final class RouteExportContinuation extends Q7.k implements P7.a_2 {
    // Selects which of the merged actions this instance runs.
    public final int caseIndex;
    /**
     * The role of these four references changes per case; in case 4, for instance, arg is the view
     * model and owner receives the export result, so the names fit only some branches.
     */
    public final Object arg;
    public final Object owner;
    public final Object stateFlow;
    public final Object errorFlow;

    /**
     * Callers must pass objects whose runtime types match the casts in the chosen branch,
     * otherwise c() fails with a ClassCastException when it runs.
     */
    public RouteExportContinuation(Object arg, Object owner, Object stateFlow, Object errorFlow, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.arg = arg;
        this.owner = owner;
        this.stateFlow = stateFlow;
        this.errorFlow = errorFlow;
    }

    @Override
    public final Object c() {
        switch (this.caseIndex) {
            case 0:
                // owner.b() runs only when arg.b() returns false.
                if (!((U_2) this.arg).b()) {
                    ((n0.n_2) this.owner).b();
                }
                W0.m_2 event = (W0.m_2) this.stateFlow;
                // The job is fetched and completed only when event.d matches neither 7 nor 8 under
                // W0.o_2.a; a null job from i() is skipped.
                if (!W0.o_2.a(event.d, 7) && !W0.o_2.a(event.d, 8)) {
                    d8.z_2 job = ((M.f_2) this.errorFlow).i();
                    if (job != null) {
                        C7.p_2 result = C7.p_2.a;
                        ((d8.E_2) job).p(result);
                    }
                }
                // This branch returns Boolean.TRUE on every path, whereas the other branches
                // return C7.p_2.a.
                return Boolean.TRUE;
            case 1:
                W.Y_2 textState = (W.Y_2) this.stateFlow;
                String str = (String) this.arg;
                textState.setValue(str);
                Boolean bool = Boolean.FALSE;
                ((W.Y_2) this.errorFlow).setValue(bool);
                // The state is stored and the error flag cleared either way. owner.j is called
                // only when the text is not blank.
                if (!kotlin.text.StringsKt.isBlank(str)) {
                    ((P7.c_2) this.owner).j(str);
                }
                return C7.p_2.a;
            case 2:
                Difficulty difficulty = (Difficulty) this.arg;
                ((W.Y_2) this.stateFlow).setValue(difficulty);
                Boolean bool2 = Boolean.FALSE;
                ((W.Y_2) this.errorFlow).setValue(bool2);
                RoutesViewModel viewModel = (RoutesViewModel) this.owner;
                // The new difficulty goes in copy's second argument, while case 3 puts the age
                // category in the first; the trailing number also differs between the two calls.
                viewModel.sorter = RouteInfo.copy(viewModel.sorter, null, difficulty, null, false, false, false, false, false, null, null, null, 16381);
                return C7.p_2.a;
            case 3:
                AgeCategory ageCategory = (AgeCategory) this.arg;
                ((W.Y_2) this.stateFlow).setValue(ageCategory);
                Boolean bool3 = Boolean.FALSE;
                ((W.Y_2) this.errorFlow).setValue(bool3);
                RoutesViewModel viewModel2 = (RoutesViewModel) this.owner;
                viewModel2.sorter = RouteInfo.copy(viewModel2.sorter, ageCategory, null, null, false, false, false, false, false, null, null, null, 16382);
                return C7.p_2.a;
            case 4:
                // Here owner, stateFlow and errorFlow are three W.Y_2 holders: the export result,
                // a flag set after any write attempt, and the invalid-name flag.
                RoutesViewModel routesViewModel = (RoutesViewModel) this.arg;
                String str2 = routesViewModel.sorter.fileName;
                boolean exported = false;
                boolean validName = false;
                // An empty file name skips the regex, leaves validName false and ends in the error
                // branch below.
                if (str2.length() != 0) {
                    Pattern patternCompile = Pattern.compile("[A-Za-z0-9_-]+");
                    Intrinsics.checkNotNullExpressionValue(patternCompile, "compile(...)");
                    String strPattern = patternCompile.toString();
                    Intrinsics.checkNotNullExpressionValue(strPattern, "toString(...)");
                    // The compiled pattern is turned back into its source string and compiled
                    // again; matches() needs the whole name to be ASCII letters, digits,
                    // underscores or hyphens, so "trail_01-b" passes while "my trail" or
                    // "trail.gpx" fails.
                    validName = Pattern.compile(strPattern).matcher(routesViewModel.sorter.fileName).matches();
                }
                if (validName) {
                    // Ordinal 0 writes GPX and ordinal 1 writes KML; any other ordinal throws
                    // C7.e_2 below.
                    int iOrdinal = routesViewModel.sorter.exportFormat.ordinal();
                    Context context = routesViewModel.context;
                    if (iOrdinal == 0) {
                        Intrinsics.checkNotNullExpressionValue(context, "context");
                        RouteInfo routeInfo2 = routesViewModel.sorter;
                        Intrinsics.checkNotNullParameter(routeInfo2, "routeDetails");
                        // The details are stored on the shared OptionsManager.navState before
                        // prepareExport runs, and the GPX body later reads its points from this
                        // same activeRoute.
                        OptionsManager.navState.activeRoute.info = routeInfo2;
                        // The path is the road directory plus the file name plus a lowercase
                        // extension, e.g. "trail_01" gives a path ending in "trail_01.gpx";
                        // Locale.ROOT keeps the lowercasing independent of the device locale.
                        String str4 = RouteUtils.getRoadDirectory() + routeInfo2.fileName + "." + "GPX".toLowerCase(Locale.ROOT);
                        File file2 = new File(str4);
                        try {
                            OptionsManager.navState.prepareExport();
                            // The boolean result is ignored; if the file already exists, the
                            // FileOutputStream opened next truncates it, so the export overwrites
                            // it.
                            file2.createNewFile();
                            // The writer uses the platform default charset, which on Android is
                            // UTF-8, matching the encoding named in the header.
                            try (FileOutputStream fileOutputStream2 = new FileOutputStream(file2);
                                 OutputStreamWriter outputStreamWriter2 = new OutputStreamWriter(fileOutputStream2)) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?><gpx version=\"1.0\" creator=\"TrailApp - https://www.trailapp.example\" xmlns:xsi=\"https://www.w3.org/2001/XMLSchema-instance\" xmlns=\"https://www.topografix.com/GPX/1/0\" xsi:schemaLocation=\"https://www.topografix.com/GPX/1/0 https://www.topografix.com/GPX/1/0/gpx.xsd\">\n");
                            // trimIndent strips the shared indentation and the blank first and
                            // last lines, so the metadata block starts flush left; name and
                            // description pass through escapeXml.
                            String metadata = kotlin.text.StringsKt.trimIndent("\n            <metadata>\n                <name>" + escapeXml(routeInfo2.name) + "</name>\n                <desc>" + escapeXml(routeInfo2.description) + "</desc>\n            </metadata>\n        ");
                            sb.append(metadata);
                            ArrayList gpxRouteToList = OptionsManager.navState.activeRoute.points;
                            String str5 = sb.toString() + "\n<trk><trkseg>";
                            // Each point is appended as its GPX fragment, in list order, inside
                            // one track segment; an empty list yields an empty segment.
                            Iterator it = gpxRouteToList.iterator();
                            while (it.hasNext()) {
                                String trackPointXml = TrackExporter.toGpxTrackPoint((TrackPoint) it.next());
                                str5 = str5 + trackPointXml;
                            }
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append(str5);
                            sb2.append("\n</trkseg></trk>");
                            String str6 = sb2.toString();
                            String extensionsXml = TrackExporter.toExtensionsXml(routeInfo2);
                            // The extensions sit after the closing track tags and before the
                            // closing gpx tag.
                            String string = str6 + "\n" + extensionsXml + "\n</gpx>";
                            outputStreamWriter2.write(string);
                            outputStreamWriter2.flush();
                            outputStreamWriter2.close();
                            }
                            // The backup and the success flag are reached only if every write step
                            // above finished without throwing.
                            RouteUtils.backupBaseRoad(context);
                            exported = true;
                        } catch (Exception e2) {
                            String localizedMessage2 = e2.getLocalizedMessage();
                            if (localizedMessage2 != null) {
                                Log.e("GPXFileManager", localizedMessage2);
                            }
                        }
                    } else {
                        if (iOrdinal != 1) {
                            throw new C7.e_2();
                        }
                        Intrinsics.checkNotNullExpressionValue(context, "context");
                        RouteInfo routeInfo = routesViewModel.sorter;
                        Intrinsics.checkNotNullParameter(routeInfo, "routeDetails");
                        OptionsManager.navState.activeRoute.info = routeInfo;
                        String str3 = RouteUtils.getRoadDirectory() + routeInfo.fileName + "." + "KML".toLowerCase(Locale.ROOT);
                        File file = new File(str3);
                        try {
                            // Unlike the GPX branch there is no createNewFile call; opening the
                            // FileOutputStream creates the file or truncates an existing one.
                            OptionsManager.navState.prepareExport();
                            // The whole KML document is built before the file is opened; only the
                            // route name is escaped here, and the placemark and extended data come
                            // from TrackExporter.
                            String kml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<kml xmlns=\"http://www.opengis.net/kml/2.2\">\n<Document>\n\t<name>" + escapeXml(routeInfo.name) + "</name>" + TrackExporter.toKmlPlacemark(routeInfo) + TrackExporter.toExtendedDataXml(routeInfo) + "\n</Document>\n</kml>";
                            try (FileOutputStream fileOutputStream = new FileOutputStream(file);
                                 OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream)) {
                            outputStreamWriter.write(kml);
                            outputStreamWriter.flush();
                            outputStreamWriter.close();
                            }
                            RouteUtils.backupBaseRoad(context);
                            exported = true;
                        } catch (Exception e) {
                            String localizedMessage = e.getLocalizedMessage();
                            if (localizedMessage != null) {
                                Log.e("GPXFileManager", localizedMessage);
                            }
                        }
                    }
                    // After either format, owner gets the real outcome while stateFlow is set true
                    // whether or not the write succeeded; errorFlow keeps its value.
                    Boolean bool4 = exported;
                    ((W.Y_2) this.owner).setValue(bool4);
                    Boolean bool5 = Boolean.TRUE;
                    ((W.Y_2) this.stateFlow).setValue(bool5);
                } else {
                    // With an invalid name nothing is written and only errorFlow changes.
                    Boolean bool6 = Boolean.TRUE;
                    ((W.Y_2) this.errorFlow).setValue(bool6);
                }
                return C7.p_2.a;
            // Any caseIndex outside 0 to 4 passes the other three objects to arg.g.
            default:
                ((f1.s) this.arg).g((P7.a_2) this.owner, (f1.r_2) this.stateFlow, (c1.k) this.errorFlow);
                return C7.p_2.a;
        }
    }

    /**
     * Ampersands are replaced first so that the ones added by &lt; and &gt; are not escaped twice;
     * e.g. "A<B & C" becomes "A&lt;B &amp; C", and a null value becomes the text "null".
     */
    private static String escapeXml(Object value) {
        return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
