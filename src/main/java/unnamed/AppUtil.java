/*
 * Holds shared layout constants (bias alignments, layout-node setters, tag instances) and static
 * helpers that read and write chat history as versioned JSON, prune that history by age and count,
 * send HTTPS requests and normalize host and port strings. Chat history moves as a LinkedHashMap
 * from MessageTarget (a ChannelId or UserIdentity) to a list of ChatMessage. parseChatHistory and
 * encodeChatHistory read and write the same version 1 layout, and pruneOldMessages trims such a
 * map. Instances differ only by a byte tag, which getWindowBounds and toString switch on. The
 * static initializer assigns the constants declared without a value, so they hold only after class
 * initialization.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * One class serves many small interfaces, each instance picked by its tag. Most interface methods
 * give the same fixed answer or do nothing for every tag.
 */
public class AppUtil implements WindowBoundsProvider, Resettable, DensityProvider, LayoutDirectionProvider,
      Cancellable, SnapshotPolicy, ItemComparator, EventBatchHandler {
   /**
    * Tag 0 takes the default branches of getWindowBounds and toString, like every tag other than 3
    * and 28.
    */
   public static final AppUtil zero = new AppUtil((byte)0);
   /**
    * Each box alignment is a BiasAlignment built in the static initializer from two biases in the
    * range -1 to 1, horizontal first and vertical second; for example, topEnd gets (1, -1) and
    * bottomStart gets (-1, 1).
    */
   public static final Alignment topStart;
   public static final Alignment topCenter;
   /** How many unused slots a subcomposed layout keeps composed for reuse: none. */
   public static final int defaultPolicy = 0;
   public static final Alignment topEnd;
   public static final Alignment centerStart;
   public static final Alignment center;
   public static final Alignment centerEnd;
   public static final Alignment bottomStart;
   public static final Alignment bottomCenter;
   public static final Alignment bottomEnd;
   /**
    * These get the single biases -1, 0 and 1 in the static initializer, in the order declared.
    */
   public static final VerticalBias top;
   public static final VerticalBias centerVertically;
   public static final VerticalBias bottom;
   /**
    * These are built from the biases -1, 0 and 1, and startAlignment at the end of the class
    * refers to start.
    */
   public static final Color start;
   public static final Color centerHorizontally;
   public static final Color end;
   /**
    * These tag instances run the same code as zero except where a method switches on the tag;
    * typeThree is the one getWindowBounds falls back to.
    */
   public static final AppUtil typeTwo;
   public static final AppUtil typeThree;
   public static final AppUtil typeFour;
   public static final AppUtil typeFive;
   /**
    * This one is a TransferCurve with tag 8, while typeEightAlt is an AppUtil with the same tag.
    */
   public static final TransferCurve typeEight;
   public static final AppUtil typeEightAlt;
   /**
    * typeSix through typeNine point at the modifier, composition-locals, measure-policy and
    * key-hash setters, in that order.
    */
   public static final LayoutNodeSetter typeSix;
   public static final LayoutNodeSetter typeSeven;
   public static final LayoutNodeSetter typeEightElevation;
   public static final LayoutNodeSetter typeNine;
   /** The measure-policy setter of layout nodes, as typeEightElevation. */
   public static final LayoutNodeSetter typeEightPv = LayoutNodeSetter.setMeasurePolicy;
   /** The setters of a layout node's measure policy, composition locals, key hash and modifier. */
   public static final LayoutNodeSetter setMeasurePolicy = LayoutNodeSetter.setMeasurePolicy;
   public static final LayoutNodeSetter setLocalMap = LayoutNodeSetter.setCompositionLocalMap;
   public static final LayoutNodeSetter setCompositeKey = LayoutNodeSetter.setCompositeKeyHash;
   public static final LayoutNodeSetter setModifier = LayoutNodeSetter.setModifier;
   /** The setters of a layout node's composition locals and key hash, under their LayoutNodeSetter names. */
   public static final LayoutNodeSetter setCompositionLocalMap = LayoutNodeSetter.setCompositionLocalMap;
   public static final LayoutNodeSetter setCompositeKeyHash = LayoutNodeSetter.setCompositeKeyHash;
   /** The composition-locals setter of layout nodes, as setCompositionLocalMap. */
   public static final LayoutNodeSetter setLocals = LayoutNodeSetter.setCompositionLocalMap;
   /** The measure-policy and key-hash setters of layout nodes, as setMeasurePolicy and setCompositeKeyHash. */
   public static final LayoutNodeSetter setPolicy = LayoutNodeSetter.setMeasurePolicy;
   public static final LayoutNodeSetter setKeyHash = LayoutNodeSetter.setCompositeKeyHash;
   /** The scope of a box's content, whose alignWith places a child within the box. */
   public static final AppUtil boxScope = new AppUtil((byte)31);
   /** The same node setters under the names the voice panels use. */
   public static final LayoutNodeSetter measurePolicySetter = LayoutNodeSetter.setMeasurePolicy;
   public static final LayoutNodeSetter localMapSetter = LayoutNodeSetter.setCompositionLocalMap;
   public static final LayoutNodeSetter compositeHashSetter = LayoutNodeSetter.setCompositeKeyHash;
   public static final LayoutNodeSetter modifierSetter = LayoutNodeSetter.setModifier;
   public static final ActionDispatcher3 typeSevenDispatcher;
   /**
    * These are the IntAlignment values 0, 1 and 2, assigned in the static initializer.
    */
   public static final IntAlignment intAlignmentZero;
   public static final IntAlignment intAlignmentOne;
   public static final IntAlignment intAlignmentTwo;
   public static final AppUtil typeTen;
   public static final AppUtil typeEleven;
   public static final AppUtil typeTwelve;
   public static final AppUtil typeThirteen;
   public static final AppUtil typeFourteen;
   public static final AppUtil typeFifteen;
   public static final AppUtil typeSixteen;
   /**
    * getLayoutDirection returns this left-to-right value for every tag.
    */
   public static final LayoutDirection defaultDirection;
   /**
    * getDensity returns this for every tag, with both DensityImpl arguments set to 1;
    * density(Context) reads the real display metrics instead.
    */
   public static final DensityImpl unitDensity;
   public static final AppUtil typeSeventeen;
   public static final AppUtil typeEighteen;
   public static final AppUtil typeNineteen;
   /**
    * All four edges are NaN. NaN compares unequal to everything, including itself, so any ordering
    * test against these edges is false.
    */
   public static final Bounds emptyRect;
   public static final AppUtil typeTwentyOne;
   public static final AppUtil typeTwentyTwo;
   public static final AppUtil typeTwentyThree;
   public static final AppUtil typeTwentyFour;
   public static final AppUtil typeTwentyFive;
   public static final AppUtil typeTwentySix;
   public static final AppUtil typeTwentySeven;
   public static final AppUtil typeTwentyEight;
   public static final AppUtil typeTwentyNine;
   /** The shared instance that layout nodes report when they set no flags of their own. */
   public static final AppUtil defaultFlags = new AppUtil((byte)30);
   /**
    * This is fixed at construction and is the only state an instance has. getWindowBounds uses it
    * to pick between 3 and the rest, and toString uses it to pick between 28 and the rest.
    */
   public final byte tag;

   public AppUtil(byte tag) {
      this.tag = tag;
   }

   /**
    * Parses the whole string and returns conversations in the order they appear in the file.
    * Structural errors (trailing data, a root that is not an object, or a version other than the
    * Long 1) go to throwIllegalArgumentMessage. Malformed conversations, lines and segments are
    * skipped one by one, so one bad entry does not fail the whole load.
    */
   public static LinkedHashMap parseChatHistory(String raw) {
      JsonParser parser = new JsonParser(raw);
      Serializable rootValue = parser.parseValue();
      parser.skipWhitespace();
      // After the value and any trailing whitespace, the parser must sit at the end of the string.
      // For example, input of an object followed by " x" fails here.
      if (parser.position != raw.length()) {
         TransferCurve.throwIllegalArgumentMessage("Trailing data in JSON");
         return null;
      } else {
         Map root = rootValue instanceof Map ? (Map)rootValue : null;
         if (root == null) {
            TransferCurve.throwIllegalArgumentMessage("Not a chat history");
            return null;
         } else if (!EqualsUtil.areEqual(root.get("version"), 1L)) {
            TransferCurve.throwIllegalArgumentMessage("Unknown chat history version");
            return null;
         } else {
            LinkedHashMap result = new LinkedHashMap<>();
            Object conversationsValue = root.get("conversations");
            List conversationList = conversationsValue instanceof List ? (List)conversationsValue : null;
            // A missing or non-list "conversations" value gives an empty map instead of an error.
            Iterable conversations = conversationList == null ? (Iterable)EmptyList.INSTANCE : conversationList;

            for (Object conversation : conversations) {
               Map entryMap = conversation instanceof Map ? (Map)conversation : null;
               if (entryMap != null) {
                  Object value = entryMap.get("channel");
                  Long channelLong = value instanceof Long ? (Long)value : null;
                  // The Long is narrowed by a plain int cast, so out-of-range values wrap. For
                  // example, 4294967297 becomes 1.
                  Integer channelId = channelLong != null ? (Integer)(int)channelLong.longValue() : null;
                  value = entryMap.get("private");
                  String uid = value instanceof String ? (String)value : null;
                  MessageTarget key;
                  // A positive channel takes precedence over "private". For example, channel 0
                  // with private "abc" gives UserIdentity("abc"). A conversation with neither a
                  // positive channel nor a non-empty private id is dropped.
                  if (channelId != null && channelId.intValue() > 0) {
                     key = new ChannelId(channelId);
                  } else {
                     if (uid == null || uid.length() == 0) {
                        continue;
                     }

                     key = new UserIdentity(uid);
                  }

                  value = entryMap.get("lines");
                  // A missing "lines" list becomes empty, and the check after the loop then leaves
                  // this conversation out.
                  Iterable lines = value instanceof List ? (List)value : null;
                  if (lines == null) {
                     lines = (Iterable)EmptyList.INSTANCE;
                  }

                  ArrayList parsed = new ArrayList<>();

                  for (Object line : lines) {
                     Map lineMap = line instanceof Map ? (Map)line : null;
                     ChatMessage message;
                     if (lineMap == null) {
                        message = null;
                     } else {
                        Object timeValue = lineMap.get("time");
                        Long timeLong = timeValue instanceof Long ? (Long)timeValue : null;
                        // A line without a whole-number "time" is dropped, whatever else it holds.
                        if (timeLong == null) {
                           message = null;
                        } else {
                           long time = timeLong;
                           Object eventValue = lineMap.get("event");
                           Iterable events = eventValue instanceof List ? (List)eventValue : null;
                           ArrayList segments;
                           // An "event" list makes a segmented message. Without one, the line is
                           // read as a plain message from name, uid and text.
                           if (events == null) {
                              segments = null;
                           } else {
                              segments = new ArrayList<>();

                              for (Object event : events) {
                                 Map segmentMap = event instanceof Map ? (Map)event : null;
                                 Segment segment;
                                 if (segmentMap != null) {
                                    Object textValue = segmentMap.get("text");
                                    String text = textValue instanceof String ? (String)textValue : null;
                                    // A segment without string text gets "". Bold is set only when
                                    // the value equals Boolean.TRUE, so a string "true" counts as
                                    // not bold. Entries that are not objects are skipped.
                                    segment = new Segment(text == null ? "" : text,
                                          EqualsUtil.areEqual(segmentMap.get("bold"), Boolean.TRUE));
                                 } else {
                                    segment = null;
                                 }
                                 if (segment != null) {
                                    segments.add(segment);
                                 }
                              }
                           }

                           // the last argument marks which parameters take their default values
                           if (segments != null) {
                              message = new ChatMessage(0L, time, 0, (String)null, (String)null, (String)null, segments, false, 188);
                           } else {
                              Object nameValue = lineMap.get("name");
                              String name = nameValue instanceof String ? (String)nameValue : null;
                              Object uidValue = lineMap.get("uid");
                              String senderUid = uidValue instanceof String ? (String)uidValue : null;
                              Object textValue = lineMap.get("text");
                              String text = textValue instanceof String ? (String)textValue : null;
                              // Missing or non-string name, uid and text become "". Outgoing is
                              // true only for Boolean.TRUE, matching the encoder, which writes the
                              // key only when it is true.
                              message = new ChatMessage(0L, time, 0, name == null ? "" : name, senderUid == null ? "" : senderUid,
                                    text == null ? "" : text, (List)null, EqualsUtil.areEqual(lineMap.get("outgoing"), Boolean.TRUE), 68);
                           }
                        }
                     }

                     if (message != null) {
                        parsed.add(message);
                     }
                  }

                  // Only conversations with at least one valid line are stored. If two
                  // conversations give keys the map treats as equal, the later list replaces the
                  // earlier one.
                  if (!parsed.isEmpty()) {
                     result.put(key, parsed);
                  }
               }
            }

            return result;
         }
      }
   }

   /**
    * Builds nested maps and lists in the version 1 layout and serializes them with JsonWriter. The
    * conversation order follows the iteration order of the given map, and each message keeps
    * "time" first because its map is a LinkedHashMap.
    */
   public static String encodeChatHistory(LinkedHashMap historyMap) {
      // The version is written as the number 1. parseChatHistory accepts it only if its parser
      // reads it back as the Long 1.
      Integer version = 1;
      Pair versionPair = new Pair("version", version);
      ArrayList conversations = new ArrayList<>(historyMap.size());

      for (Map.Entry entry : (Set<Map.Entry>)historyMap.entrySet()) {
         MessageTarget key = (MessageTarget)entry.getKey();
         Iterable messages = (List)entry.getValue();
         Pair keyPair;
         if (key instanceof ChannelId) {
            keyPair = new Pair("channel", ((ChannelId)key).channel);
         } else {
            // Only ChannelId and UserIdentity keys can be encoded; any other MessageTarget goes to
            // throwUnmatchedBranch.
            if (!(key instanceof UserIdentity)) {
               TransferCurve.throwUnmatchedBranch();
               return null;
            }

            keyPair = new Pair("private", ((UserIdentity)key).uid);
         }

         ArrayList messageList = new ArrayList<>(ChannelUtils.sizeOrDefault(messages));

         for (ChatMessage message : (Iterable<ChatMessage>)messages) {
            LinkedHashMap pm = new LinkedHashMap(8);
            pm.put("time", message.time);
            Iterable segments = message.segments;
            // A segmented message writes only "event", so its name, uid, text and outgoing flag
            // are not stored. On reading, the "event" list alone decides the message form.
            if (segments != null) {
               ArrayList eventList = new ArrayList<>(ChannelUtils.sizeOrDefault(segments));
               Iterator iterator = segments.iterator();

               while (iterator.hasNext()) {
                  Pair[] segmentPairs = new Pair[2];
                  Segment segment = (Segment)iterator.next();
                  segmentPairs[0] = new Pair("text", segment.text);
                  segmentPairs[1] = new Pair("bold", segment.bold);
                  eventList.add(MapUtils.mapOf(segmentPairs));
               }

               pm.put("event", eventList);
            } else {
               pm.put("name", message.sender);
               pm.put("uid", message.uid);
               pm.put("text", message.text);
               // Omitting "outgoing" when false keeps the output smaller. The parser treats an
               // absent key as false.
               if (message.outgoing) {
                  pm.put("outgoing", Boolean.TRUE);
               }
            }

            messageList.add(pm);
         }

         conversations.add(MapUtils.mapOf(keyPair, new Pair("lines", messageList)));
      }

      Map root = MapUtils.mapOf(versionPair, new Pair("conversations", conversations));
      StringBuilder sb = new StringBuilder();
      JsonWriter.write(sb, root);
      return sb.toString();
   }

   /**
    * Sends one request to an https URL with no user info and no fragment. It returns a JsonParser
    * used as a holder: position carries the HTTP status and body carries the response bytes. A
    * non-2xx status is returned, not thrown. A too-large body or any failure inside the connection
    * becomes a ServerException, and errors outside it, such as a bad URI, are rethrown through
    * sneakyThrow.
    */
   public static JsonParser sendHttpRequest(String method, String urlString, Map headers, byte[] body) {
      try {
         URI uri = new URI(urlString);
         // Any other scheme, embedded credentials or a fragment falls through to the "Failed
         // requirement." error.
         if (EqualsUtil.areEqual(uri.getScheme(), "https") && uri.getUserInfo() == null && uri.getFragment() == null) {
            URLConnection connection = uri.toURL().openConnection();
            HttpURLConnection conn = (HttpURLConnection)connection;

            try {
               // With redirects off, a 3xx response is returned with its own status instead of
               // being followed to another host.
               conn.setInstanceFollowRedirects(false);
               conn.setRequestMethod(method);
               // The connect timeout is 15 seconds and the read timeout is 35 seconds; either one
               // ending the wait becomes a NETWORK error.
               conn.setConnectTimeout(15000);
               conn.setReadTimeout(35000);
               conn.setRequestProperty("User-Agent", "HuiXiang/0.3");

               // Caller headers are set after User-Agent, so a caller entry with that name
               // replaces the default value.
               for (Map.Entry header : (Set<Map.Entry>)headers.entrySet()) {
                  conn.setRequestProperty((String)header.getKey(), (String)header.getValue());
               }

               if (body != null) {
                  conn.setDoOutput(true);
                  // A fixed-length mode sends exactly body.length bytes, so the whole body must be
                  // written before the response is read.
                  conn.setFixedLengthStreamingMode(body.length);
                  try (OutputStream os = conn.getOutputStream()) {
                     os.write(body);
                  }
               }

               int code = conn.getResponseCode();
               // Non-2xx responses are read from the error stream, which can be null. In that case
               // the body below becomes an empty array.
               InputStream it = 200 <= code && code < 300 ? conn.getInputStream() : conn.getErrorStream();
               byte[] data = null;
               if (it != null) {
                  try (InputStream in = it) {
                     ByteArrayOutputStream buf = new ByteArrayOutputStream();
                     byte[] chunk = new byte[8192];

                     int read;
                     // The pending chunk is counted before it is written, so exactly 4194304 bytes
                     // are accepted and 4194305 are not.
                     while ((read = in.read(chunk)) >= 0) {
                        // responses larger than 4 MiB are rejected
                        if (buf.size() + read > 4194304) {
                           throw new ServerException("RESPONSE_TOO_LARGE");
                        }

                        buf.write(chunk, 0, read);
                     }

                     data = buf.toByteArray();
                  }
               }

               if (data == null) {
                  data = new byte[0];
               }

               JsonParser response = new JsonParser();
               // position holds the HTTP status here, not a parse offset; body holds the raw
               // bytes.
               response.position = code;
               response.body = data;
               return response;
            } catch (ServerException e) {
               throw e;
            } catch (Exception e) {
               throw new ServerException("NETWORK");
            } finally {
               // The connection is disconnected on every exit path, success or failure.
               conn.disconnect();
            }
         }

         TransferCurve.throwIllegalArgumentMessage("Failed requirement.");
         return null;
      } catch (Throwable thrown) {
         // Checked exceptions from URI parsing or opening the connection pass up unchanged without
         // being declared.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Returns null when the input cannot be parsed. Otherwise it trims trailing dots, lowercases
    * with Locale.ROOT so the result does not depend on the device locale, and leaves out the port
    * when it is absent or 9987. For example, host "Example.COM." with port 9987 gives
    * "example.com".
    */
   public static String normalizeHostPort(String input) {
      HostPort hostPort = AddressResolver.parseHostPort(input);
      Integer port = null;
      if (hostPort == null) {
         return null;
      }

      String host = StringUtils.trimTrailing(hostPort.host, '.').toLowerCase(Locale.ROOT);
      Integer parsedPort = hostPort.port;
      // the default port 9987 is left out
      if (parsedPort != null && parsedPort.intValue() != 9987) {
         port = parsedPort;
      }

      if (port == null) {
         return host;
      }

      // A host containing ':' is an IPv6-style literal and is bracketed, so host "::1" with port
      // 1234 gives "[::1]:1234" and the port stays separable.
      if (StringUtils.containsChar(host, ':')) {
         return "[" + host + "]:" + port;
      }

      return new StringBuilder(host).append(":").append(port).toString();
   }

   /**
    * Keeps messages from the last 90 days, at most the last 300 per conversation and at most 100
    * conversations, ordered by the OrderComparator.
    */
   public static LinkedHashMap pruneOldMessages(long now, Map history) {
      // 90 days
      long cutoff = now - 7776000000L;
      // The first pass keeps every key, even those that end up empty, and the second pass removes
      // the empty ones.
      LinkedHashMap capped = new LinkedHashMap<>(MapUtils.mapCapacity(history.size()));

      for (Map.Entry entry : (Set<Map.Entry>)history.entrySet()) {
         Object key = entry.getKey();
         Iterable messages = (List)entry.getValue();
         ArrayList recent = new ArrayList<>();

         for (Object message : messages) {
            // A message whose time is exactly the cutoff is kept. The constant 7776000000 is 90 ×
            // 86400000, so now and every message time must be in milliseconds.
            if (((ChatMessage)message).time >= cutoff) {
               recent.add(message);
            }
         }

         // takeLast keeps the last 300 by list position, not by time, so the newest survive only
         // if each list is already in time order.
         capped.put(key, Lists.takeLast(300, recent));
      }

      LinkedHashMap nonEmpty = new LinkedHashMap<>();

      for (Map.Entry entry : (Set<Map.Entry>)capped.entrySet()) {
         if (!((List)entry.getValue()).isEmpty()) {
            nonEmpty.put(entry.getKey(), entry.getValue());
         }
      }

      // Entries are sorted with OrderComparator tag 7, and only the first 100 after sorting are
      // kept.
      Iterable kept = Lists.take(Lists.sortedWith((Iterable)nonEmpty.entrySet(), new OrderComparator((byte)7)), 100);
      int capacity = MapUtils.mapCapacity(ChannelUtils.sizeOrDefault(kept));
      // The map capacity is never below 16, even for a few conversations.
      int initialCapacity = capacity < 16 ? 16 : capacity;
      LinkedHashMap result = new LinkedHashMap<>(initialCapacity);

      // The result keeps the sorted order because LinkedHashMap iterates in insertion order.
      for (Map.Entry entry : (Iterable<Map.Entry>)kept) {
         result.put(entry.getKey(), entry.getValue());
      }

      return result;
   }

   @Override
   public void reset() {
   }

   @Override
   public Density getDensity() {
      return unitDensity;
   }

   @Override
   public boolean equivalent(Object a, Object b) {
      return false;
   }

   @Override
   public void cancel() {
   }

   @Override
   public long getMaxVisibility() {
      return 9205357640488583168L;
   }

   @Override
   public void dispatchEvent(ObjectVector events) {
      events.clear();
   }

   @Override
   public Rect getWindowBounds(Activity activity) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
      switch (this.tag) {
         case 3: {
            android.graphics.Rect rect = new android.graphics.Rect();
            android.content.res.Configuration cfg = activity.getResources().getConfiguration();

            // the window configuration is hidden, so it is read through reflection
            try {
               Field f = Configuration.class.getDeclaredField("windowConfiguration");
               f.setAccessible(true);
               Object windowConfig = f.get(cfg);
               // In multi-window mode the full window bounds are used; otherwise the app bounds
               // are used.
               if (activity.isInMultiWindowMode()) {
                  Object bounds = windowConfig.getClass().getDeclaredMethod("getBounds").invoke(windowConfig);
                  rect.set((android.graphics.Rect)bounds);
               } else {
                  Object appBounds = windowConfig.getClass().getDeclaredMethod("getAppBounds").invoke(windowConfig);
                  rect.set((android.graphics.Rect)appBounds);
               }
            } catch (Exception e) {
               // Only reflection failures fall back to the default display's rect size. Any other
               // exception is rethrown.
               if (!(e instanceof NoSuchFieldException) && !(e instanceof NoSuchMethodException) && !(e instanceof IllegalAccessException) && !(e instanceof InvocationTargetException)) {
                  throw e;
               }

               Log.w(TTag.currentTag, e);
               activity.getWindowManager().getDefaultDisplay().getRectSize(rect);
            }

            Display display = activity.getWindowManager().getDefaultDisplay();
            android.graphics.Point size = new android.graphics.Point();
            // The real size is the full display size, which the widening steps below compare
            // against.
            display.getRealSize(size);
            if (!activity.isInMultiWindowMode()) {
               Resources resources = activity.getResources();
               String identifier = "navigation_bar_height";
               String type = "dimen";
               String defPackage = "android";
               // The navigation bar height comes from the platform dimension resource and is 0
               // when that resource is missing.
               int resourceId = resources.getIdentifier(identifier, type, defPackage);
               int navigationBarHeight = resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
               // The rect is widened over the navigation bar only on the edge where the height
               // exactly fills the gap. For example, a bottom of 2274, a bar of 126 and a display
               // height of 2400 give a bottom of 2400.
               if (rect.bottom + navigationBarHeight == size.y) {
                  rect.bottom += navigationBarHeight;
               } else if (rect.right + navigationBarHeight == size.x) {
                  rect.right += navigationBarHeight;
               } else if (rect.left == navigationBarHeight) {
                  rect.left = 0;
               }
            }

            // Cutout correction runs only if the rect is still smaller than the display in either
            // direction and the activity is not in multi-window mode.
            if ((rect.width() < size.x || rect.height() < size.y) && !activity.isInMultiWindowMode()) {
               android.view.DisplayCutout cutout = null;

               try {
                  // The cutout is read from the display's DisplayInfo through reflection. Any
                  // listed reflection failure leaves cutout null and skips the widening.
                  Class displayInfoClass = Class.forName("android.view.DisplayInfo");
                  Constructor constructor = displayInfoClass.getConstructor();
                  constructor.setAccessible(true);
                  Object displayInfo = constructor.newInstance();
                  Method getDisplayInfoMethod = display.getClass().getDeclaredMethod("getDisplayInfo", displayInfo.getClass());
                  getDisplayInfoMethod.setAccessible(true);
                  getDisplayInfoMethod.invoke(display, displayInfo);
                  Field displayCutoutField = displayInfo.getClass().getDeclaredField("displayCutout");
                  displayCutoutField.setAccessible(true);
                  Object displayCutout = displayCutoutField.get(displayInfo);
                  if (displayCutout instanceof android.view.DisplayCutout) {
                     cutout = (android.view.DisplayCutout)displayCutout;
                  }
               } catch (Exception e) {
                  if (!(e instanceof ClassNotFoundException) && !(e instanceof NoSuchMethodException) && !(e instanceof NoSuchFieldException) && !(e instanceof IllegalAccessException) && !(e instanceof InvocationTargetException) && !(e instanceof InstantiationException)) {
                     throw e;
                  }

                  Log.w(TTag.currentTag, e);
               }

               if (cutout != null) {
                  // Each edge is widened only when its gap equals that side's safe inset. For
                  // example, a top of 80 with a safe top inset of 80 becomes 0.
                  if (rect.left == cutout.getSafeInsetLeft()) {
                     rect.left = 0;
                  }

                  if (size.x - rect.right == cutout.getSafeInsetRight()) {
                     rect.right += cutout.getSafeInsetRight();
                  }

                  if (rect.top == cutout.getSafeInsetTop()) {
                     rect.top = 0;
                  }

                  if (size.y - rect.bottom == cutout.getSafeInsetBottom()) {
                     rect.bottom += cutout.getSafeInsetBottom();
                  }
               }
            }

            return rect;
         }
         default: {
            android.content.res.Configuration cfg = activity.getResources().getConfiguration();

            try {
               Field f = Configuration.class.getDeclaredField("windowConfiguration");
               f.setAccessible(true);
               Object windowConfig = f.get(cfg);
               Object bounds = windowConfig.getClass().getDeclaredMethod("getBounds").invoke(windowConfig);
               android.graphics.Rect rect = (android.graphics.Rect)bounds;
               // A new Rect is returned, so callers can change it without touching the
               // configuration's own rect.
               return new android.graphics.Rect(rect);
            } catch (Exception e) {
               if (!(e instanceof NoSuchFieldException) && !(e instanceof NoSuchMethodException) && !(e instanceof IllegalAccessException) && !(e instanceof InvocationTargetException)) {
                  throw e;
               } else {
                  Log.w(TTag.currentTag, e);
                  // When reflection fails, the tag 3 path is used, which has its own display-based
                  // fallback.
                  return AppUtil.typeThree.getWindowBounds(activity);
               }
            }
         }
      }
   }

   @Override
   public float density(Context ctx) {
      // Returns the context's real display density, while getDensity always returns the unit
      // density.
      return ctx.getResources().getDisplayMetrics().density;
   }

   @Override
   public LayoutDirection getLayoutDirection() {
      return defaultDirection;
   }

   public ComposeModifier alignWith(ComposeModifier modifier, Alignment alignment) {
      // Appends an AlignmentModifier with its flag false to the given modifier chain; centered
      // builds one with the flag true and no chain.
      return modifier.then(new AlignmentModifier(alignment, false));
   }

   /** The call screen's name of alignWith. */
   public ComposeModifier align(ComposeModifier modifier, Alignment alignment) {
      return alignWith(modifier, alignment);
   }

   @Override
   public boolean isSameItem(Object a, Object b) {
      return false;
   }

   public ComposeModifier centered() {
      // Returns a new AlignmentModifier on center, not chained onto an existing modifier.
      return new AlignmentModifier(AppUtil.center, true);
   }

   @Override
   public String toString() {
      // Only tag 28 has its own name; every other tag uses Object's default text.
      switch (this.tag) {
         case 28:
            return "NeverEqualPolicy";
         default:
            return super.toString();
      }
   }

   /**
    * Type erasure makes the cast to T unchecked, so any Throwable, checked or not, is thrown
    * without being declared. It never returns; the RuntimeException return type lets callers write
    * "throw sneakyThrow(e)" so the compiler sees the path end.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

   static {
      // The biases go from -1 to 1, with 0 as center. Every constant declared without a value is
      // assigned here before any static method can use it.
      topStart = new BiasAlignment(-1.0F, -1.0F);
      topCenter = new BiasAlignment(0.0F, -1.0F);
      topEnd = new BiasAlignment(1.0F, -1.0F);
      centerStart = new BiasAlignment(-1.0F, 0.0F);
      center = new BiasAlignment(0.0F, 0.0F);
      centerEnd = new BiasAlignment(1.0F, 0.0F);
      bottomStart = new BiasAlignment(-1.0F, 1.0F);
      bottomCenter = new BiasAlignment(0.0F, 1.0F);
      bottomEnd = new BiasAlignment(1.0F, 1.0F);
      top = new VerticalBias(-1.0F);
      centerVertically = new VerticalBias(0.0F);
      bottom = new VerticalBias(1.0F);
      start = new Color(-1.0F);
      centerHorizontally = new Color(0.0F);
      end = new Color(1.0F);
      typeTwo = new AppUtil((byte)2);
      typeThree = new AppUtil((byte)3);
      typeFour = new AppUtil((byte)4);
      typeFive = new AppUtil((byte)5);
      typeEight = new TransferCurve((byte)8);
      typeEightAlt = new AppUtil((byte)8);
      typeSix = LayoutNodeSetter.setModifier;
      typeSeven = LayoutNodeSetter.setCompositionLocalMap;
      typeEightElevation = LayoutNodeSetter.setMeasurePolicy;
      typeNine = LayoutNodeSetter.setCompositeKeyHash;
      typeSevenDispatcher = new ActionDispatcher3((byte)7);
      intAlignmentZero = new IntAlignment(0);
      intAlignmentOne = new IntAlignment(1);
      intAlignmentTwo = new IntAlignment(2);
      typeTen = new AppUtil((byte)10);
      typeEleven = new AppUtil((byte)11);
      typeTwelve = new AppUtil((byte)12);
      typeThirteen = new AppUtil((byte)13);
      typeFourteen = new AppUtil((byte)14);
      typeFifteen = new AppUtil((byte)15);
      typeSixteen = new AppUtil((byte)16);
      defaultDirection = LayoutDirection.Ltr;
      unitDensity = new DensityImpl(1.0F, 1.0F);
      typeSeventeen = new AppUtil((byte)17);
      typeEighteen = new AppUtil((byte)18);
      typeNineteen = new AppUtil((byte)19);
      // Each NaN edge marks the rect as unset rather than zero-sized.
      emptyRect = new Bounds(Float.NaN, Float.NaN, Float.NaN, Float.NaN);
      typeTwentyOne = new AppUtil((byte)21);
      typeTwentyTwo = new AppUtil((byte)22);
      typeTwentyThree = new AppUtil((byte)23);
      typeTwentyFour = new AppUtil((byte)24);
      typeTwentyFive = new AppUtil((byte)25);
      typeTwentySix = new AppUtil((byte)26);
      typeTwentySeven = new AppUtil((byte)27);
      typeTwentyEight = new AppUtil((byte)28);
      typeTwentyNine = new AppUtil((byte)29);
   }

   /** The horizontal start alignment of column children, as start. */
   public static final Color startAlignment = start;
}
