package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.account.GoogleAccountClient;

@RunWith(RobolectricTestRunner.class)
public class LicenceCheckTest {

    // Each key group is raised to the exponent modulo the modulus; the first and last digits are
    // dropped and every two digits left give one character (30 + n).
    @Test
    public void keyGroupsDecodeIntoCharacters() {
        assertEquals("_", AppHelper.decodeSegments("1651", 1, 100000));
        assertEquals("_A", AppHelper.decodeSegments("1651-1351", 1, 100000));
    }

    // Malformed keys are refused before any decoding, and with the app's empty key tables no key
    // passes, not even for the one map file hash the check names.
    @Test
    public void licenceCheckRefusesMalformedAndUnknownKeys() {
        AppHelper helper = new AppHelper(new GoogleAccountClient(RuntimeEnvironment.getApplication()));

        assertFalse(helper.checkLicense("", "0", 0));
        assertFalse(helper.checkLicense("12--34", "0", 0));
        assertFalse(helper.checkLicense("-1234", "0", 0));
        assertFalse(helper.checkLicense("12a4", "0", 0));
        assertFalse(helper.checkLicense("1651-1351", "83ae98216febf38aedc65d28e63ef9db", 1));
    }
}
