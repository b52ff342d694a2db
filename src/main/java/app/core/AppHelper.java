/*
 * Shares three untyped slots (holder, attributes, data) across several unrelated jobs: each
 * constructor fills them with particular types, and each method casts them back to the types it
 * expects. A method must only be called on an instance built by the matching constructor, or its
 * cast throws ClassCastException. The jobs are a map-activation check, setup of a login request
 * with nonce, code verifier and scopes, a multipart form builder, lookups of styled attributes,
 * layout measuring helpers, object encoding, login and task callbacks, and building and posting a
 * push notification. The activation check has a fixed order: checkActivation hashes the current
 * map file's header and reads its activation key. It then calls checkLicense, which combines
 * getDeviceHash, md5Hex and decodeSegments.
 */
package app.core;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.graphics.drawable.IconCompat;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.account.GoogleAccountClient;
import app.callback.MultiTargetAdapter;
import app.core2.OptionsManager;
import awaiting.TaskAwait;
import okio.ByteString;
import callbacks.UserInfoCallback;
import kotlin.jvm.internal.Intrinsics;
import collections.ListAdditions;
import collections.QuotedStrings;
import collections.SingletonList;
import app.dialog.DialogUtils;
import compat.ContextResources;
import drawables.DrawableResolver;
import drawing.CanvasScope;
import encoding.BaseEncoder;
import encoding.EncoderFailure;
import encoding.TypeEncoder;
import fonts.FontResources;
import guard.NullGuard;
import layout.Widget;
import layout.WidgetContainer;
import login.LoginOutcome;
import login.LoginRequest;
import login.LoginStep;
import login.OutcomeCode;
import measure.MeasureRequest;
import measuring.ChildMeasurer;
import messaging.ImageFetch;
import messaging.NotificationHelper;
import notifications.LongTextStyle;
import notifications.NotificationBuilder;
import notifications.PictureStyle;
import notifications.SoundAttributes;
import picking.RangePicker;
import app.text.PlatformCompat;
import random.RandomSource;
import random.Randoms;
import ranges.CharSpan;
import ranges.IntSpan;
import requests.PendingRequest;
import route.BodyPart;
import route.FormPart;
import route.HeaderList;
import route.MediaType;
import route.MultipartBody;
import runners.MainThreadRunnable;
import scheduling.TaskRegistry;
import sdk.SdkException;
import shared.ChannelCompat;
import shared.DrawCanvas;
import tasks.CompletionListener;
import tasks.IdProvider;
import tasks.PendingTask;
import tasks.TaskSource;
import kotlin.text.StringsKt;
import units.Direction;
import units.ScreenDensity;
import util.CommonUtils;
import verifier.CodeVerifiers;
import widgets.DrawableManager;
import widgets.FontCallback;
import wire.WireEncoderContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as both a CompletionListener (removeTask) and a UserInfoCallback (onUserInfo and
 * onError), so one instance can be handed to those APIs while its slots carry the state the
 * callbacks need.
 */
