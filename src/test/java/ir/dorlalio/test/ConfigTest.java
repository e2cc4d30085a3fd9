/*
 * Checks config's static helpers directly, without opening any screen: national-code validation,
 * digit cleaning and Persian/ASCII digit conversion, the school code that picks the server
 * address, and the small settings files that hold the sign-in state. init rebuilds the BA and
 * config's statics before each test, so every test starts from the values config._initialize
 * leaves.
 */
package ir.dorlalio.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules in config that sign-in, the settings and the server requests rest on. */
@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
    private BA ba;

    @Before
    public void init() throws Exception {
        // Clears the static context before a new BA is built on this test's application.
        BA.applicationContext = null;
        ba = new BA(RuntimeEnvironment.getApplication(), null, null, "ir.dorlalio.test", "ir.dorlalio.test.config");
        // Resets config's statics before _initialize so that no field carries over from an earlier
        // test.
        config._process_globals();
        // Written before _initialize because schoolCodesSelectTheServer expects _selectkey to
        // already hold this address.
        AppHost.setting("server", "http://127.0.0.1:9");
        config._initialize(ba);
    }

    @Test
    public void nationalCodeChecksum() throws Exception {
        // The valid codes fit a weighted check. Each of the first nine digits is multiplied by 10
        // minus its index and the products are summed mod 11. For 0000000019 that gives 1*2 = 2,
        // so the last digit must be 11 - 2 = 9. For 0000000027 it gives 2*2 = 4, so the last digit
        // is 7.
        assertTrue(config._isvalidcode(ba, "0000000019"));
        assertTrue(config._isvalidcode(ba, "0000000027"));
        // remainder below 2: the check digit is the remainder itself
        assertTrue(config._isvalidcode(ba, "1000000011"));
        // This has the same sum as 0000000019, so only 9 passes. A nine-digit code and a letter
        // are refused even when the last digit fits.
        assertFalse(config._isvalidcode(ba, "0000000018"));
        assertFalse(config._isvalidcode(ba, "000000019"));
        assertFalse(config._isvalidcode(ba, "00000000a9"));
    }

    @Test
    public void digitsAreCleanedAndFormatted() throws Exception {
        // formatdigits drops every non-digit before grouping by thousands, and gives "0" when
        // nothing is left.
        assertEquals("12", config._formatdigits(ba, "a1b2"));
        assertEquals("1,234,567", config._formatdigits(ba, "1 234 567"));
        assertEquals("0", config._formatdigits(ba, "abc"));
        assertEquals("0000000019", config._fr_en(ba, "۰۰۰۰۰۰۰۰۱۹"));
        assertEquals("۱۲۳", config._en_fr(ba, "123"));
        // removespaces strips space characters only, so the tab survives.
        assertEquals("a\tb", config._removespaces(ba, " a\t b "));
        assertTrue(config._isdigitsonly(ba, "0123456789"));
        // An empty string counts as digits only, but Persian digits do not.
        assertTrue(config._isdigitsonly(ba, ""));
        assertFalse(config._isdigitsonly(ba, "12۳"));
    }

    @Test
    public void schoolCodesSelectTheServer() throws Exception {
        assertEquals("http://127.0.0.1:9", config._selectkey);
        // Cleared so the next lines show that an unknown code leaves it untouched.
        config._selectkey = "";
        assertFalse(config._matchcode(ba, "7"));
        assertEquals("", config._selectkey);
        // Code 1 is a known school: it sets the server address and the school id from
        // _schoolids[1].
        assertTrue(config._matchcode(ba, "1"));
        assertEquals("http://127.0.0.1:9", config._selectkey);
        assertEquals(config._schoolids[1], config._selectedschoolid);
        // matchpackagecode takes no code argument and reads it from the PackegNameCode file
        // instead.
        config._writefile(ba, "PackegNameCode", "1");
        config._selectedschoolid = "";
        assertTrue(config._matchpackagecode(ba));
        assertEquals(config._schoolids[1], config._selectedschoolid);
    }

    @Test
    public void settingsFiles() throws Exception {
        // _initialize creates demo as "1", and a file that does not exist reads as "".
        assertEquals("1", config._readfile(ba, "demo"));
        assertEquals("", config._readfile(ba, "missing"));
        // isloggedin needs code, pass and sid, so two of them still give false.
        assertFalse(config._isloggedin(ba));
        config._writefile(ba, "code", "0000000019");
        config._writefile(ba, "pass", "1");
        assertFalse(config._isloggedin(ba));
        config._writefile(ba, "sid", "7");
        assertTrue(config._isloggedin(ba));
        // A digits-only file name with empty content still exists, and deletefile reports success
        // as the string "true".
        config._writefile(ba, "12", "");
        assertTrue(config._fileexists(ba, "12"));
        assertEquals("true", config._deletefile(ba, "12"));
        assertFalse(config._fileexists(ba, "12"));
        // a second start keeps what was saved
        config._writefile(ba, "demo", "0");
        config._initialize(ba);
        assertEquals("0", config._readfile(ba, "demo"));
    }
}
