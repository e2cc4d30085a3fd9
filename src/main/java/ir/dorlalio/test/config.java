/*
 * Holds the app's shared static settings and the helper routines used across its screens. Callers
 * run _process_globals first: it allocates the 50-slot school tables and the helper objects.
 * _initialize then reads the package name and version, fills slot 1 of the tables and creates the
 * default files. Last, it matches the saved package code and sets _selectkey and _selectedschoolid
 * from it. Every file helper resolves names under the internal directory's
 * "Android/data/<_packagename>/" folder, so it needs _initialize to have set _packagename.
 * _verifyapp compares the package name and the _getsignature fingerprint against constants that
 * _decodechars rebuilds.
 */
package ir.dorlalio.test;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.encryption.CipherWrapper;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4j.object.JavaObject;

public class config {

    /**
     * Single instance of the module; all the state and helpers below are static.
     */
    private static config mostCurrent = new config();

    /**
     * Always throws, because this module has no wrapped object to return.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    public static String _selectedschoolid = "";
    /**
     * These six parallel tables are indexed by school slot. _process_globals sizes each one to 50
     * and fills it with "", so comparisons never meet null. _initialize fills only index 1, and
     * the lookup loops start at 1, so index 0 is never read by them.
     */
    public static String[] _telegramlinks = null;
    public static String[] _eitaalinks = null;
    public static String[] _groupids = null;
    public static String[] _packagecodes = null;
    /**
     * Starts as a base value rebuilt by _decodechars in _initialize, and can be replaced by the
     * "server" file's contents.
     */
    public static String _codekey = "";
    public static String[] _schoolids = null;
    public static String[] _schoolnames = null;
    public static String _versionname = "";
    public static String _packagename = "";
    public static String _spare7 = "";
    public static String _spare0 = "";
    /**
     * Copied from _codekey whenever _matchpackagecode or _matchcode finds a matching slot.
     */
    public static String _selectkey = "";
    public static String _spare1 = "";
    /**
     * Scratch value shared by _decodechars: it holds the current character code as text between
     * parsing and conversion.
     */
    public static String _charcode = "";
    public static String _spare2 = "";
    public static String _spare3 = "";
    public static String _spare4 = "";
    public static String _spare5 = "";
    public static String _spare6 = "";
    public static String _spare8 = "";
    public static String _spare9 = "";
    /**
     * Shared result of _measurelabelheight, overwritten on each call.
     */
    public static float _measuredheight = 0f;
    public static StringUtils _astrutils = null;
    public static ariagp.amin.shahedi.AriaGlideWrapper _glide = null;
    public static MediaPlayerWrapper _mediaplayer = null;
    public static TypefaceWrapper _typeface = null;
    public static int _fontsize = 0;
    public static boolean _loaded = false;
    public static int _count = 0;
    // The home card tag (form1 sets it; list and list2 read it), the people tag, the chosen row and
    // the request text sent through service_get
    public static String _pageid = "";
    public static String _apptype = "";
    public static String _selection = "";
    public static String _lastdb = "";
    // The module and sub that service_get hands the server's reply to
    public static String _callbackmodule = "";
    public static String _callbacksub = "";
    public static boolean _exitflag = false;
    public static int _mheight = 0;
    public anywheresoftware.b4a.keywords.Common __c = null;
    public main _main = null;
    public form1 _form1 = null;
    public list _list = null;
    public update _update = null;
    public about _about = null;
    public info _info = null;
    public list2 _list2 = null;
    public mony _mony = null;
    public mony2 _mony2 = null;
    public service_get _service_get = null;
    public signin _signin = null;
    public teacher _teacher = null;
    public test _test = null;