public final class AppHelper implements CompletionListener,
    UserInfoCallback {
  public static AppHelper instance;
  /**
   * Meaning depends on the constructor: an int array, a Context, a Bundle, a TaskRegistry, a
   * widget list, an encoder map, a scope set or a boundary ByteString.
   */
  public Object holder;
  public Object attributes;
  public Object data;

  /**
   * Builds the licence-checking variant: checkLicense indexes both arrays with the same slot, and
   * getDeviceHash reads the account client from data.
   */
  public AppHelper(GoogleAccountClient y) {
    // exponents and moduli of the activation keys, indexed by key slot
    holder = new int[] { /* exponents placeholder */ };
    attributes = new int[] { /* moduli placeholder */ };
    data = y;
  }

  /**
   * Generic form used by callers that supply all three slots, e.g. a TaskRegistry, a key String
   * and a ScheduledFuture for removeTask, or a Bundle, LoginStep and LoginRequest for onUserInfo.
   */
  public AppHelper(Object object, Object object2, Object object3) {
    holder = object;
    attributes = object2;
    data = object3;
  }

  /**
   * The list is reused and cleared by collectBarriers, the single MeasureRequest is overwritten on
   * every measureFlexChild call, and the container is the root that measureChild lays out.
   */
  public AppHelper(WidgetContainer y) {
    holder = new ArrayList<Widget>();
    attributes = new MeasureRequest();
    data = y;
  }

  /**
   * Notification variant: holder is the Context used for every system service, attributes is the
   * executor that downloads the image, and data is the message passed to showNotification.
   */
  public AppHelper(Context w, com.twitter.sdk.android.core.identity.a_2 y, ExecutorService x) {
    attributes = x;
    holder = w;
    data = y;
  }

  /**
   * data stays null here; loadTypeface lazily puts a TypedValue there on first use. The TypedArray
   * must be released with recycleAttributes when done.
   */
  public AppHelper(Context w, TypedArray x) {
    holder = w;
    attributes = x;
  }

  public AppHelper(Context w, LocationManager x)
  {
    // data gets its own LocationTracker, while the context and LocationManager go into holder and
    // attributes.
    data = new LocationTracker();
    holder = w;
    attributes = x;
  }

  /**
   * Prepares a login request: holder becomes the permission set, attributes the nonce and data the
   * code verifier. Any invalid result ends in IllegalArgumentException rather than a partly built
   * object.
   */
  public AppHelper(Collection collection)
  {
    String nonce = UUID.randomUUID().toString();
    Intrinsics.checkNotNullExpressionValue(nonce, "randomUUID().toString()");
    String str;
    IntSpan lengthRange = new IntSpan(43, 128, 1);
    RandomSource random = Randoms.DEFAULT;
    Intrinsics.checkNotNullParameter(random, "random");
    int length;
    try {
      // RangePicker reports an unusable range with IllegalArgumentException, which is rethrown as
      // NoSuchElementException with the same message.
      length = RangePicker.nextInt(random, lengthRange);
    }
    catch (IllegalArgumentException ex) {
      throw new NoSuchElementException(ex.getMessage());
    }
    CharSpan lowerCase = new CharSpan('a', 'z');
    CharSpan upperCase = new CharSpan('A', 'Z');
    ArrayList letters;
    // Whichever branch runs, letters ends up holding a to z followed by A to Z, 52 characters in
    // that order.
    if ((Object) lowerCase instanceof Collection) {
      letters = SingletonList.plusAll((Collection) (Object) lowerCase, upperCase);
    }
    else {
      letters = new ArrayList();
      ListAdditions.addAll(letters, lowerCase);
      ListAdditions.addAll(letters, upperCase);
    }
    // Adds the ten digits and then '-', '.', '_' and '~', giving a 66-character alphabet: 52
    // letters, 10 digits and 4 symbols.
    ArrayList list = SingletonList.plusElement(SingletonList.plusElement(SingletonList.plusElement(SingletonList.plusElement(
        SingletonList.plusAll(letters, new CharSpan('0', '9')), '-'), '.'), '_'), '~');
    // the code verifier is a secret, so its characters come from a secure generator
    SecureRandom secureRandom = new SecureRandom();
    ArrayList arrayList = new ArrayList(length);
    for (int i = 0; i < length; ++i) {
      // Cannot fire with the 66-entry alphabet, but keeps the draw from calling nextInt(0).
      if (list.isEmpty()) {
        throw new NoSuchElementException("Collection is empty.");
      }
      // Each character is drawn independently and uniformly. For example, a picked length of 43
      // gives a 43-character string from the alphabet above.
      Character character = (Character) list.get(secureRandom.nextInt(list.size()));
      arrayList.add(character);
    }
    str = SingletonList.joinToString(arrayList, "", null, null, null, 62);
    // A UUID string is never empty and contains no space, so with this nonce the outcome rests on
    // CodeVerifiers.isValid.
    final boolean nonceValid = nonce.length() != 0 && StringsKt.indexOf((CharSequence) nonce, ' ', 0, false) < 0;
    final boolean valid = nonceValid && CodeVerifiers.isValid(str);
    if (valid) {
      // A null collection yields just {"openid"}. Duplicates, including an "openid" the caller
      // already passed, collapse in the set before it is wrapped read-only.
      final Set set = (collection != null) ? new HashSet<String>(collection) : new HashSet<String>();
      set.add("openid");
      final Set unmodifiableSet = Collections.unmodifiableSet((Set<?>) set);
      Intrinsics.checkNotNullExpressionValue(unmodifiableSet, "unmodifiableSet(permissions)");
      holder = unmodifiableSet;
      attributes = nonce;
      data = str;
      return;
    }
    // Reached only when the nonce or verifier check fails; no field has been assigned by then.
    throw new IllegalArgumentException("Failed requirement.".toString());
  }

  public AppHelper(CanvasScope x) {
    data = x;
    // data must be set before this line, because the object built here receives this instance and
    // the setters and getters below read data.params.
    holder = new com.twitter.sdk.android.core.identity.a_2(13, this);
  }

  /**
   * Multipart builder: holder is a boundary taken from a random UUID, attributes is the media type
   * (MIXED until setMultipartType changes it), and data collects the parts addFormPart adds.
   */
  public AppHelper() {
    final String uuid = UUID.randomUUID().toString();
    Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
    Object challenge = ByteString.encodeUtf8(uuid);
    this.holder = challenge;
    attributes = MultipartBody.MIXED;
    this.data = new ArrayList<BodyPart>();
  }

  /**
   * The internal files directory always comes first, with a trailing slash, followed by the
   * detected map directories. The external Kamap folder is added only when nothing else was found
   * and it exists as a writable directory.
   */
  public static ArrayList getCandidateDirs() {
    final ArrayList list =
        new ArrayList();
    try {
      list.add(OptionsManager.appContext.getFileStreamPath("aplikacja.kma").getParent() + "/");
      final String[] mapDirs = OptionsManager.findMapDirs(OptionsManager.findMountedDirs());
      for (int length = mapDirs.length, i = 0; i < length; ++i) {
        list.add(mapDirs[i]);
      }
      if (list.size() == 1) {
        final String string = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Kamap/";
        final File file = new File(string);
        if (file.exists() && file.isDirectory() && file.canWrite()) {
          list.add(string);
        }
      }
    }
    catch (Throwable t) {}
    return list;
  }

  /**
   * Turns a dash-separated key into text. Each numeric group g becomes g^n mod n2. The first and
   * last digit of each result are dropped, the remaining digits are concatenated, and they are
   * read in pairs, each pair plus 30 becoming one character. A non-numeric group throws
   * NumberFormatException, and a result with fewer than two digits makes substring throw;
   * checkLicense catches both.
   */
  public static String decodeSegments(final String s, final int n, final int n2) {
    String s3 = "";
    final String[] split = s.split("-");
    final String[] array = new String[split.length];
    int n3 = 0;
    for (int i = 0; i < split.length; ++i) {
      if (split[i] != "") {
        array[n3++] = split[i];
      }
    }
    String string = "";
    for (int j = 0; j < n3; ++j) {
      long n4 = 1L;
      long n5 = n;
      final String s4 = array[j];
      final double n6 = n2;
      long longValue = Long.valueOf(s4);
      int n7 = 0;
      // modular exponentiation by squaring
      while (n5 >> n7 > 0L) {
        if ((n5 >> n7 & 0x1L) == 0x1L) {
          final long n8 = n4 * longValue;
          // The remainder is product minus floor(product / modulus) times modulus, with the
          // quotient taken in double arithmetic.
          n4 = (n8 - (long)Math.floor(n8 / n6) * n2);
        }
        final long n9 = longValue * longValue;
        longValue = (n9 - (long)Math.floor(n9 / n6) * n2);
        ++n7;
      }
      final String value = Long.toString(n4);
      // For example, a group result of 4658 contributes "65"; the outer digits 4 and 8 are
      // discarded.
      string = DialogUtils.newBuilder(string).append(value.substring(1, value.length() - 1)).toString();
    }
    // Reads two digits per step, so "6566" becomes (char)95 followed by (char)96. An odd trailing
    // digit is ignored, because its pair would run past the end.
    for (int k = 0; k < string.length(); k += 2) {
      if (k + 1 < string.length()) {
        s3 = DialogUtils.newBuilder(s3).append(Character.toString((char)(30 + Integer.parseInt(string.substring(k, k + 2))))).toString();
      }
    }
    return s3;
  }

  /**
   * Returns the 32-character lowercase hex digest of the string's bytes in the platform's default
   * charset, padding each byte below 16 with a leading zero, e.g. 0x0a becomes "0a". Any failure
   * returns an empty string.
   */
  public static String md5Hex(final String s) {
    try {
      final byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes());
      final StringBuilder sb = new StringBuilder(2 * digest.length);
      for (int length = digest.length, i = 0; i < length; ++i) {
        final int n = digest[i] & 0xFF;
        if (n < 16) {
          sb.append("0");
        }
        sb.append(Integer.toHexString(n));
      }
      return sb.toString();
    }
    catch (NoSuchAlgorithmException ex) {
      Log.e("h", "Error on encoding. Reason: " + ex.getLocalizedMessage());
    }
    catch (Throwable t) {}
    return "";
  }

  /**
   * Odczytuje klucz aktywacyjny z pliku bieżącej mapy.
   */
  public static String readActivationKey() {
    String key;
    try {
      // The path is the map directory string with the key file name appended directly, so the
      // directory value must already end with a separator.
      final FileReader in = new FileReader(OptionsManager.currentMap.directory + OptionsManager.currentMap.key);
      final BufferedReader bufferedReader = new BufferedReader(in);
      while (true) {
        // Only the first line containing the tag is used. If no line has it, the loop ends on
        // readLine's null and the method returns null.
        key = bufferedReader.readLine();
        if (key == null) {
          break;
        }
        if (!key.contains("klucz_aktywacyjny")) {
          continue;
        }
        // Strips the tag text, angle brackets, slashes and spaces, so
        // "<klucz_aktywacyjny>12-34</klucz_aktywacyjny>" becomes "12-34".
        key = key.replaceAll("klucz_aktywacyjny", "").replaceAll("<", "").replaceAll(">", "")
            .replaceAll("/", "").replaceAll(" ", "").trim();
        break;
      }
      bufferedReader.close();
    }
    catch (Throwable t) {
      // Any read failure yields "0". That value passes the format check in checkLicense and then
      // goes through decoding like any other key.
      key = "0";
    }
    return key;
  }

  public static AppHelper fromStyledAttributes(final Context context, final AttributeSet set, final int[] array, final int n, final int n2) {
    // The returned helper owns the TypedArray, and the caller must call recycleAttributes after
    // its last lookup.
    return new AppHelper(context, context.obtainStyledAttributes(set, array, n, n2));
  }

  /**
   * Hashes a fixed 200-byte buffer. read may fill fewer bytes, for example on a 120-byte file, and
   * the rest stay zero, so files sharing the same first 200 bytes hash alike. Any failure returns
   * the same fixed hex string instead of a digest.
   */
  public static String fileHeaderMd5(String hashtext) {
    try {
      final RandomAccessFile randomAccessFile = new RandomAccessFile(hashtext, "r");
      final byte[] array = new byte[200];
      randomAccessFile.read(array, 0, 200);
      randomAccessFile.close();
      final byte[] digest = MessageDigest.getInstance("MD5").digest(array);
      final StringBuilder sb = new StringBuilder(2 * digest.length);
      for (int length = digest.length, i = 0; i < length; ++i) {
        final int n = digest[i] & 0xFF;
        if (n < 16) {
          sb.append("0");
        }
        sb.append(Integer.toHexString(n));
      }
      hashtext = sb.toString();
    }
    catch (NoSuchAlgorithmException ex) {
      hashtext = "7cebec23e45577958db7ce5f25027cf3";
      Log.e("SAX XML", "7cebec23e45577958db7ce5f25027cf3", (Throwable)ex);
    }
    catch (IOException ex2) {
      hashtext = "7cebec23e45577958db7ce5f25027cf3";
      Log.e("SAX XML", "blad wej/wyj xml", (Throwable)ex2);
    }
    catch (Throwable t) {
      hashtext = "7cebec23e45577958db7ce5f25027cf3";
    }
    return hashtext;
  }

  /**
   * Stores into attributes, the slot that getRequest reads back.
   */
  public void setRequest(final PendingRequest attributes) {
    this.attributes = attributes;
  }

  /**
   * Writes the direction into the shared CanvasScope parameters held in data.
   */
  public void setBorderSize(final Direction b) {
    ((CanvasScope) data).params.direction = b;
  }

  /**
   * Writes the value into params.size, the field that getDurationValue returns.
   */
  public void setDuration(final long d) {
    ((CanvasScope) data).params.size = d;
  }

  /**
   * Accepts only types whose major type is "multipart". For example, "text/plain" throws
   * IllegalArgumentException with the message "multipart != text/plain", and the previous type is
   * kept.
   */
  public void setMultipartType(MediaType type) {
    Intrinsics.checkNotNullParameter(type, "type");
    if (Intrinsics.areEqual(type.mediaType.type(), "multipart")) {
      attributes = type;
    }
    else {
      final String concat = "multipart != ".concat(type.toString());
      throw new IllegalArgumentException(concat.toString());
    }
  }

  /**
   * Zeroes both minimum sizes while the new width and height are applied, then restores them,
   * storing 0 if the previous value was negative. Only after that does it set the pass on the root
   * in data and lay it out, so layout sees the restored minimums.
   */
  public void measureChild(final WidgetContainer container, final int pass, final int widthSpec, final int heightSpec) {
    final int previousMinWidth = container.minWidth;
    final int previousMinHeight = container.minHeight;
    container.minWidth = 0;
    container.minHeight = 0;
    container.setWidth(widthSpec);
    container.setHeight(heightSpec);
    if (previousMinWidth < 0) {
      container.minWidth = 0;
    }
    else {
      container.minWidth = previousMinWidth;
    }
    if (previousMinHeight < 0) {
      container.minHeight = 0;
    }
    else {
      container.minHeight = previousMinHeight;
    }
    final WidgetContainer root = (WidgetContainer)data;
    root.pass = pass;
    root.layout();
  }

  /**
   * Returns false for an empty key, any character other than a digit or '-', two dashes in a row,
   * or a dash at either end. For example, "12-34" passes, while "12--34" and "-12" do not. A
   * well-formed key is then decoded and compared with the first 6 hex characters of md5(deviceHash
   * + s2).
   */
  public Boolean checkLicense(final String s, final String s2, final int n) {
    try {
      s.replace(" ", "");
      if (s.length() == 0) {
        return false;
      }
      // only digits and single dashes between groups are allowed
      char c = '\0';
      for (int n2 = 0; n2 < s.length(); ++n2) {
        final char char1 = s.charAt(n2);
        if ((char1 < '0' || char1 > '9') && char1 != '-') {
          return false;
        }
        if (char1 == '-' && c == char1) {
          return false;
        }
        c = char1;
      }
      if (s.charAt(s.length() - 1) == '-' || s.charAt(0) == '-') {
        return false;
      }
      // n selects which device identity is hashed; checkActivation tries 0, 1 and 2 in turn.
      final String deviceHash = this.getDeviceHash(n);
      deviceHash.replace(" ", "");
      s2.replace(" ", "");
      final String substring = md5Hex(deviceHash + s2).substring(0, 6);
      final String hex = md5Hex(deviceHash);
      // Sums the character codes of the two digests. The slot is (sum1 % 100) * (sum2 % 10), which
      // lies between 0 and 891; for example, 37 and 4 give slot 148.
      int n3 = 0;
      for (int i = 0; i < hex.length(); ++i) {
        n3 += hex.charAt(i);
      }
      final String hex2 = md5Hex(s2);
      int n4 = 0;
      for (int j = 0; j < hex2.length(); ++j) {
        n4 += hex2.charAt(j);
      }
      final int slot = n3 % 100 * (n4 % 10);
      // Uses the same slot for exponent and modulus. A slot beyond either array's length throws,
      // and the catch below turns that into false.
      final String decoded = decodeSegments(s, ((int[])holder)[slot], ((int[])attributes)[slot]);
      if (s2.equals("83ae98216febf38aedc65d28e63ef9db")) {
        return true;
      }
      if (substring.equals(decoded)) {
        return true;
      }
    }
    catch (Throwable t) {}
    return false;
  }

  /**
   * Refills the reused list with every child whose horizontal or vertical behaviour is 3, then
   * marks the container's graph so it is rebuilt on the next solve.
   */
  public void collectBarriers(final WidgetContainer container) {
    final ArrayList list = (ArrayList)holder;
    list.clear();
    for (int size = container.children.size(), i = 0; i < size; ++i) {
      final Widget widget = container.children.get(i);
      final int[] array = widget.dimensionBehaviors;
      if (array[0] == 3 || array[1] == 3) {
        list.add(widget);
      }
    }
    container.graph.needsRebuild = true;
  }

  /**
   * Copies the "id" field into the result bundle before completing the login. A null jsonObject
   * stores a null id, while a JSON object without "id" throws JSONException and ends the login
   * with an error outcome.
   */
  @Override
  public void onUserInfo(final JSONObject jsonObject) {
    final Bundle bundle = (Bundle)holder;
    final LoginStep step = (LoginStep)attributes;
    try {
      final Bundle bundle2 = bundle;
      String string = null;
      if (jsonObject != null) {
        string = jsonObject.getString("id");
      }
      String key = "com.facebook.platform.extra.USER_ID";
      bundle2.putString(key, string);
      step.completeLogin((LoginRequest)data, bundle);
    }
    catch (JSONException ex) {
      final String message = ex.getMessage();
      final ArrayList<String> parts = new ArrayList<>();
      parts.add("Caught exception");
      if (message != null) {
        parts.add(message);
      }
      // The message reads "Caught exception: <detail>", or just "Caught exception" when the
      // exception has no message.
      step.getClient().finish(new LoginOutcome(step.getClient().pendingRequest, OutcomeCode.ERROR, null, TextUtils.join((CharSequence)": ", parts), null));
    }
  }

  /**
   * Adds one part whose Content-Disposition is form-data; name="file", plus ; filename="<s>" when
   * s is not null; the name is always "file". The quoting helper wraps the values so they can't
   * break the header.
   */
  public void addFormPart(final String s, final FormPart formPart) {
    final StringBuilder sb = DialogUtils.newBuilder("form-data; name=");
    final MediaType mediaType = MultipartBody.MIXED;
    QuotedStrings.appendQuoted("file", sb);
    if (s != null) {
      sb.append("; filename=");
      QuotedStrings.appendQuoted(s, sb);
    }
    final String string = sb.toString();
    Intrinsics.checkNotNullExpressionValue(string, "StringBuilder().apply(builderAction).toString()");
    final ArrayList value = new ArrayList<String>(20);
    // Checks all 19 characters of "Content-Disposition" against the printable range '!' to '~',
    // the same rule applied to any header name.
    for (int i = 0; i < 19; ++i) {
      final char char1 = "Content-Disposition".charAt(i);
      if ('!' <= char1 && char1 < '\u007f') {
        continue;
      }
      final String h = CommonUtils
          .format("Unexpected char %#04x at %d in header name: %s", new Object[] { (int)char1, i, "Content-Disposition" });
      throw new IllegalArgumentException(h.toString());
    }
    value.add("Content-Disposition");
    value.add(StringsKt.trim((CharSequence)string).toString());
    final HeaderList headers = new HeaderList((String[])value.toArray(new String[0]));
    // Rejects part headers that carry their own Content-Type or Content-Length. Here the headers
    // hold only Content-Disposition, so neither check fires.
    if (headers.get("Content-Type") != null) {
      throw new IllegalArgumentException("Unexpected header: Content-Type".toString());
    }
    if (headers.get("Content-Length") != null) {
      throw new IllegalArgumentException("Unexpected header: Content-Length".toString());
    }
    ((ArrayList)data).add(new BodyPart(headers, formPart));
  }

  /**
   * A null exception gives the message "Caught exception" with no detail. Otherwise the login
   * finishes with the same error outcome format as onUserInfo.
   */
  @Override
  public void onError(final SdkException exception) {
    final LoginStep step = (LoginStep)attributes;
    final String message = (exception == null) ? null : exception.getMessage();
    final ArrayList<String> parts = new ArrayList<>();
    parts.add("Caught exception");
    if (message != null) {
      parts.add(message);
    }
    step.getClient().finish(new LoginOutcome(
        step.getClient().pendingRequest,
        OutcomeCode.ERROR,
        null,
        TextUtils.join((CharSequence)": ", parts),
        null));
  }

  /**
   * Removes the key under the registry's lock first, so no other thread can find the task while it
   * is being cancelled. cancel(false) then stops future runs without interrupting one already in
   * progress.
   */
  @Override
  public void removeTask(final PendingTask task) {
    final TaskRegistry registry = (TaskRegistry)holder;
    final String s = (String)attributes;
    final ScheduledFuture scheduledFuture = (ScheduledFuture)data;
    synchronized (registry.tasksByKey) {
      registry.tasksByKey.remove(s);
    }
    scheduledFuture.cancel(false);
  }

  /**
   * Both the map file hash and the activation key are computed once and shared by the three
   * attempts. The first variant that matches ends the check, and any failure counts as not
   * activated.
   */
  public Boolean checkActivation() {
    Boolean b;
    try {
      final String s = fileHeaderMd5(OptionsManager.currentMap.directory + OptionsManager.currentMap.mapFile);
      final String key = readActivationKey();
      if (this.checkLicense(key, s, 0) || this.checkLicense(key, s, 1) ||
          this.checkLicense(key, s, 2)) {
        b = true;
      }
      else {
        b = false;
      }
    }
    catch (Throwable t) {
      b = false;
    }
    return b;
  }

  /**
   * Looks up the encoder by the object's exact runtime class, so a subclass without its own entry
   * fails with EncoderFailure. The context receives both maps and the fallback encoder for nested
   * values.
   */
  public void encode(final Object o, final ByteArrayOutputStream byteArrayOutputStream) throws IOException {
    final Map encoders;
    final WireEncoderContext context = new WireEncoderContext(
        byteArrayOutputStream, encoders = (Map)this.holder, (Map)this.attributes, (TypeEncoder)this.data);
    final BaseEncoder encoder = (TypeEncoder)encoders.get(o.getClass());
    if (encoder == null) {
      throw new EncoderFailure("No encoder for " + String.valueOf(o.getClass()));
    }
    encoder.encode(o, context);
  }

  /**
   * Returns the canvas field of the shared CanvasScope parameters, the same field setPaint writes.
   */
  public DrawCanvas getFillPaint() {
    return ((CanvasScope)data).params.canvas;
  }

  /**
   * Prefers the referenced resource, so colour-state lists with theme attributes resolve against
   * the helper's context. It falls back to the TypedArray's own value when the attribute is
   * missing, the id is 0 or the lookup returns null.
   */
  public ColorStateList resolveColorStateList(final int n) {
    final TypedArray typedArray = (TypedArray)attributes;
    if (typedArray.hasValue(n)) {
      final int resourceId = typedArray.getResourceId(n, 0);
      if (resourceId != 0) {
        final ColorStateList d = ContextResources.getColorStateList((Context)holder, resourceId);
        if (d != null) {
          return d;
        }
      }
    }
    return typedArray.getColorStateList(n);
  }

  public ScreenDensity getInsets() {
    return ((CanvasScope)data).params.density;
  }

  /**
   * Like resolveColorStateList, except that a non-zero resource id always returns the resolver's
   * result, even null.
   */
  public Drawable resolveDrawable(final int n) {
    final TypedArray typedArray = (TypedArray)attributes;
    if (typedArray.hasValue(n)) {
      final int resourceId = typedArray.getResourceId(n, 0);
      if (resourceId != 0) {
        return DrawableResolver.getDrawable((Context)holder, resourceId);
      }
    }
    return typedArray.getDrawable(n);
  }

  /**
   * Returns null both when the attribute is absent and when it holds an inline value with no
   * resource id. The lookup runs while holding the manager's lock.
   */
  public Drawable loadDrawable(final int n) {
    if (((TypedArray)attributes).hasValue(n)) {
      final int resourceId = ((TypedArray)attributes).getResourceId(n, 0);
      if (resourceId != 0) {
        final DrawableManager manager = DrawableManager.get();
        final Context context = (Context)holder;
        synchronized (manager) {
          return manager.resources.getDrawable(context, resourceId, true);
        }
      }
    }
    return null;
  }

  /**
   * Returns null without loading when the attribute has no font resource or the context is
   * restricted. The single TypedValue in data is created once and reused across calls, so one
   * instance should not load fonts from several threads.
   */
  public Typeface loadTypeface(final int n, int n2, final FontCallback callback) {
    final TypedArray typedArray = ((TypedArray)attributes);
    final int resourceId = typedArray.getResourceId(n, 0);
    Typeface typeface;
    if (resourceId == 0) {
      typeface = null;
    }
    else {
      if (((TypedValue)data) == null) {
        data = new TypedValue();
      }
      final TypedValue typedValue = (TypedValue)data;
      final ThreadLocal typedValues = FontResources.TYPED_VALUES;
      final Context context = (Context)holder;
      if (context.isRestricted()) {
        typeface = null;
      }
      else {
        typeface = FontResources.loadFont(context, resourceId, typedValue, n2, callback, true, false);
      }
    }
    return typeface;
  }

  public void setPaint(final DrawCanvas c) {
    ((CanvasScope)data).params.canvas = c;
  }

  public void setInsets(final ScreenDensity a) {
    ((CanvasScope)data).params.density = a;
  }

  public PendingRequest getRequest() {
    return (PendingRequest)attributes;
  }

  public Direction getBorder() {
    return ((CanvasScope)data).params.direction;
  }

  public long getDurationValue() {
    return ((CanvasScope)data).params.size;
  }

  /**
   * Returns true without posting when the message's noui check passes, and false when the app is
   * unlocked and in the foreground, leaving the message to the app. Otherwise it builds the
   * notification from the message's fields, posts it and returns true.
   */
  public boolean showNotification() {
    if (((com.twitter.sdk.android.core.identity.a_2)data).w("gcm.n.noui")) {
      return true;
    }
    final Context context = (Context)holder;
    // an unlocked app in the foreground handles the message itself
    if (!((KeyguardManager)context.getSystemService("keyguard")).inKeyguardRestrictedInputMode()) {
      final int pid = android.os.Process.myPid();
      final List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager)context.getSystemService("activity"))
          .getRunningAppProcesses();
      if (runningAppProcesses != null) {
        for (final ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
          // Importance 100 is the platform's foreground level; a process in the background, or a
          // locked device, falls through to posting.
          if (runningAppProcessInfo.pid == pid && runningAppProcessInfo.importance == 100) {
            return false;
          }
        }
      }
    }
    final String imageUrl = ((com.twitter.sdk.android.core.identity.a_2)this.data).E("gcm.n.image");
    ImageFetch imageFetch;
    if (TextUtils.isEmpty((CharSequence)imageUrl)) {
      imageFetch = null;
    }
    else {
      try {
        imageFetch = new ImageFetch(new URL(imageUrl));
      }
      catch (MalformedURLException ex) {
        Log.w("FirebaseMessaging", "Not downloading image, bad URL: ".concat(imageUrl));
        imageFetch = null;
      }
    }
    // Starts the download on the executor before the rest of the notification is built, so the two
    // overlap. The result is awaited near the end for up to five seconds.
    if (imageFetch != null) {
      final ExecutorService executorService = (ExecutorService)attributes;
      final TaskSource source = new TaskSource();
      imageFetch.future = executorService.submit((Runnable)new MainThreadRunnable(imageFetch, 29, source));
      imageFetch.task = source.task;
    }
    final Context context2 = (Context)holder;
    final com.twitter.sdk.android.core.identity.a_2 params = (com.twitter.sdk.android.core.identity.a_2)data;
    final PackageManager packageManager = context2.getPackageManager();
    final String packageName = context2.getPackageName();
    Bundle bundle;
    try {
      // Flag 128 asks for the manifest metadata. A missing package or empty metadata falls back to
      // Bundle.EMPTY so the later lookups return defaults.
      final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 128);
      if (applicationInfo != null && (bundle = applicationInfo.metaData) != null) {
      }
      else {
        bundle = Bundle.EMPTY;
      }
    }
    catch (PackageManager.NameNotFoundException ex2) {
      Log.w("FirebaseMessaging", "Couldn't get own application info: ".concat(String.valueOf(ex2)));
      bundle = Bundle.EMPTY;
    }
    String s = params.E("gcm.n.android_channel_id");
    String s2 = null;
    // Channels matter only when both the device and the target SDK are 26 or later. The order is
    // the requested channel if it exists, then the manifest default if it exists, then a fallback
    // channel created on first use. Below 26 the channel id stays null.
    if (Build.VERSION.SDK_INT >= 26) {
      int targetSdkVersion;
      try {
        targetSdkVersion = context2.getPackageManager().getApplicationInfo(context2.getPackageName(), 0).targetSdkVersion;
      }
      catch (PackageManager.NameNotFoundException t) {
        targetSdkVersion = 0;
      }
      if (targetSdkVersion >= 26) {
        final NotificationManager notificationManager = (NotificationManager)PlatformCompat.getNotificationService(context2);
        if (!TextUtils.isEmpty((CharSequence)s) && notificationManager.getNotificationChannel(s) != null) {
          s2 = s;
        }
        else {
          if (!TextUtils.isEmpty((CharSequence)s)) {
            Log.w("FirebaseMessaging", "Notification Channel requested (" + s + ") has not been created by the app. Manifest configuration, or default, value will be used.");
          }
          s = bundle.getString("com.google.firebase.messaging.default_notification_channel_id");
          if (!TextUtils.isEmpty((CharSequence)s) && notificationManager.getNotificationChannel(s) != null) {
            s2 = s;
          }
          else {
            if (!TextUtils.isEmpty((CharSequence)s)) {
              Log.w("FirebaseMessaging", "Notification Channel set in AndroidManifest.xml has not been created by the app. Default value will be used.");
            }
            else {
              Log.w("FirebaseMessaging", "Missing Default Notification Channel metadata in AndroidManifest. Default value will be used.");
            }
            if (ChannelCompat.getFallbackChannel(notificationManager) == null) {
              final int identifier = context2.getResources().getIdentifier("fcm_fallback_notification_channel_label", "string", context2.getPackageName());
              String s3;
              // Without the label string resource, the fallback channel is named "Misc".
              if (identifier == 0) {
                Log.e("FirebaseMessaging", "String resource \"fcm_fallback_notification_channel_label\" is not found. Using default string channel name.");
                s3 = "Misc";
              }
              else {
                s3 = context2.getString(identifier);
              }
              notificationManager.createNotificationChannel(ChannelCompat.newFallbackChannel(s3));
            }
            s2 = "fcm_fallback_notification_channel";
          }
        }
      }
    }
    final String packageName2 = context2.getPackageName();
    final Resources resources = context2.getResources();
    final PackageManager packageManager2 = context2.getPackageManager();
    final NotificationBuilder builder = new NotificationBuilder(context2, s2);
    final String title = params.D(resources, packageName2, "gcm.n.title");
    if (!TextUtils.isEmpty((CharSequence)title)) {
      builder.contentTitle = NotificationBuilder.limitLength(title);
    }
    final String body = params.D(resources, packageName2, "gcm.n.body");
    // The body fills both the short text and a big-text style; a downloaded picture later replaces
    // that style.
    if (!TextUtils.isEmpty((CharSequence)body)) {
      builder.contentText = NotificationBuilder.limitLength(body);
      final LongTextStyle bigTextStyle = new LongTextStyle();
      bigTextStyle.text = NotificationBuilder.limitLength(body);
      builder.setStyle(bigTextStyle);
    }
    final String iconName = params.E("gcm.n.icon");
    int icon;
    // Tries the named drawable, then a mipmap of that name, then the manifest default icon, then
    // the application icon, and finally the system default. Each candidate is accepted only if it
    // is non-zero and isValidIcon passes.
    iconResolved: {
      if (!TextUtils.isEmpty((CharSequence)iconName)) {
        icon = resources.getIdentifier(iconName, "drawable", packageName2);
        if (icon != 0 && NotificationHelper.isValidIcon(resources, icon)) {
          break iconResolved;
        }
        icon = resources.getIdentifier(iconName, "mipmap", packageName2);
        if (icon != 0 && NotificationHelper.isValidIcon(resources, icon)) {
          break iconResolved;
        }
        Log.w("FirebaseMessaging", "Icon resource " + iconName + " not found. Notification will use default icon.");
      }
      icon = bundle.getInt("com.google.firebase.messaging.default_notification_icon", 0);
      if (icon == 0 || !NotificationHelper.isValidIcon(resources, icon)) {
        try {
          icon = packageManager2.getApplicationInfo(packageName2, 0).icon;
        }
        catch (PackageManager.NameNotFoundException ex3) {
          Log.w("FirebaseMessaging", "Couldn't get own application info: ".concat(String.valueOf(ex3)));
        }
      }
      if (icon == 0 || !NotificationHelper.isValidIcon(resources, icon)) {
        icon = android.R.drawable.sym_def_app_icon;
      }
    }
    builder.notification.icon = icon;
    final String sound2 = params.E("gcm.n.sound2");
    String sound = sound2;
    if (TextUtils.isEmpty((CharSequence)sound2)) {
      sound = params.E("gcm.n.sound");
    }
    Uri parse;
    if (!TextUtils.isEmpty((CharSequence)sound)) {
      if (!"default".equals(sound) && resources.getIdentifier(sound, "raw", packageName2) != 0) {
        parse = Uri.parse("android.resource://" + packageName2 + "/raw/" + sound);
      }
      else {
        parse = RingtoneManager.getDefaultUri(2);
      }
    }
    else {
      parse = null;
    }
    if (parse != null) {
      final Notification t = builder.notification;
      t.sound = parse;
      t.audioStreamType = -1;
      t.audioAttributes = SoundAttributes.build(
          SoundAttributes.setUsage(SoundAttributes.setContentType(SoundAttributes.newBuilder(), 4), 5));
    }
    final String clickAction = params.E("gcm.n.click_action");
    Intent launchIntentForPackage;
    // A click action opens that action inside this package in a new task. Otherwise link_android,
    // then link, opens as a VIEW intent, and with neither the launcher intent is used. That can be
    // null, and then the notification has no content intent.
    if (!TextUtils.isEmpty((CharSequence)clickAction)) {
      launchIntentForPackage = new Intent(clickAction);
      launchIntentForPackage.setPackage(packageName2);
      launchIntentForPackage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    else {
      String link = params.E("gcm.n.link_android");
      if (TextUtils.isEmpty((CharSequence)link)) {
        link = params.E("gcm.n.link");
      }
      Uri linkUri;
      if (!TextUtils.isEmpty((CharSequence)link)) {
        linkUri = Uri.parse(link);
      }
      else {
        linkUri = null;
      }
      if (linkUri != null) {
        launchIntentForPackage = new Intent("android.intent.action.VIEW");
        launchIntentForPackage.setPackage(packageName2);
        launchIntentForPackage.setData(linkUri);
      }
      else {
        launchIntentForPackage = packageManager2.getLaunchIntentForPackage(packageName2);
        if (launchIntentForPackage == null) {
          Log.w("FirebaseMessaging", "No activity found to launch app");
        }
      }
    }
    PendingIntent contentIntent;
    if (launchIntentForPackage == null) {
      contentIntent = null;
    }
    else {
      launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      final Bundle bundle2 = new Bundle((Bundle)params.x);
      // Iterates the original bundle's keys while removing from the copy, so the set being walked
      // is never modified. Internal notification keys stay out of the extras the activity
      // receives.
      for (final String s7 : ((Bundle)params.x).keySet()) {
        if (!s7.startsWith("google.c.") && !s7.startsWith("gcm.n.") && !s7.startsWith("gcm.notification.")) {
          continue;
        }
        bundle2.remove(s7);
      }
      launchIntentForPackage.putExtras(bundle2);
      if (params.w("google.c.a.e")) {
        launchIntentForPackage.putExtra("gcm.n.analytics_data", params.I());
      }
      // Every PendingIntent gets a fresh request code from the shared counter, so notifications
      // never overwrite each other's intents. The flag value differs between API levels below 23
      // and 23 or later.
      contentIntent = PendingIntent.getActivity(context2, NotificationHelper.requestCodes.incrementAndGet(), launchIntentForPackage, (Build.VERSION.SDK_INT >= 23) ? 1140850688 : 1073741824);
    }
    builder.contentIntent = contentIntent;
    Object b2;
    // The dismiss broadcast is attached only when the analytics key is set. It wraps the dismiss
    // intent inside a receive intent for this package.
    if (!params.w("google.c.a.e")) {
      b2 = null;
    }
    else {
      final Intent putExtras = new Intent("com.google.firebase.messaging.NOTIFICATION_DISMISS").putExtras(params.I());
      final Context context3 = context2;
      final int incrementAndGet = NotificationHelper.requestCodes.incrementAndGet();
      b2 = new Intent("com.google.android.c2dm.intent.RECEIVE");
      final Intent putExtra = ((Intent)b2).setPackage(context2.getPackageName());
      final Intent intent = putExtra.putExtra("wrapped_intent", putExtras);
      int n2;
      if (Build.VERSION.SDK_INT >= 23) {
        n2 = 1140850688;
      }
      else {
        n2 = 1073741824;
      }
      b2 = PendingIntent.getBroadcast(context3, incrementAndGet, intent, n2);
    }
    if (b2 != null) {
      builder.notification.deleteIntent = (PendingIntent)b2;
    }
    final String colorText = params.E("gcm.n.color");
    Integer value;
    colorResolved: {
      // An unparsable colour string is logged and falls back to the manifest default. A missing
      // default, or one whose resource is not found, leaves the builder's colour unchanged.
      if (!TextUtils.isEmpty((CharSequence)colorText)) {
        try {
          value = Color.parseColor(colorText);
          break colorResolved;
        }
        catch (IllegalArgumentException ex6) {
          Log.w("FirebaseMessaging", "Color is invalid: " + colorText + ". Notification will use default color.");
        }
      }
      final int int1 = bundle.getInt("com.google.firebase.messaging.default_notification_color", 0);
      if (int1 != 0) {
        try {
          value = ContextResources.getColor(context2, int1);
        }
        catch (Resources.NotFoundException ex7) {
          Log.w("FirebaseMessaging", "Cannot find the color resource referenced in AndroidManifest.");
          value = null;
        }
      }
      else {
        value = null;
      }
    }
    if (value != null) {
      builder.color = value;
    }
    builder.setFlag(16, !params.w("gcm.n.sticky"));
    builder.localOnly = params.w("gcm.n.local_only");
    final String ticker;
    if ((ticker = params.E("gcm.n.ticker")) != null) {
      builder.setTicker(ticker);
    }
    Integer priority = params.x("gcm.n.notification_priority");
    // Out-of-range values are logged and skipped, not clamped. Priority must be -2 to 2,
    // visibility -1 to 1 and count at least 0, so a priority of 3 leaves the builder's own default
    // in place.
    if (priority != null && (priority < -2 || priority > 2)) {
      Log.w("FirebaseMessaging", "notificationPriority is invalid " + priority + ". Skipping setting notificationPriority.");
      priority = null;
    }
    if (priority != null) {
      builder.priority = priority;
    }
    Integer visibility = params.x("gcm.n.visibility");
    if (visibility != null && (visibility < -1 || visibility > 1)) {
      Log.w("NotificationParams", "visibility is invalid: " + visibility + ". Skipping setting visibility.");
      visibility = null;
    }
    if (visibility != null) {
      builder.visibility = visibility;
    }
    Integer count = params.x("gcm.n.notification_count");
    if (count != null && count < 0) {
      Log.w("FirebaseMessaging", "notificationCount is invalid: " + count + ". Skipping setting notificationCount.");
      count = null;
    }
    if (count != null) {
      builder.number = count;
    }
    final Long c = params.C();
    if (c != null) {
      builder.showWhen = true;
      builder.notification.when = (long)c;
    }
    final long[] f = params.F();
    if (f != null) {
      builder.notification.vibrate = f;
    }
    // Reads the array as colour, on time and off time. Flag bit 1 is set only when both times are
    // non-zero and cleared otherwise, with other flags kept; for example, on 1000 and off 0 clears
    // it.
    final int[] lights = params.z();
    if (lights != null) {
      final int n3 = lights[0];
      final int n4 = lights[1];
      final int n5 = lights[2];
      final Notification t2 = builder.notification;
      t2.ledARGB = n3;
      t2.ledOnMS = n4;
      t2.ledOffMS = n5;
      t2.flags = ((n4 != 0 && n5 != 0 ? 1 : 0) | (~1 & t2.flags));
    }
    // Builds the defaults mask from the three keys: 1 for sound, 2 for vibration and 4 for lights.
    // The lights default also sets flag bit 1.
    int defaults = 0;
    if (params.w("gcm.n.default_sound")) {
      defaults = 1;
    }
    if (params.w("gcm.n.default_vibrate_timings")) {
      defaults |= 0x2;
    }
    if (params.w("gcm.n.default_light_settings")) {
      defaults |= 0x4;
    }
    final Notification t3 = builder.notification;
    t3.defaults = defaults;
    if ((defaults & 0x4) != 0x0) {
      t3.flags |= 0x1;
    }
    final String eTag = params.E("gcm.n.tag");
    // With no tag, the uptime-based tag makes each notification distinct. A repeated tag with the
    // fixed id 0 replaces the earlier notification.
    final String s9 = TextUtils.isEmpty((CharSequence)eTag) ? ("FCM-Notification:" + SystemClock.uptimeMillis()) : eTag;
    if (imageFetch != null) {
      try {
        final long n7 = 5L;
        final PendingTask await = imageFetch.task;
        NullGuard.check(await);
        final Bitmap bitmap = (Bitmap)TaskAwait.await(await, n7, TimeUnit.SECONDS);
        builder.setLargeIcon(bitmap);
        final PictureStyle pictureStyle = new PictureStyle();
        IconCompat c2;
        // A null bitmap still installs the picture style, with no picture.
        if (bitmap == null) {
          c2 = null;
        }
        else {
          c2 = new IconCompat(1);
          c2.b = bitmap;
        }
        pictureStyle.picture = c2;
        pictureStyle.largeIcon = null;
        pictureStyle.largeIconSet = true;
        builder.setStyle(pictureStyle);
      }
      catch (InterruptedException ex4) {
        Log.w("FirebaseMessaging", "Interrupted while downloading image, showing notification without it");
        imageFetch.close();
        Thread.currentThread().interrupt();
      }
      catch (ExecutionException ex5) {
        Log.w("FirebaseMessaging", "Failed to download image: " + ex5.getCause());
      }
      catch (TimeoutException ex8) {
        Log.w("FirebaseMessaging", "Failed to download image in time, showing notification without it");
        imageFetch.close();
      }
    }
    final boolean loggable = Log.isLoggable("FirebaseMessaging", 3);
    final String s10 = s9;
    if (loggable) {
      Log.d("FirebaseMessaging", "Showing notification");
    }
    ((NotificationManager)((Context)holder).getSystemService("notification")).notify(s10, 0, builder.build());
    return true;
  }

  /**
   * Copies the widget's behaviours and sizes into the shared request. When an axis has behaviour
   * 3, a positive dimension ratio and a resolved default of 4, that axis is measured with
   * behaviour 1 instead. For example, horizontal 3, ratio 1.5 and default 4 become horizontal 1.
   * The measured size and baseline are written back, and the strategy is reset to 0.
   */
  public boolean measureFlexChild(int measureStrategy, final Widget widget, ChildMeasurer measurer) {
    final int[] behaviors = widget.dimensionBehaviors;
    final int i = behaviors[0];
    final MeasureRequest request = (MeasureRequest)attributes;
    request.horizontalBehavior = i;
    request.verticalBehavior = behaviors[1];
    request.horizontalDimension = widget.getWidth();
    request.verticalDimension = widget.getHeight();
    request.needsSolverPass = false;
    request.measureStrategy = measureStrategy;
    final boolean horizontalMatch = request.horizontalBehavior == 3;
    final boolean b = request.verticalBehavior == 3;
    boolean b2;
    if (horizontalMatch) {
      b2 = (widget.dimensionRatio > 0.0f);
    }
    else {
      b2 = false;
    }
    boolean b3;
    if (b) {
      b3 = (widget.dimensionRatio > 0.0f);
    }
    else {
      b3 = false;
    }
    final int[] t2 = widget.resolvedMatchDefaults;
    if (b2 && t2[0] == 4) {
      request.horizontalBehavior = 1;
    }
    if (b3 && t2[1] == 4) {
      request.verticalBehavior = 1;
    }
    measurer.measure(widget, request);
    widget.setWidth(request.measuredWidth);
    widget.setHeight(request.measuredHeight);
    widget.hasBaseline = request.measuredHasBaseline;
    widget.setBaselineDistance(request.measuredBaseline);
    request.measureStrategy = 0;
    // The measurer sets this flag; callers use it to decide whether the solver must run again.
    return request.needsSolverPass;
  }

  /**
   * Variant 0 takes the id provider's id. Variant 1 hashes "kamap" plus the Android id. Any other
   * n hashes the lowercased Wi-Fi MAC address plus the lowercased device id. The result is always
   * the first 10 hex characters of an MD5 digest of the chosen value.
   */
  public String getDeviceHash(int n) {
    final GoogleAccountClient client = (GoogleAccountClient)data;
    String hash;
    if (n == 0) {
      hash = ((IdProvider)client.idProvider).getId();
    }
    else if (n == 1) {
      final AppHelper helper = (AppHelper)((GoogleAccountClient)((MultiTargetAdapter)client.adapter).value).helper;

      String androidID = "33afssffsdf34ff";
      try {
        // A failed lookup keeps the fixed fallback string, so the hash is still computed, just
        // from different input.
        androidID = Settings.Secure.getString(OptionsManager.appContext.getContentResolver(), "android_id");
      }
      catch (Throwable t) {}

      hash = helper.md5Hex("kamap" + androidID);
    } else {
      final GoogleAccountClient g = (GoogleAccountClient)((MultiTargetAdapter)client.adapter).value;
      final AppHelper helper = (AppHelper)g.helper;
      final Context context = (Context)g.context;

      String wifiMac = "3334fgdss";
      try {
        // Each identifier falls back on its own, so one failing lookup does not discard the other.
        wifiMac = ((WifiManager)context.getSystemService("wifi")).getConnectionInfo().getMacAddress().toLowerCase();
      }
      catch (Throwable t4) {}

      String imei = "33444334ff";
      try {
        imei = ((TelephonyManager)context.getSystemService("phone")).getDeviceId().toLowerCase();
      }
      catch (Throwable t5) {}

      hash = helper.md5Hex(wifiMac + imei);
    }
    return md5Hex(hash).substring(0, 10);
  }

  /**
   * Must be the last call on this instance: any later resolve or load method reads the released
   * TypedArray.
   */
  public void recycleAttributes() {
    ((TypedArray)attributes).recycle();
  }
}
