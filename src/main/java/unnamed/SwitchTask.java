/*
 * Bundles a payload with a kind code so that one ValueProvider class can carry many unrelated
 * small jobs. getValue switches on kind, casts payload to the type that branch needs and returns
 * that branch's result; most branches run only for their effects and return Unit.INSTANCE. A
 * payload of the wrong type for its kind fails with ClassCastException at the cast. Whatever a
 * branch throws, checked or not, passes out through sneakyThrow unchanged, so getValue can surface
 * exceptions such as URISyntaxException without declaring them. Both fields are final and nothing
 * is cached, so each call reruns its branch.
 */
package unnamed;

import android.app.RemoteAction;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Trace;
import android.view.ViewParent;
import android.view.inputmethod.BaseInputConnection;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class SwitchTask implements ValueProvider {
   public final Object payload;
   /**
    * Picks the branch that getValue runs; it cannot change after construction.
    */
   public final byte kind;

   public SwitchTask(Object payload, byte kind) {
      this.kind = kind;
      this.payload = payload;
   }

   /**
    * Kinds 21 and 26 return true, kinds 6 and 14 return null in their empty cases, and the others
    * return a computed value or Unit.INSTANCE.
    */
   @Override
   public final Object getValue() {
      try {
         // Any kind outside 0 to 28 falls to the default case, which treats payload as a
         // ProgressHolder.
         switch(this.kind) {
            case 0:
               return new SourceResult((SourceHolder)this.payload);
            case 1:
               // Passes 24, 16 and the payload's density to Interpolation.lerp and boxes the
               // result as a FloatValue.
               return new FloatValue(Interpolation.lerp(24.0F, 16.0F, ((Density)this.payload).getDensity()));
            case 2:
               return BoundsHelper.boundsInRoot((Coordinator)this.payload, true);
            case 3: {
               PositionDispatcher dispatcher = (PositionDispatcher)this.payload;
               // Cleared before dispatch, so anything dispatch stores in pendingPosition survives
               // this call.
               dispatcher.pendingPosition = null;
               Trace.beginSection("OnPositionedDispatch");

               // The finally ends the trace section even when dispatch throws, keeping
               // beginSection and endSection paired.
               try {
                  dispatcher.dispatch();
               } finally {
                  Trace.endSection();
               }

               return Unit.INSTANCE;
            }
            case 4: {
               // Lists the class path roots of the scanner's loader as pairs, directory roots
               // first and jar roots after them, joined in that order.
               ClassScanner scanner = (ClassScanner)this.payload;
               ClassLoader loader = scanner.loader;
               FileSystem fileSystem = scanner.fileSystem;
               Enumeration roots = loader.getResources("");
               roots.getClass();
               List rootList = Collections.list(roots);
               rootList.getClass();
               Collection directoryEntries = new ArrayList();
               Iterator rootIterator = rootList.iterator();

               while(rootIterator.hasNext()) {
                  URL url = (URL)rootIterator.next();
                  url.getClass();
                  Pair entry;
                  // Only file URLs become entries; any other protocol yields null and is dropped,
                  // and toURI may throw URISyntaxException, which leaves through sneakyThrow.
                  if (!EqualsUtil.areEqual(url.getProtocol(), "file")) {
                     entry = null;
                  } else {
                     File file = new File(url.toURI());
                     String separator = Paths.separator;
                     FilePath path = PathParser.parse(file.getPath());
                     entry = new Pair(fileSystem, path);
                  }

                  if (entry != null) {
                     directoryEntries.add(entry);
                  }
               }

               Enumeration manifests = loader.getResources("META-INF/MANIFEST.MF");
               manifests.getClass();
               List manifestList = Collections.list(manifests);
               manifestList.getClass();
               Collection jarEntries = new ArrayList();
               Iterator manifestIterator = manifestList.iterator();

               while(manifestIterator.hasNext()) {
                  URL url = (URL)manifestIterator.next();
                  url.getClass();
                  String location = url.toString();
                  location.getClass();
                  Pair entry;
                  if (!IntParser.startsWith(location, "jar:file:", false)) {
                     entry = null;
                  } else {
                     // Searching from the end takes the last "!": for
                     // jar:file:/libs/a.jar!/META-INF/MANIFEST.MF, substring(4, index) keeps
                     // file:/libs/a.jar, whose File path is /libs/a.jar; a URL with no "!" is
                     // skipped.
                     int separatorIndex = location.lastIndexOf("!", location.length() - 1);
                     if (separatorIndex != -1) {
                        String separator = Paths.separator;
                        FileSystem jarFileSystem = fileSystem;
                        // strips the leading "jar:" so that the rest is a file URI
                        String jarPath = location.substring(4, separatorIndex);
                        // Each jar is opened through JarFileHandles with the scanner and paired
                        // with ClassScanner.ROOT, whereas directory entries pair the file system
                        // with their own parsed path.
                        entry = new Pair(JarFileHandles.open(PathParser.parse(new File(URI.create(jarPath)).getPath()), jarFileSystem, scanner), ClassScanner.ROOT);
                     } else {
                        entry = null;
                     }
                  }

                  if (entry != null) {
                     jarEntries.add(entry);
                  }
               }

               return Lists.plus((List)directoryEntries, (List)jarEntries);
            }
            case 5: {
               LazyValue lazy = (LazyValue)this.payload;
               ComposableLambda source = lazy.source;
               Object value = lazy.value;
               // A null value is never passed to source; it goes to
               // TransferCurve.throwIllegalArgumentMessage instead.
               if (value != null) {
                  return source.invoke(lazy, value);
               }
               TransferCurve.throwIllegalArgumentMessage("Value should be initialized");
               return null;
            }
            case 6: {
               AuthRepository controller = ((SavedStateHolder)this.payload).savedStateController;
               if (controller != null) {
                  Pair[] params = new Pair[0];
                  // bundleOf gets an empty array, so the controller writes into a fresh empty
                  // Bundle.
                  Bundle bundle = CommonComponents.bundleOf(Arrays.copyOf(params, params.length));
                  controller.saveState(bundle);
                  // Returns null rather than an empty Bundle when there is no controller or it
                  // saved nothing.
                  if (!bundle.isEmpty()) {
                     return bundle;
                  }
               }

               return null;
            }
            case 7: {
               ScheduledWork work = (ScheduledWork)this.payload;
               work.getHandler().post(new ExecuteRunnable(work, (byte)0));
               return Unit.INSTANCE;
            }
            case 8: {
               ContentNode node = (ContentNode)this.payload;
               node.bounds = (Bounds)ModifierNodeKt.readCompositionLocal(node, VisitorFilter.KEY);
               // Copies the four edges of the current bounds into a snapshot; with no bounds the
               // snapshot is null too.
               node.boundsSnapshot = node.bounds != null ? new BoundsSnapshot(node.bounds.left, node.bounds.top, node.bounds.right, node.bounds.bottom) : null;
               return Unit.INSTANCE;
            }
            case 9:
               // Returns the payload itself, cast to ViewParent.
               return (ViewParent)this.payload;
            case 10:
               return StateFactoryKt.mutableStateOf((ChatTab)this.payload);
            case 11: {
               ChannelEntry item = (ChannelEntry)this.payload;
               NotificationHandler handler = AppState.eventProcessor;
               String key = item.value;
               String name = item.name;
               handler.getClass();
               // Adds or renames the channel for key; its history deque is created only when
               // missing, so existing history survives a re-add, and publishSnapshot then
               // publishes the change.
               handler.channelNames.put(key, name);
               LinkedHashMap history = handler.historyByTarget;
               UserIdentity target = new UserIdentity(key);
               if (history.get(target) == null) {
                  history.put(target, new CommandDeque());
               }

               AppState appState = AppState.instance;
               AppState.publishSnapshot();
               return Unit.INSTANCE;
            }
            case 12: {
               Map values = (Map)this.payload;
               AudioInputManager voiceInput = AppState.talkDetector;
               // With no talkDetector nothing is computed and values is ignored.
               if (voiceInput != null) {
                  Collection items = AppState.channelRegistry.clients.values();
                  items.getClass();
                  Iterable iterable = (Iterable)items;
                  Collection pairs = new ArrayList();
                  Iterator iterator = iterable.iterator();

                  while(iterator.hasNext()) {
                     ClientInfo item = (ClientInfo)iterator.next();
                     // Clients are matched by uniqueId but keyed by id: values {u1=0.5} with
                     // clients (id 7, u1) and (id 8, u2) give settingsItems {7=0.5}; clients
                     // without a value are left out.
                     Float value = (Float)values.get(item.uniqueId);
                     Pair pair;
                     if (value != null) {
                        float floatValue = value;
                        Float boxed = floatValue;
                        Integer id = item.id;
                        pair = new Pair(id, boxed);
                     } else {
                        pair = null;
                     }

                     if (pair != null) {
                        pairs.add(pair);
                     }
                  }

                  voiceInput.settingsItems = MapUtils.toMap((List)pairs);
               }

               return Unit.INSTANCE;
            }
            case 13: {
               VoiceSettings settings = (VoiceSettings)this.payload;
               ExecutorService executor = ToneSynthesizer.executor;
               // Plays the incoming-message sound with the given settings, passing false as the
               // last flag.
               ToneSynthesizer.playSound(SoundType.MESSAGE_IN, settings, false);
               return Unit.INSTANCE;
            }
            case 14: {
               ShaderTextStyle style = (ShaderTextStyle)this.payload;
               MutableState colorState = style.size;
               // An unspecified size, like an empty one, gives no shader.
               if (((PackedSize)colorState.getValue()).packedValue == 9205357640488583168L) {
                  return null;
               } else {
                  // Only a size that is neither unspecified nor empty reaches the brush, which
                  // builds a shader for that packed size.
                  return SizeUtils.isEmpty(((PackedSize)colorState.getValue()).packedValue) ? null : style.brush.createShader(((PackedSize)colorState.getValue()).packedValue);
               }
            }
            case 15:
               return ((ValueHolder)this.payload).value;
            case 16: {
               SliderState slider = (SliderState)this.payload;
               // The source is run only while no drag is going on.
               if (!(Boolean)slider.draggingState.getValue()) {
                  ValueProvider source = slider.source;
                  if (source != null) {
                     // The source is called for its effects; its result is discarded.
                     source.getValue();
                  }
               }

               return Unit.INSTANCE;
            }
            case 17: {
               // Delivers every stored value to its entry's callback, empties that entry's set,
               // and repeats the whole pass while hasPendingChanges reports more.
               SnapshotStateObserver registry = (SnapshotStateObserver)this.payload;

               do {
                  synchronized(registry.lock) {
                     // synchronized is reentrant, so a callback that re-enters this branch on the
                     // same thread finds flag set and skips the body instead of scanning sets
                     // already being scanned.
                     if (!registry.flag) {
                        registry.flag = true;

                        try {
                           ObserverList list = registry.list;
                           Object[] slots = list.items;
                           int count = list.size;

                           for(int index = 0; index < count; ++index) {
                              ObserverEntry entry = (ObserverEntry)slots[index];
                              LongObjectHashMap set = entry.set;
                              ActionCallback2 callback = entry.callback;
                              Object[] setValues = set.values;
                              long[] control = set.control;
                              // The last control word is never scanned: with 3 words, lastGroup is
                              // 1, so groups 0 and 1 are read; with fewer than 2 words nothing is.
                              int lastGroup = control.length - 2;
                              if (lastGroup >= 0) {
                                 int group = 0;

                                 while(true) {
                                    long word = control[group];
                                    // each control byte below 0x80 marks an occupied slot
                                    if ((~word << 7 & word & -9187201950435737472L) != -9187201950435737472L) {
                                       // Full groups scan 8 slots and the final group 7: for group
                                       // < lastGroup, ~(a negative) >>> 31 is 0, and for group ==
                                       // lastGroup, ~0 >>> 31 is 1.
                                       int slotCount = 8 - (~(group - lastGroup) >>> 31);

                                       for(int slot = 0; slot < slotCount; ++slot) {
                                          if ((word & 255L) < 128L) {
                                             // The slot index is group * 8 + slot: group 2, slot 3
                                             // reads setValues[19].
                                             callback.invoke(setValues[(group << 3) + slot]);
                                          }

                                          // Shifting by 8 moves the next slot's control byte into
                                          // the low byte.
                                          word >>= 8;
                                       }

                                       // A 7-slot scan happens only on the final group, so it ends
                                       // the walk.
                                       if (slotCount != 8) {
                                          break;
                                       }
                                    }

                                    if (group == lastGroup) {
                                       break;
                                    }

                                    ++group;
                                 }
                              }

                              // Each entry's set is emptied once its values have gone to the
                              // callback.
                              set.clear();
                           }
                        } finally {
                           // Reset in finally so that a throwing callback does not leave flag set
                           // and block later passes.
                           registry.flag = false;
                        }
                     }
                  }
               } while(registry.hasPendingChanges());

               return Unit.INSTANCE;
            }
            case 18: {
               FloatCell state = (FloatCell)this.payload;
               state.setValue(0.0F);
               return Unit.INSTANCE;
            }
            case 19: {
               // Acts only when the layout's child count differs from pendingCount; then every
               // ChildEntry in source is marked dirty and a remeasure is requested.
               RoomState roomState = (RoomState)((SubcomposeSlotHolder)this.payload).requireLayout();
               LayoutNode layout = roomState.layout;
               int count = layout.children.size;
               if (roomState.pendingCount != count) {
                  LongObjectHashMap slotMap = roomState.source;
                  Object[] slotValues = slotMap.values;
                  long[] control = slotMap.control;
                  int lastGroup = control.length - 2;
                  if (lastGroup >= 0) {
                     int group = 0;

                     while(true) {
                        long word = control[group];
                        // Uses the same group walk as the observer sets in kind 17.
                        if ((~word << 7 & word & -9187201950435737472L) != -9187201950435737472L) {
                           int slotCount = 8 - (~(group - lastGroup) >>> 31);

                           for(int slot = 0; slot < slotCount; ++slot) {
                              if ((word & 255L) < 128L) {
                                 ((ChildEntry)slotValues[(group << 3) + slot]).dirty = true;
                              }

                              word >>= 8;
                           }

                           if (slotCount != 8) {
                              break;
                           }
                        }

                        if (group == lastGroup) {
                           break;
                        }

                        ++group;
                     }
                  }

                  // A node with a parent is asked to remeasure only if no measure is already
                  // pending; a parentless node only if it is not placed.
                  if (layout.parent != null) {
                     if (!layout.measurePending) {
                        layout.requestRemeasure();
                     }
                  } else if (!layout.isPlaced()) {
                     layout.requestRemeasure();
                  }
               }

               return Unit.INSTANCE;
            }
            case 20: {
               // Decodes an SVG from the container's source into a bitmap sized from the request
               // options.
               SourceDecoder decoder = (SourceDecoder)this.payload;
               StorageContainer container = decoder.source;
               ImageRequestOptions options = decoder.options;
               BufferedSource source = container.getSettings();
               SvgParser parser = SvgParser.INSTANCE;
               AuthRepository parsed;
               Throwable failure;

               parse: {
                  // The source is closed on both paths: after a parse failure a close failure is
                  // added as suppressed and the parse error is kept; after success a close failure
                  // alone is thrown.
                  try {
                     parsed = new AuthRepository(parser.parse(source), (byte)26);
                  } catch (Throwable error) {
                     try {
                        source.close();
                     } catch (Throwable closeError) {
                        FileUtil.addSuppressed(error, closeError);
                     }

                     failure = error;
                     parsed = null;
                     break parse;
                  }

                  try {
                     source.close();
                     failure = null;
                  } catch (Throwable closeError) {
                     failure = closeError;
                  }
               }

               if (failure != null) {
                  // Rethrown as is; sneakyThrow carries checked types out of getValue.
                  throw failure;
               }

               SvgResult document = (SvgResult)parsed.primary;
               SvgRoot root = (SvgRoot)document.root;
               // A document without a root ends in the "SVG document is empty" message.
               if (root != null) {
                  ViewBox viewBox = root.viewBox;
                  RectF bounds;
                  // The intrinsic size comes from the view box when there is one, otherwise from
                  // the document box.
                  if (viewBox == null) {
                     bounds = null;
                  } else {
                     bounds = new RectF(viewBox.minX, viewBox.minY, viewBox.getRight(), viewBox.getBottom());
                  }

                  Rect2 rect;
                  if (bounds != null) {
                     rect = new Rect2(bounds.left, bounds.top, bounds.right, bounds.bottom);
                  } else {
                     rect = null;
                  }

                  float width;
                  float height;
                  if (rect != null) {
                     width = rect.right - rect.left;
                     height = rect.bottom - rect.top;
                  } else {
                     if ((SvgRoot)document.root == null) {
                        TransferCurve.throwIllegalArgumentMessage("SVG document is empty");
                        return null;
                     }

                     width = document.getDocumentBox().width;
                     if ((SvgRoot)document.root == null) {
                        TransferCurve.throwIllegalArgumentMessage("SVG document is empty");
                        return null;
                     }

                     height = document.getDocumentBox().height;
                  }

                  SizeSpec size = options.size;
                  ScaleMode scale = options.scale;
                  // Only for the ORIGINAL size is the density from callback applied, and only to
                  // positive dimensions.
                  if (EqualsUtil.areEqual(size, SizeSpec.ORIGINAL)) {
                     float density = ((Number)decoder.callback.invoke(options.context)).floatValue();
                     if (width > 0.0F) {
                        width *= density;
                     }

                     if (height > 0.0F) {
                        height *= density;
                     }
                  }

                  // A dimension of zero or less falls back to 512 pixels for the size computation.
                  int sourceWidth = width > 0.0F ? FloatMath.roundToInt(width) : 512;
                  int sourceHeight = height > 0.0F ? FloatMath.roundToInt(height) : 512;
                  SizeSpec requestedSize = options.size;
                  long packedSize = Button.computeSize(sourceWidth, sourceHeight, requestedSize, scale, (SizeSpec)Traversal.option(options, ImageDefaults.MAX_SIZE));
                  // The packed result is read as width in the high 32 bits and height in the low
                  // 32: (300 << 32) | 200 unpacks to 300 by 200.
                  int targetWidth = (int)(packedSize >> 32);
                  int targetHeight = (int)(packedSize & 4294967295L);
                  if (width > 0.0F && height > 0.0F) {
                     SizeSpec maxSize = (SizeSpec)Traversal.option(options, ImageDefaults.MAX_SIZE);
                     float scaleX = targetWidth / width;
                     float scaleY = targetHeight / height;
                     // Ordinal 0 picks the larger scale ratio and ordinal 1 the smaller; any other
                     // ordinal goes to throwUnreachable.
                     int ordinal = scale.ordinal();
                     float factor;
                     if (ordinal != 0) {
                        if (ordinal != 1) {
                           TransferCurve.throwUnreachable();
                           return null;
                        }

                        factor = Math.min(scaleX, scaleY);
                     } else {
                        factor = Math.max(scaleX, scaleY);
                     }

                     Dimension maxWidth = maxSize.width;
                     // A pixel limit caps the factor so the scaled side stays within it: width
                     // 100, height 50, target 300 by 300 and ordinal 1 give min(3, 6) = 3, and a
                     // 200 px max width lowers it to 2, for 200 by 100.
                     if (maxWidth instanceof Pixels) {
                        float limit = ((Pixels)maxWidth).px / width;
                        if (factor > limit) {
                           factor = limit;
                        }
                     }

                     Dimension maxHeight = maxSize.height;
                     if (maxHeight instanceof Pixels) {
                        float limit = ((Pixels)maxHeight).px / height;
                        if (factor > limit) {
                           factor = limit;
                        }
                     }

                     // The (int) cast truncates, so 99.9 becomes 99.
                     targetWidth = (int)(factor * width);
                     targetHeight = (int)(factor * height);
                     // With no view box, one is set from the origin spanning the measured width
                     // and height.
                     if (rect == null) {
                        float viewBoxWidth = width - 0.0F;
                        float viewBoxHeight = height - 0.0F;
                        SvgRoot currentRoot = (SvgRoot)document.root;
                        if (currentRoot == null) {
                           TransferCurve.throwIllegalArgumentMessage("SVG document is empty");
                           return null;
                        }

                        currentRoot.viewBox = new ViewBox(0.0F, 0.0F, viewBoxWidth, viewBoxHeight);
                     }
                  }

                  SvgRoot widthRoot = (SvgRoot)document.root;
                  if (widthRoot != null) {
                     // The root's width and height are set to 100%, replacing any sizes the file
                     // gave.
                     widthRoot.width = SvgLength.parse("100%");
                     SvgRoot heightRoot = (SvgRoot)document.root;
                     if (heightRoot != null) {
                        heightRoot.height = SvgLength.parse("100%");
                        // An optional stylesheet from the options is parsed and kept in
                        // parsed.secondary, which the renderer then receives; without one the
                        // renderer gets null.
                        String css = (String)Traversal.option(options, Closeables.STYLESHEET);
                        if (css != null) {
                           AuthRepository stylesheet = new AuthRepository((byte)26);
                           SvgReader reader = new SvgReader(2);
                           StringSource input = new StringSource(css);
                           input.open();
                           stylesheet.primary = reader.read(input);
                           parsed.secondary = stylesheet;
                        }

                        SvgRenderer renderer = new SvgRenderer(document, parsed.secondary != null ? (List)((AuthRepository)parsed.secondary).primary : null, targetWidth, targetHeight);
                        // Rendered into an ARGB_8888 bitmap of exactly the target size.
                        Bitmap bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
                        renderer.render(new Canvas(bitmap));
                        return new ImageResult(new BitmapImage(bitmap), true);
                     }

                     TransferCurve.throwIllegalArgumentMessage("SVG document is empty");
                  } else {
                     TransferCurve.throwIllegalArgumentMessage("SVG document is empty");
                  }
               } else {
                  TransferCurve.throwIllegalArgumentMessage("SVG document is empty");
               }

               return null;
            }
            case 21: {
               TextElementNode viewState = (TextElementNode)this.payload;
               // Drops the substitution, invalidates semantics, measurement and draw, and returns
               // true.
               viewState.substitution = null;
               CommonBase.invalidateSemantics(viewState);
               ContextInfoCollector.invalidateMeasurement(viewState);
               NodeInvalidation.invalidateDraw(viewState);
               return true;
            }
            case 22:
               AnimationHelpers.INSTANCE.sendPendingIntent(((RemoteAction)this.payload).getActionIntent());
               return Unit.INSTANCE;
            case 23: {
               FocusHost host = (FocusHost)this.payload;
               // An unfocused host yields FocusDefaults.DEFAULT without calling resolve.
               return host.focused ? OptionsUtil.resolve(host) : FocusDefaults.DEFAULT;
            }
            case 24: {
               TextInputSessionState holder = (TextInputSessionState)this.payload;
               // false marks the connection as not a full editor.
               return new BaseInputConnection(holder.view, false);
            }
            case 25: {
               Clock clock = (Clock)this.payload;
               // now() returns a boxed Long that is unboxed here, so a null would throw
               // NullPointerException.
               long now = (Long)clock.now();
               return new Timestamp(now);
            }
            case 26: {
               TextElementNode pendingView = (TextElementNode)this.payload;
               // Same steps as kind 21, on a TextElementNode.
               pendingView.substitution = null;
               CommonBase.invalidateSemantics(pendingView);
               ContextInfoCollector.invalidateMeasurement(pendingView);
               NodeInvalidation.invalidateDraw(pendingView);
               return true;
            }
            case 27: {
               ToggleHolder toggleHolder = (ToggleHolder)this.payload;
               // Writes the inverse of checked into toggle; checked is read, not toggle's current
               // value.
               toggleHolder.toggle.setValue(!toggleHolder.checked);
               return Unit.INSTANCE;
            }
            case 28: {
               // Closes the private tab of the uid in payload; its history is kept, like the
               // offline removal that only drops the tab.
               String uid = (String)this.payload;
               AppState.eventProcessor.channelNames.remove(uid);
               AppState.publishSnapshot();
               return Unit.INSTANCE;
            }
            default: {
               // Marks completion by setting it to Unit.INSTANCE, which is also returned.
               ProgressHolder progress = (ProgressHolder)this.payload;
               Unit unit = Unit.INSTANCE;
               progress.completion.setValue(unit);
               return unit;
            }
         }
      } catch (Throwable undeclared) {
         // Wrapping the call in throw lets the compiler see this path end; sneakyThrow never
         // returns.
         throw sneakyThrow(undeclared);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is erased at run time, so the cast checks nothing and the original throwable is thrown
      // unchanged.
      throw (T)thrown;
   }
}
