package dalvenor.kamap;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

import app.core2.OptionsManager;
import app.gps.GpsTracker;

/**
 * Test support: each test starts the app as from a fresh process (the shared OptionsManager is
 * built again), AsyncTasks run their background part at once, and map descriptions are read with
 * local names reported, as Android's SAX reader does (the JVM's does so only when namespace aware).
 */
public final class FreshStart {
    public static void reset() {
        System.setProperty("javax.xml.parsers.SAXParserFactory", SaxFactory.class.getName());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        OptionsManager.loading = Boolean.TRUE;
        OptionsManager.currentMap = null;
        GpsTracker.locationHelper = null;
    }

    /** Leaves the JVM's own SAX reader to the tests that follow. */
    public static void end() {
        System.clearProperty("javax.xml.parsers.SAXParserFactory");
    }

    public static class SaxFactory extends SAXParserFactory {
        private final SAXParserFactory jvm = SAXParserFactory.newDefaultInstance();

        public SaxFactory() {
            jvm.setNamespaceAware(true);
        }

        @Override
        public SAXParser newSAXParser() throws ParserConfigurationException, org.xml.sax.SAXException {
            return jvm.newSAXParser();
        }

        @Override
        public void setFeature(String name, boolean value) throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
            jvm.setFeature(name, value);
        }

        @Override
        public boolean getFeature(String name) throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
            return jvm.getFeature(name);
        }
    }
}