    /**
     * Styles the label (text, size, right gravity, typeface) before measuring, because the
     * measured height depends on those settings. It then raises the line spacing and scales the
     * height to match. The result is both returned and written to the label's height, truncated to
     * an int.
     */
    public static float _measurelabelheight(BA _ba, String _text, LabelWrapper _labelx, TypefaceWrapper _fontx, int _fsize) throws Exception {
        Reflection _ref = null;
        _ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
        _labelx.setText(BA.ObjectToCharSequence(_text));
        _labelx.setTextSize(_fsize);
        _labelx.setGravity(Gravity.RIGHT);
        _labelx.setLeft(_labelx.getLeft());
        _labelx.setTypeface(_fontx.getObject());
        // Relies on _astrutils having been created by _process_globals. The result also lands in
        // the shared static _measuredheight, not a local.
        _measuredheight = _astrutils.MeasureMultilineTextHeight(_labelx.getObject(),BA.ObjectToCharSequence(_text));
        _ref.Target = _labelx.getObject();
        // The line height has to be read before setLineSpacing runs, since that call changes it.
        float _oldlineheight = (float) (BA.ObjectToNumber(_ref.RunMethod("getLineHeight")));
        _ref.Target = _labelx.getObject();
        // Reflection passes the arguments as float: 0.1 extra spacing and a 1.5 multiplier.
        _ref.RunMethod3("setLineSpacing",BA.NumberToString(0.1),"java.lang.float",BA.NumberToString(1.5),"java.lang.float");
        _ref.Target = _labelx.getObject();
        // Scale the measured text height by the ratio of the new line height to the old one
        double _spacedheight = (float) (BA.ObjectToNumber(_ref.RunMethod("getLineHeight"))) * _measuredheight;
        // Worked example: a measured height of 100 with an old line height of 20 and a new one of
        // 30 gives 100 × 30 / 20 = 150.
        _measuredheight = (float) (_spacedheight/(double)_oldlineheight);
        _labelx.setHeight((int) (_measuredheight));
        if (true) return _measuredheight;
        return 0f;
    }

