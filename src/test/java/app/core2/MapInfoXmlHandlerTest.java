/*
 * Feeds hand-written map description XML through MapInfoXmlHandler with a SAX reader and checks
 * the MapAlias it builds. The cases cover names, file names, numeric bounds and scale, an empty
 * activation key, text split around an entity, and a bad number aborting the parse.
 */
package app.core2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

@RunWith(RobolectricTestRunner.class)
public class MapInfoXmlHandlerTest {

    // Read like OptionsManager.parseMapFile: windows-1250 text through a SAX reader. Android's
    // default reader reports local names; the JVM's does so only when namespace aware.
    private static MapAlias parse(String xml) throws Exception {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XMLReader reader = factory.newSAXParser().getXMLReader();
        MapInfoXmlHandler handler = new MapInfoXmlHandler();
        reader.setContentHandler(handler);
        // The text is encoded to windows-1250 bytes and decoded with the same charset, so letters
        // such as ó and ł reach the handler unchanged.
        reader.parse(new InputSource(new InputStreamReader(new ByteArrayInputStream(xml.getBytes("windows-1250")), "windows-1250")));
        return handler.info;
    }

    @Test
    public void mapDescriptionFillsTheMapEntry() throws Exception {
        // The minimum latitude is padded with spaces, yet the assertion below expects exactly
        // 50.40.
        MapAlias map = parse("<?xml version=\"1.0\" encoding=\"windows-1250\"?>\n<mapa>\n"
                + "  <nazwa>Góry Stołowe</nazwa>\n  <plik_mapy>stolowe.kmp</plik_mapy>\n"
                + "  <plik_kalibracji>stolowe.klb</plik_kalibracji>\n"
                + "  <szerokosc_minimalna> 50.40 </szerokosc_minimalna><dlugosc_minimalna>16.20</dlugosc_minimalna>\n"
                + "  <szerokosc_maksymalna>50.55</szerokosc_maksymalna><dlugosc_maksymalna>16.45</dlugosc_maksymalna>\n"
                + "  <identyfikator>77</identyfikator><klucz_aktywacyjny></klucz_aktywacyjny><skala>25000</skala>\n"
                + "</mapa>");
        assertEquals("Góry Stołowe", map.name);
        assertEquals("stolowe.kmp", map.mapFile);
        assertEquals("stolowe.klb", map.calibrationFile);
        assertEquals(50.40, map.minLatitude, 1e-9);
        assertEquals(16.45, map.maxLongitude, 1e-9);
        assertEquals(25000, map.scale);
        // an empty key element delivers no text, so the key stays unset (no activation)
        assertNull(map.activationKey);
    }

    @Test
    public void nameWithAnEntityIsKeptWhole() throws Exception {
        // A SAX reader may hand the text around &amp; to the handler in several pieces, so this
        // checks that the name is joined, not replaced by its last piece.
        MapAlias map = parse("<mapa><nazwa>Tatry &amp; Podhale</nazwa><skala>50000</skala></mapa>");
        assertEquals("Tatry & Podhale", map.name);
    }

    @Test(expected = NumberFormatException.class)
    public void nonNumericBoundStopsTheParse() throws Exception {
        parse("<mapa><szerokosc_minimalna>abc</szerokosc_minimalna></mapa>");
    }
}