    /**
     * Splits the text on commas, parses each piece as a number, subtracts 2 and appends the
     * character with that code. For example, "67,68" becomes "AB" (65 and 66). A piece that does
     * not parse throws NumberFormatException, which this method does not catch.
     */
    public static String  _decodechars(BA _ba, String _text) throws Exception{
        String _out = "";
        String[] _values = null;
        int _i = 0;
        _values = new String[(int) (0)];
        java.util.Arrays.fill(_values,"");
        _out = "";
        _values = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_text);
        // Each comma-separated value minus 2 is a character code
        {
        final int step5 = 1;
        final int limit5 = (int) (_values.length-1);
        _i = (int) (0) ;
        for (;_i <= limit5 ;_i = _i + step5 ) {
            // The intermediate code passes through the shared static _charcode as text, then is
            // parsed again for Chr.
            _charcode = BA.NumberToString((Double.parseDouble(_values[_i])-2));
            _out = _out+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (Double.parseDouble(_charcode))));
        }
    };
        if (true) return _out;
        return "";
    }

    /**
     * Returns False without exiting when the internal cache directory path is longer than 38
     * characters. Otherwise a mismatch in either check calls ExitApplication. The True return is
     * reached only when neither check fails.
     */
    public static boolean  _verifyapp(BA _ba) throws Exception{
        if (anywheresoftware.b4a.keywords.Common.File.getDirInternalCache().length()>38) { 
            if (true) return anywheresoftware.b4a.keywords.Common.False;
        };
        // Exit unless the package name and the signing certificate fingerprint match
        if ((anywheresoftware.b4a.keywords.Common.Application.getPackageName()).equals(_decodechars(_ba,"107,116,48,104,99,116,117,116,113,113,111,48,118,103,117,118"))==false) { 
            anywheresoftware.b4a.keywords.Common.ExitApplication();
        };
        if ((_getsignature(_ba)).equals(_decodechars(_ba,"70,70,60,52,68,60,58,72,60,67,68,60,56,57,60,55,57,60,57,69,60,71,55,60,55,57,60,51,52,60,70,59,60,58,58,60,51,70,60,71,68,60,67,57,60,71,57,60,56,70,60,57,68,60,58,70,60,72,55"))==false) { 
            anywheresoftware.b4a.keywords.Common.ExitApplication();
        };
        if (true) return anywheresoftware.b4a.keywords.Common.True;
        return false;
    }

    /**
     * Returns False for a null code, a length other than 10, or any character that
     * Double.parseDouble rejects. Such failures throw inside the try and land in the catch.
     */
    public static boolean  _isvalidcode(BA _ba, String _code) throws Exception{
        int _sum = 0;
        int _control = 0;
        // Weighted checksum of a 10-digit code; the last digit is the check digit
        try {
            if (_code.length()==10) { 
                // The first nine digits are weighted 10 down to 2. For "0000000019", only the
                // ninth digit is nonzero, so the sum is 1 × 2 = 2.
                _sum = (int) ((Double.parseDouble(_code.substring(0,1))*10)+(Double.parseDouble(_code.substring(1,2))*9)+(Double.parseDouble(_code.substring(2,3))*8)+(Double.parseDouble(_code.substring(3,4))*7)+(Double.parseDouble(_code.substring(4,5))*6)+(Double.parseDouble(_code.substring(5,6))*5)+(Double.parseDouble(_code.substring(6,7))*4)+(Double.parseDouble(_code.substring(7,8))*3)+(Double.parseDouble(_code.substring(8,9))*2));
                // A remainder of 0 or 1 is used as the check digit directly; any other remainder r
                // gives 11 − r. With sum 2, the remainder is 2, so the check digit is 9.
                if (_sum%11<2) { 
                    _control = (int) (_sum%11);
                }else {
                    _control = (int) (11-(_sum%11));
                };
                // Compares against the tenth digit, so "0000000019" is valid and "0000000018" is
                // not.
                if (true) return _control==Double.parseDouble(_code.substring(9,10));
            } else {
                if (true) return anywheresoftware.b4a.keywords.Common.False;
            };
        } 
        catch (Exception e17) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e17);
            if (true) return anywheresoftware.b4a.keywords.Common.False;
        }
        return false;
    }

    /**
     * Copies the text one character at a time, dropping spaces (code 32) and NUL characters (code
     * 0). Other whitespace such as tabs is kept. For example, "1 2 3" gives "123", and an empty
     * string gives "".
     */
    public static String  _removespaces(BA _ba, String _text) throws Exception{
        int _i = 0;
        String _res = "";
        String _c = "";
        _i = 0;
        _res = "";
        {
        final int step3 = 1;
        final int limit3 = (int) (_text.length()-1);
        _i = 0;
        for (;_i <= limit3 ;_i = _i + step3 ) {
            _c = _text.substring(_i,(int) (_i+1));
            if (anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_c))!=32 && anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_c))!=0) { 
                _res = _res+_text.substring(_i,(int) (_i+1));
            };
        }
    };
        if (true) return _res;
        return "";
    }

    /**
     * Returns File.Delete's boolean result converted to text, not a boolean.
     */
    public static String  _deletefile(BA _ba, String _q) throws Exception{
        if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Android/data/"+_packagename+"/"+_q));
        return "";
    }

    /**
     * Replaces each ASCII digit with the matching Extended Arabic-Indic digit (U+06F0 to U+06F9).
     * _fr_en performs the reverse mapping.
     */
    public static String  _en_fr(BA _ba, String _s) throws Exception{
        _s = _s.replace("1","\u06f1");
        _s = _s.replace("2","\u06f2");
        _s = _s.replace("3","\u06f3");
        _s = _s.replace("4","\u06f4");
        _s = _s.replace("5","\u06f5");
        _s = _s.replace("6","\u06f6");
        _s = _s.replace("7","\u06f7");
        _s = _s.replace("8","\u06f8");
        _s = _s.replace("9","\u06f9");
        _s = _s.replace("0","\u06f0");
        if (true) return _s;
        return "";
    }

    /**
     * Like every file helper here, this resolves the name under the internal
     * "Android/data/<_packagename>/" folder. Before _initialize sets _packagename, that folder
     * segment is empty.
     */
    public static boolean  _fileexists(BA _ba, String _q) throws Exception{
        if (true) return anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Android/data/"+_packagename+"/"+_q);
        return false;
    }

    /**
     * Inverse of _en_fr: Extended Arabic-Indic digits go back to ASCII, and other characters are
     * left unchanged.
     */
    public static String  _fr_en(BA _ba, String _s) throws Exception{
        _s = _s.replace("\u06f1","1");
        _s = _s.replace("\u06f2","2");
        _s = _s.replace("\u06f3","3");
        _s = _s.replace("\u06f4","4");
        _s = _s.replace("\u06f5","5");
        _s = _s.replace("\u06f6","6");
        _s = _s.replace("\u06f7","7");
        _s = _s.replace("\u06f8","8");
        _s = _s.replace("\u06f9","9");
        _s = _s.replace("\u06f0","0");
        if (true) return _s;
        return "";
    }

    /**
     * Any read failure, including a missing file, returns "". Callers therefore cannot tell a
     * missing file from an empty one.
     */
    public static String  _readfile(BA _ba, String _q) throws Exception{
        String _data = "";
        try {
            _data = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Android/data/"+_packagename+"/"+_q);
        } 
        catch (Exception e4) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e4);
            _data = "";
        }
        if (true) return _data;
        return "";
    }

    /**
     * Hands the URL to the shared _glide helper created in _process_globals, adding a center crop
     * when asked. Exceptions are logged rather than rethrown, and the method always returns "".
     */
    public static String  _loadimage(BA _ba, String _url,ImageViewWrapper _imageview,boolean _centercrop) throws Exception{
        String _uri = "";
        try {
            _uri = _url;
            if (_centercrop) { 
                _glide.Load(_uri).AsBitmap().CenterCrop().IntoImageView(_imageview);
            }else {
                _glide.Load(_uri).AsBitmap().IntoImageView(_imageview);
            };
        } 
        catch (Exception e8) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e8);
            anywheresoftware.b4a.keywords.Common.LogImpl("01900556",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
        }
        if (true) return "";
        return "";
    }

    /**
     * Must run after _process_globals, because it writes into the tables that _process_globals
     * allocates.
     */
    public static String  _initialize(BA _ba) throws Exception{
        // The package name has to be set before _readfile, _createfiles and _matchpackagecode run,
        // since all three build paths from it.
        _versionname = anywheresoftware.b4a.keywords.Common.Application.getVersionName();
        _packagename = anywheresoftware.b4a.keywords.Common.Application.getPackageName();
        _codekey = _decodechars(_ba,"106,118,118,114,60,49,49,104,99,116,117,116,113,113,111,48,107,116,49,99,114,114");
        // A "server" setting, when present, points the app at another server base
        if ((_readfile(_ba,"server")).equals("") == false) {
            _codekey = _readfile(_ba,"server");
        };
        _typeface = (TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iran sans light.ttf"));
        _fontsize = 11;
        // Only slot 1 is filled. Slots 2 to 49 keep the "" set by _process_globals.
        _packagecodes[1] = "1";
        _schoolids[1] = _decodechars(_ba,"49,118,103,117,118,48,114,106,114");
        _schoolnames[1] = "موسسه نمونه";
        _groupids[1] = "shahed_group";
        _telegramlinks[1] = "https://telegram.me/example_school";
        _eitaalinks[1] = "https://eitaa.com/exampleschool";
        // Default files are created before matching, so the PackegNameCode file exists when
        // _matchpackagecode reads it.
        _createfiles(_ba);
        _matchpackagecode(_ba);
        return "";
    }

    /**
     * The folders are made under both the external root and the internal directory, including a
     * "u" subfolder on external storage only. The default files themselves are written only to the
     * internal directory.
     */
    public static String  _createfiles(BA _ba) throws Exception{
        // Creates the data folders and any missing default files
        anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Android");
        anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Android/data");
        anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Android/data/"+_packagename);
        anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Android/data/"+_packagename+"/u");
        anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Android");
        anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Android/data");
        anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Android/data/"+_packagename);
        // Each file is written only when absent, so values saved earlier survive later launches.
        // SchoolIndex and demo default to "1"; the rest default to "".
        if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Android/data/"+_packagename+"/PackegNameCode"))) { 
            anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Android/data/"+_packagename+"/PackegNameCode","");
        };
        if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Android/data/"+_packagename+"/pic"))) { 
            anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Android/data/"+_packagename+"/pic","");
        };
        if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Android/data/"+_packagename+"/name"))) { 
            anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Android/data/"+_packagename+"/name","");
        };
        if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Android/data/"+_packagename+"/family"))) { 
            anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Android/data/"+_packagename+"/family","");
        };
        if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Android/data/"+_packagename+"/SchoolIndex"))) { 
            anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Android/data/"+_packagename+"/SchoolIndex","1");
        };
        if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Android/data/"+_packagename+"/code"))) { 
            anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Android/data/"+_packagename+"/code","");
        };
        if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Android/data/"+_packagename+"/pass"))) { 
            anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Android/data/"+_packagename+"/pass","");
        };
        if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Android/data/"+_packagename+"/sid"))) { 
            anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Android/data/"+_packagename+"/sid","");
        };
        if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Android/data/"+_packagename+"/admin"))) { 
            anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Android/data/"+_packagename+"/admin","");
        };
        if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Android/data/"+_packagename+"/help"))) { 
            anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Android/data/"+_packagename+"/help","");
        };
        if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Android/data/"+_packagename+"/help2"))) { 
            anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Android/data/"+_packagename+"/help2","");
        };
        if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Android/data/"+_packagename+"/serial"))) { 
            anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Android/data/"+_packagename+"/serial","");
        };
        if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Android/data/"+_packagename+"/p_online"))) { 
            anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Android/data/"+_packagename+"/p_online","");
        };
        if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Android/data/"+_packagename+"/demo"))) { 
            anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Android/data/"+_packagename+"/demo","1");
        };
        return "";
    }

    /**
     * Checks that every character is an ASCII digit and returns False at the first one that is
     * not. For example, "12a" fails at "a", and Extended Arabic-Indic digits also fail. An empty
     * string returns True because the loop never runs.
     */
    public static boolean  _isdigitsonly(BA _ba, String _str) throws Exception{
        int _i = 0;
        int _switchvar0 = 0;
        {
        final int step2 = 1;
        final int limit2 = (int) (_str.length()-1);
        _i = 0;
        for (;_i <= limit2 ;_i = _i + step2 ) {
            _switchvar0 = BA.switchObjectToInt(_str.substring(_i,(int) (_i+1)),"0","1","2","3","4","5","6","7","8","9");
            switch (_switchvar0) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    break;
                default:
                    if (true) return anywheresoftware.b4a.keywords.Common.False;
                    break;
            }
        }
    };
        if (true) return anywheresoftware.b4a.keywords.Common.True;
        return false;
    }

    /**
     * True only when the code, pass and sid files all exist and are non-empty. Because
     * _createfiles creates all three empty, a fresh install reports False until they are written.
     */
    public static boolean  _isloggedin(BA _ba) throws Exception{
        if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Android/data/"+_packagename+"/code") && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Android/data/"+_packagename+"/pass") && anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Android/data/"+_packagename+"/sid") && (anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Android/data/"+_packagename+"/code")).equals("") == false && (anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Android/data/"+_packagename+"/pass")).equals("") == false && (anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Android/data/"+_packagename+"/sid")).equals("") == false) { 
            if (true) return anywheresoftware.b4a.keywords.Common.True;
        }else {
            if (true) return anywheresoftware.b4a.keywords.Common.False;
        };
        return false;
    }

    /**
     * Builds the SHA-1 fingerprint of the app's first signing certificate as colon-separated hex
     * pairs. Any failure returns the literal text "Null".
     */
    public static String  _getsignature(BA _ba) throws Exception{
        anywheresoftware.b4j.object.JavaObject _pi = null;
        Object[] _sigs = null;
        byte[] _b = null;
        String _hex = "";
        anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
        int _i = 0;
        anywheresoftware.b4j.object.JavaObject _signatureJO = null;
        try {
            _pi = new anywheresoftware.b4j.object.JavaObject();
            _pi.InitializeContext(_ba.processBA == null ? _ba : _ba.processBA);
            _pi = _pi.RunMethodJO("getPackageManager",(Object[])(Common.Null));
            // 64 requests the signing certificates
            _sigs = (Object[]) (_pi.RunMethodJO("getPackageInfo",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.Application.getPackageName()),(Object)(64)}).GetField("signatures"));
            // Only the first certificate in the signatures array is hashed.
            _signatureJO = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _sigs[0]);
            _b = new CipherWrapper.MessageDigestWrapper().GetMessageDigest((byte[]) (_signatureJO.RunMethod("toByteArray",(Object[])(Common.Null))),"SHA-1");
            _hex = new ByteConverter().HexFromBytes(_b);
            _sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
            _sb.Initialize();
            // Colon-separated hex pairs
            {
            final int step14 = 2;
            final int limit14 = (int) (_hex.length()-2);
            _i = (int) (0) ;
            // The loop runs up to length − 2 in steps of 2, taking one pair per step. For hex
            // "AB12CD", i is 0, 2 and 4, which gives "AB:12:CD:".
            for (;_i <= limit14 ;_i = _i + step14 ) {
                _sb.Append(BA.ObjectToString(_hex.charAt(_i))+BA.ObjectToString(_hex.charAt((int) (_i+1)))+":");
            }
        };
            // Removes the trailing colon, so "AB:12:CD:" becomes "AB:12:CD".
            _sb.Remove((int) (_sb.getLength()-1),_sb.getLength());
            if (true) return _sb.ToString();
        } 
        catch (Exception e27) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e27);
            if (true) return "Null";
        }
        return "";
    }

    /**
     * Keeps only the ASCII digits of the input and formats the result as a whole number with
     * NumberFormat. For example, "12a345" gives "12345", which formats with grouping as "12,345";
     * leading zeros disappear, so "007" becomes "7". When no digits remain, parseDouble("") throws
     * and "0" is returned.
     */
    public static String  _formatdigits(BA _ba, String _s) throws Exception{
        String _out = "";
        String _x = "";
        int _i = 0;
        _out = "0";
        try {
            _out = "";
            {
            final int step3 = 1;
            final int limit3 = (int) (_s.length()-1);
            _i = 0;
            for (;_i <= limit3 ;_i = _i + step3 ) {
                _x = _s.substring(_i,(int) (_i+1));
                if ((_x).equals("0")) {
                    _out = _out+"0";
                }else if((_x).equals("1")) { 
                    _out = _out+"1";
                }else if((_x).equals("2")) { 
                    _out = _out+"2";
                }else if((_x).equals("3")) { 
                    _out = _out+"3";
                }else if((_x).equals("4")) { 
                    _out = _out+"4";
                }else if((_x).equals("5")) { 
                    _out = _out+"5";
                }else if((_x).equals("6")) { 
                    _out = _out+"6";
                }else if((_x).equals("7")) { 
                    _out = _out+"7";
                }else if((_x).equals("8")) { 
                    _out = _out+"8";
                }else if((_x).equals("9")) { 
                    _out = _out+"9";
                };
            }
        };
        } 
        catch (Exception e13) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e13);
            _out = "0";
        }
        try {
            // A minimum of 0 integer digits and a maximum of 0 fraction digits means the output
            // has no decimal part.
            if (true) return anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_out),0,0);
        } 
        catch (Exception e19) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e19);
            if (true) return "0";
        }
        return "";
    }

    /**
     * Resets every static to its default and creates the shared helpers that _measurelabelheight,
     * _loadimage and _playclick need. It must run before _initialize and before those helpers are
     * used.
     */
    public static String  _process_globals() throws Exception{
        _selectedschoolid = "";
        // The "" fill matters: the match loops call equals on every slot from 1 to 49.
        _telegramlinks = new String[50];
        java.util.Arrays.fill(_telegramlinks,"");
        _eitaalinks = new String[50];
        java.util.Arrays.fill(_eitaalinks,"");
        _groupids = new String[50];
        java.util.Arrays.fill(_groupids,"");
        _packagecodes = new String[50];
        java.util.Arrays.fill(_packagecodes,"");
        _codekey = "";
        _schoolids = new String[50];
        java.util.Arrays.fill(_schoolids,"");
        _schoolnames = new String[50];
        java.util.Arrays.fill(_schoolnames,"");
        _versionname = "";
        _packagename = "";
        _spare7 = "";
        _spare0 = "";
        _selectkey = "";
        _selectedschoolid = "";
        _spare1 = "";
        _charcode = "";
        _spare2 = "";
        _spare3 = "";
        _spare4 = "";
        _spare5 = "";
        _spare6 = "";
        _spare8 = "";
        _spare9 = "";
        _measuredheight = 0;
        // _typeface starts empty here; _initialize replaces it with the font loaded from assets.
        _astrutils = new anywheresoftware.b4a.objects.StringUtils();
        _glide = new ariagp.amin.shahedi.AriaGlideWrapper();
        _mediaplayer = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
        _typeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
        _fontsize = 0;
        _loaded = anywheresoftware.b4a.keywords.Common.False;
        _count = 0;
        _pageid = "";
        _apptype = "";
        _selection = "";
        _lastdb = "";
        _callbackmodule = "";
        _callbacksub = "";
        _exitflag = anywheresoftware.b4a.keywords.Common.False;
        _mheight = 0;
        return "";
    }

    /**
     * Overwrites the file under the internal data folder. Unlike _readfile, it catches no errors,
     * so a failed write throws to the caller.
     */
    public static String  _writefile(BA _ba, String _q,String _data) throws Exception{
        anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Android/data/"+_packagename+"/"+_q,_data);
        return "";
    }

    /**
     * Gets the current context's window and adds the FLAG_LAYOUT_NO_LIMITS and
     * FLAG_TRANSLUCENT_NAVIGATION flags. If the context has no window, the call throws, and the
     * exception is logged instead of rethrown.
     */
    public static String  _keepscreenon(BA _ba,int _on) throws Exception{
        anywheresoftware.b4a.phone.Phone _p = null;
        anywheresoftware.b4j.object.JavaObject _jo = null;
        try {
            _p = new anywheresoftware.b4a.phone.Phone();
            // The SDK check compares against ECLAIR, which is API level 5.
            if (_p.getSdkVersion()>=android.os.Build.VERSION_CODES.ECLAIR) { 
                _jo = new anywheresoftware.b4j.object.JavaObject();
                _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _jo.InitializeContext(_ba.processBA == null ? _ba : _ba.processBA).RunMethod("getWindow",(Object[])(Common.Null)));
                // Bit.Or merges both flags into a single addFlags call.
                _jo.RunMethod("addFlags",new Object[]{anywheresoftware.b4a.keywords.Common.Bit.Or(android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)});
            };
        } 
        catch (Exception e10) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e10);
            anywheresoftware.b4a.keywords.Common.LogImpl("01769497",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
        }
        return "";
    }

    /**
     * Colours the status bar, which Android allows from API 21.
     */
    public static String  _setthemecolor(BA _ba,int _color) throws Exception{
        anywheresoftware.b4j.object.JavaObject _jo = null;
        // There is no try block here, so a failure in the reflection calls reaches the caller.
        // Below API 21 the method does nothing.
        if (new anywheresoftware.b4a.phone.Phone().getSdkVersion()>=android.os.Build.VERSION_CODES.LOLLIPOP) {
            _jo = new anywheresoftware.b4j.object.JavaObject();
            _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _jo.InitializeContext(_ba).RunMethod("getWindow",(Object[])(Common.Null)));
            _jo.RunMethod("setStatusBarColor",new Object[]{_color});
        };
        return "";
    }

    /**
     * Re-initializes the shared player on each call, then loads click.ogg from the assets and
     * plays it.
     */
    public static String  _playclick(BA _ba) throws Exception{
        _mediaplayer.Initialize();
        _mediaplayer.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"click.ogg");
        _mediaplayer.Play();
        return "";
    }

    /**
     * Reads the saved PackegNameCode and looks for it in slots 1 to 49. On the first match it
     * copies _codekey to _selectkey and that slot's school id to _selectedschoolid, then returns
     * True.
     */
    public static boolean  _matchpackagecode(BA _ba) throws Exception{
        String _saved = "";
        int _i = 0;
        _saved = _readfile(_ba,"PackegNameCode");
        {
        final int step4 = 1;
        final int limit4 = (int) (_packagecodes.length-1);
        _i = 1;
        for (;_i <= limit4 ;_i = _i + step4 ) {
            // With only slot 1 filled, an empty saved code matches slot 2's "". The method then
            // returns True with _selectedschoolid set to "".
            if (_packagecodes[_i].equals(_saved)) { 
                _selectkey = _codekey;
                _selectedschoolid = _schoolids[_i];
                if (true) return anywheresoftware.b4a.keywords.Common.True;
            };
        }
    };
        if (true) return anywheresoftware.b4a.keywords.Common.False;
        return false;
    }

    /**
     * Works like _matchpackagecode, but matches the given code instead of the saved file, and sets
     * _selectkey and _selectedschoolid in the same way.
     */
    public static boolean  _matchcode(BA _ba,String _c) throws Exception{
        int _i = 0;
        {
        final int step2 = 1;
        final int limit2 = (int) (_packagecodes.length-1);
        _i = 1;
        for (;_i <= limit2 ;_i = _i + step2 ) {
            if (_packagecodes[_i].equals(_c)) { 
                _selectkey = _codekey;
                _selectedschoolid = _schoolids[_i];
                if (true) return anywheresoftware.b4a.keywords.Common.True;
            };
        }
    };
        if (true) return anywheresoftware.b4a.keywords.Common.False;
        return false;
    }
}
